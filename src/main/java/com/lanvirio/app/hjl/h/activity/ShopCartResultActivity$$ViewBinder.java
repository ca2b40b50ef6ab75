/*
 * Binds ShopCartResultActivity's title bar, image, text and two buttons by id. Clicks on the see
 * button and the return-to-store button go to onViewClicked, which switches on the view id, and
 * unbind drops the five field references.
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

public class ShopCartResultActivity$$ViewBinder<T extends ShopCartResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description when its id is missing, so all five views must
   * exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn' and method 'onViewClicked'");
    target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
    // doClick forwards the clicked view, letting one handler serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnStore, "field 'mReturnStore' and method 'onViewClicked'");
    target.mReturnStore = finder.castView(view, R.id.returnStore, "field 'mReturnStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mImg = null;
    target.mText = null;
    target.mSeeBtn = null;
    target.mReturnStore = null;
  }
}
