/*
 * Shows tracking details for a shipment in an embedded web view. onCreate sets the layout, binds
 * the views and then calls initData. initData reads the shipment passed in the intent and loads a
 * result page into the bound layout, with the express number appended when there is one. onDestroy
 * tears down the web view built there.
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
import com.lanvirio.app.hjl.h.model.ExpressNoBean;
import com.google.gson.Gson;
import com.just.library.AgentWeb;

public class LogisticsActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.ll)
    LinearLayout mLl;
    private AgentWeb mAgentWeb;
    private ExpressNoBean bean;
    private String url = "https://m.kuaidi100.com/result.jsp?nu=";
    private String TAG = "LogisticsActivity";
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics);
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because initData writes to mTitleBar and uses mLl as
        // the web view's parent.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        bean = (ExpressNoBean) getIntent().getSerializableExtra("expressNoBean");

        mTitleBar.setTitleTv("物流详情");
        Log.i(TAG, "initData: " + url + bean.getExpressNo());
        Log.i(TAG, "initData: " + gson.toJson(bean));
        //判断单号是否为空
        if (gson.toJson(bean).equals("{}") || bean.getExpressNo().equals("null")) {
            Log.i(TAG, "initData: ----");
            // With no number the bare result page is loaded.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()//进度条
                    .defaultProgressBarColor() // 使用默认进度条颜色
                    .createAgentWeb()
                    .ready()
                    .go("" + url);
        } else {
            Log.i(TAG, "initData: " + bean.getExpressNo());
            // The express number is appended directly after the nu= query parameter that ends url.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()//进度条
                    .defaultProgressBarColor() // 使用默认进度条颜色
                    .createAgentWeb()
                    .ready()
                    .go(url + bean.getExpressNo());
        }
    }

    @Override
    protected void onDestroy() {
        // Both branches of initData assign mAgentWeb, so it is set by the time the activity is
        // destroyed. The web view is destroyed before the activity itself.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
