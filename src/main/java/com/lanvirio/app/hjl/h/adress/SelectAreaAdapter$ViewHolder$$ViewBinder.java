/*
 * Connects a SelectAreaAdapter.ViewHolder to the views of one inflated area row: bind looks up
 * four views by resource id and stores each one, cast to its field's type, in the holder, and
 * unbind sets the same four fields back to null.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectAreaAdapter$ViewHolder$$ViewBinder<T extends SelectAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so if the row layout lacks one of these ids, binding fails with the
    // quoted field name in the message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    target.mIvSelectedImg = finder.castView(view, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");
    target.mLlSelectArea = finder.castView(view, R.id.ll_select_area, "field 'mLlSelectArea'");
  }

  @Override public void unbind(T target) {
    target.mTvAreaName = null;
    target.mIvSelectedImg = null;
    target.mContent = null;
    target.mLlSelectArea = null;
  }
}
