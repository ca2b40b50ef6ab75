/*
 * Shows a payment confirmation for a number of shares at a unit price passed in the intent, then
 * gets an order number from the server before payment can go ahead. onCreate binds the views and
 * calls initData, which fills the labels and checks the stored token on a background thread.
 * Without a valid token the user is sent to login with request code 1, and a successful return
 * reaches getUnionTradeNo through onActivityResult. getUnionTradeNo posts the order and stores the
 * returned msg in unionTradeNo. The payment button does nothing until unionTradeNo is non-empty,
 * then hands the total and the order number to AddMoneyPaymentActivity.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.SupportBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class PaymentActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.moneyText)
    TextView mMoneyText;
    @Bind(R.id.descrption)
    TextView mDescrption;
    @Bind(R.id.numberTV)
    TextView mNumberTV;
    @Bind(R.id.totalMoneyTV)
    TextView mTotalMoneyTV;
    @Bind(R.id.prompt)
    TextView mPrompt;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.allMoneyTV)
    TextView mAllMoneyTV;
    @Bind(R.id.lr)
    LinearLayout mLr;
    @Bind(R.id.paymentBtn)
    Button mPaymentBtn;
    private Intent mIntent;
    private int price;
    private int number;
    /**
     * Product of number and price, shown in two labels and sent as the "price" extra on payment;
     * it is 0 when either int extra is missing.
     */
    private double allMoney;
    private int integral;
    private int maxParticipant;
    private String projectId;
    private String planId;
    private String activityId;
    private String times;
    private String rewardDetail;
    private String productName;
    private String token;
    /**
     * Set on the background thread in initData, then read on the UI thread inside the posted
     * Runnable.
     */
    private boolean havetoken;
    private Gson gson;
    private String TAG="PaymentActivity";
    private String url="https://app.example/";
    /**
     * Starts empty, which keeps the payment button inert; only a non-empty server response in
     * getUnionTradeNo fills it.
     */
    private String unionTradeNo="";

    @Override
    public void networkChange(boolean isNetWorkAvailable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment);
        super.onCreate(savedInstanceState);
        ActivityCollcetor.addSupportActivity(this);
        // Binding must happen before initData, which writes to the bound views right away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTitleBar.setTitleTv("支付确认");
        mIntent = getIntent();
        SupportBean supportbean = (SupportBean) mIntent.getSerializableExtra("supportbean");
        price = mIntent.getIntExtra("price", 0);
        number = mIntent.getIntExtra("number", 0);
        projectId = mIntent.getStringExtra("projectId");
        activityId = mIntent.getStringExtra("activityId");
        planId = mIntent.getStringExtra("planId");
        productName = mIntent.getStringExtra("productName");
        // The share count as text, sent as the "times" form field; number 3 gives "3".
        times = number+"";
        rewardDetail = mIntent.getStringExtra("rewardDetail");
        Log.i(TAG, "initData: " + price + " " + number + " " + rewardDetail);
        mMoneyText.setText("￥" + price + ".00");
        mDescrption.setText(rewardDetail);
        mNumberTV.setText(number + "份");
        // The product is computed in int and then widened. Price 12 and number 3 give 36.0, shown
        // as "36.0元" and "￥36.0", while the unit price label reads "￥12.00".
        allMoney = number * price;
        mTotalMoneyTV.setText(allMoney + "元");
        mAllMoneyTV.setText("￥" + allMoney);

        SpannableString spannableString = new SpannableString("支付成功后，您可前往我的众筹查看订单状态，30天后您可选择申请发货或申请退款。");
        // The string is 39 characters long, so the span from 34 up to length-1 colors indexes 34
        // to 37 in #33bbff: the last four characters before the closing full stop.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#33bbff")), 34, spannableString.length()-1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mText.setText(spannableString);
        //验证有无token
        token = (String) SPUtils.get(this, "token", "");
        // TokenUtil.invalidToken runs off the main thread, and its result is acted on through
        // runOnUiThread, where the activity can be started or continued.
        Thread thread=new Thread(){
            @Override
            public void run() {
                havetoken=TokenUtil.invalidToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A false result sends the user to LoginActivity with request code 1;
                        // onActivityResult continues with getUnionTradeNo only if login returns
                        // RESULT_OK.
                        if (!havetoken) {
                            Intent intent = new Intent(PaymentActivity.this, LoginActivity.class);
                            intent.putExtra("type", "返回众筹支付界面");
                            startActivityForResult(intent, 1);
                        } else {
                            getUnionTradeNo();
                        }
                    }
                });
            }
        };
        thread.start();
    }
    public void getUnionTradeNo(){
        // The token is read again from SPUtils instead of reusing the field, so a call made after
        // login sends whatever token is stored at that moment.
        token= (String) SPUtils.get(this,"token","");
        FormBody body = new FormBody.Builder()
                .add("planId", planId)
                .add("activityId", activityId)
                .add("projectId", projectId)
                .add("times", times)
                .add("access_token", token)
                .build();
        // Each UI step inside these callbacks is wrapped in runOnUiThread, so toasts and activity
        // starts run on the main thread.
        HttpUtil.sendFormPostRequest(url + "project/order/add_order", body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PaymentActivity.this,"获取支付id失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String string = response.body().string();
                Log.i(TAG, "onResponse: " + string);
                // A non-empty body is parsed as TBDBean and its msg becomes the order number. An
                // empty body counts as a failed order and sends the user back to login.
                if(!string.equals("")){
                    TBDBean tbdBean = gson.fromJson(string, TBDBean.class);
                    unionTradeNo=tbdBean.getMsg();
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PaymentActivity.this,"获取支付id失败",Toast.LENGTH_SHORT).show();
                            LoginActivity.start(PaymentActivity.this,"返回众筹支付界面");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, which is the login started in initData. A cancelled
        // login leaves unionTradeNo empty, so the button stays inert.
        switch (requestCode) {
            case 1:
                if(resultCode==RESULT_OK){
                    Log.i(TAG, "onActivityResult: ---");
                    getUnionTradeNo();
                }
        }
    }

    @OnClick(R.id.paymentBtn)
    public void onViewClicked() {
        // Clicks before the order number arrives are ignored with no message to the user.
        if(!TextUtils.isEmpty(unionTradeNo)){
            Intent intent=new Intent(this,AddMoneyPaymentActivity.class);
            intent.putExtra("price",allMoney);   //整个项目的钱数
            intent.putExtra("unionTradeNo",unionTradeNo);    //订单编号
            intent.putExtra("productName",productName);      //商品名
            intent.putExtra("category","project");     //支付类型
            intent.putExtra("categoryUrl","project/order/start_payorder");        //支付链接
            startActivity(intent);
        }

    }
}
