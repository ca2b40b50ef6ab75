/*
 * Fills the four views of an AddressCommenViewHolder from its row view: name, phone, full-address
 * text and delete icon. bind must run before those fields are read, and unbind sets them back to
 * null so the holder no longer keeps the row's views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressCommenViewHolder$$ViewBinder<T extends AddressListAdapter.AddressCommenViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails when its id is absent, and the quoted field name goes into that
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'Address'");
    target.Address = finder.castView(view, R.id.tv_detail_address, "field 'Address'");
    view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'delAddress'");
    target.delAddress = finder.castView(view, R.id.iv_delete_address, "field 'delAddress'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mPhone = null;
    target.Address = null;
    target.delAddress = null;
  }
}
