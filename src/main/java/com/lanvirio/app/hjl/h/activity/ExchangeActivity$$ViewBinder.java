/*
 * Connects the five views of the exchange list layout to fields on an ExchangeActivity and clears
 * them again. bind looks up each id in source as a required view and casts it to the field's
 * declared type. unbind sets the same five fields back to null.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ExchangeActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.ExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is missing from source, and the quoted
        // text names the affected field in that error.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.technologyRV, "field 'mTechnologyRV'");
        target.mTechnologyRV = finder.castView(view, R.id.technologyRV, "field 'mTechnologyRV'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
        target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field set in bind means the activity holds no view references after
        // unbinding.
        target.mTitleBar = null;
        target.mTechnologyRV = null;
        target.mRefreshLayout = null;
        target.mWait = null;
        target.mText = null;
    }
}
