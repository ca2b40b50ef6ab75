/*
 * Binds the two views that LuckyNoActivity declares with @Bind, looking each one up by layout id
 * and casting it to its field's type, and clears both fields again on unbind.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class LuckyNoActivity$$ViewBinder<T extends LuckyNoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not in the layout, and the message names the field.
   * Binding stops at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_lucky_no, "field 'mLuckyNo'");
    target.mLuckyNo = finder.castView(view, R.id.tv_lucky_no, "field 'mLuckyNo'");
  }

  /**
   * Drops both view references so the activity no longer holds them once unbound.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLuckyNo = null;
  }
}
