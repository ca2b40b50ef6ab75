/*
 * Copies the title bar from the off-shelf screen's layout into mTitlebar. unbind sets it back to
 * null, so it must not be used after unbinding.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class OfftheshelfActivity$$ViewBinder<T extends OfftheshelfActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitlebar = null;
    }
}
