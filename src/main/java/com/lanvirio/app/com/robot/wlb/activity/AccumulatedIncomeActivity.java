/*
 * Accumulated-income screen with two swipeable pages, interest details and profit-share details,
 * each a fragment under a TabLayout linked to a ViewPager. onCreate builds both fragments and
 * their tab titles, hands them to InComeViewPagerAdapter, and then connects the tabs to the pager.
 * After that pass, setIndicator reaches into the TabLayout and gives every tab equal width with
 * 38dp side margins. The title bar's back control closes the screen.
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
import com.lanvirio.app.com.robot.wlb.adapter.InComeViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.entity.MyWithDrawEntity;
import com.lanvirio.app.com.robot.wlb.fragment.InCome1Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.InCome2Fragment;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AccumulatedIncomeActivity extends BaseActivity {
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ViewPager mViewPager;
    TabLayout mtabLayout;
    private MyWithDrawEntity mDatas;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccumulatedIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_income_list);
        ButterKnife.bind(this);
        // super.onCreate comes after bind, so the title bar field is already set; the pages are
        // built after it returns.
        super.onCreate(savedInstanceState);

        // Both lists go to the adapter in matching order, interest first with InCome1Fragment and
        // profit share second with InCome2Fragment; keep the two lists in step when adding pages.
        List<String> titles = new ArrayList<String>();
        titles.add("利息明细");
        titles.add("分润明细");
        InCome1Fragment inCome1Fragment = new InCome1Fragment();
        InCome2Fragment inCome2Fragment = new InCome2Fragment();
        mFragmentList.add(inCome1Fragment);
        mFragmentList.add(inCome2Fragment);

        InComeViewPagerAdapter mAdapter = new InComeViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(mAdapter);
        mtabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager creates the tabs from the pager's adapter and keeps the selected tab
        // and the current page in sync.
        mtabLayout.setupWithViewPager(mViewPager);
        // post defers setIndicator to a later main-thread pass after onCreate, when the tab
        // strip's children exist and new layout params on them lead to a fresh layout.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mtabLayout, 38, 38); //dp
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
        mTitleBar.initTitleWithLeftTxtDrawable("收益累计", "", R.drawable.btn_back_sel, 5);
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
     * Reaches the TabLayout's private slidingTabIndicator field by reflection, so it depends on that exact
     * field name in the support library. Every tab gets the same width and fixed side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared directly on the class that tabs actually is.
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

        // Dip values are converted with the system display metrics, and the cast truncates; for
        // example, 38dp at density 2.625 is 99.75 and becomes 99 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem()
                .getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem()
                .getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is zeroed so that the margins alone set the gap around each tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among all tabs, whatever
            // their text length, while the height fills the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }
}
