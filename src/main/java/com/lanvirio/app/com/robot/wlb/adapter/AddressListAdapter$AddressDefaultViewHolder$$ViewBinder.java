/*
 * Binds the eight views AddressDefaultViewHolder reads from one inflated row: the row container,
 * the name, phone and address texts, the tv_ name, phone and detail-address texts, and the delete
 * icon. ButterKnife.bind in the holder's constructor runs this before RowColors is built from the
 * same fields, so every lookup has to succeed first.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressDefaultViewHolder$$ViewBinder<T extends AddressListAdapter.AddressDefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids name and tv_name are separate views and both are looked up; a row layout lacking any
   * of the eight ids fails here with the quoted field name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_address_list, "field 'mAddressList'");
    target.mAddressList = finder.castView(view, R.id.rl_address_list, "field 'mAddressList'");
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
    view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'mDeleteAdderss'");
    target.mDeleteAdderss = finder.castView(view, R.id.iv_delete_address, "field 'mDeleteAdderss'");
  }

  @Override public void unbind(T target) {
    target.mAddressList = null;
    target.mName1 = null;
    target.mPhone1 = null;
    target.mAddress1 = null;
    target.mName = null;
    target.mPhone = null;
    target.Address = null;
    target.mDeleteAdderss = null;
  }
}
