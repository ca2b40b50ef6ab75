/*
 * Binds the member-center screen's fields to its layout. bind finds each of the three views (title
 * bar, member icon, member name) by resource id in the given source and casts it to the field's
 * type. unbind sets the same three fields back to null so the views can be released.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class OtherMemberCenterActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.OtherMemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_other_member, "field 'mOtherMemberIcon'");
    target.mOtherMemberIcon = finder.castView(view, R.id.iv_other_member, "field 'mOtherMemberIcon'");
    view = finder.findRequiredView(source, R.id.iv_other_member_name, "field 'mOtherMemberName'");
    target.mOtherMemberName = finder.castView(view, R.id.iv_other_member_name, "field 'mOtherMemberName'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mOtherMemberIcon = null;
    target.mOtherMemberName = null;
  }
}
