/*
 * Binds the money and time text views of a balance row into Balance1Adapter.ViewHolder, failing if
 * either id is missing; unbind nulls both fields to drop the row's views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class Balance1Adapter$ViewHolder$$ViewBinder<T extends Balance1Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
  }

  @Override public void unbind(T target) {
    target.mMoney = null;
    target.mTime = null;
  }
}
