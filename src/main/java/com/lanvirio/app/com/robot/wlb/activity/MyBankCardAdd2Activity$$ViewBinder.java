/*
 * Binds each @Bind field of MyBankCardAdd2Activity to its view, and clears them again in unbind.
 * bind looks up the six views by id in source, casts each one to the field's declared type and
 * stores it on target; unbind sets the same six fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyBankCardAdd2Activity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.tv_bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mCardType'");
    target.mCardType = finder.castView(view, R.id.tv_card_type, "field 'mCardType'");
    view = finder.findRequiredView(source, R.id.tv_select_bank_address, "field 'mBankAddress'");
    target.mBankAddress = finder.castView(view, R.id.tv_select_bank_address, "field 'mBankAddress'");
    view = finder.findRequiredView(source, R.id.et_bank_detail, "field 'mBankDetail'");
    target.mBankDetail = finder.castView(view, R.id.et_bank_detail, "field 'mBankDetail'");
    view = finder.findRequiredView(source, R.id.btn_submit_bank, "field 'mSubmitBank'");
    target.mSubmitBank = finder.castView(view, R.id.btn_submit_bank, "field 'mSubmitBank'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so a target left after unbinding no longer holds
    // any of the views.
    target.mTitlebar = null;
    target.mBankName = null;
    target.mCardType = null;
    target.mBankAddress = null;
    target.mBankDetail = null;
    target.mSubmitBank = null;
  }
}
