/*
 * Account-and-security settings screen. It binds five CommonItem rows plus a title bar and asks
 * the member-center endpoint for the user's data using the cached token. When the reply is
 * readable, it fills the nickname row and styles the four navigation rows. The response's msg
 * string is itself JSON, which is parsed a second time into MemberCenterEntity. Taps on the four
 * navigation rows open their screens through each target's static start method.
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
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountAndSecurityActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    Intent intent;
    /**
     * Cached token, read in initData and sent with the member-center request.
     */
    private String token;
    private static final String TAG = AccountAndSecurityActivity.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountAndSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife.bind run before super.onCreate; initTitle and setListener
        // dereference the bound fields, so those must be set before anything calls them.
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        // The request is asynchronous, so the rows are styled later, when the callback arrives;
        // Retrofit on Android delivers that callback on the main thread, where touching views is
        // allowed.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // A new Retrofit instance is built on every call, and its Gson converter maps the response
        // body straight into ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // Rows are styled only when a body with readable data arrives. On a null body,
                // unreadable data or a failure they keep their layout defaults.
                if (bean != null) {
                    // msg carries the member data as a JSON string, so it goes through Gson again;
                    // JsonSyntaxException extends JsonParseException, so malformed and mistyped
                    // JSON both leave mDatas null.
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    MemberCenterEntity mDatas = null;
                    try {
                        mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    } catch (JsonParseException e) {
                        Log.d(TAG, "parse failed:" + e.toString());
                    }
                    // Null covers both a failed parse and a null msg, since Gson returns null for
                    // a null input.
                    if (mDatas == null) {
                        return;
                    }
                    Log.d(TAG, "response:" + mDatas.getMemberIconUrl());
                    // Only the nickname row shows a value, the entity's name; the other four rows
                    // get a label and an arrow.
                    setCommonItem2(mUserName, "昵称", mDatas.getName());
                    setCommonItem(mBindPhone, "绑定手机");
                    setCommonItem(mMyBank, "提现账户");
                    setCommonItem(mPwdManage, "密码管理");
                    setCommonItem(mCertification, "实名认证");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });


    }


    @Override
    public void initTitle() {
        // Sets a title with an empty left text and the back drawable; a tap on the left part
        // finishes this activity.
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
     * Label-plus-arrow style for rows that lead to another screen; no detail text is set.
     */
    private void setCommonItem(CommonItem commonItem, String summaryTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailImg(R.mipmap.icon_triangle_arrow);
    }

    /**
     * Label-plus-detail-text style, used for the nickname row; no detail image is set here.
     */
    private void setCommonItem2(CommonItem commonItem, String summaryTxt, String detailTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailTxtDetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailText(detailTxt);
    }

    @Override
    public void setListener() {
        // The nickname row gets no listener, so taps on it never reach onClick.
        mBindPhone.setOnClickListener(this);
        mMyBank.setOnClickListener(this);
        mPwdManage.setOnClickListener(this);
        mCertification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any id other than the four navigation rows falls through to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.bind_phone:
                BindPhoneActivity.start(this);
                break;
            case R.id.my_bank:
                MyBankActivity.start(this);
                break;
            case R.id.pwd_management:
                PwdManagementActivity.start(this);
                break;
            case R.id.certification:
                CertificationActivity.start(this);
                break;
            default:
                break;
        }
    }
}
