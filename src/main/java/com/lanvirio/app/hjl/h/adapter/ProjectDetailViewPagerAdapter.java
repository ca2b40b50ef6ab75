package com.lanvirio.app.hjl.h.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanvirio.app.com.robot.wlb.adapter.TitleFragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index; see TitleFragmentPagerAdapter.
 */
public class ProjectDetailViewPagerAdapter extends TitleFragmentPagerAdapter {

    public ProjectDetailViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, fragmentList, titles);
    }
}
