/*
 * Connects CalenderActivity's seven view fields to views in its layout through ButterKnife, and
 * clears them again on unbind.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

/**
 * T is bounded to CalenderActivity, so bind and unbind can write its package-private view fields
 * directly.
 */
public class CalenderActivity$$ViewBinder<T extends CalenderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id in source and fails with
   * the quoted field description when it is absent, then castView converts it to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_calen, "field 'mCalen'");
    target.mCalen = finder.castView(view, R.id.btn_calen, "field 'mCalen'");
    view = finder.findRequiredView(source, R.id.cale_status, "field 'mCaleStatus'");
    target.mCaleStatus = finder.castView(view, R.id.cale_status, "field 'mCaleStatus'");
    view = finder.findRequiredView(source, R.id.ll_mall, "field 'mMall'");
    target.mMall = finder.castView(view, R.id.ll_mall, "field 'mMall'");
    view = finder.findRequiredView(source, R.id.ll_strategy, "field 'mStrategy'");
    target.mStrategy = finder.castView(view, R.id.ll_strategy, "field 'mStrategy'");
    view = finder.findRequiredView(source, R.id.ll_raffle, "field 'mRaffle'");
    target.mRaffle = finder.castView(view, R.id.ll_raffle, "field 'mRaffle'");
    view = finder.findRequiredView(source, R.id.ll_calen_role, "field 'mCalenRole'");
    target.mCalenRole = finder.castView(view, R.id.ll_calen_role, "field 'mCalenRole'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding; click
   * listeners set elsewhere are left on the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mCalen = null;
    target.mCaleStatus = null;
    target.mMall = null;
    target.mStrategy = null;
    target.mRaffle = null;
    target.mCalenRole = null;
  }
}
