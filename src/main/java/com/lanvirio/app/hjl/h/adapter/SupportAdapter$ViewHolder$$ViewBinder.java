/*
 * Connects the eight view fields of SupportAdapter.ViewHolder to the views of one row. bind looks
 * up each id in the source view and casts it to the field's type, and unbind sets every field back
 * to null. The ButterKnife.bind call in the holder's constructor runs bind on views inflated from
 * support_rv_item, so every id must exist in that layout.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SupportAdapter$ViewHolder$$ViewBinder<T extends SupportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted description when the id
    // is missing. castView then converts the view to the field's declared type, so a layout view
    // of another type also fails here.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.dangweiTV, "field 'mDangweiTV'");
    target.mDangweiTV = finder.castView(view, R.id.dangweiTV, "field 'mDangweiTV'");
    view = finder.findRequiredView(source, R.id.descriptionTV, "field 'mDescriptionTV'");
    target.mDescriptionTV = finder.castView(view, R.id.descriptionTV, "field 'mDescriptionTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
    view = finder.findRequiredView(source, R.id.supportBtn, "field 'mSupportBtn'");
    target.mSupportBtn = finder.castView(view, R.id.supportBtn, "field 'mSupportBtn'");
    view = finder.findRequiredView(source, R.id.surplusTV, "field 'mSurplusTV'");
    target.mSurplusTV = finder.castView(view, R.id.surplusTV, "field 'mSurplusTV'");
    view = finder.findRequiredView(source, R.id.supportNumbetTV, "field 'mSupportNumbetTV'");
    target.mSupportNumbetTV = finder.castView(view, R.id.supportNumbetTV, "field 'mSupportNumbetTV'");
  }

  /**
   * Dropping these references means the holder no longer points at the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mDangweiTV = null;
    target.mDescriptionTV = null;
    target.mTimeTV = null;
    target.mLr = null;
    target.mSupportBtn = null;
    target.mSurplusTV = null;
    target.mSupportNumbetTV = null;
  }
}
