/*
 * Fills and clears the three text fields of a MyInviteAdapter.ViewHolder. bind finds each id in
 * the row view and casts it to TextView, failing with the quoted field name if an id is missing or
 * has the wrong type. unbind sets all three fields to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class MyInviteAdapter$ViewHolder$$ViewBinder<T extends MyInviteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.tv_invite_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.tv_invite_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_invite_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_invite_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.tv_invite_count, "field 'mCount'");
  }

  @Override public void unbind(T target) {
    target.mDate = null;
    target.mName = null;
    target.mCount = null;
  }
}
