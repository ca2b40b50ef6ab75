/*
 * Binds the single image view iv_product_introduce of a ProductIntroduceAdapter row into the
 * holder's productIntroduce field, and unbind clears that field again.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ProductIntroduceAdapter$ProductIntroduceHolder$$ViewBinder<T extends ProductIntroduceAdapter.ProductIntroduceHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_introduce, "field 'productIntroduce'");
    target.productIntroduce = finder.castView(view, R.id.iv_product_introduce, "field 'productIntroduce'");
  }

  @Override
  public void unbind(T target) {
    target.productIntroduce = null;
  }
}
