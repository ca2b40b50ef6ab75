/*
 * Binds the register screen's nine views into RegisterActivity's fields and releases them again.
 * bind looks up each view by layout id in source through the ButterKnife finder, then casts it to
 * the target field's type; the quoted field name is what ButterKnife reports in its error when a
 * required view is missing or of the wrong type. unbind sets the same fields back to null so the
 * activity stops holding the views. bind must run before any code touches these fields, and the
 * id-to-field pairs here must stay in step with the @Bind annotations in RegisterActivity.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not return null, so a missing id fails here at bind time rather than
   * later as a null field.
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
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPassWord'");
    target.mPassWord = finder.castView(view, R.id.et_password, "field 'mPassWord'");
    view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'mPassWordRepeat'");
    target.mPassWordRepeat = finder.castView(view, R.id.et_password_repeat, "field 'mPassWordRepeat'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.btn_register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.service_agreement, "field 'mServiceAgreement'");
    target.mServiceAgreement = finder.castView(view, R.id.service_agreement, "field 'mServiceAgreement'");
    view = finder.findRequiredView(source, R.id.risk_note, "field 'mRiskNote'");
    target.mRiskNote = finder.castView(view, R.id.risk_note, "field 'mRiskNote'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPhone = null;
    target.mGetSecurityCode = null;
    target.mSecurityCode = null;
    target.mPassWord = null;
    target.mPassWordRepeat = null;
    target.mRegister = null;
    target.mServiceAgreement = null;
    target.mRiskNote = null;
  }
}
