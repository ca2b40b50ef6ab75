/*
 * Links the image, title, description, time and delete fields of MyShareListAdapter.ViewHolder to
 * views by id, and clears them on unbind. In the row layout, mIcon and mDel must be ImageViews and
 * the other three must be TextViews, or castView fails with the quoted field name.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyShareListAdapter$ViewHolder$$ViewBinder<T extends MyShareListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.del, "field 'mDel'");
    target.mDel = finder.castView(view, R.id.del, "field 'mDel'");
  }

  /**
   * Unbinding nulls all five fields bound above, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mTime = null;
    target.mDel = null;
  }
}
