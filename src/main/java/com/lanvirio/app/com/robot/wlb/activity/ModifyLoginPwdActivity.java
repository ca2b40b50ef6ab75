/*
 * Lets a signed-in user change the login password by entering the old password and the new one
 * twice. Text watchers keep the apply button enabled only while all three boxes contain text, and
 * three checkboxes each switch one box between masked and plain display. On apply, the entries are
 * copied into fields and the two new entries are compared. modifyLoginPwd then sends the old
 * password, the cached token and the new password in one asynchronous Retrofit call, showing a
 * dialog on success and toasts otherwise.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.PwdManageService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyLoginPwdActivity extends BaseActivity {

    private static final String TAG = ModifyLoginPasswordActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_old_password)
    EditText mOldPwd;
    @Bind(R.id.et_new_password)
    EditText mNewPwd;
    @Bind(R.id.et_new_password_repeat)
    EditText mNewPwdRepeat;
    @Bind(R.id.cbx1)
    CheckBox mCbx1;
    @Bind(R.id.cbx2)
    CheckBox mCbx2;
    @Bind(R.id.cbx3)
    CheckBox mCbx3;
    @Bind(R.id.btn_apply)
    Button mApply;
    /**
     * Snapshots of the three boxes, taken on each apply click; modifyLoginPwd reads oldpwd and
     * newpwd from here rather than from the views.
     */
    private String oldpwd;
    private String newpwd;
    private String newpwdrepeat;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyLoginPwdActivity.class);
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
        mTitleBar.initTitleWithLeftTxtDrawable("找回登录密码", "", R.drawable.btn_back_sel, 5);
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
        // Views are bound before super.onCreate, so mTitleBar is non-null if the base class calls
        // initTitle from there.
        setContentView(R.layout.activity_modify_login_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // When checked, mOldPwd shows plain text via HideReturnsTransformationMethod; when
        // unchecked, PasswordTransformationMethod masks it. mCbx2 and mCbx3 do the same for the
        // two new-password boxes.
        mCbx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    mOldPwd.setTransformationMethod(method);
                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    mOldPwd.setTransformationMethod(method);
                }
            }
        });
        mCbx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    mNewPwd.setTransformationMethod(method);
                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    mNewPwd.setTransformationMethod(method);
                }
            }
        });
        mCbx3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    mNewPwdRepeat.setTransformationMethod(method);
                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    mNewPwdRepeat.setTransformationMethod(method);
                }
            }
        });
        // The watchers react only to changes, so before the first edit the button keeps whatever
        // enabled state the layout gives it.
        applychange();
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldpwd = mOldPwd.getText().toString();
                newpwd = mNewPwd.getText().toString();
                newpwdrepeat = mNewPwdRepeat.getText().toString();
                Log.i(TAG, "onClick");
                // Only the two new entries must match, exactly, with case and spaces included;
                // e.g. "abc" against "abc " is rejected here with a toast. The old password is
                // sent without any local check.
                if (newpwd.equals(newpwdrepeat)) {
                    modifyLoginPwd();
                } else {
                    Toast.makeText(ModifyLoginPwdActivity.this, "确认密码输入不一致", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a fresh Retrofit client with a Gson converter for this one call; the reply is parsed
     * into ResponseBean, and callbacks arrive on the main thread, so the dialog and toasts can be
     * shown directly.
     */
    private void modifyLoginPwd() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The token comes from Config's cache for this context and is passed between the old and
        // new passwords, in the order of modifyLoginPassword's parameters.
        String token = Config.getCacheToken(ModifyLoginPwdActivity.this);
        PwdManageService service = retrofit.create(PwdManageService.class);
        Call<ResponseBean> call = service.modifyLoginPassword(oldpwd, token, newpwd);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body or null status is treated as failure before the switch, which would
                // otherwise throw on a null string.
                if (bean == null || bean.getStatus() == null) {
                    Toast.makeText(ModifyLoginPwdActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                switch (bean.getStatus()) {
                    case "success":
                        String data;
                        if (bean != null) {
                            data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            // On success the activity stays open behind a two-button dialog: the
                            // positive button finishes the screen, while the negative one only
                            // shows a short toast and leaves the user here.
                            new CommonDialog(ModifyLoginPwdActivity.this).builder()
                                    .setTitle("提示")
                                    .setContentMsg("修改交易密码成功")
                                    .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                        @Override
                                        public void onNegative(View view) {
                                            ToastUtils.showShort("取消");
                                        }
                                    }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    finish();
                                }
                            }).
                                    show();
                        }
                        break;
                    // Any status other than exactly "success" is reported as a failed change.
                    default:
                        Toast.makeText(ModifyLoginPwdActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Transport or parsing failures reach onFailure instead of onResponse and get
                // their own toast text.
                Log.d("Test", "failed:" + t.toString());
                Toast.makeText(ModifyLoginPwdActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the same enable rule to all three password boxes, so an edit in any one of them
     * re-checks the button against the current text of all three.
     */
    private void applychange() {
        mOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when none of the three boxes is empty; clearing any
                // box, e.g. deleting the last character of the repeat, disables it again.
                if (!TextUtils.isEmpty(mOldPwd.getText()) && !TextUtils.isEmpty(mNewPwd.getText()) && !TextUtils.isEmpty(mNewPwdRepeat.getText())) {
                    mApply.setEnabled(Boolean.TRUE);
                } else {
                    mApply.setEnabled(Boolean.FALSE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first watcher, triggered by edits to the new password.
                if (!TextUtils.isEmpty(mOldPwd.getText()) && !TextUtils.isEmpty(mNewPwd.getText()) && !TextUtils.isEmpty(mNewPwdRepeat.getText())) {
                    mApply.setEnabled(Boolean.TRUE);
                } else {
                    mApply.setEnabled(Boolean.FALSE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNewPwdRepeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again, triggered by edits to the repeated password.
                if (!TextUtils.isEmpty(mOldPwd.getText()) && !TextUtils.isEmpty(mNewPwd.getText()) && !TextUtils.isEmpty(mNewPwdRepeat.getText())) {
                    mApply.setEnabled(Boolean.TRUE);
                } else {
                    mApply.setEnabled(Boolean.FALSE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
