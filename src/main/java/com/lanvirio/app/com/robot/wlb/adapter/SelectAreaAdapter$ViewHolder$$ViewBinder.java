/*
 * Copies the ll_select_area layout, the area name TextView and the iv_selected_img ImageView of an
 * area row onto a SelectAreaAdapter.ViewHolder. bind requires each id and type or the finder
 * throws naming the quoted field, and unbind nulls all three.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectAreaAdapter$ViewHolder$$ViewBinder<T extends SelectAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'selectArea'");
    target.selectArea = finder.castView(view, R.id.ll_select_area, "field 'selectArea'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'areaName'");
    target.areaName = finder.castView(view, R.id.tv_area_name, "field 'areaName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'selectedImg'");
    target.selectedImg = finder.castView(view, R.id.iv_selected_img, "field 'selectedImg'");
  }

  @Override public void unbind(T target) {
    target.selectArea = null;
    target.areaName = null;
    target.selectedImg = null;
  }
}
