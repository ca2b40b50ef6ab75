/*
 * Finds the title bar, tab strip, pager and root layout of a GiftRecordActivity by id and casts
 * each into its field, then nulls all four on unbind. findRequiredView fails if the layout lacks
 * an id, and castView fails if the view has another type. Either error names the field concerned.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class GiftRecordActivity$$ViewBinder<T extends GiftRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'");
        target.mActivityMain = finder.castView(view, R.id.activity_main, "field 'mActivityMain'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops this binder's references to the activity's views once
        // unbinding happens.
        target.mTitleBar = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mActivityMain = null;
    }
}
