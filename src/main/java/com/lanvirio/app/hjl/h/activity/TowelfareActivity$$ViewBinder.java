/*
 * Finds the five views this activity uses by id in the given source and stores each in the
 * matching activity field; unbind clears the same five fields so the activity stops holding the
 * views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TowelfareActivity$$ViewBinder<T extends TowelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a missing id fails with the quoted field description,
    // and then cast to the field's type before it is assigned.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.technologyRV, "field 'mTechnologyRV'");
    target.mTechnologyRV = finder.castView(view, R.id.technologyRV, "field 'mTechnologyRV'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  /**
   * Sets to null exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTechnologyRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mText = null;
  }
}
