/*
 * Shows an order confirmation screen for one product. initData fills the product section from the
 * "bean" extra and picks zero-cash or cash mode from assetExpense, storing the choice as the
 * exchange button's tag. Meanwhile getData fetches the default shipping address; the user can also
 * pick one through AddressListActivity, which returns it in onActivityResult. Tapping exchange
 * posts the order to one of two endpoints chosen by that tag. It then opens either
 * PaymentResultActivity or ExchangeAddMoneyPaymentActivity and finishes. Network callbacks use
 * runOnUiThread for their view changes, and addressId, tag and zeroConfirmed are shared between
 * the click and the callbacks.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.AddressListActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.AdressBean;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;
import com.lanvirio.app.hjl.h.util.DialogHelper;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class OrderDetailsActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.view1)
    View mView1;
    @Bind(R.id.selectLL)
    RelativeLayout mSelectLL;
    @Bind(R.id.nameTV)
    TextView mNameTV;
    @Bind(R.id.phoneTV)
    TextView mPhoneTV;
    @Bind(R.id.addressTV)
    TextView mAddressTV;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.priceText)
    TextView mPriceText;
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.integralTV)
    TextView mIntegralTV;
    @Bind(R.id.discountTV)
    TextView mDiscountTV;
    @Bind(R.id.moneyTV)
    TextView mMoneyTV;
    @Bind(R.id.payLayout)
    LinearLayout mPayLayout;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.paymentText)
    TextView mPaymentText;
    @Bind(R.id.exchangeBtn)
    Button mExchangeBtn;
    @Bind(R.id.ll)
    LinearLayout mLl;
    /**
     * Product passed in under the "bean" extra. initData dereferences it at once, so the screen
     * cannot start without it.
     */
    private HomeBean.ListBean bean;
    private String productId;
    private Gson gson;
    /**
     * Copy of the exchange button's tag taken at click time. The order callback reads it again to
     * choose its branch.
     */
    private String tag;
    /**
     * Set only by the confirm dialog, just before it re-enters onViewClicked, and cleared during
     * that re-entry, so each zero-cash order needs its own confirmation.
     */
    private boolean zeroConfirmed;
    /**
     * Endpoint path chosen on each exchange click and appended to url.
     */
    private String categrol;
    private String url = "https://app.shop.example/";
    private String token = "";

    private static final String TAG = "OrderDetailsActivity";

    /**
     * Empty until the default-address call or an address pick fills it. It is written and read on
     * the main thread, and the default address does not replace one the user already picked.
     */
    private String addressId = "";
    /**
     * Cash part of the price. It is shown with ￥ and passed as "price" to the payment screen;
     * exactly 0.0 switches the screen into zero-cash mode.
     */
    private double assetExpense;

    /**
     * Empty override, so connectivity changes do not affect this screen.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view, so the window resizes rather than pans when the keyboard
        // opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_order_details);
        super.onCreate(savedInstanceState);
        // Must be read before getData, which sends it. A missing key gives the empty default.
        token = (String) SPUtils.get(OrderDetailsActivity.this, "token", "");
        // Binding must follow setContentView and come before initData, which writes to the bound
        // views.
        ButterKnife.bind(this);
        ActivityCollcetor.addActivity(this);
        initData();
        getData();
    }

    /**
     * Posts the token with an empty addressId to ask for the default address. A "warning" status
     * is ignored and the address rows stay as they are. Any other status has its msg parsed again
     * as an AdressBean.
     */
    private void getData() {
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .add("addressId", "")
                .build();
        HttpUtil.sendFormPostRequest(url + "address/getDefaultAddress", formBody, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed fetch only logs. The name row stays empty, so the exchange click asks
                // the user to pick an address.
                Log.i(TAG, "onFailure: ---");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    final String data = tbdBean.getMsg();
                    final String status = tbdBean.getStatus();
                    if (!status.equals("warning")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status.equals("warning")) {
                                    mNameTV.setText("");
                                    mPhoneTV.setText("");
                                    mAddressTV.setText("");
                                }
                            }
                        });
                        // msg holds the address as nested JSON, so it needs this second parse.
                        final AdressBean bean = gson.fromJson(data, AdressBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(addressId)) {
                                    return;
                                }
                                addressId = bean.getId();
                                String name = bean.getName();
                                String phone = bean.getPhone();
                                String province = bean.getProvince();
                                String city = bean.getCity();
                                String area = bean.getArea();
                                String detailAddress = bean.getDetailAddress();
                                // An empty name counts as no default address and blanks all three
                                // rows, which keeps the exchange click blocked. The address line
                                // joins province, city, area and detail with no separator.
                                if (!TextUtils.isEmpty(name)) {
                                    mNameTV.setText(name);
                                    mPhoneTV.setText(phone);
                                    mAddressTV.setText(province + city + area + detailAddress);
                                } else {
                                    mNameTV.setText("");
                                    mPhoneTV.setText("");
                                    mAddressTV.setText("");
                                }

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fills the product texts and chooses the payment mode. Example: price 100.0 and assetExpense
     * 30.0 give discount 70.0. The discount row shows "抵扣70.0元", the money and payment texts show
     * "￥30.0", and the tag becomes the cash one.
     */
    private void initData() {
        mTitleBar.setTitleTv("订单详情");
        bean = (HomeBean.ListBean) getIntent().getSerializableExtra("bean");
        productId = getIntent().getStringExtra("id");
        // SOURCE disk caching keeps the original download, so the image is not fetched again.
        Glide.with(this).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImg);
        mName.setText(bean.getName());
        mTitle.setText(bean.getTitle());
        mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        mPriceText.setText("￥" + String.valueOf(bean.getPrice()));
        mIntegralTV.setText(bean.getIntegralExpense() + "积分");
        assetExpense = bean.getAssetExpense();
        double price = bean.getPrice();
        double discount = price - assetExpense;
        // Exact comparison with 0.0. In zero-cash mode every cash-payment view is hidden and the
        // discount text is never set.
        if (assetExpense == 0.0){
            mDiscountTV.setVisibility(View.GONE);
            mPayLayout.setVisibility(View.GONE);
            mText.setVisibility(View.GONE);
            mPaymentText.setVisibility(View.GONE);
            // The cast relies on the button sitting in a LinearLayout. Weight 1 lets it take the
            // space left by the hidden views.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mExchangeBtn.getLayoutParams();
            params.weight = 1;
            mExchangeBtn.setLayoutParams(params);
            mView.setVisibility(View.GONE);
            // This tag string is the mode switch. onViewClicked and the order callback compare it
            // with equals, so the same literal must be used in all three places.
            mExchangeBtn.setTag("0元兑换");
        }else {
            mDiscountTV.setText("抵扣" + String.valueOf(discount) + "元");
            mPaymentText.setText("￥" + assetExpense);
            mMoneyTV.setText("￥" + String.valueOf(assetExpense));
            mView.setVisibility(View.VISIBLE);
            mExchangeBtn.setTag("加钱兑换");
        }

    }

    /**
     * Example of the zero-cash path: the first tap shows the dialog and returns. Confirming sets
     * zeroConfirmed and re-enters. The re-entry skips the dialog, clears the flag and posts to
     * insert_zeroorder. A cash-mode tap posts to insert_integralorder straight away.
     */
    @OnClick({R.id.exchangeBtn, R.id.selectLL, R.id.et})
    public void onViewClicked(final View view) {
        // R.id.et is listed in @OnClick but has no case, so taps on the remark field do nothing
        // here.
        switch (view.getId()) {
            case R.id.exchangeBtn:
                // A non-empty name row is the only check that an address was set, either by the
                // default fetch or by a pick.
                if (!TextUtils.isEmpty(mNameTV.getText().toString().trim())){
                    tag = (String) view.getTag();
                    if (tag.equals("0元兑换") && !zeroConfirmed) {
                        DialogHelper.getConfirmDialog(OrderDetailsActivity.this, "是否要兑换", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Skips the re-entry while a request is running, because the
                                // button is disabled until that request ends.
                                if (mExchangeBtn.isEnabled()) {
                                    zeroConfirmed = true;
                                    onViewClicked(view);
                                }
                            }
                        }).show();
                        return;
                    }
                    // Cleared before posting, so the next zero-cash tap asks again.
                    zeroConfirmed = false;
                    if (tag.equals("0元兑换")) {
                        categrol = "mall/order/insert_zeroorder";
                    } else {
                        categrol = "mall/order/insert_integralorder";
                    }
                    final String remark = mEt.getText().toString();
                    FormBody formBody = new FormBody.Builder()
                            .add("mallId", productId)
                            .add("addressId", addressId)
                            .add("remark", remark)
                            .add("access_token", token)
                            .build();
                    // Disabled before posting so a second tap cannot place another order. Each
                    // failure path below re-enables it; on success it stays disabled, because the
                    // screen finishes.
                    mExchangeBtn.setEnabled(false);
                    HttpUtil.sendFormPostRequest(url + categrol, formBody, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.i(TAG, "onFailure: ----");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mExchangeBtn.setEnabled(true);
                                    Toast.makeText(OrderDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body can be read only once, so it is kept in info for both the
                            // log and the parse.
                            String info = response.body().string();
                            Log.i(TAG, "onResponse: " + info);
                            gson = new Gson();
                            TBDBean bean = gson.fromJson(info, TBDBean.class);
                            final String msg = bean.getMsg();
                            Log.i(TAG, "onResponse: " + msg);
                            // Only the zero-cash flow stops here; the cash flow passes msg on
                            // and the payment screen reports the failure.
                            if (tag.equals("0元兑换") && !"success".equals(bean.getStatus())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mExchangeBtn.setEnabled(true);
                                        Toast.makeText(OrderDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                return;
                            }
                            if (tag.equals("0元兑换")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The user confirmed before the order was posted, so the
                                        // success screen opens directly.
                                        Intent intent = new Intent(OrderDetailsActivity.this, PaymentResultActivity.class);
                                        intent.putExtra("info", "成功");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                // The cash flow passes msg under "unionTradeNo", together with the
                                // price, the start_payorder path and the order fields, so the
                                // payment screen can start the payment.
                                Intent intent = new Intent(OrderDetailsActivity.this, ExchangeAddMoneyPaymentActivity.class);
                                Log.i(TAG, "onViewClicked: " + assetExpense);
                                intent.putExtra("price", assetExpense);
                                intent.putExtra("unionTradeNo", msg);
                                intent.putExtra("category", "integral");
                                intent.putExtra("categoryUrl", "mall/order/start_payorder");
                                intent.putExtra("productId", productId);
                                intent.putExtra("addressId", addressId);
                                intent.putExtra("remark", remark);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }else {
                    // Shown when no address has been filled in yet. Nothing is posted.
                    Toast.makeText(this,"请选择收货地址",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.selectLL:
                Intent intent = new Intent(this, AddressListActivity.class);
                // Request code 0. onActivityResult checks neither the request code nor the result
                // code, only that data is non-null.
                startActivityForResult(intent, 0);
                break;
        }
    }


    /**
     * Overwrites addressId with the picked one. The default-address callback skips when addressId
     * is set, so a late default response cannot undo this pick. If no data comes back, the current
     * address stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String adress = data.getStringExtra("adress");
            addressId = data.getStringExtra("adressId");
            Log.i(TAG, "onActivityResult: " + addressId);
            mNameTV.setText(name);
            mPhoneTV.setText(phone);
            mAddressTV.setText(adress);
        }
    }
}
