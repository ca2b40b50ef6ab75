/*
 * Shows a screen with a title bar and two swipeable pages, "我的活动" and "我的支持", each backed by its
 * own fragment. onCreate inflates the layout, binds the title bar, builds the fragment list and a
 * pager adapter, and links the TabLayout to the ViewPager so tabs and pages follow each other.
 * After the tabs are laid out, a posted task calls setIndicator. That method reaches into the
 * TabLayout's private tab strip by reflection and gives every tab an equal share of the width with
 * fixed side margins. initTitle sets the back-button title bar; the other hooks are empty.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.MyAdultOnselfViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.fragment.MineAdultOneself1Fragmemt;
import com.lanvirio.app.com.robot.wlb.fragment.MineAdultOneself2Fragmemt;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的成人达己
 */
public class MineAdultOneselfActivity extends BaseActivity {
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    ViewPager mViewPager;

    TabLayout mtabLayout;
    /**
     * Holds the pages in tab order, and the adapter gets this same list, so index 0 is the first
     * tab.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Never filled. onCreate builds its own local titles list and passes that one to the adapter.
     */
    List<String> titles = new ArrayList<>();

    /**
     * Convenience launcher; it adds no extras, because the screen needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineAdultOneselfActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so mTitleBar is already set
        // whenever the base class runs.
        setContentView(R.layout.activity_my_adultonself);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        List<String> titles = new ArrayList<>();
        titles.add("我的活动");
        titles.add("我的支持");

        MineAdultOneself1Fragmemt fragment1 = new MineAdultOneself1Fragmemt();
        MineAdultOneself2Fragmemt fragment2 = new MineAdultOneself2Fragmemt();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);

        // Fragments and titles must have matching lengths and order, because tab i shows
        // titles.get(i) over fragment i.
        MyAdultOnselfViewPagerAdapter mAdapter = new MyAdultOnselfViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(mAdapter);

        mtabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        mtabLayout.setupWithViewPager(mViewPager);
        // Posting defers setIndicator until the TabLayout has been attached and its tab views
        // exist in the strip.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                // 38 dp on each side of every tab.
                setIndicator(mtabLayout, 38, 38);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("成人达己", "", R.drawable.btn_back_sel, 5);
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
     * 设置TabLayout的Tab宽度和间距
     *
     * @param tabs          TabLayout
     * @param leftDip       Tab的左间距
     * @param rightDip      Tab的右间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reflection is needed because the strip that holds the tab views is a private field of
        // TabLayout named slidingTabIndicator.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics. For example, at density 2.0 the
        // 38 dp becomes 76 px for each margin.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Removes the tab's own padding so that only the margins set below control the
            // spacing.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip's remaining
            // width after margins. With two tabs, each gets half.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
