/*
 * Binds the five views of the activity that requests and checks a security code onto that
 * activity's fields, and clears them again; bind looks up each view by id in source and casts it
 * to the field's type, and unbind nulls the same fields.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ModifyLoginPasswordgetCodeActivity$$ViewBinder<T extends ModifyLoginPasswordgetCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_security_code, "field 'mGetSecurityCode'");
    target.mGetSecurityCode = finder.castView(view, R.id.btn_get_security_code, "field 'mGetSecurityCode'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mSecurityCode'");
    target.mSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mSecurityCode'");
    view = finder.findRequiredView(source, R.id.btn_to_modify_password, "field 'mToModifyPassword'");
    target.mToModifyPassword = finder.castView(view, R.id.btn_to_modify_password, "field 'mToModifyPassword'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPhone = null;
    target.mGetSecurityCode = null;
    target.mSecurityCode = null;
    target.mToModifyPassword = null;
  }
}
