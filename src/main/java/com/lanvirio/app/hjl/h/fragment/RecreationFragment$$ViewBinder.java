/*
 * Binds RecreationFragment's four @Bind fields to views by id: the list, the refresh layout, the
 * progress spinner and the no-data text. On unbind it nulls all four again.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecreationFragment$$ViewBinder<T extends RecreationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws if its id is absent, so the inflated layout must contain
        // all four views.
        view = finder.findRequiredView(source, R.id.recreationRV, "field 'mRecreationRV'");
        target.mRecreationRV = finder.castView(view, R.id.recreationRV, "field 'mRecreationRV'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
        target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the destroyed views be released; the fragment must not touch
        // them afterwards.
        target.mRecreationRV = null;
        target.mRefreshLayout = null;
        target.mWait = null;
        target.mText = null;
    }
}
