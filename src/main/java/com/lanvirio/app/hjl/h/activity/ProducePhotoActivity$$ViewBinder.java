/*
 * Binds ProducePhotoActivity's title bar and the LinearLayout that holds photo rows by id. bind
 * fails with the quoted description when a view is missing or has another type, and unbind nulls
 * both fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class ProducePhotoActivity$$ViewBinder<T extends ProducePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mLr = null;
  }
}
