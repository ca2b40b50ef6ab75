/*
 * Binds the title bar, the two input fields and the next-step button of the first add-card screen
 * by resource id, and nulls those fields on unbind. Every lookup is required, so a missing id
 * fails during bind.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyBankCardAdd1Activity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    // castView converts the found view to the field's type, and the quoted text names the field in
    // any error.
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.et_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.et_bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.btn_to_add_bank_card2, "field 'mToAddBank2'");
    target.mToAddBank2 = finder.castView(view, R.id.btn_to_add_bank_card2, "field 'mToAddBank2'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding views after its layout goes away.
    target.mTitlebar = null;
    target.mUserName = null;
    target.mBankNo = null;
    target.mToAddBank2 = null;
  }
}
