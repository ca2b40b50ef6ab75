/*
 * Binds SelectAreaActivity's title bar and RecyclerView from the layout by id into mTitlebar and
 * recyclerView, failing at bind time if either is missing or mistyped, and clears both in unbind.
 * The ids must stay in step with the @Bind annotations in SelectAreaActivity.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.recyclerView = null;
  }
}
