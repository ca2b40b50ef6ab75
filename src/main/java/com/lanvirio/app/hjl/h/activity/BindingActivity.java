/*
 * Links a phone number to the account identified by the "userID" intent extra. The code button
 * sends the device IP and the phone number to request an SMS code, and it starts a 60-second
 * countdown on that button. Confirm checks the typed code against that phone number. On success it
 * posts securityCode, phone and openId to the binding endpoint, reads an access token from the
 * reply and saves it under "token". It then opens MainActivity. The phone number is captured when
 * the code is requested, so the code must be requested before confirm for the right number to be
 * checked.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.api.ModifyLoginPasswordService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.util.GetIpAddressUtils;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.UserBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindingActivity extends BaseActivity1 {

    @Override
    public void networkChange(boolean isNetWork) {

    }

    private static final String TAG = "BindingActivity";
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.btn_get_security_code)
    Button mBtnGetSecurityCode;
    @Bind(R.id.et_security_code)
    EditText mEtSecurityCode;
    @Bind(R.id.confirmBtn)
    Button mConfirmBtn;
    @Bind(R.id.ll_login)
    LinearLayout mLlLogin;
    /**
     * The device IP from GetIpAddressUtils, sent along with each code request.
     */
    private String registIp;
    /**
     * Read once in initData and again on each code-button click. bind() does not re-read the
     * field, so the number checked is the one captured by the last code request.
     */
    private String phone;
    private String securitycode;
    /**
     * Sent as openId in the binding request.
     */
    private String userID;
    private Gson gson;
    private String access_token;
    /**
     * Created in initData and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running when the screen is destroyed, so it does not keep
        // updating a button that is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        userID = getIntent().getStringExtra("userID");
        mTitlebar.setTitleTv("确认");
        registIp = GetIpAddressUtils.getIPAddress(this);
        Log.i(TAG, "onCreate: " + registIp);

        //发送短信，事件
        mCountDownTimerUtils = new CountDownTimerUtils(mBtnGetSecurityCode, 60000, 1000);
        // The timer is built over 60000 ms with 1000 ms ticks and is bound to the code button it
        // counts down on.
        mBtnGetSecurityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onCreate: " + registIp);
                phone = mEtPhone.getText().toString();
                Log.i(TAG, "onClick: " + phone);
                // Only empty input is rejected. Any other text starts the countdown and sends the
                // request unchanged.
                if (phone.length() == 0) {
                    Toast.makeText(BindingActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request completes, so it runs even when
                    // sending the code fails.
                    mCountDownTimerUtils.start();
                    getPwdSecurityCode();
                }
            }
        });
        // Usually empty at this point, and that is the value bind() uses if no code was ever
        // requested.
        phone = mEtPhone.getText().toString();
    }

    private void getPwdSecurityCode() {
        // A new Retrofit instance is built for each request, with the same base URL that bind()
        // uses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ModifyLoginPasswordService service = retrofit.create(ModifyLoginPasswordService.class);
        Call<ResponseBean> call = service.getPwdSecurityCode(registIp, phone);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();

                // an error response has no body; treat it as a failure
                String status = bean != null ? bean.getStatus() : null;
                // A null status is mapped to "" because switching on a null String throws a
                // NullPointerException. A missing body therefore falls to the failure case.
                switch (status != null ? status : "") {
                    case "success":
                        if (bean != null) {
                            String data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                        }
                        Toast.makeText(BindingActivity.this, "验证码已发送到您手机，请查收！", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        // Retrofit delivers these callbacks on the Android main thread, so the
                        // toasts are shown directly without runOnUiThread.
                        Toast.makeText(BindingActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                Toast.makeText(BindingActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bind() {
        // The code is read at confirm time, unlike phone, which comes from the last code request.
        securitycode = mEtSecurityCode.getText().toString();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ModifyLoginPasswordService service = retrofit.create(ModifyLoginPasswordService.class);
        // Only a "success" status for this code and phone goes on to the binding request.
        Call<ResponseBean> call = service.validateBackSecurityCode(securitycode, phone);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();

                // an error response has no body; treat it as a failure
                String status = bean != null ? bean.getStatus() : null;
                switch (status != null ? status : "") {
                    case "success":
                        if (bean != null) {
                            FormBody formBody = new FormBody.Builder().add("securityCode", securitycode).add("phone", phone).add("openId", userID).build();
                            // This request goes through an OkHttp callback rather than Retrofit,
                            // so its toasts are posted with runOnUiThread.
                            HttpUtil.sendFormPostRequest("https://app.shop.example/entry/iosBoundThirdparty", formBody, new okhttp3.Callback() {
                                @Override
                                public void onFailure(okhttp3.Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(BindingActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                    gson = new Gson();
                                    String info = response.body().string();
                                    Log.i(TAG, "onResponse");
                                    UserBean userBean = null;
                                    // The reply's msg holds the user as a JSON string. A parse
                                    // error, a null envelope or a null msg all leave userBean
                                    // null, and that is reported as a failed bind.
                                    try {
                                        TBDBean bean = gson.fromJson(info, TBDBean.class);
                                        String msg = bean != null ? bean.getMsg() : null;
                                        userBean = msg != null ? gson.fromJson(msg, UserBean.class) : null;
                                    } catch (JsonParseException e) {
                                        Log.i(TAG, "onResponse: " + e);
                                    }
                                    if (userBean == null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(BindingActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        return;
                                    }
                                    access_token = userBean.getAccess_token();
                                    // Saved under the same "token" key that ApplyActivity reads as
                                    // its access_token.
                                    SPUtils.put(BindingActivity.this, "token", access_token);
                                    // This screen stays open beneath MainActivity, because it is
                                    // not finished.
                                    BindingActivity.this.startActivity(new Intent(BindingActivity.this, MainActivity.class));
                                }
                            });
                        }
                        break;
                    default:
                        // Any status other than "success", including a missing body, is reported
                        // as a wrong code.
                        Toast.makeText(BindingActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A network failure during validation shows the same wrong-code message.
                Toast.makeText(BindingActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirm does not check for an empty code or phone before sending them.
     */
    @OnClick(R.id.confirmBtn)
    public void onViewClicked() {
        bind();
    }
}
