/*
 * Connects PaymentActivity's annotated fields to the views of its layout and wires the payment
 * button's click to the activity. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. unbind clears the same ten fields so the activity stops holding
 * the views. This class and the activity must name the same fields and ids.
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

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails the same way when the view has another type, so a renamed id or changed
    // widget shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.moneyText, "field 'mMoneyText'");
    target.mMoneyText = finder.castView(view, R.id.moneyText, "field 'mMoneyText'");
    view = finder.findRequiredView(source, R.id.descrption, "field 'mDescrption'");
    target.mDescrption = finder.castView(view, R.id.descrption, "field 'mDescrption'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.numberTV, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.totalMoneyTV, "field 'mTotalMoneyTV'");
    target.mTotalMoneyTV = finder.castView(view, R.id.totalMoneyTV, "field 'mTotalMoneyTV'");
    view = finder.findRequiredView(source, R.id.prompt, "field 'mPrompt'");
    target.mPrompt = finder.castView(view, R.id.prompt, "field 'mPrompt'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.allMoneyTV, "field 'mAllMoneyTV'");
    target.mAllMoneyTV = finder.castView(view, R.id.allMoneyTV, "field 'mAllMoneyTV'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
    // The payment button is the only view here that also gets a click listener, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.paymentBtn, "field 'mPaymentBtn' and method 'onViewClicked'");
    target.mPaymentBtn = finder.castView(view, R.id.paymentBtn, "field 'mPaymentBtn'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables clicks, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so a field added to bind needs a matching line.
    target.mTitleBar = null;
    target.mMoneyText = null;
    target.mDescrption = null;
    target.mNumberTV = null;
    target.mTotalMoneyTV = null;
    target.mPrompt = null;
    target.mText = null;
    target.mAllMoneyTV = null;
    target.mLr = null;
    target.mPaymentBtn = null;
  }
}
