/*
 * Shows the phone number bound to the member account and offers a way to change it. Each time the
 * screen resumes, initData reads the cached token, asks the member-center service for the account,
 * decodes the JSON carried in the response message and puts the formatted telephone into
 * mBindPhone. A non-success status is treated as an expired login, and the screen offers to open
 * the login screen. setListener routes the close icon and the change button to onClick, which
 * either finishes or opens BindPhoneChangeActivtiy.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.util.HiderFormatUtils;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = BindPhoneActivity.class.getSimpleName();

    /**
     * Cached login token, read again on each initData call.
     */
    private String token;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.iv_finish)
    ImageView mFinish;
    @Bind(R.id.tv_bind_phone)
    TextView mBindPhone;
    @Bind(R.id.btn_change_bind_phone)
    Button mChangeBindPhone;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        // Fills the @Bind fields before super.onCreate, so the views exist before the base class
        // setup runs.
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // A new Retrofit client is built on every call, and Gson decodes the response into
        // ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.wallet.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread,
        // which is why the views can be updated directly.
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // An HTTP error status leaves the body null, and the response is then ignored
                // without any message.
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        // The message field itself holds a JSON string, which is decoded a second
                        // time into MemberCenterEntity to reach the telephone.
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        final MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                        Log.d(TAG, "response:" + mDatas.getMemberIconUrl());
                        mBindPhone.setText(HiderFormatUtils.getPhone(mDatas.getTelephone()));
                    }
                } else {
                    // Any status other than success is shown as an expired login. Confirming opens
                    // the login screen with an empty argument; cancelling only shows a toast.
                    new CommonDialog(BindPhoneActivity.this).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(BindPhoneActivity.this, "");

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network failures are only logged, and the screen keeps whatever number it showed
                // before.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    @Override
    public void initTitle() {
        // Title with a back drawable on the left; tapping that left text closes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("绑定手机", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void setListener() {
        // Both views send their clicks to onClick below, which tells them apart by id.
        mFinish.setOnClickListener(this);
        mChangeBindPhone.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_change_bind_phone:
                BindPhoneChangeActivtiy.start(this);
                break;
        }
    }

    /**
     * onResume还需要对界面数据进行刷新，
     * 所以直接在此方法中调用initData()
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
