/*
 * Settings screen that loads the member profile and offers links to account pages. initData sends
 * the cached token to the member-center service. A successful reply carries the profile as a JSON
 * string in msg, which fills the avatar, the name and the labels of the CommonItem rows.
 * setListener sends clicks from the rows and the logout text to onClick, which branches on view id
 * to open other screens or web pages, confirm a cache clear or log out. initData runs from
 * onCreate and again from every onResume.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.util.DataCleanManager;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SettingActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.rl_user_info_setting)
    RelativeLayout mSettingUserInfo;
    @Bind(R.id.iv_user_icon)
    CircleImageView mUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mUserName;
    @Bind(R.id.address)
    CommonItem mAddress;
    @Bind(R.id.account_security)
    CommonItem mAccountSecurity;
    @Bind(R.id.notice)
    CommonItem mNotice;
    @Bind(R.id.clear_cache)
    CommonItem mClearCache;
    @Bind(R.id.guide)
    CommonItem mGuide;
    @Bind(R.id.rule)
    CommonItem mRule;
    @Bind(R.id.version)
    CommonItem mVersion;
    @Bind(R.id.off_login)
    TextView mOffLogin;
    Intent intent;
    /**
     * Reread from Config on each initData call, so a new login is used by the next request.
     */
    private String token;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // initData only builds and enqueues the request; the views are filled later, when the
        // reply arrives.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")//主机地址
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The cached token is the only parameter of the member-center request.
        token=Config.getCacheToken(SettingActivity.this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        //开始异步请求网络
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body (non-2xx or empty reply) or a non-"success" status (such as an
                // expired login, whose msg is plain text) leaves the icon, name and items unset.
                ResponseBean bean = response.body();
                if (bean != null && "success".equals(bean.getStatus())) {
                    //获取到的数据是json格式
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // Unlike the address screens, msg here holds a single object, parsed straight
                    // into MemberCenterEntity.
                    MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    // An empty msg gives no entity, and Glide refuses a screen the user has left.
                    if (mDatas == null || isFinishing()) {
                        return;
                    }
                    Log.d(TAG, "response:" + mDatas.getMemberIconUrl());
                    // Glide loads the icon URL in the background and puts the image into the
                    // circular view.
                    Glide.with(SettingActivity.this).load(mDatas.getMemberIconUrl()).into(mUserIcon);
                    mUserName.setText(mDatas.getName());
                    // Each plain row gets its label and the arrow icon through setCommonItem.
                    setCommonItem(mAddress, "我的收货地址");
                    setCommonItem(mAccountSecurity, "账户与安全");
                    setCommonItem(mNotice, "消息提示");
                    // The try lets the guide, rule and version rows below still be set if reading
                    // the cache size throws.
                    try {
                        setCommonItem2(mClearCache, "清除缓存", DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setCommonItem(mGuide, "新手指南");
                    setCommonItem(mRule, "中奖规则");
                    setCommonItem(mVersion, "版本信息");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed request is only logged, and the screen keeps what it already shows.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initTitle() {
        // Sets the title and back icon; the left side finishes this screen.
        mTitleBar.initTitleWithLeftTxtDrawable("设置", "", R.drawable.btn_back_sel, 5);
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
     * Lays out a row as label plus arrow image; every row except clear-cache uses this form.
     */
    private void setCommonItem(CommonItem commonItem, String summaryTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailImg(R.mipmap.icon_triangle_arrow);
    }

    /**
     * Lays out a row as label plus detail text; only clear-cache uses it, showing the current
     * cache size string.
     */
    private void setCommonItem2(CommonItem commonItem, String summaryTxt, String DetailTxt) {
        commonItem.setType(CommonItem.Type.SummaryTxt_DetailTxtDetailImg);
        commonItem.setSummaryText(summaryTxt);
        commonItem.setDetailText(DetailTxt);
    }

    @Override
    public void setListener() {
        // Every view registered here reports to onClick, which tells them apart by id.
        mSettingUserInfo.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mAccountSecurity.setOnClickListener(this);
        mNotice.setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        mGuide.setOnClickListener(this);
        mRule.setOnClickListener(this);
        mVersion.setOnClickListener(this);
        mOffLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_info_setting:
                SettingUserInfoActivity.start(this);
                break;
            case R.id.address:
                AddressListActivity.start(this);
                break;
            case R.id.account_security:
                AccountAndSecurityActivity.start(this);
                break;
            case R.id.notice:
                PushActivity.start(this);
                break;
            case R.id.clear_cache:
                CommonDialog commonDialog = new CommonDialog(SettingActivity.this);
                // Cancel does nothing; only the confirm button clears the cache.
                commonDialog.builder()
                        .setTitle("提示")
                        .setContentMsg("确认要清除缓存吗?")
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {
                            }
                        })
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                try {
                                    // The size is read again after clearing so the row shows the
                                    // new figure; if that read throws, the second dialog is
                                    // skipped too.
                                    setCommonItem2(mClearCache, "清除缓存", DataCleanManager.getTotalCacheSize(SettingActivity.this));
                                    CommonDialog commonDialog2 = new CommonDialog(SettingActivity.this);
                                    commonDialog2.builder()
                                            .setTitle("缓存已清理完毕")
                                            .setContentMsg("")
                                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                                @Override
                                                public void onPositive(View view) {
                                                }
                                            }).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.guide:
                // The guide and rule rows open fixed help pages in WebViewActivity.
                WebViewActivity.loadUrl(SettingActivity.this,"https://m.shop.example/help/raiders.htm");
                break;
            case R.id.rule:
                WebViewActivity.loadUrl(SettingActivity.this,"https://m.shop.example/help/winningrules.htm");
                break;
            case R.id.off_login
                    :
                Config.clearCache(SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    private void showToastLong(String toastContent) {
        Toast.makeText(SettingActivity.this, toastContent, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
