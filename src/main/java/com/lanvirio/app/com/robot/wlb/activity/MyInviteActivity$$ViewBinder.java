/*
 * Connects MyInviteActivity's annotated view fields to the views in its layout and releases them
 * again. bind looks up each of eight views by resource id and casts it to the field's declared
 * type. unbind sets the same eight fields back to null, so the two methods must list the same
 * fields.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView throws an exception naming
    // the field from its description string when an id is absent, so binding stops at the first
    // missing view.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    view = finder.findRequiredView(source, R.id.tv_alltotaltrade, "field 'mTotalTrade'");
    target.mTotalTrade = finder.castView(view, R.id.tv_alltotaltrade, "field 'mTotalTrade'");
    view = finder.findRequiredView(source, R.id.tv_invite_count, "field 'mInviteCount'");
    target.mInviteCount = finder.castView(view, R.id.tv_invite_count, "field 'mInviteCount'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.user_name, "field 'mUsername'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views; the fields stay
    // null until bind runs again.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoData = null;
    target.mTotalTrade = null;
    target.mInviteCount = null;
    target.mUserIcon = null;
    target.mUsername = null;
  }
}
