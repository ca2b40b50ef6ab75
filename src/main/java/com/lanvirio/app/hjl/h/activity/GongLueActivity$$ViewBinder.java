/*
 * Finds the title bar and the LinearLayout with id ll in a GongLueActivity and stores them in
 * mTitleBar and mLl, and unbind nulls both. Binding fails on a missing id or a view of another
 * type.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class GongLueActivity$$ViewBinder<T extends GongLueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mLl = null;
    }
}
