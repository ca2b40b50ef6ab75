/*
 * Binds three TextViews by id from a source view straight onto RechargeRecordsAdapter's own
 * fields, not onto its ViewHolder, and unbind sets them back to null. A missing id or a view of
 * the wrong type makes the finder throw, naming the field in the quoted text.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class RechargeRecordsAdapter$$ViewBinder<T extends RechargeRecordsAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payway_cn, "field 'mPayWayCn'");
    target.mPayWayCn = finder.castView(view, R.id.tv_payway_cn, "field 'mPayWayCn'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_trade_type, "field 'mTradeType'");
    target.mTradeType = finder.castView(view, R.id.tv_trade_type, "field 'mTradeType'");
  }

  @Override public void unbind(T target) {
    target.mPayWayCn = null;
    target.mCreateTime = null;
    target.mTradeType = null;
  }
}
