/*
 * ButterKnife binder that fills the activity's three view fields from the layout. bind looks up
 * each view by id, casts it to the field's type and assigns it. findRequiredView fails if a view
 * is missing. unbind sets the same fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import com.lanvirio.app.R;

public class ShareTextImgActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.ShareTextImgActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_share_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.et_share_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
  }

  /**
   * Sets the same three fields that bind fills back to null, so the target no longer keeps the
   * views reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mContent = null;
    target.mProgressBar = null;
  }
}
