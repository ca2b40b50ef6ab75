/*
 * Binds the four views of the bind-phone layout into the fields of BindPhoneActivity and clears
 * them again. bind looks up each view by id in source, failing with the field's description if the
 * view is missing, then casts it into the matching field. unbind sets the same four fields back to
 * null, so the activity no longer holds the views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'mFinish'");
    target.mFinish = finder.castView(view, R.id.iv_finish, "field 'mFinish'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'mBindPhone'");
    target.mBindPhone = finder.castView(view, R.id.tv_bind_phone, "field 'mBindPhone'");
    view = finder.findRequiredView(source, R.id.btn_change_bind_phone, "field 'mChangeBindPhone'");
    target.mChangeBindPhone = finder.castView(view, R.id.btn_change_bind_phone, "field 'mChangeBindPhone'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mFinish = null;
    target.mBindPhone = null;
    target.mChangeBindPhone = null;
  }
}
