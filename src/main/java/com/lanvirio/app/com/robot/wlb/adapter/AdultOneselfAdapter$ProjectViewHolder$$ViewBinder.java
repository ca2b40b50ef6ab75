/*
 * Connects a ProjectViewHolder to the five views of a project row: organizer icon and name,
 * project image, reward text and title. bind stores each view found on the source in its field,
 * and unbind clears them so the holder stops referencing the row.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AdultOneselfAdapter$ProjectViewHolder$$ViewBinder<T extends AdultOneselfAdapter.ProjectViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is cast to its field's type, so a layout that gives one of these ids a different
   * kind of view fails here just as a missing id does.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_organizer_icon, "field 'mOrganizerIcon'");
    target.mOrganizerIcon = finder.castView(view, R.id.iv_title_organizer_icon, "field 'mOrganizerIcon'");
    view = finder.findRequiredView(source, R.id.tv_title_organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.tv_title_organizer, "field 'mOrganizer'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_support_reward, "field 'mSuppportReward'");
    target.mSuppportReward = finder.castView(view, R.id.tv_support_reward, "field 'mSuppportReward'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'mDetailTitle'");
    target.mDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'mDetailTitle'");
  }

  @Override public void unbind(T target) {
    target.mOrganizerIcon = null;
    target.mOrganizer = null;
    target.mIcon = null;
    target.mSuppportReward = null;
    target.mDetailTitle = null;
  }
}
