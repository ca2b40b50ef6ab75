/*
 * Passes its fragments and titles unchanged to TitleFragmentPagerAdapter and adds no behaviour of
 * its own.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tab pager of AccumulatedIncomeActivity; see TitleFragmentPagerAdapter.
 */
public class InComeViewPagerAdapter extends TitleFragmentPagerAdapter {

    /**
     * There must be at least as many titles as fragments, since each page index reads one title.
     */
    public InComeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
