/*
 * Binds the views of a finished-row holder to its fields and clears them again. bind finds each id
 * under source through the finder, casts the view to the field's declared type and stores it on
 * target. unbind nulls the same nine fields. ButterKnife.bind in the DONEViewHolder constructor
 * looks this class up by name, so its name and package must match the holder's.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * T is bounded by DONEViewHolder, so each castView call returns that field's own view type. The
 * fields written here must stay non-private and in this package.
 */
public class MyCrowdFundingAllAdapter$DONEViewHolder$$ViewBinder<T extends MyCrowdFundingAllAdapter.DONEViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind. Every lookup is required, so a row layout
   * missing any of these ids makes bind fail with a message naming the field instead of leaving it
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_project_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.tv_project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.btn_project_atatus, "field 'mProjectStatus'");
    target.mProjectStatus = finder.castView(view, R.id.btn_project_atatus, "field 'mProjectStatus'");
    view = finder.findRequiredView(source, R.id.tv_plan_name, "field 'mPlanName'");
    target.mPlanName = finder.castView(view, R.id.tv_plan_name, "field 'mPlanName'");
    view = finder.findRequiredView(source, R.id.tv_status_cn, "field 'mStatusCn'");
    target.mStatusCn = finder.castView(view, R.id.tv_status_cn, "field 'mStatusCn'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'mTimes'");
    target.mTimes = finder.castView(view, R.id.tv_times, "field 'mTimes'");
    view = finder.findRequiredView(source, R.id.tv_total_invest_money, "field 'mTotalInvestMoney'");
    target.mTotalInvestMoney = finder.castView(view, R.id.tv_total_invest_money, "field 'mTotalInvestMoney'");
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'mPaymentTime'");
    target.mPaymentTime = finder.castView(view, R.id.tv_payment_time, "field 'mPaymentTime'");
    view = finder.findRequiredView(source, R.id.ll_my_crowd_done, "field 'mllMyCrowdDone'");
    target.mllMyCrowdDone = finder.castView(view, R.id.ll_my_crowd_done, "field 'mllMyCrowdDone'");
  }

  /**
   * Nulls exactly the fields that bind set. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mProjectName = null;
    target.mProjectStatus = null;
    target.mPlanName = null;
    target.mStatusCn = null;
    target.mTimes = null;
    target.mTotalInvestMoney = null;
    target.mPaymentTime = null;
    target.mllMyCrowdDone = null;
  }
}
