/*
 * Fills the three TextView fields of MyWithDrawIngAdapter.ViewHolder from one withdrawal row and
 * later clears them. bind fetches each view by id from source and casts it to the field's type,
 * and unbind sets every field back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyWithDrawIngAdapter$ViewHolder$$ViewBinder<T extends MyWithDrawIngAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted names are used only in the error text when an id is absent or its view cannot be
   * cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mApplyTime'");
    target.mApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'mWithdrawMoney'");
    target.mWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'mWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_flag_cn, "field 'mWithDrawFlag'");
    target.mWithDrawFlag = finder.castView(view, R.id.tv_withdraw_flag_cn, "field 'mWithDrawFlag'");
  }

  @Override public void unbind(T target) {
    target.mApplyTime = null;
    target.mWithdrawMoney = null;
    target.mWithDrawFlag = null;
  }
}
