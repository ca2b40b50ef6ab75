/*
 * Fills a ViewHolderOne's image, product-name and countdown fields from its item view, and clears
 * them again. bind resolves each id in turn with findRequiredView and castView, so binding stops
 * at the first of the three ids the layout lacks. unbind nulls all three fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.lanvirio.app.R;

public class WelfareAnnouncementActivity$WelfareAnnouncementAdapter$ViewHolderOne$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.WelfareAnnouncementActivity.WelfareAnnouncementAdapter.ViewHolderOne> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
    // castView turns the found view into the field's CountdownView type; a view of another class
    // under this id fails here.
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'mCvCountdownView'");
    target.mCvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'mCvCountdownView'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
    target.mProductNameTV = null;
    target.mCvCountdownView = null;
  }
}
