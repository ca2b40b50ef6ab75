/*
 * Wires MyCrowdDetailActivity's view fields to the views in its layout, and later releases them.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * target; unbind sets the same 34 fields back to null. The activity calls bind right after
 * setContentView, so every id must already exist in the inflated layout. Each lookup is required,
 * so a missing id or a view of the wrong type stops binding with an error that quotes the field
 * description passed alongside it.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * T is bounded by MyCrowdDetailActivity so the package-visible view fields of that class can be
 * assigned directly, without reflection.
 */
public class MyCrowdDetailActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.MyCrowdDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per activity instance, from ButterKnife.bind(this) in onCreate, with source being
   * the activity itself.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only held long enough to be cast and
    // stored.
    View view;
    // Each pair finds a view and then casts it; the quoted string only labels the field in an
    // error message and plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
    // These three containers are the alternative panels; the activity makes exactly one of them
    // visible, depending on the order's state.
    view = finder.findRequiredView(source, R.id.detail_done, "field 'mCrowdDetailDone'");
    target.mCrowdDetailDone = finder.castView(view, R.id.detail_done, "field 'mCrowdDetailDone'");
    view = finder.findRequiredView(source, R.id.detail_ing_wait, "field 'mCrowdDetailIngWait'");
    target.mCrowdDetailIngWait = finder.castView(view, R.id.detail_ing_wait, "field 'mCrowdDetailIngWait'");
    view = finder.findRequiredView(source, R.id.detail_ing_apply, "field 'mCrowdDetailIngApply'");
    target.mCrowdDetailIngApply = finder.castView(view, R.id.detail_ing_apply, "field 'mCrowdDetailIngApply'");
    // Views come in triplets whose suffix picks the panel: 1 is filled by loadData1 (ended), 2 by
    // loadData2 (in progress, not applied) and 3 by loadData3 (in progress, applied). Renaming an
    // id in the layout means changing both the lookup and the cast here.
    view = finder.findRequiredView(source, R.id.project_icon_url1, "field 'mProIconUrl1'");
    target.mProIconUrl1 = finder.castView(view, R.id.project_icon_url1, "field 'mProIconUrl1'");
    view = finder.findRequiredView(source, R.id.project_icon_url2, "field 'mProIconUrl2'");
    target.mProIconUrl2 = finder.castView(view, R.id.project_icon_url2, "field 'mProIconUrl2'");
    view = finder.findRequiredView(source, R.id.project_icon_url3, "field 'mProIconUrl3'");
    target.mProIconUrl3 = finder.castView(view, R.id.project_icon_url3, "field 'mProIconUrl3'");
    view = finder.findRequiredView(source, R.id.project_title1, "field 'mProTitle1'");
    target.mProTitle1 = finder.castView(view, R.id.project_title1, "field 'mProTitle1'");
    view = finder.findRequiredView(source, R.id.project_title2, "field 'mProTitle2'");
    target.mProTitle2 = finder.castView(view, R.id.project_title2, "field 'mProTitle2'");
    view = finder.findRequiredView(source, R.id.project_title3, "field 'mProTitle3'");
    target.mProTitle3 = finder.castView(view, R.id.project_title3, "field 'mProTitle3'");
    view = finder.findRequiredView(source, R.id.onceexpense1, "field 'mOnceExpense1'");
    target.mOnceExpense1 = finder.castView(view, R.id.onceexpense1, "field 'mOnceExpense1'");
    view = finder.findRequiredView(source, R.id.onceexpense2, "field 'mOnceExpense2'");
    target.mOnceExpense2 = finder.castView(view, R.id.onceexpense2, "field 'mOnceExpense2'");
    view = finder.findRequiredView(source, R.id.onceexpense3, "field 'mOnceExpense3'");
    target.mOnceExpense3 = finder.castView(view, R.id.onceexpense3, "field 'mOnceExpense3'");
    // There is a single reward-time view, and only loadData2 writes to it.
    view = finder.findRequiredView(source, R.id.rewardtime, "field 'mRewardTime'");
    target.mRewardTime = finder.castView(view, R.id.rewardtime, "field 'mRewardTime'");
    view = finder.findRequiredView(source, R.id.money_onceexpense1, "field 'mMoneyOnceExp1'");
    target.mMoneyOnceExp1 = finder.castView(view, R.id.money_onceexpense1, "field 'mMoneyOnceExp1'");
    view = finder.findRequiredView(source, R.id.money_onceexpense2, "field 'mMoneyOnceExp2'");
    target.mMoneyOnceExp2 = finder.castView(view, R.id.money_onceexpense2, "field 'mMoneyOnceExp2'");
    view = finder.findRequiredView(source, R.id.money_onceexpense3, "field 'mMoneyOnceExp3'");
    target.mMoneyOnceExp3 = finder.castView(view, R.id.money_onceexpense3, "field 'mMoneyOnceExp3'");
    view = finder.findRequiredView(source, R.id.times1, "field 'mTimes1'");
    target.mTimes1 = finder.castView(view, R.id.times1, "field 'mTimes1'");
    view = finder.findRequiredView(source, R.id.times2, "field 'mTimes2'");
    target.mTimes2 = finder.castView(view, R.id.times2, "field 'mTimes2'");
    view = finder.findRequiredView(source, R.id.times3, "field 'mTimes3'");
    target.mTimes3 = finder.castView(view, R.id.times3, "field 'mTimes3'");
    view = finder.findRequiredView(source, R.id.rewarddetail1, "field 'mRewarddetail1'");
    target.mRewarddetail1 = finder.castView(view, R.id.rewarddetail1, "field 'mRewarddetail1'");
    view = finder.findRequiredView(source, R.id.rewarddetail2, "field 'mRewarddetail2'");
    target.mRewarddetail2 = finder.castView(view, R.id.rewarddetail2, "field 'mRewarddetail2'");
    view = finder.findRequiredView(source, R.id.rewarddetail3, "field 'mRewarddetail3'");
    target.mRewarddetail3 = finder.castView(view, R.id.rewarddetail3, "field 'mRewarddetail3'");
    view = finder.findRequiredView(source, R.id.paymoney1, "field 'mPayMoney1'");
    target.mPayMoney1 = finder.castView(view, R.id.paymoney1, "field 'mPayMoney1'");
    view = finder.findRequiredView(source, R.id.paymoney2, "field 'mPayMoney2'");
    target.mPayMoney2 = finder.castView(view, R.id.paymoney2, "field 'mPayMoney2'");
    view = finder.findRequiredView(source, R.id.paymoney3, "field 'mPayMoney3'");
    target.mPayMoney3 = finder.castView(view, R.id.paymoney3, "field 'mPayMoney3'");
    view = finder.findRequiredView(source, R.id.paymenttime1, "field 'mPayMentTime1'");
    target.mPayMentTime1 = finder.castView(view, R.id.paymenttime1, "field 'mPayMentTime1'");
    view = finder.findRequiredView(source, R.id.paymenttime2, "field 'mPayMentTime2'");
    target.mPayMentTime2 = finder.castView(view, R.id.paymenttime2, "field 'mPayMentTime2'");
    view = finder.findRequiredView(source, R.id.paymenttime3, "field 'mPayMentTime3'");
    target.mPayMentTime3 = finder.castView(view, R.id.paymenttime3, "field 'mPayMentTime3'");
    // Only the ended panel has a present-reward amount, so only a suffix-1 id exists for it.
    view = finder.findRequiredView(source, R.id.presentrewardmoney1, "field 'mPresentReMoney'");
    target.mPresentReMoney = finder.castView(view, R.id.presentrewardmoney1, "field 'mPresentReMoney'");
    // The two buttons belong to the applied panel; they get click listeners only after loadData3
    // receives a successful response.
    view = finder.findRequiredView(source, R.id.btn_fahuo, "field 'mFahuo'");
    target.mFahuo = finder.castView(view, R.id.btn_fahuo, "field 'mFahuo'");
    view = finder.findRequiredView(source, R.id.btn_tuikuan, "field 'mTuikuan'");
    target.mTuikuan = finder.castView(view, R.id.btn_tuikuan, "field 'mTuikuan'");
    // Order-number views exist only for panels 3 and 2; the ended panel never shows one.
    view = finder.findRequiredView(source, R.id.unionNo3, "field 'mUnionNo3'");
    target.mUnionNo3 = finder.castView(view, R.id.unionNo3, "field 'mUnionNo3'");
    view = finder.findRequiredView(source, R.id.unionNo2, "field 'mUnionNo2'");
    target.mUnionNo2 = finder.castView(view, R.id.unionNo2, "field 'mUnionNo2'");
  }

  /**
   * Clears every field that bind set, so the views can be released along with the layout; reading
   * any of them after this gives null.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mCrowdDetailDone = null;
    target.mCrowdDetailIngWait = null;
    target.mCrowdDetailIngApply = null;
    target.mProIconUrl1 = null;
    target.mProIconUrl2 = null;
    target.mProIconUrl3 = null;
    target.mProTitle1 = null;
    target.mProTitle2 = null;
    target.mProTitle3 = null;
    target.mOnceExpense1 = null;
    target.mOnceExpense2 = null;
    target.mOnceExpense3 = null;
    target.mRewardTime = null;
    target.mMoneyOnceExp1 = null;
    target.mMoneyOnceExp2 = null;
    target.mMoneyOnceExp3 = null;
    target.mTimes1 = null;
    target.mTimes2 = null;
    target.mTimes3 = null;
    target.mRewarddetail1 = null;
    target.mRewarddetail2 = null;
    target.mRewarddetail3 = null;
    target.mPayMoney1 = null;
    target.mPayMoney2 = null;
    target.mPayMoney3 = null;
    target.mPayMentTime1 = null;
    target.mPayMentTime2 = null;
    target.mPayMentTime3 = null;
    target.mPresentReMoney = null;
    target.mFahuo = null;
    target.mTuikuan = null;
    target.mUnionNo3 = null;
    target.mUnionNo2 = null;
  }
}
