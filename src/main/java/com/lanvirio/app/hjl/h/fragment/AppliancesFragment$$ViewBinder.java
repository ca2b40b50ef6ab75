/*
 * Binds the four view fields of AppliancesFragment from a view tree by resource id, and sets them
 * back to null on unbind. AppliancesFragment calls ButterKnife.bind when its view is created and
 * ButterKnife.unbind when that view is destroyed.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AppliancesFragment$$ViewBinder<T extends com.lanvirio.app.hjl.h.fragment.AppliancesFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails, naming the quoted field, if the id is not in the tree. castView
        // then converts the view to the type of the target field.
        view = finder.findRequiredView(source, R.id.appliancesRV, "field 'mAppliancesRV'");
        target.mAppliancesRV = finder.castView(view, R.id.appliancesRV, "field 'mAppliancesRV'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
        target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
    }

    @Override
    public void unbind(T target) {


        // Setting the fields to null drops the fragment's references to views from the destroyed
        // layout.
        target.mAppliancesRV = null;
        target.mRefreshLayout = null;
        target.mWait = null;
        target.mText = null;
    }
}
