/*
 * Connects the four view fields of a MyBankListAdapter.BankListViewHolder to the views of a bank
 * card row, and clears them again. bind finds and casts each view by id, and unbind sets the same
 * four fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyBankListAdapter$BankListViewHolder$$ViewBinder<T extends MyBankListAdapter.BankListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a row layout without iv_bank_icon, or with a view of the wrong type under
    // that id, stops binding with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'mBankIcon'");
    target.mBankIcon = finder.castView(view, R.id.iv_bank_icon, "field 'mBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.tv_bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.tv_bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBankIcon = null;
    target.mBankName = null;
    target.mBankNo = null;
    target.mLayout = null;
  }
}
