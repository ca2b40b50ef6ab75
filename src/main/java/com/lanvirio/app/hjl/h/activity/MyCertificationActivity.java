/*
 * Collects a name and an identity code and submits them with the cached token through an
 * asynchronous Retrofit call. A success status opens a dialog, and its confirm button runs
 * getStatus. getStatus posts the token stored in preferences as a form to the withdrawal-panel
 * endpoint. Its OkHttp callback then moves to the UI thread. If the returned status is
 * "warningbank", it opens the bank screen and finishes this one; otherwise it opens the withdrawal
 * screen. The view fields are filled by ButterKnife.bind in onCreate, and the back control on the
 * title bar finishes the activity.
 */
package com.lanvirio.app.hjl.h.activity;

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
import com.lanvirio.app.com.robot.wlb.activity.BaseActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.CertificationService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyCertificationActivity extends BaseActivity {


    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_identity_name)
    EditText mIdenName;
    @Bind(R.id.et_identity_code)
    EditText mIdenCode;
    @Bind(R.id.btn_submit)
    Button mSubmit;

    Intent intent ;
    private String token;
    private String identityname;
    private String identitycode;
    private Gson gson;

    private static final String TAG=MyCertificationActivity.class.getSimpleName();
    /**
     * Replaced in onCreate by the "type" extra, which becomes null when the starting intent
     * carries no such extra.
     */
    private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already set when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_my_certification2);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title text and a back drawable on the left; the left control's click handler
        // below finishes the activity.
        mTitleBar.initTitleWithLeftTxtDrawable("实名认证","", R.drawable.btn_back_sel,5);
        mTitleBar.setOnLeftTxtClickListener(new com.lanvirio.app.com.robot.wlb.widget.TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
             finish();
            }
        });
    }

    @Override
    public void initView() {

    }
    private void showToastLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached through the binder's debouncing click listener on the submit button.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {


            submit();
    }

    private void submit() {



        // The inputs are read as typed; empty fields are passed to the request as empty strings.
        identityname = mIdenName.getText().toString();
        identitycode = mIdenCode.getText().toString();


        // A new Retrofit instance is built on each submit, with Gson turning the JSON reply into a
        // ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl("https://app.service.example/")

                .addConverterFactory(GsonConverterFactory.create())

                .build();


        token = Config.getCacheToken(MyCertificationActivity.this);

        CertificationService service = retrofit.create(CertificationService.class);
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which is why the toast and dialog calls below run directly.
        retrofit2.Call<ResponseBean>call=service.applyidentity(token,identitycode,identityname);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean=response.body();
                // Only a body whose status reads "success" opens the dialog. A null body or any
                // other status, for example "fail", falls to the failure toast.
                if (bean!=null && bean.getStatus().toString().equals("success")){
                if (bean!=null){
                    String data=bean.getMsg();
                    Log.i(TAG, "onResponse: "+data);

                    new CommonDialog(MyCertificationActivity.this).builder()
                            .setTitle("提示")
                            .setContentMsg("身份验证成功")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {

                                    // getStatus is started from a new thread; its own request
                                    // reports back through callbacks that switch to the UI thread
                                    // before touching views.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getStatus();

                                        }
                                    }).start();


                                }
                            })
                            .show();

                }}else {

                    showToastLong("身份验证失败");
                }

            }


            // A network failure is logged and the user sees a message.
            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                Log.d("Test","failed:"+t.toString());
                showToastLong("身份验证失败");
            }
        });

    }

    /**
     * Posts the stored token as the access_token form field and routes the user by the returned
     * status.
     */
    private void getStatus() {
        // The token here comes from SPUtils preferences, with an empty-string default, not from
        // the Config cache used by submit.
        token = (String) SPUtils.get(MyCertificationActivity.this, "token", "");
        FormBody form=new FormBody.Builder()
                .add("access_token",token)
                .build();
        HttpUtil.sendFormPostRequest("https://app.service.example/withdraw/toWithdrawPanel", form, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i(TAG, "onFailure: ----------");
                // A transport failure only shows a network-error toast on the UI thread.
                MyCertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastLong("网络连接失败");
                    }
                });

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                gson=new Gson();
                // string() reads the whole reply body, which can be consumed only once, so the
                // text is kept for both logging and parsing.
                final String info=response.body().string();
                Log.i(TAG, "onResponse: "+info);
                // An empty body is logged and otherwise ignored, so the user stays on this screen
                // with no message.
                if (!TextUtils.isEmpty(info)){
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    final String status=tbdBean.getStatus();
                    MyCertificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "warningbank" opens the bank screen and finishes this activity so
                            // back does not return here. Any other status starts the withdrawal
                            // screen and leaves this one on the stack.
                            if (status.equals("warningbank")) {

                                MyBankActivity.start(MyCertificationActivity.this);

                                finish();


                            } else {

                            startActivity(new Intent(MyCertificationActivity.this, TiXianActivity.class));

                            }
                        }
                    });


                }
            }
        });
    }
}
