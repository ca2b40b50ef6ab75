/*
 * Binds the two text views of a Balance3Adapter.ViewHolder by id, which requires both to exist in
 * the row, and sets them back to null on unbind.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class Balance3Adapter$ViewHolder$$ViewBinder<T extends Balance3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is absent.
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
