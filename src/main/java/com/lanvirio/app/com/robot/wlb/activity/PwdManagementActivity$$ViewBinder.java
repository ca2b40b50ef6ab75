/*
 * Binds the password-management screen's title bar and its two option rows by resource id. bind
 * looks up each view and casts it to its field's type, and unbind nulls the three fields.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class PwdManagementActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.PwdManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    // A layout lacking this id stops binding with a message naming mloginPwd.
    view = finder.findRequiredView(source, R.id.rl_modify_login_pwd, "field 'mloginPwd'");
    target.mloginPwd = finder.castView(view, R.id.rl_modify_login_pwd, "field 'mloginPwd'");
    view = finder.findRequiredView(source, R.id.rl_modify_pay_pwd, "field 'mPayPwd'");
    target.mPayPwd = finder.castView(view, R.id.rl_modify_pay_pwd, "field 'mPayPwd'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mloginPwd = null;
    target.mPayPwd = null;
  }
}
