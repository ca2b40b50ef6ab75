/*
 * Copies seven views of an address row onto a SelectAddressListAdapter.ViewHolder: six TextViews
 * plus the RelativeLayout that the adapter colours and listens on. bind requires each id to exist
 * in source and to be castable to the field type; otherwise the finder throws, naming the quoted
 * field. unbind nulls the same seven fields.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SelectAddressListAdapter$ViewHolder$$ViewBinder<T extends SelectAddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName1'");
    target.mName1 = finder.castView(view, R.id.name, "field 'mName1'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone1'");
    target.mPhone1 = finder.castView(view, R.id.phone, "field 'mPhone1'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress1'");
    target.mAddress1 = finder.castView(view, R.id.address, "field 'mAddress1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'Address'");
    target.Address = finder.castView(view, R.id.tv_detail_address, "field 'Address'");
    // rl_address_list is bound last, but the holder builds its RowColors only after all seven
    // fields are set, so the order here does not matter to it.
    view = finder.findRequiredView(source, R.id.rl_address_list, "field 'mAddList'");
    target.mAddList = finder.castView(view, R.id.rl_address_list, "field 'mAddList'");
  }

  @Override public void unbind(T target) {
    target.mName1 = null;
    target.mPhone1 = null;
    target.mAddress1 = null;
    target.mName = null;
    target.mPhone = null;
    target.Address = null;
    target.mAddList = null;
  }
}
