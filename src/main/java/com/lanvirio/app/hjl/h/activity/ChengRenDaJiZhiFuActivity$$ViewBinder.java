/*
 * Connects a ChengRenDaJiZhiFuActivity to its layout for ButterKnife. bind finds four required
 * views by id and casts each into the matching field of the target. It also sends taps on the
 * exchange button to onViewClicked. unbind clears the same four fields, so the activity no longer
 * holds those views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class ChengRenDaJiZhiFuActivity$$ViewBinder<T extends ChengRenDaJiZhiFuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so all
    // four ids must exist before binding can succeed.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'");
    target.mMoneyTV = finder.castView(view, R.id.moneyTV, "field 'mMoneyTV'");
    view = finder.findRequiredView(source, R.id.exchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
    target.mExchangeBtn = finder.castView(view, R.id.exchangeBtn, "field 'mExchangeBtn'");
    // The debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // does not start two onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mMainLayout = null;
    target.mMoneyTV = null;
    target.mExchangeBtn = null;
  }
}
