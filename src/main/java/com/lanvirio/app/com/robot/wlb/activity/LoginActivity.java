/*
 * Runs the login screen, with username and password sign-in against a Retrofit endpoint and social
 * sign-in through ShareSDK for the Wechat and SinaWeibo platforms. Both paths end by storing an
 * access token and then either returning RESULT_OK to the caller or opening MainActivity,
 * depending on the type label the screen was started with. A password login caches the token
 * through Config and then loads the member profile to cache its member id. A social login posts
 * the platform user id to a bound-account check, then either stores the returned token through
 * SPUtils or sends the user to BindingActivity.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.LoginEntity;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.LoginService;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.BindingActivity;
import com.lanvirio.app.hjl.h.model.AuthorizationBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.UserBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.JpushUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own click listener for the clear, login, register and forgot-password views
 * registered in setListener; the binder routes the two social layouts to onViewClicked instead.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";


    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.btn_login)
    Button mLogin;
    @Bind(R.id.btn_register)
    Button mRegister;

    @Bind(R.id.et_login_password)
    EditText et_password;
    @Bind(R.id.et_login_username)
    EditText et_username;

    @Bind(R.id.delete_username)
    ImageButton mDeleteName;
    @Bind(R.id.delete_password)
    ImageButton mDeletePassword;

    @Bind(R.id.ll_modify_pwd)
    LinearLayout ModifyPwd;
    @Bind(R.id.weixinLayout)
    LinearLayout mWeixinLayout;
    @Bind(R.id.weiboLayout)
    LinearLayout mWeiboLayout;

    /**
     * Caller-supplied label from the intent extra, never null after onCreate. After a successful
     * login it is matched against fixed labels to choose between returning a result and opening
     * MainActivity.
     */
    private String type;
    private String username;
    private String password;
    private String access_token;
    /**
     * Static and shared across the app; reassigned from Config's cached token whenever a
     * password-login response or member-info request runs, so it reflects the cache at that
     * moment.
     */
    public static String token;
    /**
     * Used only by the social-login callbacks, which each replace it with a fresh instance.
     */
    private Gson gson;
    private static final String phoneModel = Build.MODEL;
    private static final String phoneDevice = Build.DEVICE;
    private static final String phoneVersion = Build.VERSION.RELEASE;
    /**
     * Device, model and release joined with no separator, e.g. device "abc", model "X1" and
     * release "10" give "abcX110"; sent with each password login.
     */
    private static final String clientInfo = phoneDevice+phoneModel+phoneVersion;

    /**
     * Starts the screen with the type label that later decides where a successful login goes;
     * onCreate replaces a null label with an empty string.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Layout, bindings and type are set before super.onCreate, so any work the base class does
     * there already sees bound view fields and a non-null type. Replacing null with an empty
     * string keeps the later type.equals calls from throwing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Registers this activity only for the plain click views; the binder already gives the Wechat
     * and Weibo layouts their listeners.
     */
    @Override
    public void setListener() {
        mDeleteName.setOnClickListener(this);
        mDeletePassword.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        ModifyPwd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_username: //清除输入框中的文本，并将焦点定位在用户名输入栏
                et_username.setText("");
                et_password.setText("");
                mDeleteName.setVisibility(View.GONE);
                // The focusable flags are set before requestFocus, which has no effect on a view
                // that cannot take focus.
                et_username.setFocusable(true);
                et_username.setFocusableInTouchMode(true);
                et_username.requestFocus();
                break;
            case R.id.ll_modify_pwd:
                //  忘记密码
                ModifyLoginPasswordgetCodeActivity.start(this);
                break;
            case R.id.btn_login:
                login();
                Log.i("Token1111", "onClick");
                break;
            case R.id.btn_register:
                //跳转到注册界面
                RegisterActivity.start(this);
                break;
        }
    }

    @Override
    public void initTitle() {
        mTitleBar.initOnlyTitle("登录");
    }

    @Override
    public void initView() {
        // Shows the clear button when the field gains focus while holding text; losing focus
        // leaves the button as it is.
        et_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && et_username.getText().length() > 0) {
                    mDeleteName.setVisibility(View.VISIBLE);
                }

            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && et_password.getText().length() > 0) {
                    mDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });

        et_username.addTextChangedListener(new TextWatcher() {
            // beforeTextChanged sees the text as it was before the edit, so the button follows the
            // old length. Typing the first character into an empty field gives length 0 and hides
            // the button; the second character sees length 1 and shows it. Any edit of the
            // username also empties the password field.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                et_password.setText("");
                if (s.length() > 0) { //如果用户名输入框中有字符则显示清除按钮
                    mDeleteName.setVisibility(View.VISIBLE);

                } else {
                    mDeleteName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads both fields and stops with a toast if either is empty. Otherwise it sends the
     * credentials and device details asynchronously, and navigation happens only inside the
     * response callback.
     */
    private void login() {
        username = et_username.getText().toString();
        password = et_password.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (password.length()<8) {
                Toast.makeText(this, "密码不能少于八位", Toast.LENGTH_SHORT).show();
            }
            //使用retrofit
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The Retrofit client built just above parses the JSON body into ResponseBean with
            // Gson; a new client is built on each login attempt.
            LoginService service = retrofit.create(LoginService.class);
            Call<ResponseBean> call = service.getLoginToken(password,clientInfo, phoneDevice,username);

            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread, which is why these callbacks can show toasts and finish the
            // activity directly.
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    ResponseBean bean = response.body();
                    // A null body, as with an error status code, only refreshes the static token
                    // from the cache and leaves the screen as it is.
                    if (bean == null) {
                        token = Config.getCacheToken(LoginActivity.this);
                        return;
                    }
                        // Only the status "success" counts as a login; its msg holds a JSON string
                        // that is parsed again into LoginEntity. Any other status shows msg to the
                        // user.
                        switch (bean.getStatus()) {
                            case "success":
                                if (bean != null) {
                                    String data = bean.getMsg();
                                    Log.i("Test", "onResponse");
                                    Gson gson = new Gson();
                                    LoginEntity entity = gson.fromJson(data, LoginEntity.class);
                                    Log.d("Test", "response");
                                    // The token must be cached before loadMemberInfo runs, because
                                    // that method reads it back from Config instead of taking it
                                    // as an argument.
                                    Config.cacheToken(LoginActivity.this, entity.getAccess_token());
                                    Log.i("Token22", "cacheToken");
                                    loadMemberInfo();

                                    token = Config.getCacheToken(LoginActivity.this);
                                    // Six caller labels finish with RESULT_OK so the caller can
                                    // continue, while an empty or any other label opens
                                    // MainActivity and finishes. For example, type "积分商城" returns
                                    // to the caller and type "" goes to MainActivity.
                                    if (type.equals("返回众筹支付界面")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else if (type.equals("积分商城")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else if (type.equals("认筹金")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else if (type.equals("折扣兑换")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else if (type.equals("兑换")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else if (type.equals("发现点赞")) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                    } else {
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    }
                                }
                                break;
                            default:
                                Toast.makeText(LoginActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                                break;
                        }
                    // Runs after both switch branches, so the static token tracks the cache even
                    // when the server rejects the login.
                    token = Config.getCacheToken(LoginActivity.this);
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable throwable) {
                    Log.d("Test", "failed:" + throwable.toString());
                }
            });
        }
    }

    @OnClick({R.id.weixinLayout, R.id.weiboLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixinLayout:
                shareLogin(Wechat.NAME);
                break;
            case R.id.weiboLayout:
                shareLogin(SinaWeibo.NAME);
                break;
        }
    }

    /**
     * The back key finishes this screen and opens MainActivity with -1. Returning true for every
     * key code marks each key press as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MainActivity.start(LoginActivity.this,-1);
        }
        return true;
    }

    /**
     * Fetches the member profile with the cached token and caches its member id. It runs
     * asynchronously, so the id may not be cached yet when login's callback goes on to finish the
     * activity.
     */
    private void loadMemberInfo() {
        //使用retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(LoginActivity.this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                    // The member id is cached only on a success status; a null body or any other
                    // status leaves an earlier cached id in place.
                    if (bean != null && bean.getStatus().toString().equals("success")) {
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                        Config.cacheMemberId(LoginActivity.this,mDatas.getMemberId());
                        Log.i(TAG, "getCacheMemberId " + Config.getCacheMemberId(LoginActivity.this));
                    }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable throwable) {
                Log.d("Test", "failed:" + throwable.toString());
            }
        });

    }

    /**
     * Sets the listener first and then calls authorize and showUser(null), so the result arrives
     * through onComplete, onError or onCancel instead of a return value.
     */
    private void shareLogin(String nameString) {
        Platform loginPlatform = ShareSDK.getPlatform(nameString);
        loginPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i(TAG, "onComplete");
                gson = new Gson();
                // The platform's stored authorization data is exported as JSON and mapped to
                // AuthorizationBean; its user id becomes the openId sent to the bound-account
                // check.
                AuthorizationBean authorizationBean = gson.fromJson(platform.getDb().exportData(), AuthorizationBean.class);
                String userID = authorizationBean.getUserID();
                FormBody formBody = new FormBody.Builder().add("openId", userID).build();
                HttpUtil.sendFormPostRequest("https://api.example/entry/checkIosBoundAccount", formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        Log.i(TAG, "onFailure: -----");
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        gson = new Gson();
                        // An OkHttp body can be read only once, so the string is kept and all
                        // parsing works from it.
                        String body = response.body().string();
                        Log.i(TAG, "onResponse");
                        TBDBean tbdBean = gson.fromJson(body, TBDBean.class);
                        // On success, msg holds JSON for a UserBean, and its access token is
                        // stored under the key "token" through SPUtils.
                        if (tbdBean.getStatus().equals("success")) {
                            String msg = tbdBean.getMsg();
                            UserBean userBean = gson.fromJson(msg, UserBean.class);
                            access_token = userBean.getAccess_token();
                            SPUtils.put(LoginActivity.this, "token", access_token);
                            // Five labels return RESULT_OK here, a different set from the six in
                            // login. Any other label calls MainActivity.start without finishing
                            // this screen.
                            if (type.equals("返回众筹支付界面")) {
                                setResult(RESULT_OK, null);
                                finish();
                            } else if (type.equals("积分商城")) {
                                setResult(RESULT_OK, null);
                                finish();
                            } else if (type.equals("认筹金")) {
                                setResult(RESULT_OK, null);
                                finish();
                            } else if (type.equals("折扣兑换")) {
                                setResult(RESULT_OK, null);
                                finish();
                            } else if (type.equals("成人达几")) {
                                setResult(RESULT_OK, null);
                                finish();
                            } else {
                                MainActivity.start(LoginActivity.this,-1);
                            }
                        } else {
                            // A non-success status sends the user to BindingActivity with the
                            // platform user id. Before that, the push alias set is set to the
                            // cached member id, which is whatever an earlier password login
                            // stored.
                            Set<String> set = new HashSet<>();
                            String cacheMemberId = Config.getCacheMemberId(LoginActivity.this);
                            set.add(cacheMemberId);
                            JpushUtil.setAliasAndTag(LoginActivity.this, set);
                            Intent intent = new Intent(LoginActivity.this, BindingActivity.class);
                            intent.putExtra("userID", userID);
                            startActivity(intent);
                        }
                    }
                });
            }

            // Authorization errors and cancellation are only logged, and the user stays on this
            // screen.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.i(TAG, "onError: " + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i(TAG, "onCancel: -----");
            }
        });
        loginPlatform.authorize();
        loginPlatform.showUser(null);
    }

    /**
     * Asks for confirmation before leaving: the positive button finishes the activity and the
     * negative button's listener does nothing.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog(this)
                .builder()
                .setTitle("提示")
                .setContentMsg("您是否要退出")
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
                }).show();

    }
}
