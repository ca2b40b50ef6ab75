/*
 * Binds a Balance2Adapter.ViewHolder to the three text views of its row by id, casts each one to
 * its field's type, and sets all three fields back to null on unbind.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class Balance2Adapter$ViewHolder$$ViewBinder<T extends Balance2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView raises an error that names the field in
    // this string. The first missing id stops the binding.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'mInterest'");
    target.mInterest = finder.castView(view, R.id.tv_interest, "field 'mInterest'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
  }

  @Override public void unbind(T target) {
    target.mMoney = null;
    target.mInterest = null;
    target.mTime = null;
  }
}
