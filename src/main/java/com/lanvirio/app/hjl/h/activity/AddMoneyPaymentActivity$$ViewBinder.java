/*
 * Binds five views of the payment screen into the activity's fields by resource id and sends
 * clicks on the exchange button to onViewClicked. unbind clears the same fields, so the activity
 * stops holding the views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class AddMoneyPaymentActivity$$ViewBinder<T extends AddMoneyPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so all five views must exist in it.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.priceText, "field 'mPriceText'");
    target.mPriceText = finder.castView(view, R.id.priceText, "field 'mPriceText'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.exchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
    target.mExchangeBtn = finder.castView(view, R.id.exchangeBtn, "field 'mExchangeBtn'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPriceText = null;
    target.mLl = null;
    target.mMainLayout = null;
    target.mExchangeBtn = null;
  }
}
