/*
 * Runs a withdrawal form showing the chosen card, the withdrawable balance, an amount field and a
 * payment-password field, and posts the request. onCreate binds views and calls initData, which
 * fills the card from the "bankBean" extra, colours the card panel by bank code and loads the
 * balance asynchronously. Tapping the panel opens MyTiXianBankActivity with request code 1, and
 * the returned bankId drives getBank, which replaces bankCode, id and the shown card. Submit posts
 * the token, id, password and the text of mEtSecurityCode, then reacts on the UI thread to the
 * returned status and message.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MyWithDrawActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.util.HiderFormatUtils;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.BankBean;
import com.lanvirio.app.hjl.h.model.MyBankBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提现
 */

public class TiXianActivity extends BaseActivity1 {


    @Bind(R.id.ketixianMoney)
    TextView mKetixianMoney;
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.layout)
    LinearLayout mLayout;
    @Bind(R.id.tv_bank_no)
    TextView mTvBankNo;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.et_security_code)
    EditText mEtSecurityCode;
    @Bind(R.id.et_pay_pwd)
    EditText mEtPayPwd;


    /**
     * The card received through the intent; it is read once in initData and not updated by
     * getBank.
     */
    private BankBean bankBean;
    /**
     * Read by judgeColor to pick the panel colour; set from the intent card, then overwritten by
     * getBank from a background thread.
     */
    private String bankCode;
    /**
     * Card id sent as bankId on submit; stays "" until a card comes from the intent or from
     * getBank.
     */
    private String id = "";
    /**
     * Stored login token, posted as access_token on submit; defaults to "" when none is saved.
     */
    private String token;
    /**
     * Reassigned with a fresh instance inside each network callback rather than shared across
     * them.
     */
    private Gson gson;

    private String TAG = "TiXianActivity";
    /**
     * The id returned by the card picker; getBank posts it to fetch that card's details.
     */
    private String bankId ="";

    @Override
    public void networkChange(boolean isHave) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_draw);
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, so it comes after setContentView.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        // TYPE_CLASS_TEXT combined with the password variation makes the field mask what is typed.
        mEtPayPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mTitlebar.setTitleTv("提现");


        token = (String) SPUtils.get(this, "token", "");



        // The card passed in by the caller under "bankBean". Without it, the shown card number and
        // bankName stay empty strings.
        bankBean = (BankBean) getIntent().getSerializableExtra("bankBean");
        String bankNo = "";
        String bankName = "";
        if (bankBean != null) {
            bankCode = bankBean.getBankCode();
            bankNo = bankBean.getBankNo();
            bankName = bankBean.getBankName();
        }
        // The display formatting through HiderFormatUtils.getBankCard only runs when a card was
        // passed; otherwise the field is cleared to "".
        String bankCard = bankBean == null ? "" : HiderFormatUtils.getBankCard(bankNo);
        // bankCode was set just above, so with no card it is still null and the panel turns grey.
        judgeColor();
        mTvBankNo.setText(bankCard);
        mTvBankName.setText(bankName);
        if (bankBean != null) {
            id = bankBean.getId();
        }


        // A Retrofit instance is built just for the member-center call, with Gson converting the
        // response body into ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // This local shadows the token field, but it reads the same stored value.
        String token = (String) SPUtils.get(this, "token", "");

        MemberCenter memberCenter = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = memberCenter.toMemberCenter(token);
        // Retrofit on Android delivers these callbacks on the main thread, so the balance label
        // can be set directly inside them.
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                // an unsuccessful HTTP response has no body
                if (responseBean == null) {
                    return;
                }
                Log.i(TAG, "onResponse: " + responseBean.getMsg());
                // The msg field carries the member data as a JSON string, which is parsed a second
                // time into MemberCenterEntity; a balance of 12.5 shows as "12.5元".
                if (responseBean.getStatus().toString().equals("success")) {
                    if (responseBean != null) {
                        String data = responseBean.getMsg();
                        Gson gson = new Gson();
                        MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                        Log.d("MemberCenterInfo", "response:" + data);
                        mKetixianMoney.setText(mDatas.getBalance()+"元");


                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed call is only logged, and the balance label keeps whatever text the
                // layout gave it.
                Log.d("Test", "failed:" + t.toString());
            }
        });


    }


    /**
     * Sets the card panel background from bankCode. When called on the UI thread, runOnUiThread
     * runs the body at once, so the colour is set before the method returns. Several codes have
     * their own colour, a long run of codes share #bc9864, and null or any unlisted code falls
     * back to grey #969696. For example, "ICBC" gives #db251d, while "XYZ" gives #969696.
     */
    private void judgeColor() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bankCode == null){
                    mLayout.setBackgroundColor(Color.parseColor("#969696"));
                }else if (bankCode.equals("ABC")){
                    mLayout.setBackgroundColor(Color.parseColor("#01a8a0"));
                }else if (bankCode.equals("ICBC")){
                    mLayout.setBackgroundColor(Color.parseColor("#db251d"));
                }else if(bankCode.equals("CBC")){
                    mLayout.setBackgroundColor(Color.parseColor("#0f3193"));
                }else if(bankCode.equals("PSBC")){
                    mLayout.setBackgroundColor(Color.parseColor("#00883e"));
                }else if(bankCode.equals("BOC")){
                    mLayout.setBackgroundColor(Color.parseColor("#c0325b"));
                }else if(bankCode.equals("CMB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("BCM")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("SPDB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("CEB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("CCB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("PABC")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("CMBC")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("HXB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("CGB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("CIB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("XMB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("FJRCUR")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("QZB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("HSBC")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("FXB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("GZB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("EB")){
                    mLayout.setBackgroundColor(Color.parseColor("#bc9864"));
                }else if(bankCode.equals("RSA")){
                    mLayout.setBackgroundColor(Color.parseColor("#2b8bea"));
                }else{
                    mLayout.setBackgroundColor(Color.parseColor("#969696"));
                }
            }
        });
    }
    /**
     * Posts bankId as a form field and reads a TBDBean envelope whose msg is itself the JSON of a
     * MyBankBean. Parse errors, an empty body or a missing card end the call silently. Otherwise
     * the fields are updated on OkHttp's background thread, and the views are refreshed on the UI
     * thread.
     */
    private void getBank() {

        FormBody formBody = new FormBody.Builder().add("bankId",bankId).build();
        final String url = "https://api.shop.example/bank/getBankInfo";
        HttpUtil.sendFormPostRequest(url, formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                gson = new Gson();
                // The body can be read only once, so it is kept in info for both logging and
                // parsing.
                final String info = response.body().string();
                Log.i(TAG, "onResponse: "+info);
                if(!TextUtils.isEmpty(info)){
                    final MyBankBean bankBean;
                    try {
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        // A null envelope passes a null msg on, and Gson returns null for null
                        // input, so that case ends at the check below.
                        String msg = tbdBean == null ? null : tbdBean.getMsg();
                        bankBean = gson.fromJson(msg, MyBankBean.class);
                    } catch (JsonParseException e) {
                        Log.i(TAG, "onResponse: " + e);
                        return;
                    }
                    if (bankBean == null) {
                        return;
                    }
                    bankCode = bankBean.getBankCode();
                    final String bankNo = bankBean.getBankNo();
                    final String bankName = bankBean.getBankName();
                    // This overwrites the id that submit will send, so the card chosen in the
                    // picker replaces the one from the intent.
                    id = bankBean.getId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This already runs on the UI thread, so judgeColor applies the new
                            // bankCode immediately.
                            judgeColor();
                            String bankCard = HiderFormatUtils.getBankCard(bankNo);
                            mTvBankNo.setText(bankCard);
                            mTvBankName.setText(bankName);
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from the card panel tap, is handled. Cancelled results and other
        // codes are ignored.
        switch (requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                   bankId = data.getStringExtra("bankId");
                    Log.i(TAG, "onActivityResult: "+bankId);
                    getBank();
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.btn_submit, R.id.layout})
    public void onViewClicked(View view) {
        // The binder routes both the submit button and the card panel here, and the view id picks
        // the branch.
        switch (view.getId()) {
            case R.id.btn_submit:
                    // The text of mEtSecurityCode is what goes out as bankBlance, next to the
                    // password as paypwd.
                    String money = mEtSecurityCode.getText().toString();
                    String pwd = mEtPayPwd.getText().toString();
                    // If no card has been chosen, id is still "" and is sent as an empty bankId.
                    FormBody formBody = new FormBody.Builder().add("access_token",token)
                            .add("bankId",id).add("paypwd",pwd)
                            .add("bankBlance",money).build();
                    String url = "https://api.shop.example/withdraw/addWithdrawAsset";
                    HttpUtil.sendFormPostRequest(url, formBody, new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            Log.i(TAG, "onFailure: ---------");
                            // OkHttp calls this on a background thread, so the toast has to be
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TiXianActivity.this, "提现失败，请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                            final String info = response.body().string();
                            gson = new Gson();
                           // A body that is not valid JSON is logged and leaves parsed null
                           // instead of throwing.
                           TBDBean parsed = null;
                           try {
                               parsed = gson.fromJson(info, TBDBean.class);
                           } catch (JsonParseException e) {
                               Log.i(TAG, "onResponse: " + e);
                           }
                           final TBDBean tbdBean = parsed;
                          // With a null envelope, both status and msg are null, so the result
                          // falls to the failure branch and shows the generic "提现失败" text.
                          final  String status = tbdBean == null ? null : tbdBean.getStatus();
                          final String msg = tbdBean == null ? null : tbdBean.getMsg();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On success the user is sent to MyWithDrawActivity. A
                                    // password error shows the server text as is, and any other
                                    // failure shows the server text, or a generic message if none.
                                    if("success".equals(status)){
                                        Toast.makeText(TiXianActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                        MyWithDrawActivity.start(TiXianActivity.this);
                                    }else {
                                        if("密码不正确！".equals(msg)){
                                            Toast.makeText(TiXianActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(TiXianActivity.this, TextUtils.isEmpty(msg) ? "提现失败" : msg, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // The raw body is logged for every outcome, after the toast.
                                    Log.i(TAG, "onResponse: "+info);
                                }
                            });
                        }
                    });

                    break;

            case R.id.layout:
                // Opens the card picker with request code 1; its answer arrives in
                // onActivityResult, which calls getBank.
                Intent intent = new Intent(TiXianActivity.this, MyTiXianBankActivity.class);
                startActivityForResult(intent,1);

                break;
        }
    }
}
