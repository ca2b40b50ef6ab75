/*
 * Connects the add-row holder to its layout: bind finds add_address in source and stores it in
 * mAddAddress, cast to CommonItem, and unbind clears that field again.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddViewHolder$$ViewBinder<T extends AddressListAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_address, "field 'mAddAddress'");
        target.mAddAddress = finder.castView(view, R.id.add_address, "field 'mAddAddress'");
    }

    @Override public void unbind(T target) {
        target.mAddAddress = null;
    }
}
