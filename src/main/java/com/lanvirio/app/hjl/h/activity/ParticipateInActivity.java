/*
 * Shows the user's participation records as three tabbed pages, or sends the user to log in first.
 * onCreate sets the layout, binds the views and calls initData, which checks the saved token. An
 * empty token starts LoginActivity and finishes this screen. Otherwise three titles and three
 * fragments are added and handed to the pager, whose tabs are then linked.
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
import com.lanvirio.app.hjl.h.fragment.AllFragment;
import com.lanvirio.app.hjl.h.fragment.AnnouncedFragment;
import com.lanvirio.app.hjl.h.fragment.OnGoningFragment;
import com.lanvirio.app.hjl.h.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与记录
 */

public class ParticipateInActivity extends BaseActivity1 {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.activity_participant_record)
    LinearLayout mActivityParticipantRecord;

    //标题栏集合
    private List<String> mStrings = new ArrayList<>();
    //fragment集合
    private List<Fragment> mFragments = new ArrayList<>();
    private String token ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_participate_in);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        token = (String) SPUtils.get(this,"token","");
        initData();
    }

    @Override
    public void networkChange(boolean isNetWork) {

    }

    private void initData() {
        token = (String) SPUtils.get(ParticipateInActivity.this,"token","");
        // Finishing here keeps a logged-out user from seeing an empty pager, because none of the
        // tab setup below runs.
        if (token.equals("")){
            LoginActivity.start(this,"");
            finish();
        }else{
            mTitleBar.setTitleTv("参与记录");
            // Titles and fragments are added in the same order, so index i in mStrings and in
            // mFragments describes the same page.
            mStrings.add("全部");
            mStrings.add("进行中");
            mStrings.add("已揭晓");
            mFragments.add(AllFragment.newInstance());
            mFragments.add(OnGoningFragment.newInstance());
            mFragments.add(AnnouncedFragment.newInstance());
            mViewpager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), mFragments, mStrings));
            // Linking after setAdapter lets the tab strip build its tabs from the pager's pages.
            mTabs.setupWithViewPager(mViewpager);
        }


    }
}
