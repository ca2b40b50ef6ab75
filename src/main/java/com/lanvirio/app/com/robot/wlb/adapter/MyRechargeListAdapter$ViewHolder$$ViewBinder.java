/*
 * Links the three text fields of MyRechargeListAdapter.ViewHolder (pay way, create time and trade
 * money) to their views by id, and clears them on unbind. Each lookup fails with the quoted field
 * name if the row layout lacks the id or the view is not a TextView.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyRechargeListAdapter$ViewHolder$$ViewBinder<T extends MyRechargeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mPayWay'");
    target.mPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mPayWay'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_trade_money, "field 'mtradeMoney'");
    target.mtradeMoney = finder.castView(view, R.id.tv_trade_money, "field 'mtradeMoney'");
  }

  /**
   * Afterwards the holder keeps no view references until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mPayWay = null;
    target.mCreateTime = null;
    target.mtradeMoney = null;
  }
}
