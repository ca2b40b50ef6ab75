/*
 * Binds the five views of the SMS-code screen: title bar, phone and code inputs, and the get-code
 * and submit buttons. bind fetches each id from the source as a required view and casts it to the
 * field's type. unbind nulls the same five fields. The quoted field names label each lookup for
 * error messages.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MyWallet1GetCodeActivity$$ViewBinder<T extends MyWallet1GetCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is spelled mTitlebBar here and in the activity, and the two must match.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebBar'");
    target.mTitlebBar = finder.castView(view, R.id.titlebar, "field 'mTitlebBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mSecurityCode'");
    target.mSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mSecurityCode'");
    view = finder.findRequiredView(source, R.id.btn_get_security_code, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.btn_get_security_code, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order.
    target.mTitlebBar = null;
    target.mPhone = null;
    target.mSecurityCode = null;
    target.mCounter = null;
    target.mSubmit = null;
  }
}
