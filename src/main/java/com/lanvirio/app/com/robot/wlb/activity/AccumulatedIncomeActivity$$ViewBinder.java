/*
 * Binds AccumulatedIncomeActivity's title bar by resource id from the source, throwing if the
 * layout lacks it, and nulls the field again on unbind.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class AccumulatedIncomeActivity$$ViewBinder<T extends AccumulatedIncomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
