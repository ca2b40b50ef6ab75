/*
 * Binds the ten views that MineAOStatusActivity declares with @Bind: the title bar, the organizer
 * and reward texts, the apply-delivery and done buttons, the in-progress layout, a progress bar
 * and three count texts. Each view is found by its layout id and cast to its field's declared
 * type, and unbind sets all ten fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MineAOStatusActivity$$ViewBinder<T extends MineAOStatusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView throws, naming the field, at the first id missing
   * from the layout, so later fields are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.tv_organizer, "field 'mOrganizer'");
    view = finder.findRequiredView(source, R.id.tv_rewardname, "field 'mRewardName'");
    target.mRewardName = finder.castView(view, R.id.tv_rewardname, "field 'mRewardName'");
    view = finder.findRequiredView(source, R.id.btn_apply_deli, "field 'mApplyDeli'");
    target.mApplyDeli = finder.castView(view, R.id.btn_apply_deli, "field 'mApplyDeli'");
    view = finder.findRequiredView(source, R.id.btn_done, "field 'mDone'");
    target.mDone = finder.castView(view, R.id.btn_done, "field 'mDone'");
    view = finder.findRequiredView(source, R.id.ll_status_ing, "field 'mStatusIng'");
    target.mStatusIng = finder.castView(view, R.id.ll_status_ing, "field 'mStatusIng'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_participatePercent, "field 'mParticipatePercent'");
    target.mParticipatePercent = finder.castView(view, R.id.tv_participatePercent, "field 'mParticipatePercent'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'mSurplus'");
    target.mSurplus = finder.castView(view, R.id.tv_surplus, "field 'mSurplus'");
    view = finder.findRequiredView(source, R.id.tv_total_participant, "field 'mtotalParticipant'");
    target.mtotalParticipant = finder.castView(view, R.id.tv_total_participant, "field 'mtotalParticipant'");
  }

  /**
   * Clears every reference set by bind, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mOrganizer = null;
    target.mRewardName = null;
    target.mApplyDeli = null;
    target.mDone = null;
    target.mStatusIng = null;
    target.mProgressBar = null;
    target.mParticipatePercent = null;
    target.mSurplus = null;
    target.mtotalParticipant = null;
  }
}
