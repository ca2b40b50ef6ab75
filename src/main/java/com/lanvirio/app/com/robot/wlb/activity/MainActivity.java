/*
 * Switches between three bottom-tab pages held in one activity, with the radio group as the single
 * path for tab changes. selectTab checks a button from the intent's tab extra, the group's check
 * listener maps that button to a tab index, and showTab swaps between a fragment container for
 * home and mine and a separate explore area. mTab remembers the tab on screen, so a repeated
 * report of the same tab does nothing. The explore pager is built once, on its first showing, and
 * kept.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.TitleFragmentPagerAdapter;
import com.lanvirio.app.com.robot.wlb.fragment.ExpCommentFragment;
import com.lanvirio.app.com.robot.wlb.fragment.ExpProjcetFragment;
import com.lanvirio.app.com.robot.wlb.fragment.ExpTopCommentFragment;
import com.lanvirio.app.com.robot.wlb.fragment.HomeFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen with three bottom tabs: 0 首页 (HomeFragment), 1 发现 (the three explore feeds in a
 * tabbed pager) and 2 我的 (MineFragment). start(ctx, tab) brings the existing instance to the
 * front and selects the tab; any other value (e.g. -1) selects 首页.
 */
public class MainActivity extends BaseActivity {

    private static final String EXTRA_TAB = "tab";
    private static final int TAB_HOME = 0;
    private static final int TAB_EXPLORE = 1;
    private static final int TAB_MINE = 2;

    private RadioGroup mTabBar;
    private View mContainer;
    private View mExplore;
    private TabLayout mExploreTabs;
    private ViewPager mExplorePager;
    /**
     * -1 matches no tab, so the first showTab call always goes through.
     */
    private int mTab = -1;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP closes any screens above an existing MainActivity, and SINGLE_TOP hands that
        // instance the intent through onNewIntent instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // On a fresh start the tab comes from the intent; when the activity is recreated from
        // saved state, the intent's tab is not applied again.
        if (savedInstanceState == null) {
            selectTab(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that later getIntent calls return it, not the intent that
        // created the activity.
        setIntent(intent);
        selectTab(intent);
    }

    @Override
    public void initView() {
        mTabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        mContainer = findViewById(R.id.main_container);
        mExplore = findViewById(R.id.main_explore);
        mExploreTabs = (TabLayout) findViewById(R.id.main_explore_tabs);
        mExplorePager = (ViewPager) findViewById(R.id.main_explore_pager);
        // Checked buttons show dark grey text and the others light grey. The empty state set
        // matches any state, so it must follow the checked entry, because the first match wins.
        ColorStateList tabColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{0xff333333, 0xff999999});
        // Every child of the tab bar is cast to RadioButton, so the layout must hold only radio
        // buttons there.
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ((RadioButton) mTabBar.getChildAt(i)).setTextColor(tabColors);
        }
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        mTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main_tab_explore) {
                    showTab(TAB_EXPLORE);
                } else if (checkedId == R.id.main_tab_mine) {
                    showTab(TAB_MINE);
                } else {
                    showTab(TAB_HOME);
                }
            }
        });
    }

    /**
     * Checks the tab button named by the intent's extra; the check listener then shows the tab.
     */
    private void selectTab(Intent intent) {
        // A missing extra means home, and any value other than 1 or 2, such as -1, also falls
        // through to home.
        int tab = intent.getIntExtra(EXTRA_TAB, TAB_HOME);
        if (tab == TAB_EXPLORE) {
            mTabBar.check(R.id.main_tab_explore);
        } else if (tab == TAB_MINE) {
            mTabBar.check(R.id.main_tab_mine);
        } else {
            mTabBar.check(R.id.main_tab_home);
        }
    }

    /**
     * Shows the tab once per change (check() reports one change twice). Home and mine replace the
     * container's fragment, so the mine tab is made anew, with its data, each time it is shown.
     */
    private void showTab(int tab) {
        // Example: with home showing (mTab 0), checking the explore button calls showTab(1), which
        // goes through; a repeated call with 1 returns here.
        if (tab == mTab) {
            return;
        }
        mTab = tab;
        boolean explore = tab == TAB_EXPLORE;
        mContainer.setVisibility(explore ? View.GONE : View.VISIBLE);
        mExplore.setVisibility(explore ? View.VISIBLE : View.GONE);
        if (explore) {
            setUpExplore();
            return;
        }
        // A new fragment replaces whatever the container held, so leaving home and coming back
        // also builds a fresh HomeFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container,
                tab == TAB_MINE ? MineFragment.newInstance() : HomeFragment.newInstance()).commit();
    }

    /**
     * Fills the explore pager the first time the tab is shown.
     */
    private void setUpExplore() {
        // A set adapter means the pager was already built, and later visits only change
        // visibility.
        if (mExplorePager.getAdapter() != null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExpTopCommentFragment.newInstance());
        fragments.add(ExpProjcetFragment.newInstance());
        fragments.add(ExpCommentFragment.newInstance());
        mExplorePager.setOffscreenPageLimit(2);
        mExplorePager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("精选", "项目分享", "会员分享")));
        mExploreTabs.setupWithViewPager(mExplorePager);
    }
}
