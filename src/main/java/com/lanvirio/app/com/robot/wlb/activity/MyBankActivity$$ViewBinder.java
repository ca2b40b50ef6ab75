/*
 * Binds the five views of the bank card screen into the activity's fields by resource id, and
 * clears those fields again on unbind. Each lookup is required, so a layout without one of these
 * ids fails during bind instead of leaving a field null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyBankActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup; castView converts it to the field's declared type, and
    // the quoted text names the field in any error.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.btn_go_bank, "field 'mGoBank'");
    target.mGoBank = finder.castView(view, R.id.btn_go_bank, "field 'mGoBank'");
    view = finder.findRequiredView(source, R.id.bank_list, "field 'mBankList'");
    target.mBankList = finder.castView(view, R.id.bank_list, "field 'mBankList'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's hold on the views once its layout is released.
    target.mTitlebar = null;
    target.mBankNo = null;
    target.mGoBank = null;
    target.mBankList = null;
    target.mRecyclerView = null;
  }
}
