/*
 * Binds the name, phone, address and delete-icon views of
 * AddressListAdapter.AddressCommenViewHolder by id, and unbind clears those four fields. All four
 * lookups are required, so a layout given to this holder must contain each id.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressCommenViewHolder$$ViewBinder<T extends AddressListAdapter.AddressCommenViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'Address'");
        target.Address = finder.castView(view, R.id.tv_detail_address, "field 'Address'");
        view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'delAddress'");
        // iv_delete_address is bound here to the field delAddress, where the default holder names
        // the same id mDeleteAdderss.
        target.delAddress = finder.castView(view, R.id.iv_delete_address, "field 'delAddress'");
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mPhone = null;
        target.Address = null;
        target.delAddress = null;
    }
}
