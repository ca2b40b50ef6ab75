/*
 * Fragment pager for DetailProjectActivity's tabs: it only passes its BaseFragment list and tab
 * titles to TitleFragmentPagerAdapter, which does all the paging and titling.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.support.v4.app.FragmentManager;

import com.lanvirio.app.com.robot.wlb.fragment.BaseFragment;

import java.util.List;

/**
 * Tab pager of DetailProjectActivity; see TitleFragmentPagerAdapter.
 */
public class AODetailViewPagerAdapter extends TitleFragmentPagerAdapter {

    public AODetailViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
