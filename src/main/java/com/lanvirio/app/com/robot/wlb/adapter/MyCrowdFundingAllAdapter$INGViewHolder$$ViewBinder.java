/*
 * Binds the views of an in-progress row holder to its fields and clears them again. bind finds
 * each id under source, casts it to the field's type and assigns it on target. Beyond the fields
 * shared with the finished row, it adds the reward-time row, the button bar with its two action
 * buttons, and the clickable root. unbind nulls every field bind set. ButterKnife.bind in the
 * INGViewHolder constructor locates this class by name.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * Because T extends INGViewHolder, castView can return ImageView, TextView, Button or LinearLayout
 * to match each field. Those fields must stay reachable from this package.
 */
public class MyCrowdFundingAllAdapter$INGViewHolder$$ViewBinder<T extends MyCrowdFundingAllAdapter.INGViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so the in-progress layout must contain all fourteen ids, including
   * those that only the ing row uses. A missing id fails bind with a message naming the field.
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
    // llRewardTime and llBtn are the two containers whose visibility the adapter switches on the
    // reward-apply flag. Both must exist in the layout even though only one is shown at a time.
    view = finder.findRequiredView(source, R.id.ll_reward_time, "field 'llRewardTime'");
    target.llRewardTime = finder.castView(view, R.id.ll_reward_time, "field 'llRewardTime'");
    view = finder.findRequiredView(source, R.id.tv_reward_time, "field 'tvRewardTime'");
    target.tvRewardTime = finder.castView(view, R.id.tv_reward_time, "field 'tvRewardTime'");
    view = finder.findRequiredView(source, R.id.ll_btn_layout, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn_layout, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuiKuan'");
    target.btnTuiKuan = finder.castView(view, R.id.btn_tuikuan, "field 'btnTuiKuan'");
    view = finder.findRequiredView(source, R.id.btn_fahuo, "field 'btnFahuo'");
    target.btnFahuo = finder.castView(view, R.id.btn_fahuo, "field 'btnFahuo'");
    // mllMyCrowdIng is the row root that receives the detail-screen click handler.
    view = finder.findRequiredView(source, R.id.ll_my_crowd_ing, "field 'mllMyCrowdIng'");
    target.mllMyCrowdIng = finder.castView(view, R.id.ll_my_crowd_ing, "field 'mllMyCrowdIng'");
  }

  /**
   * Drops all fourteen references taken in bind. Keep this list in step with bind when fields are
   * added or removed.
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
    target.llRewardTime = null;
    target.tvRewardTime = null;
    target.llBtn = null;
    target.btnTuiKuan = null;
    target.btnFahuo = null;
    target.mllMyCrowdIng = null;
  }
}
