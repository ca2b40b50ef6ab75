/*
 * Binds the member-center activity's seven views from its layout. Clicks on the join and
 * invitation layouts are routed to the activity's onViewClicked. unbind clears every field but
 * does not remove the click listeners set on the views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.knifeTV, "field 'mKnifeTV'");
    target.mKnifeTV = finder.castView(view, R.id.knifeTV, "field 'mKnifeTV'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.memberTV, "field 'mMemberTV'");
    target.mMemberTV = finder.castView(view, R.id.memberTV, "field 'mMemberTV'");
    // The description names both the field and the method because this view backs the field and
    // also the click handler.
    view = finder.findRequiredView(source, R.id.joinLayout, "field 'mJoinLayout' and method 'onViewClicked'");
    target.mJoinLayout = finder.castView(view, R.id.joinLayout, "field 'mJoinLayout'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posts after a click. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as joinLayout: both clicks reach onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.invitationLayout, "field 'mInvitationLayout' and method 'onViewClicked'");
    target.mInvitationLayout = finder.castView(view, R.id.invitationLayout, "field 'mInvitationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mKnifeTV = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mMemberTV = null;
    target.mJoinLayout = null;
    target.mInvitationLayout = null;
  }
}
