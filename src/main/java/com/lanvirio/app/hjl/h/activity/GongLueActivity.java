/*
 * Opens a help page in an embedded web view. initData joins the stored base url with one of two
 * question anchors and loads the result through AgentWeb inside mLl. onDestroy passes the destroy
 * event on to AgentWeb's lifecycle.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.just.library.AgentWeb;

public class GongLueActivity extends BaseActivity1 {
    private static final String TAG = "GongLueActivity";
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.ll)
    LinearLayout mLl;
    private AgentWeb mAgentWeb;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gong_lue);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        // With the empty default, only the relative help path is loaded when no url has been
        // stored.
        url = (String) SPUtils.get(this, "url", "");
        String other;
        // A non-empty 'info' extra selects the q8 anchor; an absent or empty one selects q3.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("info"))) {
            other = "help/question.htm#q8";
        } else {
            other = "help/question.htm#q3";
        }
        mTitleBar.setTitleTv("常见问题");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url + other);
    }

    @Override
    protected void onDestroy() {
        // Relies on initData having created mAgentWeb during onCreate, and tears the web view down
        // before the activity's own destroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
