/*
 * Shows the user's refund records as three swipeable tabs, each backed by its own fragment.
 * onCreate inflates the layout, binds the title bar, builds the fragment list with a parallel list
 * of tab titles, and hands both lists to a pager adapter. The TabLayout then mirrors the
 * ViewPager. After the current onCreate pass, setIndicator uses reflection to give every tab equal
 * width and fixed side margins. initTitle wires the title bar's left button to close the screen.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyWithDrawViewPagerAdapter;
import com.lanvirio.app.com.robot.wlb.entity.MyWithDrawEntity;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawDoneFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawFalseFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawIngFragment;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyWithDrawActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView               mTitleBar;
    private MyWithDrawEntity     mDatas;
    TabLayout                  mtabLayout;
    ViewPager                  mViewPager;
    List<Fragment>             mFragmentList = new ArrayList<>();
    List<String>               titles        = new ArrayList<>();

    /**
     * Plain launch intent with no extras, because nothing on this screen reads from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyWithDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so mTitleBar is already set when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_my_withdraw_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // A local list that hides the field of the same name. Its order must match the fragments
        // added below, because tab i shows title i for fragment i.
        List<String> titles = new ArrayList<>();
        titles.add("往期退款");
        titles.add("正在退款");
        titles.add("退款失败");

        MyWithDrawDoneFragment doneFragment = new MyWithDrawDoneFragment();
        MyWithDrawIngFragment ingFragment = new MyWithDrawIngFragment();
        MyWithDrawFalseFragment falseFragment = new MyWithDrawFalseFragment();

        mFragmentList.add(doneFragment);
        mFragmentList.add(ingFragment);
        mFragmentList.add(falseFragment);

        // The adapter gets the fragment list and the title list as two parallel lists. Reordering
        // one without the other mislabels the tabs.
        MyWithDrawViewPagerAdapter mAdapter = new MyWithDrawViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager = (ViewPager) this.findViewById(R.id.view_pager);
        //将ViewPager与适配器绑定
        mViewPager.setAdapter(mAdapter);
        mtabLayout = (TabLayout) this.findViewById(R.id.tablayout);
        //将TabLayout和ViewPager关联起来。
        mtabLayout.setupWithViewPager(mViewPager);

        // Posting to the TabLayout defers the margin tweak until onCreate has returned and the
        // tabs from setupWithViewPager are in place.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                //设置tabs两侧的边距(32dp)
                setIndicator(mtabLayout, 32, 32);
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
        mTitleBar.initTitleWithLeftTxtDrawable("退款记录", "返回", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();   //直接返回上一个Activity
            }
        });
    }

    @Override
    public void initView() {
    }

    //代码设置tab网页size
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the fields declared on this exact runtime class, not its
        // superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private container that holds the individual tab views.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Needed because the field is private. Without it, get would throw IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels using the system display density, and the cast truncates the
        // result. For example, 32 dp at density 3.0 gives 96 px, and at density 1.5 it gives 48
        // px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly, so three tabs each take a third of
            // the row before margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Forces a redraw so the new padding and margins show without waiting for another
            // layout change.
            child.invalidate();
        }
    }
}
