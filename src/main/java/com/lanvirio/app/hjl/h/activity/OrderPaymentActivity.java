/*
 * Confirms an order and pays for it with account points. On creation it reads a trade number and a
 * serialized item list from the launching Intent. Two background threads then run in order: the
 * first fetches the account's points into balances, and the second waits for it, fetches the order
 * lines and, on the UI thread, inflates one row per item while summing their cost into money.
 * Tapping pay requires the checkbox to be ticked and balances to be at least money. Only then is
 * an asynchronous points payment posted, and its answer opens ShopCartResultActivity and closes
 * this screen.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.OrderPayBean;
import com.lanvirio.app.hjl.h.model.PersonalBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.ShopCarListBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.DensityUtils;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class OrderPaymentActivity extends BaseActivity1 {

    String TAG = "OrderPaymentActivity";
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    private List<ShopCarListBean> listBeen;
    private String url = "https://shop.example/";
    private String token;
    private String unionTradeNo;
    private Gson gson = new Gson();
    @Bind(R.id.moneyBing)
    TextView mMoneyBing;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    private List<CheckBox> mCheckBoxList = new ArrayList<>();

    @Bind(R.id.balance)
    TextView mBalance;
    @Bind(R.id.select)
    CheckBox mSelect;
    private String paymentClient = "paymentClient";
    private String paymentBusiness = "paymentBusiness";
    @Bind(R.id.main_layout)
    LinearLayout mMainLayout;
    @Bind(R.id.moneyTV)
    TextView mMoneyTV;
    @Bind(R.id.payBtn)
    Button mPayBtn;
    /**
     * balances is written by getPresonnfo and money by the row loop in initData. onViewClicked
     * compares the two, and both stay 0 until their requests succeed.
     */
    private int balances = 0;
    private int money = 0;
    @Bind(R.id.lr)
    LinearLayout mLr;
    private boolean flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_payment);
        super.onCreate(savedInstanceState);
        // Binding after setContentView lets the lookups find the layout's views. mSelect and the
        // other bound fields are null before this line.
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        // setCompoundDrawables draws the drawable within its own bounds. Without this 18dp square
        // the checkbox icon would have zero size and would not appear.
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 18));
        mSelect.setCompoundDrawables(drawable, null, null, null);
        initData();
    }

    /**
     * Runs on the worker thread started in initData, because the request is synchronous. The reply
     * wraps a status and a msg string that itself holds JSON for PersonalBean. The points are
     * stored and the label updated on the UI thread only when the status isn't "failure". An empty
     * reply leaves balances at 0.
     */
    public void getPresonnfo() {
        Log.i(TAG, "getPresonnfo: --------------");
        token = (String) SPUtils.get(this, "token", "");
        FormBody requestBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        String info = HttpUtil.sendsynchronizationFormPostRequest(url + "asset/getAssetInfo", requestBody);
        if (!info.equals("")) {
            ShopCarBean shopCarBean = gson.fromJson(info, ShopCarBean.class);
            String msg = shopCarBean.getMsg();
            if (!shopCarBean.getStatus().equals("failure")) {
                PersonalBean personalBean = gson.fromJson(msg, PersonalBean.class);
                balances = personalBean.getIntegral();
                Log.i(TAG, "getPresonnfo: 2131689813");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBalance.setText("（账户积分：" + balances + "刀）");
                    }
                });
            }
        }
    }

    /**
     * Left empty, so network changes cause no action on this screen.
     */
    @Override
    public void networkChange(boolean isNetWork) {

    }

    /**
     * Reads the Intent extras and the stored token before starting the threads, because both
     * request bodies use them.
     */
    private void initData() {
        mTitleBar.setTitleTv("确认详情");
        Intent intent = getIntent();
        unionTradeNo = intent.getStringExtra("unionTradeNo");
        token = (String) SPUtils.get(this, "token", "");
        // listBeen drives the row loop below, so its order has to match the order list returned by
        // the server.
        listBeen = (List<ShopCarListBean>) intent.getSerializableExtra("list");
        Log.i(TAG, "initData: " + unionTradeNo);

        final Thread getUserInfoThread = new Thread() {
            @Override
            public void run() {
                getPresonnfo();
            }
        };
        getUserInfoThread.start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // join makes this worker wait here until the points request finishes. An interrupt
                // skips the wait, and balances may then still be 0.
                try {
                    //等待子线程执行完毕再执行
                    getUserInfoThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // token and unionTradeNo were set on the main thread before start() was called, so
                // this thread sees their values.
                FormBody requestBody = new FormBody.Builder()
                        .add("access_token", token)
                        .add("unionTradeNo", unionTradeNo)
                        .build();

                final String info = HttpUtil.sendsynchronizationFormPostRequest(url + "order/getIncreaseOrderList", requestBody);

                gson = new Gson();
                Log.i(TAG, "onResponse: " + info);
                // A null reply skips everything. A reply whose status is "failure", or whose list
                // is empty, adds no rows and leaves money at 0.
                if (info != null) {
                    ShopCarBean shopCarBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopCarBean.getMsg();
                    if (!shopCarBean.getStatus().equals("failure")) {
                        final List<OrderPayBean> list = gson.fromJson(msg, new TypeToken<List<OrderPayBean>>() {
                        }.getType());
                        if (list.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Glide refuses a screen the user has left.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    // Rows are paired by position: item i of listBeen goes with
                                    // entry i of the server list, which supplies the image, the
                                    // issue number and the product name.
                                    for (int i = 0; i < listBeen.size(); i++) {
                                        ShopCarListBean mBeen = listBeen.get(i);
                                        OrderPayBean orderPayBean = list.get(i);
                                        View view = LayoutInflater.from(OrderPaymentActivity.this).inflate(R.layout.activity_order_payment_linearlayout_item, mLinearLayout, false);
                                        ImageView img = (ImageView) view.findViewById(R.id.img);
                                        TextView productNameTV = (TextView) view.findViewById(R.id.productNameTV);
                                        TextView moneyTV = (TextView) view.findViewById(R.id.moneyTV);
                                        // money accumulates across rows. content is a count held
                                        // as text, so a non-numeric value makes Integer.valueOf
                                        // throw. Example: items with onceExpense 2 and content
                                        // "5", and onceExpense 1 and content "3", give rows of 10
                                        // and 3 and a money total of 13.
                                        money = (int) (money + mBeen.getOnceExpense() * Integer.valueOf(mBeen.getContent()));
                                        moneyTV.setText(mBeen.getOnceExpense() * Integer.valueOf(mBeen.getContent()) + "刀");
                                        TextView numbetTV = (TextView) view.findViewById(R.id.numbetTV);
                                        numbetTV.setText(mBeen.getContent() + "人次");
                                        Glide.with(OrderPaymentActivity.this).load(orderPayBean.getImgUrl()).into(img);
                                        productNameTV.setText("第（" + orderPayBean.getIssueNo() + "期)" + orderPayBean.getProductName());
                                        mLinearLayout.addView(view);
                                    }

                                    SpannableString ss = new SpannableString("合计 : " + money + "刀");
                                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                                    // The span covers the first four characters, the label up to
                                    // the colon, and colors them #333333. The number and unit that
                                    // follow keep the view's own color.
                                    ss.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mMoneyTV.setText(money + "刀");
                                    mMoneyBing.setText(ss);

                                }
                            });
                        }
                    }
                }
            }
        }
        ).

                start();

    }

    @OnClick(R.id.payBtn)
    public void onViewClicked() {
        // The checks run in order: first the payment checkbox, then the points. With balances 8
        // and money 13 the second toast shows. Equal values pass and go on to pay.
        if (!mSelect.isChecked()) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else {
            if (balances < money) {
                Toast.makeText(this, "积分不足", Toast.LENGTH_SHORT).show();
            } else {
                balancePay();
            }
        }
    }

    /**
     * Only the trade number and the token are sent with this request.
     */
    private void balancePay() {
        Log.i(TAG, "balancePay: " + unionTradeNo);
        FormBody requestBody = new FormBody.Builder()
                .add("unionTradeNo", unionTradeNo)
                .add("access_token", token)
                .build();
        // The request is asynchronous. On failure the result is logged, a message is shown and this
        // screen stays open.
        HttpUtil.sendFormPostRequest(url + "pay/integralPay", requestBody, new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OrderPaymentActivity.this, "支付失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String s = "";
                    // Any status other than "success" yields the failure text. In both cases the
                    // result screen opens with that text as the "info" extra and this activity
                    // finishes, so going back does not return to the payment page.
                    if (tbdBean.getStatus().equals("success")) {

                        s = "成功";
                    } else {
                        s = "失败";

                    }
                    Intent intent = new Intent(OrderPaymentActivity.this, ShopCartResultActivity.class);
                    intent.putExtra("info", s);
                    startActivity(intent);
                    finish();
                }

            }
        });


    }
}
