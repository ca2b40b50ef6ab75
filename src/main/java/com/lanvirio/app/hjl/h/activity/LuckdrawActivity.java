/*
 * Opens a raffle page in an embedded web view and passes the saved login token as the access_token
 * query value. onCreate reads the token from SPUtils before initData builds the URL. onDestroy
 * shuts the web view down.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.just.library.AgentWeb;

public class LuckdrawActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.ll)
    LinearLayout mLl;
    private AgentWeb mAgentWeb;
    private String token = "";
    private String url = "https://app.shop.example/";
    private String raffleApiPath = "api/raffle.htm?access_token=";
    private static final String TAG = "LuckdrawActivity";

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_luckdraw);
        super.onCreate(savedInstanceState);
        // When no token is saved, the default "" is used, so the page is requested with an empty
        // access_token value.
        token = (String) SPUtils.get(this, "token", "");
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTitleBar.setTitleTv("抽奖");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()//进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(url + raffleApiPath + token);
        // Only the base and the path are logged, so the token stays out of the log.
        Log.i(TAG, "initData: " + url + raffleApiPath);
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
