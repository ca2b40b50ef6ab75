/*
 * Wires the province row's container, name text and check image into a
 * SelectProvinceAdapter.ViewHolder when the holder calls ButterKnife.bind. On unbind it sets the
 * three fields back to null.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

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
    // Each lookup is required. A missing id stops binding with an error naming the quoted field,
    // and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.ll_select_province, "field 'selectProvince'");
    target.selectProvince = finder.castView(view, R.id.ll_select_province, "field 'selectProvince'");
    view = finder.findRequiredView(source, R.id.tv_province_name, "field 'provinceName'");
    target.provinceName = finder.castView(view, R.id.tv_province_name, "field 'provinceName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'selectedImg'");
    target.selectedImg = finder.castView(view, R.id.iv_selected_img, "field 'selectedImg'");
  }

  @Override
  public void unbind(T target) {
    target.selectProvince = null;
    target.provinceName = null;
    target.selectedImg = null;
  }
}
