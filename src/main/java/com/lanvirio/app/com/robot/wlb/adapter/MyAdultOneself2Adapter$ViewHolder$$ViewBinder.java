/*
 * Connects the six view fields of a MyAdultOneself2Adapter.ViewHolder to the views in a row
 * layout, and clears them again. bind finds each id in source and casts the view to its field's
 * type, and unbind sets the same six fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyAdultOneself2Adapter$ViewHolder$$ViewBinder<T extends MyAdultOneself2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id, or a view whose type does not match its field, stops
    // binding with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.ll_ao2, "field 'mAo2'");
    target.mAo2 = finder.castView(view, R.id.ll_ao2, "field 'mAo2'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.organizer, "field 'mOrganizer'");
    target.mOrganizer = finder.castView(view, R.id.organizer, "field 'mOrganizer'");
    view = finder.findRequiredView(source, R.id.rewardname, "field 'mRewardname'");
    target.mRewardname = finder.castView(view, R.id.rewardname, "field 'mRewardname'");
    view = finder.findRequiredView(source, R.id.free, "field 'mFree'");
    target.mFree = finder.castView(view, R.id.free, "field 'mFree'");
    view = finder.findRequiredView(source, R.id.orderdate, "field 'mOrderDate'");
    target.mOrderDate = finder.castView(view, R.id.orderdate, "field 'mOrderDate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all six fields drops the holder's references to the row views.
    target.mAo2 = null;
    target.mIcon = null;
    target.mOrganizer = null;
    target.mRewardname = null;
    target.mFree = null;
    target.mOrderDate = null;
  }
}
