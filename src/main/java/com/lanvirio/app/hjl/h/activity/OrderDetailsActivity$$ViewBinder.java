/*
 * Binds the views of the OrderDetailsActivity layout to the activity's fields and sets up click
 * forwarding. bind finds each of 21 view ids in source, casts each view to its field's declared
 * type and stores it on the target. Three of those views (the address row, the remark field and
 * the exchange button) also get a listener that calls the target's onViewClicked. unbind clears
 * the same 21 fields. bind must run after the layout is in place, because every lookup is
 * required.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

/**
 * The fields it writes have no access modifier on the activity, so this binder must stay in the
 * same package.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how ids are looked up in source. The single view local is reused for each
     * lookup, so each listener is attached before view is reassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent instead of returning null, and the quoted
        // text only names the field in that error. castView throws if the view has a different
        // type, so a renamed or retyped layout view fails here, at bind time.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        // mView1 is declared as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mView1 = view;
        view = finder.findRequiredView(source, R.id.selectLL, "field 'mSelectLL' and method 'onViewClicked'");
        target.mSelectLL = finder.castView(view, R.id.selectLL, "field 'mSelectLL'");
        // DebouncingOnClickListener drops taps that come in quick succession after an accepted
        // one. All three listeners call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
        view = finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
        target.mPhoneTV = finder.castView(view, R.id.phoneTV, "field 'mPhoneTV'");
        view = finder.findRequiredView(source, R.id.addressTV, "field 'mAddressTV'");
        target.mAddressTV = finder.castView(view, R.id.addressTV, "field 'mAddressTV'");
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.priceText, "field 'mPriceText'");
        target.mPriceText = finder.castView(view, R.id.priceText, "field 'mPriceText'");
        // The remark field forwards clicks too, but onViewClicked has no case for this id.
        view = finder.findRequiredView(source, R.id.et, "field 'mEt' and method 'onViewClicked'");
        target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.integralTV, "field 'mIntegralTV'");
        target.mIntegralTV = finder.castView(view, R.id.integralTV, "field 'mIntegralTV'");
        view = finder.findRequiredView(source, R.id.discountTV, "field 'mDiscountTV'");
        target.mDiscountTV = finder.castView(view, R.id.discountTV, "field 'mDiscountTV'");
        view = finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'");
        target.mMoneyTV = finder.castView(view, R.id.moneyTV, "field 'mMoneyTV'");
        view = finder.findRequiredView(source, R.id.payLayout, "field 'mPayLayout'");
        target.mPayLayout = finder.castView(view, R.id.payLayout, "field 'mPayLayout'");
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        view = finder.findRequiredView(source, R.id.paymentText, "field 'mPaymentText'");
        target.mPaymentText = finder.castView(view, R.id.paymentText, "field 'mPaymentText'");
        // This debounce works alongside the activity disabling the button while an order request
        // is pending.
        view = finder.findRequiredView(source, R.id.exchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = finder.castView(view, R.id.exchangeBtn, "field 'mExchangeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    }

    /**
     * Nulls each field that bind set, so the activity no longer holds the view tree. The click
     * listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mView1 = null;
        target.mSelectLL = null;
        target.mNameTV = null;
        target.mPhoneTV = null;
        target.mAddressTV = null;
        target.mImg = null;
        target.mName = null;
        target.mTitle = null;
        target.mPriceText = null;
        target.mEt = null;
        target.mIntegralTV = null;
        target.mDiscountTV = null;
        target.mMoneyTV = null;
        target.mPayLayout = null;
        target.mView = null;
        target.mScrollView = null;
        target.mText = null;
        target.mPaymentText = null;
        target.mExchangeBtn = null;
        target.mLl = null;
    }
}
