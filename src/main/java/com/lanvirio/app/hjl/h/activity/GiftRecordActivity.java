/*
 * Shows two record tabs after a login check. initData reads the stored token and checks it on a
 * worker thread. showRecords then runs on the UI thread and either sends the user to LoginActivity
 * and closes this screen, or builds the tabbed pager. havetoken is written by the worker and read
 * only after the runOnUiThread hand-off.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adapter.HomeViewPagerAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.fragment.ExchangeFragment;
import com.lanvirio.app.hjl.h.fragment.GiftRecordFragment;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordActivity extends BaseActivity1 {

    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.activity_main)
    LinearLayout mActivityMain;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    private List<String> mStrings = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private String token;
    /**
     * Holds the result of TokenUtil.invalidToken: true shows the records, false goes to login.
     */
    private boolean havetoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_record);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        // A missing token falls back to an empty string, which still goes through the check.
        token = (String) SPUtils.get(this, "token", "");
        Thread thread = new Thread() { //子线程验证是否登录
            @Override
            public void run() {
                havetoken = TokenUtil.invalidToken(token);
                // The result is read on the UI thread once the check has finished.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRecords();
                    }
                });
            }
        };
        thread.start();
    }

    private void showRecords() {
        if (!havetoken) {
            // finish removes this screen, so leaving the login screen does not come back here.
            LoginActivity.start(this, "");
            finish();
        } else {
            mTitleBar.setTitleTv("礼品记录");
            // Titles and fragments are added in the same order: tab 0, '福利记录', pairs with
            // GiftRecordFragment, and tab 1 with ExchangeFragment.
            mStrings.add("福利记录");
            mStrings.add("兑换记录");
            mFragments.add(GiftRecordFragment.newInstance());
            mFragments.add(ExchangeFragment.newInstance());
            mViewpager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), mFragments, mStrings));
            // Must come after setAdapter, since TabLayout builds its tabs from the pager's
            // adapter.
            mTabs.setupWithViewPager(mViewpager);

        }
    }
}
