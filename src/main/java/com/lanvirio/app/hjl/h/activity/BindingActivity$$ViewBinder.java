/*
 * Binds a BindingActivity's six annotated view fields by id from the given source, and makes a
 * click on confirmBtn call target.onViewClicked(). The clicked view is not passed on, because that
 * handler takes no argument. A layout missing any of the ids fails binding, since every lookup is
 * required. unbind nulls the same six fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class BindingActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_security_code, "field 'mBtnGetSecurityCode'");
    target.mBtnGetSecurityCode = finder.castView(view, R.id.btn_get_security_code, "field 'mBtnGetSecurityCode'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mEtSecurityCode'");
    target.mEtSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mEtSecurityCode'");
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = finder.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'");
    // Debounced listener, so rapid repeated taps on confirm do not each trigger a bind attempt.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mLlLogin = finder.castView(view, R.id.ll_login, "field 'mLlLogin'");
  }

  /**
   * The confirm button's click listener stays on the view. Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mEtPhone = null;
    target.mBtnGetSecurityCode = null;
    target.mEtSecurityCode = null;
    target.mConfirmBtn = null;
    target.mLlLogin = null;
  }
}
