/*
 * Connects nine views of the product detail layout to fields on an ExchangeProductDetailsActivity
 * and routes taps on the exchange button to its onViewClicked. bind finds each id as a required
 * view and casts it to the field type. The button also gets a debouncing click listener. unbind
 * sets all nine fields back to null.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class ExchangeProductDetailsActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.ExchangeProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
        target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
        view = finder.findRequiredView(source, R.id.knifeTV, "field 'mKnifeTV'");
        target.mKnifeTV = finder.castView(view, R.id.knifeTV, "field 'mKnifeTV'");
        view = finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'");
        target.mMoneyTV = finder.castView(view, R.id.moneyTV, "field 'mMoneyTV'");
        view = finder.findRequiredView(source, R.id.OriginalPriceTV, "field 'mOriginalPriceTV'");
        target.mOriginalPriceTV = finder.castView(view, R.id.OriginalPriceTV, "field 'mOriginalPriceTV'");
        view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
        target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
        view = finder.findRequiredView(source, R.id.activity_exchange_product_details, "field 'mActivityExchangeProductDetails'");
        target.mActivityExchangeProductDetails = finder.castView(view, R.id.activity_exchange_product_details, "field 'mActivityExchangeProductDetails'");
        // The description names both the field and the method, so a missing exchangeBtn fails with
        // a message covering both uses.
        view = finder.findRequiredView(source, R.id.exchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
        target.mExchangeBtn = finder.castView(view, R.id.exchangeBtn, "field 'mExchangeBtn'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, in the same order.
        target.mTitleBar = null;
        target.mImg = null;
        target.mProductNameTV = null;
        target.mKnifeTV = null;
        target.mMoneyTV = null;
        target.mOriginalPriceTV = null;
        target.mLr = null;
        target.mActivityExchangeProductDetails = null;
        target.mExchangeBtn = null;
    }
}
