/*
 * Connects DetailProjectActivity's view fields to the views of its layout through ButterKnife.
 * bind looks up each required view by resource id in the given source, casts it to the field's
 * declared type and assigns it directly to the target's field, which needs those fields to be
 * package-private in this package. The share row also gets a click listener that forwards to the
 * activity's onViewClicked. unbind reverses bind by clearing every field that bind assigned, so
 * the activity no longer holds the views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

/**
 * The type bound lets this binder serve DetailProjectActivity or any subclass, since it only
 * touches fields declared on that class.
 */
public class DetailProjectActivity$$ViewBinder<T extends DetailProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from
    // source, and castView does the same if the view is not of the field's type, so a layout that
    // drops or retypes any of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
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
    // The pb_ id binds a ProgressBar, while the neighbouring tv_participate_percent binds a
    // TextView; both show the same percentage.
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
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_apply_project, "field 'mApplyProject'");
    target.mApplyProject = finder.castView(view, R.id.tv_apply_project, "field 'mApplyProject'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'mSupport'");
    target.mSupport = finder.castView(view, R.id.tv_support, "field 'mSupport'");
    // This description names both the field and the method because this one view serves both, so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.ll_project_share, "field 'mLlProjectShare' and method 'onViewClicked'");
    target.mLlProjectShare = finder.castView(view, R.id.ll_project_share, "field 'mLlProjectShare'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread has run again, so a
    // fast double tap starts the share sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // supportBtn is bound only as a field; the activity attaches its click handling itself.
    view = finder.findRequiredView(source, R.id.supportBtn, "field 'mSupportBtn'");
    target.mSupportBtn = finder.castView(view, R.id.supportBtn, "field 'mSupportBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same 24 fields that bind assigned, in the same order; any code that reads these
    // fields afterwards gets null.
    target.mTitleBar = null;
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
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mApplyProject = null;
    target.mSupport = null;
    target.mLlProjectShare = null;
    target.mSupportBtn = null;
  }
}
