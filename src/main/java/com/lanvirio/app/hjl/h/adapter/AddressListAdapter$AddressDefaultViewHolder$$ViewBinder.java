/*
 * Binds all eight views of AddressListAdapter.AddressDefaultViewHolder by id, and unbind clears
 * them. The adapter builds this holder from two layouts, list_item_address_default and
 * list_item_address_common. Every lookup is required, so both layouts must contain all eight ids.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressDefaultViewHolder$$ViewBinder<T extends AddressListAdapter.AddressDefaultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // rl_address_list must be a RelativeLayout for the cast; the adapter recolors its
        // background for default rows.
        view = finder.findRequiredView(source, R.id.rl_address_list, "field 'mAddressList'");
        target.mAddressList = finder.castView(view, R.id.rl_address_list, "field 'mAddressList'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName1'");
        target.mName1 = finder.castView(view, R.id.name, "field 'mName1'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone1'");
        target.mPhone1 = finder.castView(view, R.id.phone, "field 'mPhone1'");
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress1'");
        target.mAddress1 = finder.castView(view, R.id.address, "field 'mAddress1'");
        // tv_name, tv_phone and tv_detail_address hold the data text, while name, phone and
        // address above are only recolored by the adapter.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'Address'");
        target.Address = finder.castView(view, R.id.tv_detail_address, "field 'Address'");
        // The click listener for this icon is set per bind by the adapter, not here.
        view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'mDeleteAdderss'");
        target.mDeleteAdderss = finder.castView(view, R.id.iv_delete_address, "field 'mDeleteAdderss'");
    }

    @Override
    public void unbind(T target) {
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
