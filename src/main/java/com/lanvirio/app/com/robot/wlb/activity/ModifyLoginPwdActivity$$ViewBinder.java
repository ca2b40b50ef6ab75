/*
 * Binds the eight views of the change-password screen (three password boxes, their three
 * show-password checkboxes, the title bar and the apply button) onto ModifyLoginPwdActivity's
 * fields, and nulls them on unbind.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ModifyLoginPwdActivity$$ViewBinder<T extends ModifyLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout missing one of them fails at bind
   * time; castView then converts the view to the declared field type, and the quoted field name
   * appears in the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'mOldPwd'");
    target.mOldPwd = finder.castView(view, R.id.et_old_password, "field 'mOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mNewPwd'");
    target.mNewPwd = finder.castView(view, R.id.et_new_password, "field 'mNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_password_repeat, "field 'mNewPwdRepeat'");
    target.mNewPwdRepeat = finder.castView(view, R.id.et_new_password_repeat, "field 'mNewPwdRepeat'");
    view = finder.findRequiredView(source, R.id.cbx1, "field 'mCbx1'");
    target.mCbx1 = finder.castView(view, R.id.cbx1, "field 'mCbx1'");
    view = finder.findRequiredView(source, R.id.cbx2, "field 'mCbx2'");
    target.mCbx2 = finder.castView(view, R.id.cbx2, "field 'mCbx2'");
    view = finder.findRequiredView(source, R.id.cbx3, "field 'mCbx3'");
    target.mCbx3 = finder.castView(view, R.id.cbx3, "field 'mCbx3'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mApply'");
    target.mApply = finder.castView(view, R.id.btn_apply, "field 'mApply'");
  }

  /**
   * Clears the same eight fields so the target no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mNewPwdRepeat = null;
    target.mCbx1 = null;
    target.mCbx2 = null;
    target.mCbx3 = null;
    target.mApply = null;
  }
}
