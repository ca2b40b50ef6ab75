/*
 * Connects the six views of the pay-password screen to the activity's fields, and disconnects them
 * again. bind looks up each view by id in the source, fails if it is absent, and casts it to the
 * field's type. unbind sets the same six fields to null, so the activity stops referring to the
 * views after teardown.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ModifyPayPwdActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.ModifyPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and the quoted field name appears
    // in that error. A layout missing any of these six ids therefore stops binding at that view.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mSecurityCode'");
    target.mSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mSecurityCode'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'mPayPwd'");
    target.mPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'mPayPwd'");
    view = finder.findRequiredView(source, R.id.btn_get_security_code, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.btn_get_security_code, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, in the same order.
    target.mTitleBar = null;
    target.mUserPhone = null;
    target.mSecurityCode = null;
    target.mPayPwd = null;
    target.mCounter = null;
    target.mSubmit = null;
  }
}
