/*
 * Binds the views of the finished-only adapter's row holder to its fields and clears them again.
 * bind finds each required id under source, casts it to the field's type and assigns it on target.
 * unbind nulls the same nine fields. It uses the same ids as the finished row of the combined
 * adapter, except that the root is stored as mLinearLayout.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * T is bounded by MyCrowdFundingDoneAdapter.ViewHolder. The fields assigned here must stay
 * non-private for this class to reach them.
 */
public class MyCrowdFundingDoneAdapter$ViewHolder$$ViewBinder<T extends MyCrowdFundingDoneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required, so a layout without any of these ids fails at bind time with a
   * message naming the field.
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
    // ll_my_crowd_done is the row root that the adapter makes clickable.
    view = finder.findRequiredView(source, R.id.ll_my_crowd_done, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_my_crowd_done, "field 'mLinearLayout'");
  }

  /**
   * Clears every field set in bind, so the holder no longer holds the row's views.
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
    target.mLinearLayout = null;
  }
}
