/*
 * Shows an account-and-security screen. On creation it binds the views, reads the cached login
 * token and asynchronously requests the member-center record. When a body arrives, it parses the
 * record from the message string and fills five CommonItem rows. Only the nickname row shows
 * server data; the other four get fixed labels with an arrow icon. Clicks on four of the rows
 * reach onClick after setListener registers them, and onClick matches them by view id.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApplyIdentityActivity extends BaseActivity implements
        View.OnClickListener{

    private static final String TAG = ApplyIdentityActivity.class.getSimpleName();

    /**
     * Needs no extras; this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyIdentityActivity.class);
        context.startActivity(intent);
    }
    Intent intent;

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.user_name)
    CommonItem mUserName;
    @Bind(R.id.bind_phone)
    CommonItem mBindPhone;
    @Bind(R.id.my_bank)
    CommonItem mMyBank;
    @Bind(R.id.pwd_management)
    CommonItem mPwdManage;
    @Bind(R.id.certification)
    CommonItem mCertification;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the views bound before initData, since its callback writes to
        // the bound fields.
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        initData();

        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {

        //toMemberCenter
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.service-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //登陆保存的token
        token = Config
                .getCacheToken(this);

        MemberCenter service=retrofit.create(MemberCenter.class);

        Call<ResponseBean> call = service.toMemberCenter(token);


        call.enqueue(new Callback<ResponseBean>() {//异步请求
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null for non-2xx responses, and then no row is filled.
                ResponseBean bean =response.body();
                if(null!=bean) {
                    // The member record arrives as a JSON string inside msg, so it is parsed a
                    // second time with Gson.
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    Log.d(TAG, "response:" + mDatas.getMemberIconUrl());
                    // Only the nickname row uses the SummaryTxt_DetailTxtDetailImg type with
                    // server text; the others get only a label and an arrow.
                    setCommonItem2(mUserName,"昵称",mDatas.getName());
                    setCommonItem(mBindPhone,"绑定手机");
                    setCommonItem(mMyBank,"提现账户");
                    setCommonItem(mPwdManage,"密码管理");
                    setCommonItem(mCertification,"实名认证");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network or conversion errors are only logged, and the rows stay unset.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initTitle() {
        // The left text area carries the back drawable; tapping it closes this screen.
        mTitleBar.initTitleWithLeftTxtDrawable("账户与安全", "", R.drawable.btn_back_sel, 5);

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
     * Arrow-only row: sets the type first, then the summary label and the arrow drawable.
     */
    private void setCommonItem(CommonItem commonItem, String summaryTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailImg(R.mipmap.icon_triangle_arrow);
    }
    /**
     * Label plus detail text; unlike setCommonItem, no detail image is set here.
     */
    private void setCommonItem2(CommonItem commonItem, String summaryTxt, String detailTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailTxtDetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailText(detailTxt);
    }

    @Override
    public void setListener() {
        // mUserName gets no listener, so the nickname row does not reach this handler.
        mBindPhone.setOnClickListener(this);
        mMyBank.setOnClickListener(this);
        mPwdManage.setOnClickListener(this);
        mCertification.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_phone:
                break;
            case R.id.logout:
                break;
            case R.id.my_bank:
                break;
            case R.id.pwd_management:
                break;
            case R.id.certification:
                break;
        }
    }

}
