/*
 * Shows the user's crowdfunding entries in three swipeable tabs: all, ended and not ended.
 * onCreate pairs three fragments with their tab titles in a ViewPager adapter, and links the
 * TabLayout to the pager. After that it posts a task that restyles the tab views so they share the
 * width evenly with fixed side margins. The title bar's left item closes the screen.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyCrowdFundingViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.entity.MyCrowdFundingEntity;
import com.lanvirio.app.com.robot.wlb.fragment.MyCrowdFundingAllFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyCrowdFundingDoneFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyCrowdFundingIngFragment;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyCrowdFundingActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    private MyCrowdFundingEntity mDatas;

    ViewPager mViewPager;
    TabLayout mtabLayout;
    List<Fragment> mFragmentList=new ArrayList<>();
    List<String> titles = new ArrayList<>();


    public static void start(Context context){
        Intent intent = new Intent(context,MyCrowdFundingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_crowdfunding);
        // Binding happens before super.onCreate, so mTitleBar is already set when initTitle uses
        // it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The adapter pairs titles and fragments by index, so the order of these three adds must
        // match the fragment adds below.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已结束");
        titles.add("未结束");

        MyCrowdFundingAllFragment allFragment = new MyCrowdFundingAllFragment();
        MyCrowdFundingDoneFragment doneFragment = new MyCrowdFundingDoneFragment();
        MyCrowdFundingIngFragment ingFragment = new MyCrowdFundingIngFragment();

        mFragmentList.add(allFragment);
        mFragmentList.add(doneFragment);
        mFragmentList.add(ingFragment);

        MyCrowdFundingViewPagerAdapter mAdapter = new MyCrowdFundingViewPagerAdapter(getSupportFragmentManager(),mFragmentList,titles);
        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        // With three pages, a limit of 3 keeps every fragment alive. For example, from page 0 both
        // pages 1 and 2 fall within the limit, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        mtabLayout = (TabLayout)findViewById(R.id.tablayout);
        mtabLayout.setupWithViewPager(mViewPager);

        // post queues the restyling on the UI thread to run after onCreate returns, so it works on
        // the tab views that setupWithViewPager has created.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Applies a 38 dp margin on each side of every tab.
                setIndicator(mtabLayout,38,38);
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
        mTitleBar.initTitleWithLeftTxtDrawable("我的众筹", "", R.drawable.btn_back_sel, 5);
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
     * Reaches TabLayout's private slidingTabIndicator field by reflection, so it depends on that
     * field name.
     * Every tab gets equal width and the given side margins.
     */
    public void setIndicator(TabLayout tabs,int leftDip,int rightDip){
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

        // Converts dp to pixels using the system display metrics, and the cast truncates. For
        // example, at density 2.0, 38 dp becomes 76 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Clears the tab's own padding, so only the margins below set the spacing.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip width left after
            // the margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Requests a redraw so the new padding and layout params show.
            child.invalidate();
        }
    }
}
