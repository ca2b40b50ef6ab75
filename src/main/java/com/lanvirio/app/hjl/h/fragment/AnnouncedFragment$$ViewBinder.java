/*
 * Copies the four views an AnnouncedFragment needs from its inflated layout into the fragment's
 * fields, and later clears them. bind looks up each id and casts the view to the field's type;
 * unbind resets the same four fields to null.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncedFragment$$ViewBinder<T extends AnnouncedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the quoted text names the field that a missing id would be reported
    // against.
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
    // Nulls exactly the fields bind filled in.
    target.mTechnologyRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mNoData = null;
  }
}
