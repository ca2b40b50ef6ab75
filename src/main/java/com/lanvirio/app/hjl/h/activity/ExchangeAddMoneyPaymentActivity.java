/*
 * Shows the payment-method screen for an order and runs the chosen payment. onCreate checks the
 * saved token on a worker thread and then either opens login or calls initData. initData reads the
 * order from the intent, fetches the payment modes and the account balance, and builds one
 * checkbox row per mode. A tap on the exchange button re-queries the order status and checks the
 * selected mode's limit. It then fetches a payment payload from that mode's URL and hands it to
 * the Alipay PayTask, whose result arrives in mzhifuHandler, or to MobileSecurePayer, whose result
 * arrives in mHandler; both handlers pick the result screen by category.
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

//支付界面
public class ExchangeAddMoneyPaymentActivity extends BaseActivity1 {

    /**
     * These views are filled when onCreate calls ButterKnife.bind; initData writes to mTitleBar,
     * mPriceText and mMainLayout, so it must run after that bind.
     */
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
     * onViewClicked skips the status query only while this is true.
     */
    private boolean click;
    /**
     * Order amount from the intent extra "price", 0 when absent; onViewClicked compares it with
     * the chosen mode's paymentLimit.
     */
    private double price;
    /**
     * remark, productName, category, categoryUrl and unionTradeNo come from intent extras in
     * initData; category selects both the payConfig business and the result screen, and
     * categoryUrl is appended to url for the status query.
     */
    private String remark;
    private TBDBean bean;
    private String productName;
    private String category;
    private String categoryUrl;
    /**
     * Last status from getOrderStatus: null when the request or parse gave nothing, "success"
     * allows payment, and any other value is treated as a payment already under way.
     */
    private String status;
    private String unionTradeNo;
    /**
     * Channel chosen by the latest tap: 1 for 连连支付, 2 for Alipay, 0 before any choice; it keeps
     * its value between taps.
     */
    private int x;
    /**
     * baseUrl followed by the checked row's tag, which is that mode's paymentApiUrl.
     */
    private String payUrl;
    /**
     * Payload for 连连支付, parsed from the payment response when x is 1 and turned back into JSON for
     * MobileSecurePayer.
     */
    private PayBean paybean;
    /**
     * Result of TokenUtil.invalidToken; true lets onCreate continue to initData, false opens the
     * login screen.
     */
    private boolean havetoken;


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and start activities; payRunnable posts the payV2 result map here with
     * what set to SDK_PAY_FLAG.
     */
    @SuppressLint("HandlerLeak")
    private Handler mzhifuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the Map returned by payV2; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("AddMoneyPaymentActivity", "handleMessage: " + resultStatus);

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // On success, "project" opens TbdPaymentResultActivity, and "integral"
                        // closes the collected activities and opens PaymentResultActivity with the
                        // order extras; any other category only shows the toast and this screen
                        // stays open.
                        if (category.equals("project")) {
                            Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                            intent.putExtra("info", "成功");
                            startActivity(intent);
                            finish();
                        } else if (category.equals("integral")) {
                            // Closes every activity registered with ActivityCollcetor, this one
                            // included since onCreate added it, before the result screen starts.
                            ActivityCollcetor.finishAll();
                            Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, PaymentResultActivity.class);
                            intent.putExtra("productId", mallId);
                            intent.putExtra("addressId", addressId);
                            intent.putExtra("remark", remark);
                            intent.putExtra("info", "成功");
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // Every status other than 9000, including a user cancel, goes to the
                        // failure screen whatever the category.
                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, PaymentResultActivity.class);
                        data = "失败";
                        intent.putExtra("info", data);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                // Authorization succeeds only when resultStatus is 9000 and resultCode is 200;
                // only the failure branch leaves this screen.
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, PaymentResultActivity.class);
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
    /**
     * Set when a tap finds the order status is not "success"; nothing in this class clears it, so
     * from then on the button does not reach the payment request.
     */
    private boolean flags = false;
    /**
     * These are form field names, not values; initData posts them with "android" and the category.
     */
    private String paymentClient = "paymentClient";
    private String paymentBusiness = "paymentBusiness";
    /**
     * Payment modes from payConfig; index i here matches index i of mCheckBoxList and the i-th URL
     * in stringBuffer, and onViewClicked relies on this when it reads list.get(i) for each
     * checkbox.
     */
    private List<PaymentModeBean> list;
    private List<CheckBox> mCheckBoxList = new ArrayList<CheckBox>();
    private String token = "";
    private Gson gson;
    /**
     * Account balance from getPresonnfo; it stays 0 when that request returns an empty string.
     */
    private double balances=0;
    /**
     * Comma-joined paymentApiUrl values; it is null until the rows are built, and onViewClicked
     * uses that as its ready check.
     */
    private StringBuffer stringBuffer;
    private static final String TAG = "AddMoneyPaymentActivity";
    /**
     * url prefixes the config, asset and status endpoints; baseUrl prefixes the payment URL taken
     * from a row's tag.
     */
    private String url = "https://app.shop.example/";
    private String baseUrl = "https://app.shop.example/";

    /**
     * The empty defaults are replaced in initData by the intent extras, which are null when not
     * supplied.
     */
    private String mallId = "";
    private String addressId = "";
    /**
     * Both handlers use SDK_PAY_FLAG for a payment result; they are separate Handler objects, so
     * the shared value does not mix the two channels.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Maps paymentName to paymentLimit; a repeated name keeps the last limit, and onViewClicked
     * reads it by the literal names 支付宝 and 连连支付.
     */
    private final HashMap<String, Integer> map = new HashMap<>();

    /**
     * Holds the "info" extra put on the failure intents.
     */
    private String data = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_money_payment);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here lets a finishAll in an "integral" success path close this screen as
        // well.
        ActivityCollcetor.addActivity(this);
        token = (String) SPUtils.get(ExchangeAddMoneyPaymentActivity.this, "token", "");
        // The token check is a blocking network call, so it runs on a worker thread. The result
        // is then handed back to the main thread through runOnUiThread, which also makes the
        // havetoken write visible there.
        Thread thread = new Thread() {
            @Override
            public void run() {
                havetoken = TokenUtil.invalidToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!(havetoken)) {
                            LoginActivity.start(ExchangeAddMoneyPaymentActivity.this, "");
                        } else {
                            initData();
                        }
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    /**
     * Blocking POST to asset/getAssetInfo, so it has to run off the main thread. initData calls it
     * inside the payConfig callback before posting row-building to the UI thread, so balances is
     * set before the rows read it. The response's msg field is itself a JSON string and is parsed
     * a second time into PersonalBean.
     */
    public void getPresonnfo() {
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        String info = HttpUtil.sendsynchronizationFormPostRequest(url + "asset/getAssetInfo", formBody);
        if (!info.equals("")) {
            gson = new Gson();
            ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
            String msg = shopBean.getMsg();
            PersonalBean bean = gson.fromJson(msg, PersonalBean.class);
            balances = bean.getBalance();
        }
    }

    /**
     * Runs on the main thread once the token check passes. The payConfig request is asynchronous,
     * so the rows are added later from its callback, and until then the button tap returns early.
     */
    private void initData() {
        mTitleBar.setTitleTv("支付方式");
        mallId = getIntent().getStringExtra("productId");
        addressId = getIntent().getStringExtra("addressId");
        remark = getIntent().getStringExtra("remark");
        unionTradeNo = getIntent().getStringExtra("unionTradeNo");
        productName = getIntent().getStringExtra("productName");
        category = getIntent().getStringExtra("category");
        categoryUrl = getIntent().getStringExtra("categoryUrl");
        token = (String) SPUtils.get(this, "token", "");
        // A double concatenated into text keeps its decimal form: 12.5 shows as "¥12.5" and 100 as
        // "¥100.0"; a missing extra shows "¥0.0".
        price = getIntent().getDoubleExtra("price", 0);
        Log.i(TAG, "initData: " + price);
        mPriceText.setText("¥" + price);
        // The server receives the client type and this order's category, so the returned modes and
        // limits apply to that category.
        FormBody formBody = new FormBody.Builder()
                .add(paymentClient, "android")
                .add(paymentBusiness, category)
                .build();
        HttpUtil.sendFormPostRequest(url + "config/payConfig", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The code treats this callback as off the main thread: it calls the blocking
                // getPresonnfo here and touches views only inside runOnUiThread.
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    // msg carries a JSON array as a string; the TypeToken supplies the
                    // List<PaymentModeBean> type that a plain class literal cannot express.
                    list = gson.fromJson(data, new TypeToken<List<PaymentModeBean>>() {
                    }.getType());
                    getPresonnfo();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // Assigned on the main thread just before the rows are added, which is
                            // what lets onViewClicked's null check pass.
                            stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                PaymentModeBean bean = list.get(i);
                                String paymentApiUrl = bean.getPaymentApiUrl();
                                int paymentLimit = bean.getPaymentLimit();
                                String paymentName = bean.getPaymentName();
                                map.put(paymentName, paymentLimit);
                                // The comma goes only between entries, so split never yields an
                                // empty first element: after two modes "a,b".split(",") gives
                                // ["a","b"], and strings[1] is the second mode's own URL.
                                if (stringBuffer.length() > 0) stringBuffer.append(",");
                                stringBuffer.append(paymentApiUrl);
                                String[] strings = stringBuffer.toString().split(",");
                                // Inflating against mMainLayout without attaching gives the row
                                // that parent's layout params; addView attaches it further down.
                                View view = LayoutInflater.from(ExchangeAddMoneyPaymentActivity.this).inflate(R.layout.paymoney_item, mMainLayout, false);
                                ImageView img = (ImageView) view.findViewById(R.id.img);
                                TextView text = (TextView) view.findViewById(R.id.text);
                                final CheckBox select = (CheckBox) view.findViewById(R.id.select);
                                // The tag holds this mode's paymentApiUrl, which onViewClicked
                                // appends to baseUrl.
                                select.setTag(strings[i]);
                                TextView balance = (TextView) view.findViewById(R.id.balance);
                                // INVISIBLE still reserves the balance's space, so every row keeps
                                // the same layout while only the 余额支付 row shows the amount.
                                if (!(bean.getName().equals("余额支付"))) {
                                    balance.setVisibility(View.INVISIBLE);
                                }
                                balance.setText(balances + "元");
                                // Boxes are added in list order, keeping the index pairing with
                                // list.
                                mCheckBoxList.add(select);
                                Glide.with(ExchangeAddMoneyPaymentActivity.this).load(bean.getIconUrl()).into(img);
                                text.setText(bean.getPaymentName());
                                mMainLayout.addView(view);
                                // The click first toggles the box; clearing every box and then
                                // checking this one makes the rows a single choice, and tapping a
                                // box that is already checked leaves it checked.
                                select.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        for (CheckBox box : mCheckBoxList) {
                                            box.setChecked(false);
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

    /**
     * Called by the ViewBinder's click listener. A worker thread queries the order status, the UI
     * thread then validates the checked mode, a further worker thread fetches the payment payload,
     * and the SDK result comes back through one of the two handlers.
     */
    @OnClick(R.id.exchangeBtn)
    public void onViewClicked() {
        // Until initData and the payment list have loaded, unionTradeNo and the rows are unset.
        if (stringBuffer == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (click != true) {
                    // getOrderStatus blocks on the network and may itself finish this screen when
                    // the status is "failure".
                    getOrderStatus();
                }
                // A null status means the status request or its parse gave nothing; the tap then
                // does nothing visible.
                if (status == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stringBuffer.toString().split(",");
                        // Boxes and modes are walked in parallel by index; only the names 支付宝 and
                        // 连连支付 are handled, so a checked 余额支付 row leaves x and payUrl unchanged.
                        for (int i = 0; i < mCheckBoxList.size(); i++) {
                            CheckBox check = mCheckBoxList.get(i);
                            PaymentModeBean paymentModeBean = list.get(i);
                            String name = paymentModeBean.getName();
                            if (check.isChecked() && name.equals("支付宝")) {
                                // Only "success" allows paying; any other value, "failure"
                                // included, sets flags, shows the in-progress toast and stops.
                                if (status.equals("success")) {
                                    x = 2;
                                    payUrl = baseUrl + check.getTag();
                                    // A refusal happens only when price exceeds the limit: with a
                                    // limit of 500, a price of 600.0 is refused and 500.0 passes.
                                    int money = map.get("支付宝");
                                    if (price > money) {
                                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        Log.i(TAG, "run: " + "支付宝");
                                    }
                                } else {
                                    flags = true;
                                    Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                    return;

                                }
                            } else if (check.isChecked() && name.equals("连连支付")) {
                                // Unlike the Alipay branch, x is set before the status check, so
                                // it is 1 even when the status then blocks the payment through
                                // flags.
                                x = 1;
                                if (status.equals("success")) {
                                    payUrl = baseUrl + check.getTag();
                                    int money = map.get("连连支付");
                                    if (price > money) {
                                        Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "超过限额，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    flags = true;
                                    Toast.makeText(ExchangeAddMoneyPaymentActivity.this, "该笔订单正在支付！无法继续支付", Toast.LENGTH_SHORT).show();
                                    return;

                                }
                            }
                        }

                        Log.i(TAG, "run: xxxxxxxxxxx-" + x);
                        // With no box checked on this tap, x and payUrl still hold the values from
                        // an earlier tap, and that channel is requested again.
                        if ((x == 1 || x == 2) && !flags) {
                            Log.i(TAG, "run: 获取支付信息对象");
                            // Built on the UI thread and captured as final by the worker below;
                            // unionTradeNo identifies the order and token authorizes the request.
                            final FormBody formBody = new FormBody.Builder()
                                    .add("unionTradeNo", unionTradeNo)
                                    .add("access_token", token)
                                    .build();
                            new Thread() {
                                @Override
                                public void run() {
                                    // The synchronous request is why this part runs on its own
                                    // thread rather than on the UI thread.
                                    String info = HttpUtil.sendsynchronizationFormPostRequest(payUrl, formBody);
                                    gson = new Gson();
                                    if (x == 1) {
                                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                        String status = tbdBean.getStatus();
                                        final String msg = tbdBean.getMsg();
                                        // A non-success response shows the server's msg as the
                                        // toast and stops before any SDK call.
                                        if (status.equals("success")) {
                                            paybean = gson.fromJson(msg, PayBean.class);
                                        } else {
                                            // Toast 只能在主线程显示
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(ExchangeAddMoneyPaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            return;
                                        }
                                        Log.i(TAG, "run: " + gson.toJson(paybean));
                                    }

                                    if (x == 2) {
                                        final ZhiFuBao zhiFuBao = gson.fromJson(info, ZhiFuBao.class);
                                        // A null or non-success response ends here silently, with
                                        // no toast.
                                        if (zhiFuBao == null || !"success".equals(zhiFuBao.getStatus())) {
                                            return;
                                        }
                                        // msg is the order string passed to payV2 unchanged.
                                        final String orderInfo = zhiFuBao.getMsg();
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // 构造PayTask 对象
                                                PayTask alipay = new PayTask(ExchangeAddMoneyPaymentActivity.this);
                                                // 调用支付接口，获取支付结果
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
                                    if (x == 1 && !flags) {
                                        Log.i(TAG, "run: 用于提交到支付SDK的订单支付串");
                                        // paybean is set here, because a non-success response for
                                        // x == 1 already returned above.
                                        String content4Pay = BaseHelper.toJSONString(paybean);
                                        Log.i(StandActivity.class.getSimpleName(), content4Pay);
                                        MobileSecurePayer msp = new MobileSecurePayer();
                                        // The SDK reports back to mHandler with what set to
                                        // SDK_PAY_FLAG and a String in msg.obj, as createHandler
                                        // expects.
                                        msp.pay(content4Pay, mHandler, SDK_PAY_FLAG, ExchangeAddMoneyPaymentActivity.this, false);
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
     * Blocking POST of unionTradeNo to url + categoryUrl, so callers must be off the main thread;
     * it stores bean and status for onViewClicked. On "failure" it opens the failure screen and
     * finishes, yet onViewClicked still continues and, if a mode is checked, reaches its
     * in-progress toast.
     */
    public void getOrderStatus() {
        FormBody formBody = new FormBody.Builder()
                .add("unionTradeNo", unionTradeNo)
                .build();
        String statusInfo = HttpUtil.sendsynchronizationFormPostRequest(url + categoryUrl, formBody);
        gson = new Gson();
        bean = gson.fromJson(statusInfo, TBDBean.class);
        // Gson returns null for an empty response, so bean and status can both be null here; the
        // caller then stops.
        status = bean == null ? null : bean.getStatus();
        if (status == null) {
            return;
        }
        if (status.equals("failure")) {
            Intent intent = new Intent(this, PaymentResultActivity.class);
            intent.putExtra("productId", mallId);
            intent.putExtra("addressId", addressId);
            intent.putExtra("remark", remark);
            intent.putExtra("info", "失败");
            startActivity(intent);
            finish();

        }
    }

    /**
     * Set up with the other fields while the activity is constructed on the main thread, so its
     * messages are handled there.
     */
    private Handler mHandler = createHandler();

    /**
     * This handles the 连连支付 SDK callback, where msg.obj is the raw result string. Unlike the
     * Alipay handler, it does not call finish() itself; the "integral" success path closes this
     * activity through ActivityCollcetor.finishAll().
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The cast runs before the switch, so every message sent to this handler must
                // carry a String or null.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        objContent.optString("ret_msg");
                        // "0000" is success; "2008" shows the cancelled dialog only when
                        // result_pay is PROCESSING and nothing otherwise, and every other code
                        // shows the failure dialog.
                        if ("0000".equals(retCode)) {
                            // 显示支付结果
                            if (category.equals("project")) {

                                Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, TbdPaymentResultActivity.class);
                                intent.putExtra("info", "成功");
                                startActivity(intent);
                            } else if (category.equals("integral")) {
                                ActivityCollcetor.finishAll();
                                Intent intent = new Intent(ExchangeAddMoneyPaymentActivity.this, PaymentResultActivity.class);
                                intent.putExtra("productId", mallId);
                                intent.putExtra("addressId", addressId);
                                intent.putExtra("remark", remark);
                                intent.putExtra("info", "成功");
                                startActivity(intent);
                            }

                        } else {
                            if ("2008".equals(retCode)) {
                                //有可能是掉单了
                                Log.i(TAG, "handleMessage: 掉单");
                                String resulPay = objContent.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(ExchangeAddMoneyPaymentActivity.this, "提示", "付款操作已取消", android.R.drawable.ic_dialog_alert);
                                }
                            } else {
                                Log.i(TAG, "handleMessage: 失败");
                                BaseHelper.showDialog(ExchangeAddMoneyPaymentActivity.this, "提示", "支付失败", android.R.drawable.ic_dialog_alert);
                            }
                        }
                    }
                    break;

                }
                // Runs after the switch for every message; the base Handler implementation does
                // nothing.
                super.handleMessage(msg);
            }
        };
    }

}
