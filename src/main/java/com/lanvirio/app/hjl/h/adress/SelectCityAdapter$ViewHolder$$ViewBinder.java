/*
 * Connects a SelectCityAdapter.ViewHolder to one inflated city row: bind finds the name text,
 * check image, content layout and clickable row layout by id, casts each to its field type and
 * stores it, and unbind nulls all four.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectCityAdapter$ViewHolder$$ViewBinder<T extends SelectCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a row layout without one of these ids makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'");
    target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    target.mIvSelectedImg = finder.castView(view, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.ll_select_city, "field 'mLlSelectCity'");
    target.mLlSelectCity = finder.castView(view, R.id.ll_select_city, "field 'mLlSelectCity'");
  }

  @Override public void unbind(T target) {
    target.mTvCityName = null;
    target.mIvSelectedImg = null;
    target.mContent = null;
    target.mLlSelectCity = null;
  }
}
