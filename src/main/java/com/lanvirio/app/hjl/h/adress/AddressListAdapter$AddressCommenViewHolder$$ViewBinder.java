/*
 * Fills the three text fields of AddressCommenViewHolder from views found by id in source. unbind
 * sets them back to null, so the holder stops referring to those views.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressCommenViewHolder$$ViewBinder<T extends AddressListAdapter.AddressCommenViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the field description, when an id is missing, so the
        // inflated layout must contain tv_name, tv_phone and tv_detail_address.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
        target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    }

    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvDetailAddress = null;
    }
}
