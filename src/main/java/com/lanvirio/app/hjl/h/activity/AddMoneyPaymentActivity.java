/*
 * Lets a user pick a payment method for an order and pay it by account balance, by the "连连支付" SDK
 * or by Alipay. onCreate checks the stored token on a worker thread, then either opens login or
 * calls initData. initData loads the payment modes and the balance and builds one checkbox row per
 * mode. A click on the exchange button first re-queries the order status on a worker thread. Back
 * on the UI thread it checks the chosen mode's limit, then either calls balancePay or fetches a
 * payment object from that mode's URL and hands it to the matching SDK. SDK results return through
 * two main-thread Handlers, and threads share state such as status, x, payUrl and flags through
 * fields.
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
import com.lanvirio.app.hjl.h.model.PersonalBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.ZhiFuBao;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;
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
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AddMoneyPaymentActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.priceText)
    TextView mPriceText;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.main_layout)
    LinearLayout mMainLayout;
    @Bind(R.id.exchangeBtn)
    Button mExchangeBtn;
    /**
     * Payment modes parsed from the payConfig reply. Entry i pairs with mCheckBoxList entry i,
     * because initData fills both in the same loop, and onViewClicked relies on that pairing.
     */
    private List<PaymentModeBean> list;
    private String productName;
    private String unionTradeNo;
    private String remark;
    private Gson gson;
    /**
     * One checkbox per payment row, in list order. Rows are appended and the list is never
     * cleared.
     */
    private List<CheckBox> mCheckBoxList = new ArrayList<>();
    /**
     * baseUrl plus the checked box's tag. The posting thread in onViewClicked sends the order to
     * it to get the SDK payment object.
     */
    private String payUrl;
    private PayBean paybean;
    /**
     * Order status written by getOrderStatus. Null means the status call gave nothing parsable,
     * which onViewClicked reports as a network error.
     */
    private String status;
    private String category;
    private TBDBean bean;
    private static final int SDK_AUTH_FLAG = 2;
    private int flag;
    /**
     * Method code set in onViewClicked: 0 for balance, 1 for "连连支付", 2 for Alipay. The posting
     * thread reads it again later to decide how to parse the reply.
     */
    private int x;
    private String url = "https://api.shop.example/";
    private String paymentClient = "paymentClient";
    private String paymentBusiness = "paymentBusiness";
    private String token = "";
    private int price;
    /**
     * Comma-joined paymentApiUrl values. It stays null until the config reply has been turned into
     * rows, and onViewClicked treats null as not ready.
     */
    private StringBuffer stringBuffer;
    /**
     * Whole-unit balance from getPresonnfo. It stays 0 until that call succeeds.
     */
    private int balances = 0;
    private String baseUrl = "https://api.shop.example/";
    private String mallId = "";
    private String addressId = "";
    /**
     * Payment limit per paymentName, in the same whole units as price. onViewClicked unboxes the
     * entry for the chosen name and refuses any price above it.
     */
    private final HashMap<String, Integer> map = new HashMap<>();
    private String data = "";
    /**
     * Set to true when an SDK mode is chosen while the order status is not success. Nothing here
     * sets it back, so after that no SDK payment starts from this instance.
     */
    private boolean flags = false;
    private boolean havetoken;
    private static final String TAG = "AddMoneyPaymentActivity";
    private String categoryUrl;
    /**
     * Becomes true once the balance is found short. While it is true, later clicks skip
     * getOrderStatus and reuse the last status.
     */
    private boolean click;

    @OnClick(R.id.exchangeBtn)
    public void onViewClicked() {
        // A null buffer means initData has not built the rows yet, so there is nothing to choose
        // from.
        if (stringBuffer == null) {
            return;
        }
        // Disabled before the worker starts so a second tap cannot begin another status query. The
        // UI runnable below turns it back on.
        mExchangeBtn.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getOrderStatus does blocking network I/O, which is why it runs on this worker
                // thread. It also sets status, which the UI runnable reads.
                if (!click) {
                    getOrderStatus();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExchangeBtn.setEnabled(true);
                        if (status == null) {
                            Toast.makeText(AddMoneyPaymentActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String[] strings = stringBuffer.toString().split(",");
                        if (flag == 1) {
                            Toast.makeText(AddMoneyPaymentActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        } else {
                            // Walks every row, but only a checked row acts. The row listeners
                            // leave one box checked, so normally one branch runs per click.
                            for (int i = 0; i < mCheckBoxList.size(); i++) {
                                final CheckBox check = mCheckBoxList.get(i);
                                PaymentModeBean paymentModeBean = list.get(i);
                                String name = paymentModeBean.getName();
                                if (check.isChecked() && name.equals("余额支付")) {
                                    x = 0;
                                    if (!status.equals("success")) {
                                        Toast.makeText(AddMoneyPaymentActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        //检测额度是否足够
                                        int money = map.get("余额支付");
                                        // With price 150 and a limit of 100 the payment is
                                        // refused. With price 80 it goes on to the balance check.
                                        if (price > money) {
                                            Toast.makeText(AddMoneyPaymentActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            payUrl = baseUrl + check.getTag();
                                            //检测余额是否足够
                                            if (balances < price) {
                                                // For example, balances 50 against price 80 lands
                                                // here. click then stays true, so the next tap skips
                                                // the status query.
                                                Toast.makeText(AddMoneyPaymentActivity.this, "支付失败，余额不足", Toast.LENGTH_SHORT).show();
                                                click = true;
                                            } else {
                                                // balancePay returns at once. x stays 0, so the SDK
                                                // section below does not run for balance payments.
                                                // The button stays off until the server answers.
                                                mExchangeBtn.setEnabled(false);
                                                balancePay();
                                            }
                                        }
                                    }
                                } else if (check.isChecked() && name.equals("连连支付")) {
                                    x = 1;
                                    if (!status.equals("success")) {
                                        // Marks the order as not payable, which stops the SDK
                                        // section after the loop on this and every later click.
                                        flags = true;
                                        Toast.makeText(AddMoneyPaymentActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        // Both branches build the same payUrl; the split count
                                        // only changes the log line.
                                        if (strings.length > 1) {
                                            Log.i(TAG, "run: 1");
                                            payUrl = baseUrl + check.getTag();
                                        } else {
                                            Log.i(TAG, "run: 2");
                                            payUrl = baseUrl + check.getTag();
                                        }
                                        //检测额度是否足够
                                        int money = map.get("连连支付");
                                        if (price > money) {
                                            Toast.makeText(AddMoneyPaymentActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                } else if (check.isChecked() && name.equals("支付宝")) {
                                    // Unlike the two branches above, x is set only when the status
                                    // is success, so a refused Alipay choice leaves x at its
                                    // previous value.
                                    if (status.equals("success")) {
                                        x = 2;
                                        payUrl = baseUrl + check.getTag();
                                        Log.i(TAG, "run: 支付宝");
                                        //检测额度是否足够
                                        int money = map.get("支付宝");
                                        if (price > money) {
                                            Toast.makeText(AddMoneyPaymentActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else {
                                        flags = true;
                                        Toast.makeText(AddMoneyPaymentActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            Log.i(TAG, "run: xxxxxxxxxxx-" + x);
                            if (x == 1 || x == 2) {
                                if (!flags) {
                                    Log.i(TAG, "run: 获取支付信息对象");
                                    // The request carries the order number and the token. payUrl
                                    // was fixed by the checked row's tag.
                                    final FormBody formBody = new FormBody.Builder().add("unionTradeNo", unionTradeNo).add("access_token", token).build();
                                    // A further thread is needed because
                                    // sendsynchronizationFormPostRequest blocks, and this code
                                    // runs on the UI thread.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            String info = HttpUtil.sendsynchronizationFormPostRequest(payUrl, formBody);
                                            gson = new Gson();
                                            if (x == 1) {
                                                // The server wraps the payment object as a JSON
                                                // string inside msg, so it is parsed twice. On a
                                                // non-success status only msg is shown.
                                                TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                                String status = tbdBean.getStatus();
                                                final String msg = tbdBean.getMsg();
                                                if (status.equals("success")) {
                                                    paybean = gson.fromJson(msg, PayBean.class);
                                                } else {
                                                    // Toast must be shown on the UI thread
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(AddMoneyPaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                    return;
                                                }
                                                Log.i(TAG, "run: " + gson.toJson(paybean));
                                            }
                                            if (x == 2) {
                                                // For Alipay, the msg field is the order string
                                                // itself and is passed to payV2 unchanged.
                                                ZhiFuBao zhiFuBao = gson.fromJson(info, ZhiFuBao.class);
                                                if (!"success".equals(zhiFuBao.getStatus())) {
                                                    final String errorMsg = zhiFuBao.getMsg();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(AddMoneyPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                    return;
                                                }
                                                final String orderInfo = zhiFuBao.getMsg();
                                                // payV2 blocks until the Alipay flow ends, so it
                                                // runs on yet another thread. Its result map goes to
                                                // mzhifuHandler as SDK_PAY_FLAG.
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(AddMoneyPaymentActivity.this);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                                        Log.i("msp", result.toString());
                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mzhifuHandler.sendMessage(msg);
                                                    }
                                                };
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            }
                                            // paybean is set here only when the x == 1 parse above
                                            // succeeded; the failure path returned before reaching
                                            // this point.
                                            if (x == 1) {
                                                if (!flags) {
                                                    Log.i(TAG, "run: 用于提交到支付SDK的订单支付串");
                                                    String content4Pay = BaseHelper.toJSONString(paybean);
                                                    Log.i(StandActivity.class.getSimpleName(), content4Pay);
                                                    MobileSecurePayer msp = new MobileSecurePayer();
                                                    // mHandler acts only on messages whose what is 1,
                                                    // the same value passed here.
                                                    msp.pay(content4Pay, mHandler, 1, AddMoneyPaymentActivity.this, false);
                                                }
                                            }
                                        }

                                    }.start();
                                }
                            }
                        }
                    }
                });
            }
        }).start();

    }

    //支付宝支付结果消息
    private final static int SDK_PAY_FLAG = 1;
    //连连支付结果回调
    private Handler mHandler = createHandler();
    //支付宝支付回调字段
    @SuppressLint("HandlerLeak")
    private Handler mzhifuHandler = new Handler() {

        // A Handler built with no Looper binds to the thread that creates the activity, the main
        // thread. So this runs there and may show toasts and start activities.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i(TAG, "handleMessage: " + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(AddMoneyPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only "project" and "integral" lead to a new screen. Any other category
                        // leaves the user on this screen after the toast.
                        if (category.equals("project")) {
                            Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                            intent.putExtra("info", "成功");
                            startActivity(intent);
                            finish();
                        } else if (category.equals("integral")) {
                            // finishAll closes every activity added with
                            // ActivityCollcetor.addActivity, this one included (see onCreate),
                            // before the result screen opens.
                            ActivityCollcetor.finishAll();
                            Intent intent = new Intent(AddMoneyPaymentActivity.this, PaymentResultActivity.class);
                            intent.putExtra("productId", mallId);
                            intent.putExtra("addressId", addressId);
                            intent.putExtra("remark", remark);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(AddMoneyPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Any status other than 9000 opens the failure screen and closes this one.
                        Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                        data = "失败";
                        intent.putExtra("info", data);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                // Auth results use the same map shape as pay results. Only a 9000 status together
                // with result code 200 counts as granted.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // A granted auth only shows the auth code and keeps the user on this
                        // screen.
                        Toast.makeText(AddMoneyPaymentActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AddMoneyPaymentActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                        data = "失败";
                        intent.putExtra("info", data);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before ButterKnife.bind, which needs the
        // inflated views to fill the fields.
        setContentView(R.layout.activity_add_money_payment);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering with ActivityCollcetor lets finishAll close this screen on an integral
        // success.
        ActivityCollcetor.addSupportActivity(this);
        ActivityCollcetor.addActivity(this);
        //获取token值
        token = (String) SPUtils.get(this, "token", "");
        // The token check runs on another thread, and its result is handled back on the main
        // thread, so onCreate does not wait for it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // A true result leads to initData. False opens LoginActivity instead, leaving no
                // rows and stringBuffer null, so the exchange button does nothing.
                havetoken = TokenUtil.invalidToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!havetoken) {
                            LoginActivity.start(AddMoneyPaymentActivity.this, "");
                        } else {
                            //加载数据
                            initData();
                        }
                    }
                });
            }
        };
        thread.start();


    }

    /**
     * Left empty, so network changes do not affect this screen.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    //请求资产信息
    public void getPresonnfo() {
        // Blocking request, run from the payConfig callback rather than the main thread, where
        // Android forbids network access.
        FormBody assetBody = new FormBody.Builder().add("access_token", token).build();
        String info = HttpUtil.sendsynchronizationFormPostRequest(url + "asset/getAssetInfo", assetBody);
        // An empty reply leaves balances unchanged, which is 0 on first load.
        if (!info.equals("")) {
            gson = new Gson();
            ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
            String msg = shopBean.getMsg();
            // The asset data is a JSON string inside msg, so it is parsed a second time into
            // PersonalBean.
            PersonalBean bean = gson.fromJson(msg, PersonalBean.class);
            // The cast drops the fraction: a balance of 12.75 shows and compares as 12.
            balances = (int) bean.getBalance();
        }
    }

    private void initData() {
        mTitleBar.setTitleTv("支付方式");
        // productId, addressId and remark are used only to forward to PaymentResultActivity after
        // an integral payment succeeds.
        mallId = getIntent().getStringExtra("productId");//积分请求参数；
        addressId = getIntent().getStringExtra("addressId");//积分请求参数；
        remark = getIntent().getStringExtra("remark");//积分请求参数；
        unionTradeNo = getIntent().getStringExtra("unionTradeNo");//支付请求参数
        productName = getIntent().getStringExtra("productName");//支付请求参数
        category = getIntent().getStringExtra("category");
        categoryUrl = getIntent().getStringExtra("categoryUrl");
        //获取token值
        token = (String) SPUtils.get(this, "token", "");
        //获取价格
        price = (int) getIntent().getDoubleExtra("price", 0);
        // price was truncated from the double extra, so 99.9 becomes 99. A missing extra gives 0.
        Log.i(TAG, "initData: " + price);
        mPriceText.setText("¥" + price);
        //发送请求
        FormBody formBody = new FormBody.Builder().add(paymentClient, "android").add(paymentBusiness, category).build();
        HttpUtil.sendFormPostRequest(url + "config/payConfig", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddMoneyPaymentActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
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
                    // The mode list arrives as a JSON string inside msg and is parsed again as
                    // List<PaymentModeBean>.
                    String data = tbdBean.getMsg();
                    list = gson.fromJson(data, new TypeToken<List<PaymentModeBean>>() {
                    }.getType());
                    // getPresonnfo blocks this callback thread until the balance is known, so the
                    // rows built below show the fetched balance.
                    getPresonnfo();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // The buffer is rebuilt from empty on each reply, while mCheckBoxList
                            // and mMainLayout are only appended to.
                            stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                PaymentModeBean bean = list.get(i);
                                String paymentApiUrl = bean.getPaymentApiUrl();
                                int paymentLimit = bean.getPaymentLimit();
                                String paymentName = bean.getPaymentName();
                                // The limit is keyed by paymentName. onViewClicked looks it up
                                // with the literal method names.
                                map.put(paymentName, paymentLimit);
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append(",");
                                }
                                stringBuffer.append(paymentApiUrl);
                                // strings holds the i+1 URLs joined so far, so strings[i] is this
                                // mode's paymentApiUrl. With modes "a" and "b", the second row's
                                // tag is "b".
                                String[] strings = stringBuffer.toString().split(",");
                                View view = LayoutInflater.from(AddMoneyPaymentActivity.this).inflate(R.layout.paymoney_item, mMainLayout, false);
                                ImageView img = (ImageView) view.findViewById(R.id.img);
                                TextView text = (TextView) view.findViewById(R.id.text);
                                final CheckBox select = (CheckBox) view.findViewById(R.id.select);
                                select.setTag(strings[i]);
                                // The first row starts checked, so a click without any choice pays
                                // with the first mode.
                                if (i == 0) {
                                    select.setChecked(true);
                                }
                                TextView balance = (TextView) view.findViewById(R.id.balance);
                                // Only the balance row shows the amount. The others keep their
                                // space but are invisible.
                                if (!bean.getName().equals("余额支付")) {
                                    balance.setVisibility(View.INVISIBLE);
                                }
                                balance.setText(balances + "元");
                                mCheckBoxList.add(select);
                                Glide.with(AddMoneyPaymentActivity.this).load(bean.getIconUrl()).into(img);
                                text.setText(bean.getPaymentName());
                                mMainLayout.addView(view);
                                // Unchecks every box and rechecks this one, giving radio-button
                                // behaviour across the rows.
                                select.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        for (CheckBox check : mCheckBoxList) {
                                            check.setChecked(false);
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
    }

    private void balancePay() {
        // Posts the order number and the token. The reply's status alone decides which result text
        // is shown.
        FormBody formBody = new FormBody.Builder().add("unionTradeNo", unionTradeNo).add("access_token", token).build();
        HttpUtil.sendFormPostRequest(url + "pay/balancePay", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExchangeBtn.setEnabled(true);
                        Toast.makeText(AddMoneyPaymentActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The button is re-enabled as soon as any reply arrives, before the body is read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExchangeBtn.setEnabled(true);
                    }
                });
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String msg = tbdBean.getStatus();
                    data = "";
                    // Any status other than success gives the failure text.
                    if (msg.equals("success")) {
                        data = "成功";
                    } else {
                        data = "失败";
                    }
                    // Unlike the SDK paths, this screen is not finished, so going back returns to
                    // it.
                    Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                    intent.putExtra("info", data);
                    startActivity(intent);
                }
            }
        });
    }

    //查询订单支付状态
    public void getOrderStatus() {
        // Only the order number is sent, without the token, to the categoryUrl path the caller
        // supplied.
        FormBody orderBody = new FormBody.Builder().add("unionTradeNo", unionTradeNo).build();
        // Blocking call. Its one caller runs it on a worker thread.
        String statusInfo = HttpUtil.sendsynchronizationFormPostRequest(url + categoryUrl, orderBody);
        gson = new Gson();
        bean = gson.fromJson(statusInfo, TBDBean.class);
        // Gson returns null for an empty reply, which becomes a null status here.
        if (bean == null) {
            status = null;
            return;
        }
        status = bean.getStatus();
        // A failure status ends the screen at once. Other non-success values stay in status and
        // make onViewClicked refuse to pay.
        if (status.equals("failure")) {
            Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
            data = "失败";
            intent.putExtra("info", data);
            startActivity(intent);
            finish();
        }

    }

    private Handler createHandler() {
        // Called during field initialisation on the main thread, so this handler's messages are
        // handled there.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        // The result is a JSON string. optString gives "" for an absent key, so a
                        // missing ret_code falls through to the failure dialog.
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");

                        String retMsg = objContent.optString("ret_msg");
                        //支付成功
                        if ("0000".equals(retCode)) {
                            // Same routing as the Alipay handler, but this screen is not finished
                            // here. On integral, finishAll has already closed it.
                            if (category.equals("project")) {
                                Intent intent = new Intent(AddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                                intent.putExtra("info", "成功");
                                startActivity(intent);
                            } else if (category.equals("integral")) {
                                ActivityCollcetor.finishAll();
                                Intent intent = new Intent(AddMoneyPaymentActivity.this, PaymentResultActivity.class);
                                intent.putExtra("productId", mallId);
                                intent.putExtra("addressId", addressId);
                                intent.putExtra("remark", remark);
                                startActivity(intent);
                            }
                        } else if ("2008".equals(retCode)) {//支付状态未知
                            Log.i(TAG, "handleMessage: 掉单");
                            // Only a PROCESSING result_pay shows a dialog. Other values under this
                            // code are only logged.
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                BaseHelper.showDialog(AddMoneyPaymentActivity.this, "提示", "付款操作已取消", android.R.drawable.ic_dialog_alert);
                            }
                        } else {
                            //其他错误
                            Log.i(TAG, "handleMessage: 失败");
                            BaseHelper.showDialog(AddMoneyPaymentActivity.this, "提示", "支付失败", android.R.drawable.ic_dialog_alert);
                        }
                        break;
                    }
                }
                // super.handleMessage runs after every message, including those whose what is not
                // 1.
                super.handleMessage(msg);
            }
        };
    }

}
