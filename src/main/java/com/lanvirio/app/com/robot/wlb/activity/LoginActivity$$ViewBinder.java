/*
 * Connects LoginActivity's annotated fields to the views in its layout, and later drops those
 * references. bind looks up ten required views by id and casts each one into the matching field of
 * the target. The two social-login layouts also get a click listener that forwards to the target's
 * onViewClicked. unbind sets the same ten fields back to null, so the activity stops holding its
 * views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class LoginActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, with the
   * quoted field description in the error, instead of leaving a null field for later code.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.delete_username, "field 'mDeleteName'");
    target.mDeleteName = finder.castView(view, R.id.delete_username, "field 'mDeleteName'");
    view = finder.findRequiredView(source, R.id.delete_password, "field 'mDeletePassword'");
    target.mDeletePassword = finder.castView(view, R.id.delete_password, "field 'mDeletePassword'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_login_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_login_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.btn_register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'ModifyPwd'");
    target.ModifyPwd = finder.castView(view, R.id.ll_modify_pwd, "field 'ModifyPwd'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.weixinLayout, "field 'mWeixinLayout' and method 'onViewClicked'");
    target.mWeixinLayout = finder.castView(view, R.id.weixinLayout, "field 'mWeixinLayout'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick burst of taps starts authorization only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weiboLayout, "field 'mWeiboLayout' and method 'onViewClicked'");
    target.mWeiboLayout = finder.castView(view, R.id.weiboLayout, "field 'mWeiboLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind set; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mDeleteName = null;
    target.mDeletePassword = null;
    target.et_password = null;
    target.et_username = null;
    target.mLogin = null;
    target.mRegister = null;
    target.ModifyPwd = null;
    target.mWeixinLayout = null;
    target.mWeiboLayout = null;
  }
}
