/*
 * Binds an ApplyActivity's annotated view fields to the views found in the given source by id, and
 * makes four of them (selectLL, ll, infoRL, applyBtn) call target.onViewClicked through debouncing
 * click listeners. bind must run before the activity touches any of these fields, and unbind
 * clears every field it set so the views can be released. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails binding outright. The quoted strings only describe the
 * field or method in that failure's message.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class ApplyActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.ApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type; the same id and description are
    // passed again so a type mismatch reports the same field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.selectLL, "field 'mSelectLL' and method 'onViewClicked'");
    target.mSelectLL = finder.castView(view, R.id.selectLL, "field 'mSelectLL'");
    // The listener is attached to the view just looked up, before the variable is reused for the
    // next id, so the order of these statements matters.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through, so the activity tells the clickable views apart by
          // id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
    target.mPhoneTV = finder.castView(view, R.id.phoneTV, "field 'mPhoneTV'");
    view = finder.findRequiredView(source, R.id.addressTV, "field 'mAddressTV'");
    target.mAddressTV = finder.castView(view, R.id.addressTV, "field 'mAddressTV'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
    view = finder.findRequiredView(source, R.id.luckyNo, "field 'mLuckyNo'");
    target.mLuckyNo = finder.castView(view, R.id.luckyNo, "field 'mLuckyNo'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl' and method 'onViewClicked'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL' and method 'onViewClicked'");
    target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
    view = finder.findRequiredView(source, R.id.applyBtn, "field 'mApplyBtn' and method 'onViewClicked'");
    target.mApplyBtn = finder.castView(view, R.id.applyBtn, "field 'mApplyBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the thirteen fields bind assigned. The listeners set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSelectLL = null;
    target.mNameTV = null;
    target.mPhoneTV = null;
    target.mAddressTV = null;
    target.mHeadImg = null;
    target.mProductNameTV = null;
    target.mLuckyNo = null;
    target.mTimeTV = null;
    target.mLl = null;
    target.mInfoRL = null;
    target.mEt = null;
    target.mApplyBtn = null;
  }
}
