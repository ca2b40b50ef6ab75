/*
 * Generated ButterKnife binder for ModifyLoginPasswordActivity. bind finds the title bar, both
 * password EditTexts and the submit button by id and stores them in the activity's fields, and
 * unbind sets those four fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class ModifyLoginPasswordActivity$$ViewBinder<T extends ModifyLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    // Each required lookup throws with the field name in its message if the layout lacks the id,
    // before casting to EditText.
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mNewPassword'");
    target.mNewPassword = finder.castView(view, R.id.et_new_password, "field 'mNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_repeat, "field 'mNewPasswordRep'");
    target.mNewPasswordRep = finder.castView(view, R.id.et_new_password_repeat, "field 'mNewPasswordRep'");
    view = finder.findRequiredView(source, R.id.btn_modify_password, "field 'mModifyPass'");
    target.mModifyPass = finder.castView(view, R.id.btn_modify_password, "field 'mModifyPass'");
  }

  /**
   * Reverses bind, releasing the four view references.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mNewPassword = null;
    target.mNewPasswordRep = null;
    target.mModifyPass = null;
  }
}
