/*
 * Connects AddAddressActivity's nine annotated view fields to the views of an inflated layout, and
 * later releases them. bind looks up each view by its resource id in source, casts it to the
 * field's declared type and stores it on target. unbind sets the same nine fields back to null.
 * bind has to run before any activity code touches these fields.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AddAddressActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup throws an exception naming the quoted field when the id is missing from
     * source, so a layout lacking any of these ids cannot be bound at all. The description string
     * is used only for that message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.et_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.et_postcode, "field 'mPostCode'");
        target.mPostCode = finder.castView(view, R.id.et_postcode, "field 'mPostCode'");
        view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mDetailAddress'");
        target.mDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mDetailAddress'");
        view = finder.findRequiredView(source, R.id.cbx_is_defail, "field 'mIsDefail'");
        target.mIsDefail = finder.castView(view, R.id.cbx_is_defail, "field 'mIsDefail'");
        view = finder.findRequiredView(source, R.id.ll_select_address, "field 'mSelectAddress'");
        target.mSelectAddress = finder.castView(view, R.id.ll_select_address, "field 'mSelectAddress'");
        view = finder.findRequiredView(source, R.id.show_select_address, "field 'mShowSelectAddress'");
        target.mShowSelectAddress = finder.castView(view, R.id.show_select_address, "field 'mShowSelectAddress'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'submit'");
        target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
    }

    /**
     * Clearing the fields drops the activity's references to the views, so they can be collected
     * once the screen is gone.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mName = null;
        target.mPhone = null;
        target.mPostCode = null;
        target.mDetailAddress = null;
        target.mIsDefail = null;
        target.mSelectAddress = null;
        target.mShowSelectAddress = null;
        target.submit = null;
    }
}
