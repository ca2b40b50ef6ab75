/*
 * Connects OrderPaymentActivity's annotated fields to the views of its inflated layout, and
 * detaches them again. bind looks up each id in source, casts the found view to the field's type
 * and assigns it. For the pay button it also installs the click handler. unbind clears the same
 * eleven fields. bind has to run after the layout is set, because every lookup is required.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class OrderPaymentActivity$$ViewBinder<T extends OrderPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so
   * binding stops at the first missing view. target is final because the click listener below
   * captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.moneyBing, "field 'mMoneyBing'");
    target.mMoneyBing = finder.castView(view, R.id.moneyBing, "field 'mMoneyBing'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.select, "field 'mSelect'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'");
    target.mMoneyTV = finder.castView(view, R.id.moneyTV, "field 'mMoneyTV'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = finder.castView(view, R.id.payBtn, "field 'mPayBtn'");
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap on pay reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
  }

  /**
   * Nulling each field drops the activity's hold on its views. The click listener set in bind
   * stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLinearLayout = null;
    target.mMoneyBing = null;
    target.mImg = null;
    target.mText = null;
    target.mBalance = null;
    target.mSelect = null;
    target.mMainLayout = null;
    target.mMoneyTV = null;
    target.mPayBtn = null;
    target.mLr = null;
  }
}
