/*
 * Binds the titleBar view from the layout into the activity's mTitleBar field as a TitleBar, and
 * clears that field on unbind so the activity stops holding the view.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class TBDMiddleActivity$$ViewBinder<T extends TBDMiddleActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
	}

	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
	}
}
