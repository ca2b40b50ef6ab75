/*
 * Looks up the title bar and logout button by id in the given source, casts each view and stores
 * it on the activity's fields; unbind sets both fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SettingsActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_off_login, "field 'mOffLogin'");
    target.mOffLogin = finder.castView(view, R.id.btn_off_login, "field 'mOffLogin'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mOffLogin = null;
  }
}
