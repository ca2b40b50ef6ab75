/*
 * Binds the trailing "add address" row's container and its CommonItem by id for
 * AddressListAdapter.AddViewHolder, and unbind clears both fields.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;

public class AddressListAdapter$AddViewHolder$$ViewBinder<T extends AddressListAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_add_add, "field 'mLinearLayoutAdd'");
        target.mLinearLayoutAdd = finder.castView(view, R.id.ll_add_add, "field 'mLinearLayoutAdd'");
        view = finder.findRequiredView(source, R.id.add_address, "field 'mAddAddress'");
        // The cast only succeeds if add_address in view_address_add is a CommonItem, which
        // onBindViewHolder then configures.
        target.mAddAddress = finder.castView(view, R.id.add_address, "field 'mAddAddress'");
    }

    @Override
    public void unbind(T target) {
        target.mLinearLayoutAdd = null;
        target.mAddAddress = null;
    }
}
