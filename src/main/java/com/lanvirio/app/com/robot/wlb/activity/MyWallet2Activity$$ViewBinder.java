/*
 * Connects MyWallet2Activity's view fields to its layout. bind looks up each of ten view ids in
 * the source, fails with the quoted field description if one is missing, and casts the view to the
 * field's declared type. unbind nulls the same fields, so the activity no longer holds its views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class MyWallet2Activity$$ViewBinder<T extends MyWallet2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebBar'");
    target.mTitlebBar = finder.castView(view, R.id.titlebar, "field 'mTitlebBar'");
    view = finder.findRequiredView(source, R.id.name_user, "field 'mNameUser'");
    target.mNameUser = finder.castView(view, R.id.name_user, "field 'mNameUser'");
    view = finder.findRequiredView(source, R.id.no_idcard, "field 'mNoIdcard'");
    target.mNoIdcard = finder.castView(view, R.id.no_idcard, "field 'mNoIdcard'");
    // The view with id switch_transferr is assigned to mSwitch, which the activity declares as a
    // CheckBox, so the view at that id in the layout must be castable to CheckBox.
    view = finder.findRequiredView(source, R.id.switch_transferr, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.switch_transferr, "field 'mSwitch'");
    view = finder.findRequiredView(source, R.id.exp_idcard, "field 'mExpIdcard'");
    target.mExpIdcard = finder.castView(view, R.id.exp_idcard, "field 'mExpIdcard'");
    view = finder.findRequiredView(source, R.id.pwd_pay, "field 'mPwdPay'");
    target.mPwdPay = finder.castView(view, R.id.pwd_pay, "field 'mPwdPay'");
    view = finder.findRequiredView(source, R.id.ll_select_address, "field 'mSelectAddress'");
    target.mSelectAddress = finder.castView(view, R.id.ll_select_address, "field 'mSelectAddress'");
    view = finder.findRequiredView(source, R.id.addr_conn, "field 'mAddrConn'");
    target.mAddrConn = finder.castView(view, R.id.addr_conn, "field 'mAddrConn'");
    view = finder.findRequiredView(source, R.id.ll_select_job, "field 'mSelectJob'");
    target.mSelectJob = finder.castView(view, R.id.ll_select_job, "field 'mSelectJob'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
  }

  /**
   * Clears exactly the ten fields that bind sets, so any field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.mTitlebBar = null;
    target.mNameUser = null;
    target.mNoIdcard = null;
    target.mSwitch = null;
    target.mExpIdcard = null;
    target.mPwdPay = null;
    target.mSelectAddress = null;
    target.mAddrConn = null;
    target.mSelectJob = null;
    target.mSubmit = null;
  }
}
