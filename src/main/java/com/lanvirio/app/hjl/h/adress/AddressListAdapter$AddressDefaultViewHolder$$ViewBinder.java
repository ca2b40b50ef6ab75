/*
 * Binds the ten view fields of AddressDefaultViewHolder by id, and every lookup is required;
 * unbind nulls the same ten. The adapter uses this holder for both list_item_address_default_hjl
 * and list_item_address_common, so both layouts must contain every id below or bind throws. The
 * holder's constructor runs this bind before it builds its RowColors, so all the fields are set
 * here in a single pass.
 */
package com.lanvirio.app.hjl.h.adress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddressListAdapter$AddressDefaultViewHolder$$ViewBinder<T extends AddressListAdapter.AddressDefaultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
        target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
        target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
        target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
        // The rl_address_list view goes into mLlAddressList. castView converts it to the field's
        // declared RelativeLayout type, so the layout must put a RelativeLayout or a subclass
        // under that id, or the cast fails.
        view = finder.findRequiredView(source, R.id.rl_address_list, "field 'mLlAddressList'");
        target.mLlAddressList = finder.castView(view, R.id.rl_address_list, "field 'mLlAddressList'");
    }

    /**
     * Clears every field that bind set, in the same order, so any access before the next bind sees
     * null.
     */
    @Override public void unbind(T target) {
        target.mName = null;
        target.mTvName = null;
        target.mLlName = null;
        target.mPhone = null;
        target.mTvPhone = null;
        target.mLlPhone = null;
        target.mAddress = null;
        target.mTvDetailAddress = null;
        target.mLlAddress = null;
        target.mLlAddressList = null;
    }
}
