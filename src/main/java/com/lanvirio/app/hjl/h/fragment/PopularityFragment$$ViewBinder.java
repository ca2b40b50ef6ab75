/*
 * Binds the views of a PopularityFragment's layout into its fields and hooks the float button's
 * click, then clears those fields again on unbind. bind looks up each view by id in the given
 * source, and the finder fails if a required view is missing. It then casts the view to the
 * field's type and stores it. unbind nulls the same five fields, so the fragment no longer holds
 * its views after they are torn down.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class PopularityFragment$$ViewBinder<T extends com.lanvirio.app.hjl.h.fragment.PopularityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
        target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
        view = finder.findRequiredView(source, R.id.floatBtn, "field 'mFloatBtn' and method 'onViewClicked'");
        target.mFloatBtn = finder.castView(view, R.id.floatBtn, "field 'mFloatBtn'");
        // A debouncing listener, so rapid repeated taps on the float button do not each fire
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mWait = null;
        target.mFloatBtn = null;
        target.mNoData = null;
    }
}
