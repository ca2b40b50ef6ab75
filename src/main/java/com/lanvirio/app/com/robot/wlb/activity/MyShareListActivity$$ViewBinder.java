/*
 * Binds the four views of the share-list screen into the activity's fields and releases them
 * again. bind looks up each id in the given source as a required view and casts it to the field's
 * type. unbind sets the same four fields back to null. The quoted field names are passed along so
 * a lookup failure can name the field it was filling.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareListActivity$$ViewBinder<T extends MyShareListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, so the activity no longer holds those views.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoData = null;
  }
}
