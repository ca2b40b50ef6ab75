/*
 * Lets a member change their payment password using a security code. On creation it fetches member
 * info to fill the phone label and the userphone field, and reads the device IP address. Pressing
 * the code button starts a 60-second countdown and sends the IP and userphone to request a code.
 * Submit captures both inputs, checks that neither is empty, and sends the new password, the code
 * and the cached token. Each request builds its own Retrofit client and handles the reply
 * asynchronously, and a successful change offers to close the screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.network.api.ModifyPayPasswordService;
import com.lanvirio.app.com.robot.wlb.util.CountDownTimerUtils;
import com.lanvirio.app.com.robot.wlb.util.GetIpAddressUtils;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyPayPwdActivity extends BaseActivity {

    private static final String TAG = ModifyPayPwdActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.tv_user_phone)
    TextView mUserPhone;
    @Bind(R.id.et_security_code)
    EditText mSecurityCode;
    @Bind(R.id.et_pay_pwd)
    EditText mPayPwd;
    @Bind(R.id.btn_get_security_code)
    Button mCounter;
    @Bind(R.id.btn_submit)
    Button mSubmit;

    /**
     * The next two fields are filled from the inputs when submit is pressed, and modifyPayPwd
     * reads them.
     */
    private String securitycode;
    private String paypwd;
    /**
     * Stays null until the member-info response sets it, so a code requested before that reply
     * arrives is sent with no phone number.
     */
    private String userphone;
    /**
     * Read once in onCreate and sent with every security code request.
     */
    String registIp;
    /**
     * Drives the countdown shown on the code button, mCounter.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Opens this screen with no extras, because everything it shows is loaded from the network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPayPwdActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // The layout is set and the views are bound first, so the bound fields are non-null for
        // super.onCreate and for the lines below.
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        super.onCreate(saveInstanceState);
        // 60000 ms total with a tick every 1000 ms gives sixty one-second ticks on mCounter.
        mCountDownTimerUtils = new CountDownTimerUtils(mCounter, 60000, 1000);
        registIp = GetIpAddressUtils.getIPAddress(this);
        loadMemberInfo();

        mCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the async request is sent, and it keeps running
                // whatever the reply is.
                mCountDownTimerUtils.start();
                getSecurityCode();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The text is read at click time into the fields that
                                           // modifyPayPwd sends.
                                           securitycode = mSecurityCode.getText().toString();
                                           paypwd = mPayPwd.getText().toString();
                                           Log.i(TAG, "onClick");
                                           // Checks run in order: an empty code is reported first,
                                           // then an empty password, and only when both are
                                           // non-empty is a request sent. For example, code "1234"
                                           // with an empty password shows only the password
                                           // prompt.
                                           if (securitycode.length() == 0) {
                                               Toast.makeText(ModifyPayPwdActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                                           } else if (paypwd.length() == 0) {
                                               Toast.makeText(ModifyPayPwdActivity.this, "请输入交易密码", Toast.LENGTH_SHORT).show();
                                           } else {
                                               modifyPayPwd();
                                           }
                                       }
                                   }
        );
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests member-center data with the cached token. On a "success" status, msg itself holds
     * JSON, which is decoded into MemberCenterEntity; its telephone fills both userphone and the
     * phone label.
     */
    private void loadMemberInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                //根据返回状态码判断
                ResponseBean bean = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, and here that case
                // returns silently, leaving the label and userphone unchanged.
                if (bean == null) {
                    return;
                }
                Log.i(TAG, "onResponse: " + bean.getMsg());
                // Any status other than exactly "success" is ignored without a message.
                if (bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        //获取返回数据
                        String data = bean.getMsg();
                        //使用gson解析
                        Gson gson = new Gson();
                        // Gson parses the msg string, not the response itself, because the payload
                        // arrives as a nested JSON document.
                        MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                        userphone = mDatas.getTelephone();
                        mUserPhone.setText(mDatas.getTelephone());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failure is only logged; the user sees nothing, and userphone keeps its previous
                // value.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Asks the server to send a security code, using the IP address read in onCreate and the phone
     * number from the member info. A null body, a non-"success" status and a network failure all
     * show the same failure message.
     */
    private void getSecurityCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Config.getCacheToken(this);
        ModifyPayPasswordService service = retrofit.create(ModifyPayPasswordService.class);
        Call<ResponseBean> call = service.getPwdSecurityCode(registIp, userphone);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                //根据返回状态码判断
                ResponseBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(ModifyPayPwdActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact string "success" counts as sent; every other status goes to
                // default.
                switch (bean.getStatus()) {
                    case "success":
                        if (bean != null) {
                            //获取返回数据
                            String data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            Toast.makeText(ModifyPayPwdActivity.this, "验证码已发送至您手机，请注意查收！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        Toast.makeText(ModifyPayPwdActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A network failure shows the same message as a server rejection.
                Toast.makeText(ModifyPayPwdActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits the new payment password with the code and the cached token; it is called only after
     * submit has checked that both are non-empty.
     */
    private void modifyPayPwd() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(this);
        ModifyPayPasswordService service = retrofit.create(ModifyPayPasswordService.class);
        Call<ResponseBean> call = service.modifyMemberPayPassword(token, paypwd, securitycode);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                //根据返回状态码判断
                ResponseBean bean = response.body();
                if (bean == null) {
                    Toast.makeText(ModifyPayPwdActivity.this, "修改交易密码失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (bean.getStatus()) {
                    case "success":
                        if (bean != null) {
                            //获取返回数据
                            String data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            // On success a dialog asks whether to leave. The positive button
                            // closes the screen, while the negative button only shows a toast and
                            // keeps the screen open.
                            new CommonDialog(ModifyPayPwdActivity.this).builder()
                                    .setTitle("提示")
                                    .setContentMsg("修改交易密码成功")
                                    .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                        @Override
                                        public void onNegative(View view) {
                                            ToastUtils.showShort("取消");
                                        }
                                    })
                                    .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                        @Override
                                        public void onPositive(View view) {
                                            finish();
                                        }
                                    }).show();
                        }
                        break;
                    default:
                        Toast.makeText(ModifyPayPwdActivity.this, "修改交易密码失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A network failure shows a shorter message than the null-body and non-success
                // paths above.
                Toast.makeText(ModifyPayPwdActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This hook and the two after it are left empty, because this screen does its setup in
     * onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title with an empty second text and the back drawable; tapping the left text
        // closes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("交易密码修改", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * <p>底部按钮状态切换，当所有输入条件满足时按钮才可操作<p/>
     */
    private void applychange() {
        // Both watchers apply the same rule and read both fields on every change, so an edit in
        // either field updates the submit button.
        mSecurityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: with code "1234" and an empty password, submit is disabled; typing "a"
                // into the password field enables it, and deleting the code disables it again.
                if (!TextUtils.isEmpty(mSecurityCode.getText()) && !TextUtils.isEmpty(mPayPwd.getText())) {
                    mSubmit.setEnabled(true);
                } else {
                    mSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mSecurityCode.getText()) && !TextUtils.isEmpty(mPayPwd.getText())) {
                    mSubmit.setEnabled(true);
                } else {
                    mSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


}
