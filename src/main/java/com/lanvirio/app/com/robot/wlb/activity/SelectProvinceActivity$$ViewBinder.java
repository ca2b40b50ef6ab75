/*
 * Connects SelectProvinceActivity's title bar and list to their fields by id, casting each found
 * view to the field's type. unbind sets both fields back to null when the binding is released.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectProvinceActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.SelectProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    // findRequiredView fails, naming this field, if the layout has no view with this id.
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
