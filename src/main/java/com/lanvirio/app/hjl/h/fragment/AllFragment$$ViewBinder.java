/*
 * Copies the four views an AllFragment needs from its inflated layout into the fragment's fields,
 * and later clears them. bind looks up each id and casts the view to the field's declared type;
 * unbind nulls the same four fields.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup for each id; the quoted text names the target field, so a missing id
        // is reported against that field.
        view = finder.findRequiredView(source, R.id.technologyRV, "field 'mTechnologyRV'");
        target.mTechnologyRV = finder.castView(view, R.id.technologyRV, "field 'mTechnologyRV'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
        target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the fragment keeps no view references once
        // unbound.
        target.mTechnologyRV = null;
        target.mRefreshLayout = null;
        target.mWait = null;
        target.mNoData = null;
    }
}
