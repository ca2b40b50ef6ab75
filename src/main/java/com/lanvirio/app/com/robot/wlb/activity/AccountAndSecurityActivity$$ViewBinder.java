/*
 * Binds AccountAndSecurityActivity's six annotated view fields. bind looks each one up by resource
 * id in the given source and casts it to the field's type, and unbind nulls them all again. The
 * quoted field names serve as descriptions in the exceptions ButterKnife throws when a view is
 * absent or has the wrong type.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

public class AccountAndSecurityActivity$$ViewBinder<T extends AccountAndSecurityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain all
        // six ids before bind runs.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone'");
        target.mBindPhone = finder.castView(view, R.id.bind_phone, "field 'mBindPhone'");
        view = finder.findRequiredView(source, R.id.my_bank, "field 'mMyBank'");
        target.mMyBank = finder.castView(view, R.id.my_bank, "field 'mMyBank'");
        view = finder.findRequiredView(source, R.id.pwd_management, "field 'mPwdManage'");
        target.mPwdManage = finder.castView(view, R.id.pwd_management, "field 'mPwdManage'");
        view = finder.findRequiredView(source, R.id.certification, "field 'mCertification'");
        target.mCertification = finder.castView(view, R.id.certification, "field 'mCertification'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released after unbind; the activity must not
        // touch these fields until they are bound again.
        target.mTitleBar = null;
        target.mUserName = null;
        target.mBindPhone = null;
        target.mMyBank = null;
        target.mPwdManage = null;
        target.mCertification = null;
    }
}
