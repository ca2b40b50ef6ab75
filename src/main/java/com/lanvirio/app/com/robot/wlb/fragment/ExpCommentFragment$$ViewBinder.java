/*
 * Looks up three required views in the inflated layout and assigns them to the fragment:
 * recyclerView to mRecyclerView, refreshLayout to mRefreshLayout and no_data to mRelativeLayout,
 * each throwing if missing.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpCommentFragment$$ViewBinder<T extends ExpCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.no_data, "field 'mRelativeLayout'");
  }

  /**
   * Nulls all three fields so that the fragment holds no views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRelativeLayout = null;
  }
}
