/*
 * Lets the user request delivery of a won prize. It reads a serialized record from the "bean"
 * intent extra and shows its image, issue number, lucky number and announce time. It also fetches
 * the user's default address with the stored token. Picking another address through
 * AddressListActivity replaces the displayed address and addressId. The apply button posts
 * addressId, the trimmed remark, the token and the record's activityId, shows the server's
 * message, then opens GiftRecordActivity. Every network callback pushes its UI changes through
 * runOnUiThread.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lanvirio.app.hjl.h.model.GiftRecordBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * The launching intent must carry a GiftRecordBean.ListBean under "bean", because getData and the
 * apply click read it without a null check.
 */
public class ApplyActivity extends BaseActivity1 {

    @Override
    public void networkChange(boolean isNetWork) {

    }

    private static final String TAG = "ApplyActivity";
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.selectLL)
    RelativeLayout mSelectLL;
    @Bind(R.id.nameTV)
    TextView mNameTV;
    @Bind(R.id.phoneTV)
    TextView mPhoneTV;
    @Bind(R.id.addressTV)
    TextView mAddressTV;
    @Bind(R.id.headImg)
    ImageView mHeadImg;
    @Bind(R.id.productNameTV)
    TextView mProductNameTV;
    @Bind(R.id.luckyNo)
    TextView mLuckyNo;
    @Bind(R.id.timeTV)
    TextView mTimeTV;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.infoRL)
    RelativeLayout mInfoRL;
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.applyBtn)
    Button mApplyBtn;
    /**
     * Base address; each request appends its endpoint path to it.
     */
    private String url = "https://app.shop.example/";
    /**
     * Never reassigned, so the default-address request always sends an empty addressId.
     */
    private String id = "";
    private GiftRecordBean.ListBean bean;
    private String token;
    /**
     * Set both by the default-address response and by a picked address. Whichever arrives last is
     * the value the apply request sends.
     */
    private String addressId;
    private Gson gson;
    private String activityId;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply);
        super.onCreate(savedInstanceState);
        // Must run before getData, which writes to the bound views.
        ButterKnife.bind(this);
        // An empty string when no token has been stored, and that empty value is then sent as
        // access_token.
        token = (String) SPUtils.get(ApplyActivity.this, "token", "");
        getData();
    }

    private void getData() {
        mTitleBar.setTitleTv("申请发货");
        bean = (GiftRecordBean.ListBean) getIntent().getSerializableExtra("bean");
        token = (String) SPUtils.get(ApplyActivity.this, "token", "");
        // SOURCE caches the original downloaded image rather than resized copies.
        Glide.with(ApplyActivity.this).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mHeadImg);
        // the prize as its 福利记录 row shows it
        mProductNameTV.setText("(第" + bean.getIssueNo() + ")期" + bean.getProductName());
        mLuckyNo.setText("幸运号码 : " + bean.getLuckyNo());
        mTimeTV.setText("揭晓时间 : " + bean.getAnnounceTime());
        // Form for the default-address lookup: the saved token plus the always-empty id.
        FormBody formBody = new FormBody.Builder().add("access_token", token).add("addressId", id).build();
        HttpUtil.sendFormPostRequest(url + "address/getDefaultAddress", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the address views keep whatever the layout shows, and addressId stays
                // null.
                Log.i(TAG, "onFailure: ---");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // The body can be read only once, so it is kept in info for logging and parsing.
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    // The reply is an envelope whose msg field holds the address as a JSON string,
                    // so it is parsed twice: first into TBDBean, then msg into AdressBean.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    AdressBean bean = gson.fromJson(data, AdressBean.class);
                    // The apply request sends this id unless an address is picked later
                    // (onActivityResult); with no address it is "".
                    addressId = bean.getId();
                    // The views may only be changed on the UI thread, so the parsed address is
                    // applied inside a posted Runnable.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String name = bean.getName();
                            String phone = bean.getPhone();
                            String province = bean.getProvince();
                            String city = bean.getCity();
                            String area = bean.getArea();
                            String detailAddress = bean.getDetailAddress();
                            // An empty name means no usable default address, and all three views
                            // are blanked.
                            if (!TextUtils.isEmpty(name)) {
                                mNameTV.setText(name);
                                mPhoneTV.setText(phone);
                                // The parts are joined without separators, for example "A" + "B" +
                                // "C" + "12 Road" shows "ABC12 Road".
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
        });

    }

    /**
     * Any result that carries data overwrites the displayed name, phone and address, whatever the
     * request or result code, and the picked address's id replaces addressId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the address list closes without returning an intent, and then the
        // current address is kept.
        if (data != null) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String adress = data.getStringExtra("adress");
            addressId = data.getStringExtra("adressId");
            mNameTV.setText(name);
            mPhoneTV.setText(phone);
            mAddressTV.setText(adress);
        }
    }

    /**
     * Four ids are routed here, but only selectLL and applyBtn have a case in the switch.
     */
    @OnClick({R.id.selectLL, R.id.infoRL, R.id.applyBtn,R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectLL:
                Intent intent1 = new Intent(ApplyActivity.this, AddressListActivity.class);
                // Request code 0 is not checked in onActivityResult.
                startActivityForResult(intent1, 0);
                break;
            case R.id.applyBtn:
                // Trimmed, so a remark of only spaces is sent as "".
                String remark = mEt.getText().toString().trim();
                String activityId = bean.getActivityId();
                // addressId is null until the default address loads or a pick returns, and in that
                // case it is sent as "".
                FormBody formBody = new FormBody.Builder().add("addressId", addressId == null ? "" : addressId).add("remark", remark).add("access_token", token).add("activityId", activityId).build();
                HttpUtil.sendFormPostRequest(url + "participate/applyLogisitics", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Network failures show a retry toast and keep the user on this
                                // screen.
                                Toast.makeText(ApplyActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        // The envelope's msg is shown as the result text, whatever the server
                        // says.
                        TBDBean bean = gson.fromJson(info, TBDBean.class);
                        final String msg = bean.getMsg();
                        Log.i(TAG, "onResponse: " + info);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // GiftRecordActivity is opened after every response that arrives,
                                // whatever its message.
                                Intent intent = new Intent(ApplyActivity.this, GiftRecordActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                });
                break;
        }
    }
}
