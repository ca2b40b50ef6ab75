/*
 * Payment-method screen for one order. It shows the amount passed in the intent, loads the
 * available methods from the server, and builds one checkbox row per method, with only one box
 * checked at a time. On each press of the exchange button, a worker thread fetches the order's
 * status. The main thread then routes by the checked row: balance payment posts straight to the
 * server, while 支付宝 and 连连支付 each fetch payment data from their own URL and hand it to their SDK.
 * Results return through two handlers, which show a toast or dialog or open
 * ChengRenDaJiPayResultActivity. list, mCheckBoxList and stringBuffer are filled in the same index
 * order, and onViewClicked reads them by position.
 */
package com.lanvirio.app.hjl.h.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.AuthResult;
import com.lanvirio.app.hjl.h.model.PayBean;
import com.lanvirio.app.hjl.h.model.PayResult;
import com.lanvirio.app.hjl.h.model.PaymentModeBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.ZhiFuBao;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.utils.BaseHelper;
import com.lanvirio.app.hjl.h.utils.MobileSecurePayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ChengRenDaJiZhiFuActivity extends BaseActivity1 {
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.main_layout)
    LinearLayout mMainLayout;
    @Bind(R.id.moneyTV)
    TextView mMoneyTV;
    @Bind(R.id.exchangeBtn)
    Button mExchangeBtn;

    /**
     * Form keys for the config/payConfig request in initData.
     */
    private String paymentClient = "paymentClient";
    private String paymentBusiness = "paymentBusiness";
    /**
     * Replaced with a new instance in each network callback and worker thread before parsing.
     */
    private Gson gson;
    /**
     * Amount from the intent. It is shown in mMoneyTV, and only its integer part is checked
     * against a method's limit.
     */
    private String raiseMoney;
    /**
     * Order id from the intent, sent with the status, payment-data and balance requests.
     */
    private String unionTradeNo;
    private TBDBean bean;
    /**
     * Written by getOrderStatus on a worker thread and read by the click handler on the main
     * thread. A null value means the reply could not be parsed.
     */
    private String status;
    /**
     * Payment methods in server order. Entry i describes the row whose checkbox is
     * mCheckBoxList.get(i).
     */
    private List<PaymentModeBean> list = new ArrayList<>();
    /**
     * Comma-joined paymentApiUrl values, one per row in list order. For example, two methods with
     * paths p1 and p2 give "p1,p2".
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * baseUrl plus the checked row's tag, i.e. the endpoint that returns payment data for that
     * method.
     */
    private String payUrl;
    /**
     * 连连支付 order data parsed from the reply's msg and serialized again for MobileSecurePayer.
     */
    private PayBean paybean;
    /**
     * Base for the server API paths used by getOrderStatus, initData and balancePay.
     */
    private String url = "https://app.payment.example/";
    private String TAG = "ChengRenDaJiZhiFu";
    /**
     * One checkbox per row, in list order. The click listeners use it to uncheck every box before
     * checking the tapped one.
     */
    private List<CheckBox> mCheckBoxList = new ArrayList<>();
    /**
     * Prefix joined with a checkbox tag to build payUrl.
     */
    private String baseUrl = "https://app.payment.example/";

    /**
     * Method name to paymentLimit. For example, a 支付宝 limit of 1000 rejects an amount of
     * "1200.50".
     */
    private final HashMap<String, Integer> map = new HashMap<>();//创建一个map
    /**
     * Text put in the "info" extra for the result screen: 成功 or 失败.
     */
    private String data = "";
    /**
     * Access token from SPUtils, read once in onCreate. An empty value sends the user to
     * LoginActivity.
     */
    private String token;
    private boolean click;
    /**
     * Set to true when the order status blocks payment. It is checked again on the worker thread
     * before the SDK is started.
     */
    private boolean flags = false;
    /**
     * Message what codes that tell mzhifuHandler whether msg.obj is a pay result map or an auth
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set to 2 for 支付宝 and to 1 for 连连支付. It is cleared at the start of each click, so it only
     * holds a value set during that click.
     */
    private int x;//判断那个支付
    /**
     * Created on the main thread as a field, so results posted from the 支付宝 pay thread are handled
     * on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mzhifuHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i(TAG, "handleMessage: " + resultStatus);
                    // Both outcomes open ChengRenDaJiPayResultActivity with the outcome in "info"
                    // and finish this screen, so the user cannot pay again from here.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChengRenDaJiZhiFuActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ChengRenDaJiZhiFuActivity.this, ChengRenDaJiPayResultActivity.class);
                        data = "成功";
                        intent.putExtra("info", data);
                        startActivity(intent);
                        ChengRenDaJiZhiFuActivity.this.finish();

                    } else {

                        Toast.makeText(ChengRenDaJiZhiFuActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ChengRenDaJiZhiFuActivity.this, ChengRenDaJiPayResultActivity.class);
                        data = "失败";
                        intent.putExtra("info", data);
                        startActivity(intent);
                        ChengRenDaJiZhiFuActivity.this.finish();
                    }

                    break;
                }
                // The auth case only shows a toast with the auth code and leaves the screen as it
                // is.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ChengRenDaJiZhiFuActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败

                        Toast.makeText(ChengRenDaJiZhiFuActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    /**
     * ButterKnife.bind must run after setContentView so the ids exist. initData then needs both
     * the bound views and token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        setContentView(R.layout.activity_cheng_ren_da_ji_zhi_fu);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Falls back to an empty string when no token is stored.
        token = (String) SPUtils.get(this, "token", "");
        initData();

    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    /**
     * Blocking network call, so it must never run on the main thread (onViewClicked calls it from
     * a worker thread). It stores the order's status for the click handler. Only "failure" leaves
     * the screen; any status other than "success" later blocks payment, and an empty reply leaves
     * status null, which ends the press.
     */
    public void getOrderStatus() {
        FormBody formBody = new FormBody.Builder()
                .add("unionTradeNo", unionTradeNo)
                .build();
        // Synchronous post, which is why this method may only run off the main thread.
        String json = HttpUtil.sendsynchronizationFormPostRequest(url + "organizeorder/startPayOrder", formBody);
        Log.i(TAG, "getOrderStatus: " + json);
        gson = new Gson();
        // Gson returns null for a null or empty reply, and that case is handled just below.
        bean = gson.fromJson(json, TBDBean.class);
        if (bean == null) {
            status = null;
            return;
        }
        status = bean.getStatus();
        Log.i(TAG, "run: " + status);
        // After finishing here, status keeps "failure", so the click handler that called this
        // blocks payment as well.
        if (status.equals("failure")) {
            Intent intent = new Intent(this, ChengRenDaJiPayResultActivity.class);
            data = "失败";
            intent.putExtra("info", data);
            startActivity(intent);
            finish();
        }
        Log.i(TAG, "run: status " + status);
    }

    /**
     * The login result is ignored, and token keeps the value read in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reads the intent extras, then requests the method list asynchronously. The login check below
     * runs at once, without waiting for that reply.
     */
    private void initData() {
        raiseMoney = getIntent().getStringExtra("raiseMoney");
        unionTradeNo = getIntent().getStringExtra("unionTradeNo");
        mTitlebar.setTitleTv("支付方式");
        mMoneyTV.setText("认筹支付金额: ￥" + raiseMoney);
        /**
         * 获取支付list
         */
        FormBody formBody = new FormBody.Builder()
                .add(paymentClient, "android")
                .add(paymentBusiness, "organize")
                .build();
        // The request is asynchronous. onFailure only logs, so the screen then shows no method
        // rows.
        HttpUtil.sendFormPostRequest(url + "config/payConfig", formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String json = response.body().string();
                if (json != null) {
                    TBDBean tbdBean = gson.fromJson(json, TBDBean.class);
                    // The reply's msg field holds the method list as a JSON string, so it is
                    // parsed again in a second step.
                    String data = tbdBean.getMsg();
                    list = gson.fromJson(data, new TypeToken<List<PaymentModeBean>>() {
                    }.getType());
                    // OkHttp calls back off the main thread, so the rows are built inside
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // Starts the URL buffer empty so it holds only this reply's paths.
                            stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                PaymentModeBean bean = list.get(i);
                                String url = bean.getPaymentApiUrl();

                                int paymentLimit = bean.getPaymentLimit();
                                String paymentName = bean.getPaymentName();
                                map.put(paymentName, paymentLimit);
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append(",");
                                }
                                stringBuffer.append(url);
                                // Splitting after each append makes split[i] this row's own path.
                                // For example, on the second row "p1,p2" gives split[1] = "p2".
                                String[] split = stringBuffer.toString().split(",");
                                View view = LayoutInflater.from(ChengRenDaJiZhiFuActivity.this).inflate(R.layout.paymoney_item_chengren, mMainLayout, false);
                                ImageView img = view.findViewById(R.id.img);
                                TextView text = view.findViewById(R.id.text);
                                final CheckBox select = view.findViewById(R.id.select);
                                // The tag carries the row's path. onViewClicked later joins it to
                                // baseUrl to form payUrl.
                                select.setTag(split[i]);
                                // The first method starts checked, so one pressed choice exists
                                // before any tap.
                                if (i == 0) {
                                    select.setChecked(true);
                                }
                                TextView balance = view.findViewById(R.id.balance);

                                // The balance label stays visible only on the 余额支付 row; all other
                                // rows hide it but keep its space.
                                if (!bean.getName().equals("余额支付")){
                                    balance.setVisibility(View.INVISIBLE);

                                }
                                mCheckBoxList.add(select);
                                Glide.with(ChengRenDaJiZhiFuActivity.this).load(bean.getIconUrl()).into(img);
                                text.setText(bean.getPaymentName());
                                mMainLayout.addView(view);

                                // Makes the boxes act like radio buttons: every box is unchecked,
                                // then the tapped one is checked. Tapping the box that is already
                                // checked therefore leaves it checked.
                                select.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                       for (CheckBox checkBox:mCheckBoxList){
                                           checkBox.setChecked(false);
                                       }
                                        select.setChecked(true);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
        // Opens login with request code 1 when no token is stored.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", "成人达几");
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.exchangeBtn)
    public void onViewClicked() {
        // Runs on a new thread because getOrderStatus blocks on the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (click == false) {
                    getOrderStatus();
                }
                // A status reply that could not be parsed ends the press without any message.
                if (status == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Cleared on each press, so x and flags reflect only the row checked now.
                        x = 0;
                        flags = false;
                        String[] split = stringBuffer.toString().split(",");
                        for (int i = 0; i < mCheckBoxList.size(); i++) {
                            CheckBox checkBox = mCheckBoxList.get(i);
                            // Depends on list and mCheckBoxList sharing indexes, as they do when
                            // filled in initData.
                            PaymentModeBean paymentModeBean = list.get(i);
                            String name = paymentModeBean.getName();
                            if (checkBox.isChecked() && name.equals("支付宝")) {
                                // Any order status other than "success" stops the payment. flags
                                // is reset at the start of each press.
                                if (!status.equals("success")) {
                                    flags = true;
                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                x = 2;
                                payUrl = baseUrl + checkBox.getTag();
                                int money = map.get("支付宝");
                                // Only the integer part is compared. "1200.50" gives 1200, which
                                // is rejected when the limit is 1000. An amount equal to the limit
                                // passes. An amount without a dot is compared whole.
                                String[] split1 = raiseMoney.split("\\.");
                                if (Integer.valueOf(split1[0]) > money) {
                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                    // Returning here leaves the whole Runnable, so no payment
                                    // request is sent.
                                    return;
                                }
                                Log.i(TAG, "run: 支付宝");
                            }else if (checkBox.isChecked()&& name.equals("连连支付")) {
                                // x is set before the status check here. flags, set in that check,
                                // still stops the worker thread.
                                x = 1;

                                if (!status.equals("success")) {
                                    flags = true;
                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                payUrl = baseUrl + checkBox.getTag();
                                int money = map.get("连连支付");
                                String[] split1 = raiseMoney.split("\\.");
                                if (Integer.valueOf(split1[0]) > money) {
                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (checkBox.isChecked() && name.equals("余额支付") && status.equals("success")) {
                                // Balance payment starts right here and leaves x at 0, so the SDK
                                // block below is skipped.
                                balancePay();
                            }
                        }


                        Log.i(TAG,"run: xxxxxxxxxxx-"+x);
                        // Only the two SDK methods continue to fetch payment data.
                        if ((x==1)||(x==2)) {
                            if (flags == true) {
                                return;
                            }
                            Log.i(TAG, "run: 获取支付信息对象");
                            FormBody formBody = new FormBody.Builder()
                                    .add("unionTradeNo", unionTradeNo)
                                    .add("access_token", token)
                                    .build();

                            // A separate thread, because the payment-data request is synchronous.
                            new Thread() {
                                @Override
                                public void run() {
                                    String str = HttpUtil.sendsynchronizationFormPostRequest(payUrl, formBody);
                                    gson = new Gson();
                                    // x was fixed on the main thread before this thread started
                                    // and selects how the reply is parsed.
                                    if (x == 1) {
                                        TBDBean tbdBean = gson.fromJson(str, TBDBean.class);
                                        String status = tbdBean.getStatus();
                                        String msg = tbdBean.getMsg();
                                        // A non-success reply only shows msg and stops here, so
                                        // the 连连支付 step below is not reached.
                                        if (status.equals("success")) {
                                            // For 连连支付 the msg field is itself a JSON string
                                            // holding the order data.
                                            paybean = gson.fromJson(msg, PayBean.class);

                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            return;
                                        }
                                        Log.i(TAG, "run: " + gson.toJson(paybean));
                                    }
                                    if (x == 2) {
                                        ZhiFuBao zhiFuBao = gson.fromJson(str, ZhiFuBao.class);
                                        if (!"success".equals(zhiFuBao.getStatus())) {
                                            final String errorMsg = zhiFuBao.getMsg();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(ChengRenDaJiZhiFuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            return;
                                        }
                                        // For 支付宝 the msg field is the order info string passed
                                        // straight to PayTask.
                                        String orderInfo = zhiFuBao.getMsg();
                                        // payV2 blocks until the payment flow ends, so it runs on
                                        // its own thread. Its result map is posted to
                                        // mzhifuHandler.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(ChengRenDaJiZhiFuActivity.this);
                                    /* 传入的orderInfo是成功获取的支付参数 */
                                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                                Log.i("msp", result.toString());
                                    /* 支付结果通过回调返回 */
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mzhifuHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }


                                    if (x == 1) {
                                        if (flags == true) {
                                            return;
                                        }
                                        Log.i(TAG,"run: 用于提交到支付SDK的订单支付串");
                                        // Serializes paybean back to a string for the SDK. paybean
                                        // was filled on this same thread just above.
                                        String content4Pay = BaseHelper.toJSONString(paybean);
                                        Log.i(StandActivity.class.getSimpleName(), content4Pay);

                                        MobileSecurePayer msp = new MobileSecurePayer();
                                        // Hands over mHandler and the code 1. mHandler's case 1
                                        // expects msg.obj to be a JSON string.
                                        msp.pay(content4Pay,mHandler, 1, ChengRenDaJiZhiFuActivity.this, false);
                                    }


                                }
                            }.start();
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * Built during construction on the main thread, so its messages are handled there.
     */
    private Handler mHandler = createHandler();



    /**
     * Reads ret_code from the JSON string. "0000" shows the success dialog. "2008" shows the
     * cancelled dialog only when result_pay is PROCESSING, in any letter case, and shows nothing
     * otherwise. Any other code shows the failure dialog. Unlike mzhifuHandler, it opens no result
     * screen and leaves this screen open.
     */
    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                String str = (String) msg.obj;
                switch (msg.what) {
                    case 1:
                        JSONObject objContent;
                        String retCode;
                        objContent = BaseHelper.string2JSON(str);
                        retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                        if ("0000".equals(retCode)) {
                            BaseHelper.showDialog(ChengRenDaJiZhiFuActivity.this, "提示",         // 弹窗显示
                                    "付款成功", android.R.drawable.ic_dialog_alert);

                        } else if ("2008".equals(retCode)) {
                            Log.i(TAG, "handleMessage: 掉单");
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING"
                                    .equalsIgnoreCase(resulPay)) {
                                BaseHelper.showDialog(ChengRenDaJiZhiFuActivity.this, "提示",     // 弹窗显示
                                        "付款操作已取消", android.R.drawable.ic_dialog_alert);
                            }
                        } else {
                            Log.i(TAG, "handleMessage: 失败");
                            BaseHelper.showDialog(ChengRenDaJiZhiFuActivity.this, "提示",         // 弹窗显示
                                    "支付失败", android.R.drawable.ic_dialog_alert);

                        }

                        break;
                    default:
                        break;

                }

                super.handleMessage(msg);
            }
        };
    }



    /**
     * Pays from the account balance and opens ChengRenDaJiPayResultActivity with "成功" or "失败". Unlike
     * the SDK flows, this screen stays open.
     */
    private void balancePay() {
        FormBody formBody = new FormBody.Builder()
                .add("unionTradeNo", unionTradeNo)
                .add("access_token", token)
                .build();
        // Asynchronous request. Both callbacks run off the main thread, which is why the failure
        // toast goes through runOnUiThread.
        HttpUtil.sendFormPostRequest(url + "pay/balancePay", formBody, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG,"onFailure: ----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChengRenDaJiZhiFuActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String json = response.body().string();
                Log.i(TAG,"onResponse: "+json);
                if (json != null) {
                    TBDBean tbdBean = gson.fromJson(json, TBDBean.class);
                    String data = "";
                    // Any status other than "success" opens the result screen with 失败.
                    if (tbdBean.getStatus().equals("success")) {
                        data = "成功";

                    } else {
                        data = "失败";
                    }
                    Intent intent = new Intent(ChengRenDaJiZhiFuActivity.this,
                            ChengRenDaJiPayResultActivity.class);
                    intent.putExtra("info", data);
                    startActivity(intent);
                }

            }
        });
    }


}
