/*
 * Offers two password options. One opens the login-password change screen and the other opens the
 * payment-password change screen. The activity is the click listener for both rows: setListener
 * registers it, and onClick picks the target screen by the tapped view's id. The title bar's back
 * item closes the screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class PwdManagementActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PwdManagementActivity.class.getSimpleName();
    Intent intent;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.rl_modify_login_pwd)
    RelativeLayout mloginPwd;
    @Bind(R.id.rl_modify_pay_pwd)
    RelativeLayout mPayPwd;
    private String token;

    @Override
    public void initView() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PwdManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {


    }

    @Override
    public void setListener() {
        // Both rows share this activity as their listener, so onClick must tell them apart by id.
        mloginPwd.setOnClickListener(this);
        mPayPwd.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is set and bound before super.onCreate, so both rows exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_pwd_management);
        ButterKnife.bind(this);
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitle() {
        // The title reads "password management".
        mTitleBar.initTitleWithLeftTxtDrawable("密码管理", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any view id other than these two rows is ignored.
        switch (v.getId()) {
            case R.id.rl_modify_login_pwd:
                ModifyLoginPwdActivity.start(PwdManagementActivity.this);
                break;
            case R.id.rl_modify_pay_pwd:
                ModifyPayPwdActivity.start(PwdManagementActivity.this);
                break;
        }
    }
}
