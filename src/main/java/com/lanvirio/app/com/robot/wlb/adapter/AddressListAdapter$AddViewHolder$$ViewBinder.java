/*
 * Wires the add-address row's holder to its views: bind looks up the layout container and the
 * CommonItem by id on the source and stores them in the holder's fields, failing if either is
 * absent, and unbind clears both references.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddViewHolder$$ViewBinder<T extends AddressListAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_add, "field 'mLinearLayoutAdd'");
    target.mLinearLayoutAdd = finder.castView(view, R.id.ll_add_add, "field 'mLinearLayoutAdd'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'mAddAddress'");
    target.mAddAddress = finder.castView(view, R.id.add_address, "field 'mAddAddress'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayoutAdd = null;
    target.mAddAddress = null;
  }
}
