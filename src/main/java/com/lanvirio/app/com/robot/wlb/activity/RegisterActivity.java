/*
 * Runs phone-number registration in two network steps. Tapping the get-code button reads the phone
 * number, starts a 60-second countdown given that button, and requests a security code from the
 * server for that number and the device IP. Tapping register checks the code and passwords locally
 * and only if all checks pass posts phone, IP, password and code, opening the login screen on a
 * success status. The two policy links open fixed pages in WebViewActivity, and the title bar's
 * back action closes the screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.api.RegisterService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.util.GetIpAddressUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 注册Activity
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    @Bind(R.id.titlebar) TitleBarView mTitleBar;
    @Bind(R.id.et_phone) EditText mPhone;        //手机号
    @Bind(R.id.btn_get_security_code) Button mGetSecurityCode;   //获取验证码
    @Bind(R.id.et_security_code) EditText mSecurityCode;   //输入验证码
    @Bind(R.id.et_password) EditText mPassWord;       //输入密码
    @Bind(R.id.et_password_repeat) EditText mPassWordRepeat;  //重复输入密码
    @Bind(R.id.btn_register) Button mRegister;     //注册
    @Bind(R.id.service_agreement) TextView mServiceAgreement;
    @Bind(R.id.risk_note) TextView mRiskNote;

    /**
     * Set only by the get-code click handler; register() sends this value and does not re-read
     * mPhone, so it is null until a code has been requested.
     */
    private String phone;
    private String securitycodeGet;
    private String securitycode;
    private String password;
    private String passwordrepeat;
    /**
     * Device IP read once in onCreate and sent with both the code request and the registration.
     */
    private String registIp;
    private CountDownTimerUtils mCountDownTimerUtils;


    public static void start(Context context){
        Intent intent =  new Intent(context, RegisterActivity.class);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so every @Bind field is
        // already populated when the base class's onCreate runs; initTitle, for one, dereferences
        // mTitleBar.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        registIp = GetIpAddressUtils.getIPAddress(this);
        Log.i(TAG, "onCreate: "+registIp);


        // Counts 60000 ms in 1000 ms steps, that is 60 one-second ticks, and is handed
        // mGetSecurityCode to act on.
        mCountDownTimerUtils = new CountDownTimerUtils(mGetSecurityCode, 60000L, 1000L);
        mGetSecurityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onCreate: "+registIp );
                phone = mPhone.getText().toString();
                Log.i(TAG, "onClick: "+phone);
                // Only an empty field is rejected; any non-empty text, of any length or format,
                // starts the countdown and sends the request.
                if (phone.length()==0){
                    Toast.makeText(RegisterActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();

                }else {
                    //按钮点击后，改变按钮的显示
                    mCountDownTimerUtils.start();
                    getSecurityCode();
                }
            }
        });
        // register() reads these three fields again itself, so it behaves the same when called
        // without this handler.
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                securitycode = mSecurityCode.getText().toString();
                password = mPassWord.getText().toString();
                passwordrepeat = mPassWordRepeat.getText().toString();
                register();
            }
        });

        /**
         * 服务协议
         */
        mServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.loadUrl(RegisterActivity.this,"http://m.shop-demo.example/entry/protocol.htm");
            }
        });
        mRiskNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.loadUrl(RegisterActivity.this,"http://m.shop-demo.example/entry/investmentrisk.htm");
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking against this activity's button after it
        // is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * 点击获取验证码
     * 配置接口 并获取返回的验证码
     */
    private void getSecurityCode(){
        // A new Retrofit instance and service proxy are built on every tap; the Gson converter
        // turns the response body into a ResponseBean.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.shop-demo.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterService service=retrofit.create(RegisterService.class);
        Call<ResponseBean> call = service.getSecurityCode(registIp,phone);
        // Retrofit on Android delivers these callbacks on the main thread, which lets them show
        // toasts directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body, for example from a non-2xx response, ends here with no message to
                // the user.
                if (bean == null) {
                    return;
                }
                // Only the exact status string "success" counts as success, and then msg is just
                // logged; any other status shows the server's msg as a toast.
                switch (bean.getStatus()){
                    case "success":
                        if (bean!=null){
                            String data = bean.getMsg();
                            Log.i(TAG, "onResponse: "+data);
                            Gson gson=new Gson();

                        }
                        break;
                    default:
                        Toast.makeText(RegisterActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //失败回调
                Log.d("Test", "failed:" + t.toString());

            }
        });
    }

    /**
     * 注册配置接口
     */
    private void register(){
        securitycode = mSecurityCode.getText().toString();
        password = mPassWord.getText().toString();
        passwordrepeat = mPassWordRepeat.getText().toString();

        Log.i(TAG, "register: "+securitycode);
        Log.i(TAG, "register: "+phone);


        // Checks run in this order and the first failure shows its toast and stops, so nothing is
        // sent. Password length must be 8 to 16 inclusive: 7 characters fails the below-8 check, 8
        // and 16 pass, 17 fails the above-16 check. The repeat must match exactly, case and
        // whitespace included, since String.equals is used.
        if (securitycode.length()==0){
            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
        }else if (password.length()==0){
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
        }else if (password.length()<8){
            Toast.makeText(this,"密码不能少于八位",Toast.LENGTH_SHORT).show();
        }else if (password.length()>16){
            Toast.makeText(this,"密码不能大于十六位",Toast.LENGTH_SHORT).show();

        }else if (!password.equals(passwordrepeat)){
            Toast.makeText(this,"两次密码输入不同",Toast.LENGTH_SHORT).show();
        } else{
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("https://app.shop-demo.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterService service=retrofit.create(RegisterService.class);
            // The argument order here, phone then IP, differs from getSecurityCode's IP then phone
            // and must match RegisterService's declaration.
            Call<ResponseBean> call = service.saveRegister(phone,registIp,password,securitycode);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    ResponseBean bean = response.body();
                    // Unlike the code request, every non-success path here (null body, non-success
                    // status, network failure) shows the same failure toast.
                    if (bean == null) {
                        Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    switch (bean.getStatus()){
                        case "success":
                            if (bean!=null){
                                String data = bean.getMsg();
                                Log.i("Test", "onResponse: "+data);
                                Gson gson=new Gson();
                                // On success the login screen opens with an empty string argument;
                                // this activity is not finished here.
                                LoginActivity.start(RegisterActivity.this,"");
                            }
                            break;
                        default:
                            Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
                            break;
                    }

                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    //失败回调
                    Log.d(TAG, "failed:" + t.toString());
                    Toast.makeText(RegisterActivity.this,"注册失败",Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title and the back drawable on the left text; tapping it finishes only this
        // activity.
        mTitleBar.initTitleWithLeftTxtDrawable("注册","", R.drawable.btn_back_sel,5);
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

    /**
     * Left empty; clicks on this screen are handled by the anonymous listeners set in onCreate and
     * initTitle.
     */
    @Override
    public void onClick(View v) {

    }
}
