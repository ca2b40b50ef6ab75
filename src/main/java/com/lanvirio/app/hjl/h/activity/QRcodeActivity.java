/*
 * Shows the page at the "url" extra in an AgentWeb view placed inside mLr, and ties that web
 * view's lifetime to the activity.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.just.library.AgentWeb;

public class QRcodeActivity extends BaseActivity1 {

    @Bind(R.id.lr)
    LinearLayout mLr;
    private AgentWeb mAgentWeb;
    @Override
    public void networkChange(boolean isNetWorkAvailable) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qrcode);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
      // mLr must be bound before this runs, because it becomes the web view's parent; ready()
      // returns the object whose go() loads the URL.
      mAgentWeb=AgentWeb.with(this)
                .setAgentWebParent(mLr, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));

    }

    @Override
    protected void onDestroy() {
        // Forwards onDestroy to AgentWeb's lifecycle before super.onDestroy, so the web view is
        // shut down with the activity.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
