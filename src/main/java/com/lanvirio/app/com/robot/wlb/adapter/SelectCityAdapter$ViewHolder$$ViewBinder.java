/*
 * Wires the three views of a city row into a SelectCityAdapter.ViewHolder when the holder calls
 * ButterKnife.bind. On unbind it clears the same three fields again.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectCityAdapter$ViewHolder$$ViewBinder<T extends SelectCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the row layout lacks one of these ids, binding fails with an
    // error naming the quoted field. castView also fails if the view's class does not match the
    // field type.
    view = finder.findRequiredView(source, R.id.ll_select_city, "field 'selectCity'");
    target.selectCity = finder.castView(view, R.id.ll_select_city, "field 'selectCity'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.tv_city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.iv_selected_img, "field 'selectedImg'");
    target.selectedImg = finder.castView(view, R.id.iv_selected_img, "field 'selectedImg'");
  }

  @Override
  public void unbind(T target) {
    target.selectCity = null;
    target.cityName = null;
    target.selectedImg = null;
  }
}
