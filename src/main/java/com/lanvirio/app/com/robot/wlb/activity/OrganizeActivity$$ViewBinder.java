/*
 * Binds the twelve views that OrganizeActivity declares with @Bind: the title bar, the organizer
 * icon and name, the detail icon, three reward name and title pairs, the apply button and the
 * list. It looks up each view by id in the source and casts it to the type of its target field.
 * unbind sets every one of those fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class OrganizeActivity$$ViewBinder<T extends OrganizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout. The quoted text names the field
   * in that error, so a renamed id shows up at bind time rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds a view by id, then castView converts it to the declared type of the
    // target field.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_organizer_icon, "field 'mOrganizerIcon'");
    target.mOrganizerIcon = finder.castView(view, R.id.iv_organizer_icon, "field 'mOrganizerIcon'");
    view = finder.findRequiredView(source, R.id.tv_organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.tv_organizer, "field 'mOrganizer'");
    view = finder.findRequiredView(source, R.id.iv_detail_icon, "field 'mDetailIcon'");
    target.mDetailIcon = finder.castView(view, R.id.iv_detail_icon, "field 'mDetailIcon'");
    // The layout id and the field name differ here, so renaming either one means editing this line
    // to match.
    view = finder.findRequiredView(source, R.id.tv_organize_reward1, "field 'mOrganizeReward'");
    target.mOrganizeReward = finder.castView(view, R.id.tv_organize_reward1, "field 'mOrganizeReward'");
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
    // The floating button is stored in mIvApply, which OrganizeActivity shows or hides depending
    // on login and participation state.
    view = finder.findRequiredView(source, R.id.floatBtn, "field 'mIvApply'");
    target.mIvApply = finder.castView(view, R.id.floatBtn, "field 'mIvApply'");
    // The RecyclerView receives its layout manager and adapter only after the first page of the
    // raise list arrives.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  /**
   * Fields are cleared in the same order they were bound. Any later access to them before a new
   * bind will see null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mOrganizerIcon = null;
    target.mOrganizer = null;
    target.mDetailIcon = null;
    target.mOrganizeReward = null;
    target.mOrganizeRewardTitle = null;
    target.mSupportReward2 = null;
    target.mSupportRewardTitle = null;
    target.mCommunityReward = null;
    target.mCommunityTitle = null;
    target.mIvApply = null;
    target.mRecyclerView = null;
  }
}
