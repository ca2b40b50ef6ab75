/*
 * Binds the two views that SelectCityActivity uses. bind finds each required view by id in source
 * and casts it to the type of its field. unbind clears both fields, so the activity stops holding
 * the views.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectCityActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error that findRequiredView raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitlebar = null;
    target.recyclerView = null;
  }
}
