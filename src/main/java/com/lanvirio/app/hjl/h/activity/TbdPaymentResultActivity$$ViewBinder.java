/*
 * Connects the payment-result activity to its layout. Each of five views is looked up by id as
 * required and cast into its field. Both buttons get a click listener that forwards to
 * onViewClicked, and unbind clears all five fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class TbdPaymentResultActivity$$ViewBinder<T extends TbdPaymentResultActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
		target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
		view = finder.findRequiredView(source, R.id.text, "field 'mText'");
		target.mText = finder.castView(view, R.id.text, "field 'mText'");
		// The description names both the field and the method because this single view feeds both.
		view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn' and method 'onViewClicked'");
		target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
		// DebouncingOnClickListener drops a click that arrives right after another, so a quick
		// double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.continueBtn, "field 'mContinueBtn' and method 'onViewClicked'");
		target.mContinueBtn = finder.castView(view, R.id.continueBtn, "field 'mContinueBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields lets the activity drop its references to the views after unbinding.
		target.mTitleBar = null;
		target.mImg = null;
		target.mText = null;
		target.mSeeBtn = null;
		target.mContinueBtn = null;
	}
}
