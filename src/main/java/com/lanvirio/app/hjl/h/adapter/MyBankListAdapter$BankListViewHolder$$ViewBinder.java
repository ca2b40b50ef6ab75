/*
 * Binds the four views of a bank-card row to the holder's fields by resource id, and clears them
 * again on unbind. findRequiredView fails when the row layout lacks an id, and castView converts
 * each view to the type its field declares.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyBankListAdapter$BankListViewHolder$$ViewBinder<T extends MyBankListAdapter.BankListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'mBankIcon'");
    target.mBankIcon = finder.castView(view, R.id.iv_bank_icon, "field 'mBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.tv_bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.tv_bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.mBankIcon = null;
    target.mBankName = null;
    target.mBankNo = null;
    target.mLayout = null;
  }
}
