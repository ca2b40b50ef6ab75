/*
 * Binds the title bar, the phone and code inputs and the two buttons of the change-phone layout
 * into the fields of BindPhoneChangeActivtiy. Each view is looked up by id in source, failing with
 * the field's description when it is absent, and cast to the field's type. unbind sets all five
 * fields to null so the activity drops its view references.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class BindPhoneChangeActivtiy$$ViewBinder<T extends BindPhoneChangeActivtiy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mSecurityCode'");
    target.mSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mSecurityCode'");
    view = finder.findRequiredView(source, R.id.btn_get_security_code, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.btn_get_security_code, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.btn_submit_change_phone, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit_change_phone, "field 'mSubmit'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPhone = null;
    target.mSecurityCode = null;
    target.mCounter = null;
    target.mSubmit = null;
  }
}
