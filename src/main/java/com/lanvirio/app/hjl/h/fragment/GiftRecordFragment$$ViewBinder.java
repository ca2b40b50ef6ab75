/*
 * Connects four views of the gift record layout to a GiftRecordFragment: the list, the refresh
 * container, a progress bar and a no-data panel. bind looks each id up as a required view and
 * casts it to the field's declared type. unbind sets the same four fields back to null. The
 * fragment calls unbind from onDestroyView.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftRecordFragment$$ViewBinder<T extends GiftRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name in quotes is what a failed lookup reports.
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
   * Nulls all four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTechnologyRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mNoData = null;
  }
}
