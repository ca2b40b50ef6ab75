/*
 * Connects the withdrawal screen's views to the fields of TiXianActivity through ButterKnife. bind
 * looks up each required view by id and casts it into the matching field. It also gives the submit
 * button and the card panel click listeners that both call onViewClicked. unbind clears those same
 * fields so the activity no longer holds the views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

/**
 * The Finder abstracts over the view source, so one binder serves an activity or a view; the
 * description strings only feed the error raised when a required id is missing from the layout.
 */
public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ketixianMoney, "field 'mKetixianMoney'");
    target.mKetixianMoney = finder.castView(view, R.id.ketixianMoney, "field 'mKetixianMoney'");
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    // This id is both a bound field and a click target, so the view found here is cast into the
    // field and also given the listener below.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // handled, so one quick double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The card panel shares onViewClicked with the submit button; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout' and method 'onViewClicked'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'mTvBankNo'");
    target.mTvBankNo = finder.castView(view, R.id.tv_bank_no, "field 'mTvBankNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mEtSecurityCode'");
    target.mEtSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mEtSecurityCode'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'mEtPayPwd'");
    target.mEtPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'mEtPayPwd'");
  }

  /**
   * Nulls every field that bind assigned; listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mKetixianMoney = null;
    target.mTitlebar = null;
    target.mBtnSubmit = null;
    target.mLayout = null;
    target.mTvBankNo = null;
    target.mTvBankName = null;
    target.mEtSecurityCode = null;
    target.mEtPayPwd = null;
  }
}
