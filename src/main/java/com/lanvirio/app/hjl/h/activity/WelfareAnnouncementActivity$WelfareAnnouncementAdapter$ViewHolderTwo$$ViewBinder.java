/*
 * Fills the four view fields of a ViewHolderTwo, the holder for announced rows, from its item view
 * and clears them on unbind. img and productNameTV share their ids with ViewHolderOne. This works
 * because each holder type inflates its own layout and ids are looked up only within the given
 * source view.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class WelfareAnnouncementActivity$WelfareAnnouncementAdapter$ViewHolderTwo$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.WelfareAnnouncementActivity.WelfareAnnouncementAdapter.ViewHolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
    // phoneTV and timeTV belong only to this holder's layout; bind fails on the first id that
    // layout lacks.
    view = finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
    target.mPhoneTV = finder.castView(view, R.id.phoneTV, "field 'mPhoneTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
    target.mProductNameTV = null;
    target.mPhoneTV = null;
    target.mTimeTV = null;
  }
}
