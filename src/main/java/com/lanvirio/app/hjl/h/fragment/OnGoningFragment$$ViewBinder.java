/*
 * Binds four views from an inflated layout onto the matching fields of an OnGoningFragment and
 * clears them again later. bind finds each view by resource id in source through the Finder, casts
 * it to the field's declared type and assigns it. unbind nulls the same four fields.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnGoningFragment$$ViewBinder<T extends com.lanvirio.app.hjl.h.fragment.OnGoningFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of yielding null when the id is absent, so each field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.technologyRV, "field 'mTechnologyRV'");
    target.mTechnologyRV = finder.castView(view, R.id.technologyRV, "field 'mTechnologyRV'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  /**
   * Nulls every bound field, so the fragment holds no views after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mTechnologyRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mNoData = null;
  }
}
