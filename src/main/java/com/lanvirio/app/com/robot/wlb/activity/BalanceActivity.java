/*
 * Opens a screen of three tabs over a pager of fragments, one for each of the under-review, frozen
 * and unfrozen balance lists. onCreate sets the shared income-list layout and binds the title bar,
 * pager and tab strip before calling super, so BaseActivity's initView and initTitle find them
 * bound. initView then fills the pager and links the tabs, and the back item closes the screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.TitleFragmentPagerAdapter;
import com.lanvirio.app.com.robot.wlb.fragment.Balance1Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.Balance2Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.Balance3Fragment;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Balance detail ("余额明细", from MyAssetActivity): tabs for money under review, frozen money and
 * unfrozen money. Uses the title-bar/tabs/pager layout of AccumulatedIncomeActivity.
 */
public class BalanceActivity extends BaseActivity {

    private TitleBarView mTitleBar;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_income_list);
        mTitleBar = (TitleBarView) findViewById(R.id.titlebar);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        // This call must stay last, because BaseActivity.onCreate runs the init hooks, and they
        // use the three views bound above.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(Balance1Fragment.newInstance());
        fragments.add(Balance2Fragment.newInstance());
        fragments.add(Balance3Fragment.newInstance());
        // A limit of 2 keeps both neighbours of the current page alive, so with three tabs none of
        // them is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        // The tab titles are given in the same order as the fragments added above.
        mViewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("审核中", "冻结中", "已解冻")));
        // Builds one tab per pager page from the adapter's titles and keeps tab taps and swipes in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("余额明细", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}
