/*
 * Looks up each view of the payment-result layout by id, casts it into the matching field of the
 * target activity, and routes clicks on the back button to the activity's onViewClicked. The
 * activity's own ButterKnife.bind call drives bind once its layout is set, so every field is
 * filled before the activity reads it; unbind then clears those fields again.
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

public class ChengRenDaJiPayResultActivity$$ViewBinder<T extends ChengRenDaJiPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn'");
    target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
    // This one view feeds both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    // The debouncing listener drops rapid repeat taps, so the handler that opens another screen
    // and finishes this one runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the activity holding views after unbinding; the click listener
    // stays on the button.
    target.mTitleBar = null;
    target.mImg = null;
    target.mText = null;
    target.mSeeBtn = null;
    target.mBackBtn = null;
  }
}
