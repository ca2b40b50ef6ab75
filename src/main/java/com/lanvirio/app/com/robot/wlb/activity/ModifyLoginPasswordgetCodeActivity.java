/*
 * Runs the first step of recovering a login password: the user enters a phone number, asks the
 * server to send a security code, then submits the code for checking and, on success, moves to
 * ModifyLoginPasswordActivity with the phone number. Two buttons drive the flow, and
 * getPwdSecurityCode and CheckCode each build a Retrofit client, send one asynchronous request and
 * report the outcome with toasts. The phone, IP address and code live in fields shared between the
 * click listeners and the network callbacks. The countdown helper is started on each accepted code
 * request and cancelled when the activity is destroyed.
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
import com.lanvirio.app.com.robot.wlb.network.api.ModifyLoginPasswordService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.util.GetIpAddressUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyLoginPasswordgetCodeActivity extends BaseActivity {

    private static final String TAG = ModifyLoginPasswordgetCodeActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.btn_get_security_code)
    Button mGetSecurityCode;
    @Bind(R.id.et_security_code)
    EditText mSecurityCode;
    @Bind(R.id.btn_to_modify_password)
    Button mToModifyPassword;
    /**
     * Device IP address read once in onCreate and sent with every code request.
     */
    private String registIp;
    /**
     * Phone number last read from mPhone, set in onCreate and on each get-code click; CheckCode
     * sends this stored value, not the live text.
     */
    private String phone;
    private String securitycode;
    private CountDownTimerUtils mCountDownTimerUtils;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyLoginPasswordgetCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("找回密码", "", R.drawable.btn_back_sel,5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set before super.onCreate, so bound fields such as mTitleBar,
        // used by initTitle, are already non-null if the base class calls its init hooks from
        // there.
        setContentView(R.layout.activity_modify_password_get_code);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        registIp = GetIpAddressUtils.getIPAddress(this);
        Log.i(TAG, "onCreate: " + registIp);
        // One timer instance serves the whole life of the screen; it is tied to the get-code
        // button with 60000 and 1000 as its arguments, restarted on each accepted click and
        // cancelled in onDestroy.
        mCountDownTimerUtils = new CountDownTimerUtils(mGetSecurityCode, 60000, 1000);
        mGetSecurityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onCreate: "+registIp);
                phone = mPhone.getText().toString();

                Log.i(TAG, "onClick: "+phone);
                // Only an empty field is rejected; any non-empty text, e.g. "12", starts the timer
                // and is sent as the phone.
                if (phone.length() == 0) {
                    Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    mCountDownTimerUtils.start();
                    getPwdSecurityCode();
                }
            }
        });
        phone = mPhone.getText().toString();
        mToModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCode();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void getPwdSecurityCode() {

        // A new Retrofit client with a Gson converter is built for each request; enqueue sends it
        // off the main thread, and Retrofit on Android delivers callbacks on the main thread, so
        // they can show toasts directly.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ModifyLoginPasswordService service = retrofit.create(ModifyLoginPasswordService.class);
        Call<ResponseBean> call = service.getPwdSecurityCode(registIp, phone);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A missing body (Retrofit leaves body null for a non-2xx reply) or a missing
                // status counts as failure; this check must come before the switch, because
                // switching on a null String throws NullPointerException.
                if (bean == null || bean.getStatus() == null) {
                    Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                switch (bean.getStatus()) {
                    // Only the exact, case-sensitive status "success" means the code was sent;
                    // every other status falls to default.
                    case "success":
                        String data;
                        if (bean != null) {
                            data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                        }
                        Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码已发送到您手机，请查收！", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void CheckCode() {
        securitycode = mSecurityCode.getText().toString();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ModifyLoginPasswordService service = retrofit.create(ModifyLoginPasswordService.class);
        // Sends the typed code together with the stored phone field, which holds the number as of
        // the last get-code click, or as read in onCreate if there was none.
        Call<ResponseBean> call = service.validateBackSecurityCode(securitycode,phone);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null || bean.getStatus() == null) {
                    Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

                switch (bean.getStatus()) {
                    case "success":
                        String data;
                        if (bean != null) {
                            data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            // The phone is re-read from the input box before the next screen
                            // starts, so that screen receives the current text, not necessarily
                            // the value that was validated.
                            phone=mPhone.getText().toString();
                            ModifyLoginPasswordActivity.start(ModifyLoginPasswordgetCodeActivity.this,phone);
                        }

                        break;
                    default:
                        Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network or conversion errors land here and are reported the same way as a wrong
                // code.
                Log.d("Test", "failed:" + t.toString());
                Toast.makeText(ModifyLoginPasswordgetCodeActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
