/*
 * Runs the real-name verification screen: the user types a name and an ID code and taps submit,
 * which sends both with the cached token to CertificationService.applyidentity. A "success" status
 * opens a confirmation dialog whose confirm button calls App.clearActivity on a new thread. Any
 * other outcome, including a network failure, shows a long failure toast. The activity registers
 * itself with App in onCreate, pairing with that clearActivity call. getStatus is a separate form
 * POST that reads a withdrawal status and opens either the bank-card screen or the withdrawal
 * screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.CertificationService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.TiXianActivity;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 实名认证
 */

public class Certification2Activity extends BaseActivity {

    private static final String TAG = Certification2Activity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_identity_name)
    EditText mIdenName;
    @Bind(R.id.et_identity_code)
    EditText mIdenCode;
    @Bind(R.id.btn_submit)
    Button mSubmit;
    private String token;

    /**
     * Filled from the "type" intent extra in onCreate, and null when that extra is absent.
     */
    private String type = "";
    Intent intent;
    /**
     * Assigned a new Gson in each getStatus response.
     */
    private Gson gson;
    /**
     * Launches with no extras, so type ends up null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Certification2Activity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
    }

    /**
     * 标题设置
     */
    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("实名认证", "返回", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, and the activity is registered with App
        // before type is read.
        setContentView(R.layout.activity_certification2);
        ButterKnife.bind(this);
        App.addActivity(this);

        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
    }

    /**
     * identitycode and identityname hold the last submitted values, taken exactly as typed with no
     * trimming or checks.
     */
    private String identitycode;
    private String identityname;
    private void submit() {
        identityname = mIdenName.getText().toString();
        identitycode = mIdenCode.getText().toString();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);

        CertificationService service = retrofit.create(CertificationService.class);
        // The argument order is token, then code, then name.
        Call<ResponseBean> call = service.applyidentity(token, identitycode ,identityname);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();



                // The body must be non-null and its status exactly "success"; a null body from an
                // error response falls through to the failure toast.
                if (bean != null && bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        Log.i(TAG, "onResponse: " + data);
                        new CommonDialog(Certification2Activity.this).builder().setTitle("提示").setContentMsg("身份验证成功")
                                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                    @Override
                                    public void onNegative(View v) {
                                    }
                                }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                // App.clearActivity runs on a separate thread started from the
                                // confirm tap.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                    App.clearActivity();
                                    }
                                }).start();

                            }
                        }).show();
                    }
                } else {
                    showToastLong("身份验证失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //错误
                Log.d("Test", "failed:" + t.toString());
                // A network failure shows the same toast as a refused verification.
                showToastLong("身份验证失败");
            }
        });
    }

    private void getStatus() {
        // This token comes from SPUtils under "token" and defaults to an empty string; it is not
        // read from Config as submit's token is.
        token = (String) SPUtils.get(Certification2Activity.this, "token", "");
        // The token is sent as the form field access_token.
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest("https://api.rewards.example/withdraw/toWithdrawPanel", formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i(TAG, "onFailure: ----------");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                gson = new Gson();
                // The body is read as one string; an empty body ends here without any navigation.
                String string = response.body().string();
                Log.i(TAG, "onResponse: " + string);
                if (!TextUtils.isEmpty(string)) {
                    TBDBean tbd = gson.fromJson(string, TBDBean.class);
                    final String status = tbd.getStatus();
                    // Navigation is posted with runOnUiThread so it runs on the main thread
                    // whatever thread delivers this callback.
                    Certification2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status "warningbank" sends the user to bind a bank card and closes
                            // this screen; any other status opens TiXianActivity and keeps this
                            // one.
                            if (status.equals("warningbank")) {
                                //绑定银行卡
                                MyBankActivity.start(Certification2Activity.this);
                                finish();
                            } else {
                                startActivity(new Intent(Certification2Activity.this, TiXianActivity.class));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a long toast with this activity as the context.
     */
    private void showToastLong(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

    /**
     * Bound to btn_submit, and each tap sends a new verification request.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        submit();
    }
}
