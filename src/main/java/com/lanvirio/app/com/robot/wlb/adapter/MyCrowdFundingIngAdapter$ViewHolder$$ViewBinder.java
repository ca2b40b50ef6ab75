/*
 * Connects the fourteen view fields of a MyCrowdFundingIngAdapter.ViewHolder to views in its row
 * layout, and clears them again. ButterKnife.bind(this, view) in the holder's constructor leads to
 * bind, which looks up each field's view by id in source and casts it to the field's type. unbind
 * sets the same fields back to null. Each id must exist in the inflated row layout, and bind and
 * unbind cover the same fields.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * T can be any ViewHolder subtype and the fields are assigned directly on target, so the holder's
 * fields must stay non-private for this class to reach them.
 */
public class MyCrowdFundingIngAdapter$ViewHolder$$ViewBinder<T extends MyCrowdFundingIngAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and finder resolves ids against it.
   * findRequiredView fails with an error quoting the description string, such as "field 'mIcon'",
   * when an id is absent. castView does the same when the view's class does not fit the field. A
   * layout change is therefore caught when the row is bound rather than when the field is first
   * used.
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
    view = finder.findRequiredView(source, R.id.ll_my_crowd_ing, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_my_crowd_ing, "field 'mLinearLayout'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row's views. The fields
   * stay null until bind runs again.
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
    target.mLinearLayout = null;
  }
}
