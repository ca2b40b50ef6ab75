/*
 * Fills a SelectProvinceAdapter.ViewHolder's four view fields from its item view, and clears them
 * again. bind looks up each id under source and casts the view to the field's type; unbind nulls
 * the same fields so the holder stops referencing the views.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectProvinceAdapter$ViewHolder$$ViewBinder<T extends SelectProvinceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent under source; the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.tv_province_name, "field 'mTvProvinceName'");
    target.mTvProvinceName = finder.castView(view, R.id.tv_province_name, "field 'mTvProvinceName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    target.mIvSelectedImg = finder.castView(view, R.id.iv_selected_img, "field 'mIvSelectedImg'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.ll_select_province, "field 'mLlSelectProvince'");
    target.mLlSelectProvince = finder.castView(view, R.id.ll_select_province, "field 'mLlSelectProvince'");
  }

  @Override
  public void unbind(T target) {
    target.mTvProvinceName = null;
    target.mIvSelectedImg = null;
    target.mContent = null;
    target.mLlSelectProvince = null;
  }
}
