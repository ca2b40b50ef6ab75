/*
 * Connects each field of a MyAdultOneself1Adapter.ViewHolder to its view in a row layout, and
 * clears those fields again. bind looks up each id in source and casts the view to the field's
 * type, and unbind nulls the same four fields so the holder stops keeping the views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyAdultOneself1Adapter$ViewHolder$$ViewBinder<T extends MyAdultOneself1Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field if R.id.icon is
    // missing, so any row layout used here must contain all four ids.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.organizer, "field 'mOrganizer'");
    view = finder.findRequiredView(source, R.id.rewardname, "field 'mRewardname'");
    target.mRewardname = finder.castView(view, R.id.rewardname, "field 'mRewardname'");
    view = finder.findRequiredView(source, R.id.ll_my_ao1, "field 'mMyAo1'");
    target.mMyAo1 = finder.castView(view, R.id.ll_my_ao1, "field 'mMyAo1'");
  }

  @Override
  public void unbind(T target) {
    target.mIcon = null;
    target.mOrganizer = null;
    target.mRewardname = null;
    target.mMyAo1 = null;
  }
}
