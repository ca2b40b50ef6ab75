/*
 * Connects TopDetailProjectFragment's view fields to the views of an inflated layout and later
 * releases them. bind looks up each of eighteen ids in source through the Finder and stores the
 * cast view in the matching field of target. unbind sets the same eighteen fields back to null.
 * bind must run on a view tree that contains every id, and unbind after it, so the fragment stops
 * holding on to the views.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * T is bounded by the fragment type so bind and unbind can write its package-visible fields
 * directly. ButterKnife.bind finds this binder by the fragment's class name followed by
 * $$ViewBinder.
 */
public class TopDetailProjectFragment$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.fragment.TopDetailProjectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind. findRequiredView fails with an error
   * quoting its description, such as field 'txtArrow', when an id is absent. castView fails the
   * same way when a view is not the field's type, for example a TextView found where
   * mpbParticipatePercent needs a ProgressBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. Order matters only in that the first
    // missing id stops binding and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.txt_arrow, "field 'txtArrow'");
    target.txtArrow = finder.castView(view, R.id.txt_arrow, "field 'txtArrow'");
    view = finder.findRequiredView(source, R.id.iv_project_icon, "field 'mProjectIcon'");
    target.mProjectIcon = finder.castView(view, R.id.iv_project_icon, "field 'mProjectIcon'");
    view = finder.findRequiredView(source, R.id.iv_icon_url, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon_url, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mApplyTime'");
    target.mApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSlogan'");
    target.mSlogan = finder.castView(view, R.id.tv_slogan, "field 'mSlogan'");
    view = finder.findRequiredView(source, R.id.tv_support_reward, "field 'mSupportReward'");
    target.mSupportReward = finder.castView(view, R.id.tv_support_reward, "field 'mSupportReward'");
    view = finder.findRequiredView(source, R.id.tv_issueno, "field 'mIssueno'");
    target.mIssueno = finder.castView(view, R.id.tv_issueno, "field 'mIssueno'");
    // This is the only ProgressBar field; the others are TextView or ImageView, and castView
    // checks each cast.
    view = finder.findRequiredView(source, R.id.pb_participate_percent, "field 'mpbParticipatePercent'");
    target.mpbParticipatePercent = finder.castView(view, R.id.pb_participate_percent, "field 'mpbParticipatePercent'");
    view = finder.findRequiredView(source, R.id.tv_participate_percent, "field 'mParticipatePercent'");
    target.mParticipatePercent = finder.castView(view, R.id.tv_participate_percent, "field 'mParticipatePercent'");
    view = finder.findRequiredView(source, R.id.tv_total_part, "field 'mTotalPart'");
    target.mTotalPart = finder.castView(view, R.id.tv_total_part, "field 'mTotalPart'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'mSurplus'");
    target.mSurplus = finder.castView(view, R.id.tv_surplus, "field 'mSurplus'");
    view = finder.findRequiredView(source, R.id.tv_organize_reward, "field 'mOrganizeReward'");
    target.mOrganizeReward = finder.castView(view, R.id.tv_organize_reward, "field 'mOrganizeReward'");
    view = finder.findRequiredView(source, R.id.tv_organize_reward_title, "field 'mOrganizeRewardTitle'");
    target.mOrganizeRewardTitle = finder.castView(view, R.id.tv_organize_reward_title, "field 'mOrganizeRewardTitle'");
    view = finder.findRequiredView(source, R.id.tv_support_reward2, "field 'mSupportReward2'");
    target.mSupportReward2 = finder.castView(view, R.id.tv_support_reward2, "field 'mSupportReward2'");
    view = finder.findRequiredView(source, R.id.tv_support_title, "field 'mSupportRewardTitle'");
    target.mSupportRewardTitle = finder.castView(view, R.id.tv_support_title, "field 'mSupportRewardTitle'");
    view = finder.findRequiredView(source, R.id.tv_community_reward, "field 'mCommunityReward'");
    target.mCommunityReward = finder.castView(view, R.id.tv_community_reward, "field 'mCommunityReward'");
    view = finder.findRequiredView(source, R.id.tv_community_title, "field 'mCommunityTitle'");
    target.mCommunityTitle = finder.castView(view, R.id.tv_community_title, "field 'mCommunityTitle'");
  }

  /**
   * Nulls all eighteen fields that bind set, dropping the fragment's references to the layout's
   * views; reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.txtArrow = null;
    target.mProjectIcon = null;
    target.mIcon = null;
    target.mMemberName = null;
    target.mApplyTime = null;
    target.mSlogan = null;
    target.mSupportReward = null;
    target.mIssueno = null;
    target.mpbParticipatePercent = null;
    target.mParticipatePercent = null;
    target.mTotalPart = null;
    target.mSurplus = null;
    target.mOrganizeReward = null;
    target.mOrganizeRewardTitle = null;
    target.mSupportReward2 = null;
    target.mSupportRewardTitle = null;
    target.mCommunityReward = null;
    target.mCommunityTitle = null;
  }
}
