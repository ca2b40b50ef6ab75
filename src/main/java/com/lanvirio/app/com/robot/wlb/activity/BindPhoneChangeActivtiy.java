/*
 * Lets the member replace the bound phone number in two steps. Tapping the code button checks the
 * typed number, starts a 60-second countdown on that button and requests a verification code for
 * the number and the device IP. Tapping submit sends the entered code, the number captured at the
 * code request and the cached token to the service that changes the telephone, then reports the
 * result in a dialog. onDestroy cancels the countdown.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.ChangePhoneService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.util.GetIpAddressUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhoneChangeActivtiy extends BaseActivity implements View.OnClickListener {

    private static final String TAG = BindPhoneChangeActivtiy.class.getSimpleName();

    /**
     * securityCode is read when submit is tapped; token is read again from the cache on each
     * change request.
     */
    private String securityCode, token;
    /**
     * Set only when the code button is tapped, and reused later by the change request.
     */
    private String phone;
    /**
     * Device IP sent along with the code request.
     */
    private String registIp;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.et_security_code)
    EditText mSecurityCode;
    @Bind(R.id.btn_get_security_code)
    Button mCounter;
    @Bind(R.id.btn_submit_change_phone)
    Button mSubmit;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneChangeActivtiy.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_bind_phone);
        ButterKnife.bind(this);

        // 60000 ms in total with 1000 ms steps, which gives a 60-second countdown of 60 ticks
        // shown on the code button itself.
        mCountDownTimerUtils = new CountDownTimerUtils(mCounter, 60000, 1000);
        mCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mPhone.getText().toString();
                // Only emptiness and length are checked. "1380013800" has 10 characters and gets
                // the format message, while any 11 characters pass, whether or not they are
                // digits.
                if (phone.equals("")) {
                    showToastLong("请输入手机号");
                } else if (phone.length() != 11) {
                    showToastLong("请输入正确的手机号格式");
                } else {
                    // The countdown starts before the request is sent, and a failed request does
                    // not reset it.
                    mCountDownTimerUtils.start();
                    getSecurityCode();
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is read here. The phone sent with it is the one stored when the
                // code was requested, so editing the number field afterwards changes nothing, and
                // submitting before any code request sends a null phone.
                securityCode = mSecurityCode.getText().toString();
                if (securityCode.equals("")) {
                    showToastLong("请输入验证码");
                    return;
                }
                modifyMemberTelephone();
            }
        });

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown started by the code button before the activity is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    /**
     * Sends the phone and the current device IP. The server's message is shown as a toast whether
     * the status is success or not; a null body or a network failure shows nothing.
     */
    private void getSecurityCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.wallet.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        registIp = GetIpAddressUtils.getIPAddress(this);
        Log.i(TAG, "getSecurityCode: " + phone);
        // This ChangePhoneService comes from the service package. The change request below uses a
        // different class with the same simple name, which is why it is written out in full there.
        ChangePhoneService service = retrofit.create(ChangePhoneService.class);
        Call<ResponseBean> call = service.getSecurityCode(phone, registIp);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                Log.i(TAG, "onResponse: " + bean.getMsg());
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        showToastLong(data);

                    }
                } else {
                    showToastLong(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    /**
     * Needs securityCode and phone to have been set by the two click handlers; the token is read
     * fresh from the cache.
     */
    private void modifyMemberTelephone() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.wallet.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        com.lanvirio.app.com.robot.wlb.network.api.ChangePhoneService service =
                retrofit.create(com.lanvirio.app.com.robot.wlb.network.api.ChangePhoneService.class);
        Call<ResponseBean> call = service.modifyMemberTelephone(securityCode, phone, token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // On success, confirming the dialog finishes this screen.
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        new CommonDialog(BindPhoneChangeActivtiy.this).builder()
                                .setTitle("提示")
                                .setContentMsg("修改成功")
                                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                    @Override
                                    public void onNegative(View view) {

                                    }
                                })
                                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View view) {
                                        finish();

                                    }
                                })
                                .show();
                    }
                } else {
                    // Any status other than success shows the server's message. Confirming opens
                    // the login screen with an empty argument, and the cancel handler does
                    // nothing.
                    new CommonDialog(BindPhoneChangeActivtiy.this).builder()
                            .setTitle("提示")
                            .setContentMsg(bean.getMsg())
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {

                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(BindPhoneChangeActivtiy.this, "");

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Unlike the code request, a network failure here is also shown to the user as a
                // toast.
                Log.d("Test", "failed:" + t.toString());
                showToastLong("网络异常，请稍后重试");
            }
        });
    }


    @Override
    public void initTitle() {
        // Same title as the bind-phone screen; the left text and drawable close this screen.
        mTitleBar.initTitleWithLeftTxtDrawable("绑定手机", "  ", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * Finishes the screen when a view with id iv_finish is clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * Shows the message for Toast.LENGTH_LONG; it is used for both validation errors and server
     * replies.
     */
    private void showToastLong(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }
}
