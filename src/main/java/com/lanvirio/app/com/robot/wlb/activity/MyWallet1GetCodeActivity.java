/*
 * Checks the user's phone by SMS code before moving on to the next wallet step. The get-code
 * button checks the phone input, starts a 60-second countdown and calls getSecurityCode. That
 * method asks the server to send an SMS and keeps the token from the reply in the static token1.
 * The submit button requires a non-empty code and calls checkCode, which sends token1, the cached
 * login token and the code. On "success", checkCode opens MyWallet2Activity with token1. checkCode
 * therefore relies on an earlier successful getSecurityCode to have set token1.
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
import com.lanvirio.app.com.robot.wlb.entity.MyWallet1Entity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MyWalletService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyWallet1GetCodeActivity extends BaseActivity {


    @Bind(R.id.titlebar)
    TitleBarView mTitlebBar;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.et_security_code)
    EditText mSecurityCode;
    @Bind(R.id.btn_get_security_code)
    Button mCounter;
    @Bind(R.id.btn_submit)
    Button mSubmit;

    private String phone;
    private String securityCode;
    private String token;
    /**
     * Static, so it keeps the value from the last successful send across instances of this screen.
     * It is set only in getSecurityCode and read by checkCode.
     */
    private static String token1;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWallet1GetCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet1);
        ButterKnife.bind(this);

        // 60 s countdown on the "get code" button, ticking every second
        mCountDownTimerUtils = new CountDownTimerUtils(mCounter, 60000, 1000);

        mCounter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phone = mPhone.getText().toString();
                // The empty case is checked first. After that only the length is checked, not the
                // characters, so a 10-character entry gets the format toast.
                if (phone.equals("")) {
                    showToastLong("请输入手机号");
                } else if (phone.length() != 11) {
                    showToastLong("请输入正确的手机格式");
                } else {
                    // The countdown starts before the request, so it keeps running even if the
                    // send fails.
                    mCountDownTimerUtils.start();
                    getSecurityCode();
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securityCode = mSecurityCode.getText().toString();
                // An empty code shows a toast and sends nothing.
                if (securityCode.equals("")) {
                    showToastLong("验证码");
                    return;
                }
                // checkCode reads the field again itself.
                checkCode();
            }
        });

        // super.onCreate runs only after the layout, bindings and listeners are in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void getSecurityCode() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        // The cached login token is reread on each send.
        token = Config.getCacheToken(this);
        MyWalletService service = retrofit.create(MyWalletService.class);
        Call<ResponseBean> call = service.toUserSendSms(token, phone);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body ends the callback with no message to the user.
                if (bean == null) {
                    return;
                }
                // Only "success" has msg parsed as JSON; for any other status, msg is shown
                // directly as toast text.
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        MyWallet1Entity mDatas = new Gson().fromJson(data, MyWallet1Entity.class);
                        Log.i("mywallet", "onResponse");
                        // Kept for checkCode and passed on to the next screen.
                        token1 = mDatas.getToken();
                        showToastLong("验证码已发至您手机，请注意查收！");
                    }
                } else {
                    showToastLong(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // The countdown started at click time is not stopped here.
                showToastLong("获取验证码失败，请检查网络");
            }
        });
    }

    private void checkCode() {
        securityCode = mSecurityCode.getText().toString();
        token = Config.getCacheToken(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        MyWalletService service = retrofit.create(MyWalletService.class);
        // Argument order is token1, then the cached login token, then the entered code.
        Call<ResponseBean> call = service.toUsercheckSms(token1, token, securityCode);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // Any status other than "success" is treated as a wrong code.
                switch (bean.getStatus()) {
                    case "success":
                        if (bean != null) {
                            String data = bean.getMsg();
                            Log.i("Mywallet", "onResponse: " + data);
                            phone = mPhone.getText().toString();
                            securityCode = mSecurityCode.getText().toString();

                            // Opens the next step with token1. This screen is not finished, so it
                            // stays on the back stack.
                            MyWallet2Activity.start(MyWallet1GetCodeActivity.this, token1);
                        }
                        break;
                    default:
                        Toast.makeText(MyWallet1GetCodeActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A network failure shows the same message as a rejected code.
                Toast.makeText(MyWallet1GetCodeActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        mTitlebBar.initTitleWithLeftTxtDrawable("开户", "", R.drawable.btn_back_sel, 5);
        mTitlebBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Shows a long toast on this activity.
     */
    private void showToastLong(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

}
