/*
 * Looks up the title bar and the four contact rows of ContactActivity by resource id, casting each
 * into its field; unbind sets all five fields to null so the activity no longer references those
 * views after teardown.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import com.lanvirio.app.R;

public class ContactActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.ContactActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout, so the layout must declare all five ids.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.weixin_customer_service, "field 'mWeixinCust'");
        target.mWeixinCust = finder.castView(view, R.id.weixin_customer_service, "field 'mWeixinCust'");
        view = finder.findRequiredView(source, R.id.phone_customer_service, "field 'mPhoneCust'");
        target.mPhoneCust = finder.castView(view, R.id.phone_customer_service, "field 'mPhoneCust'");
        view = finder.findRequiredView(source, R.id.official_accounts, "field 'mOfficial'");
        target.mOfficial = finder.castView(view, R.id.official_accounts, "field 'mOfficial'");
        view = finder.findRequiredView(source, R.id.mail, "field 'mMail'");
        target.mMail = finder.castView(view, R.id.mail, "field 'mMail'");
    }

    /**
     * Clears in the same field set that bind assigns; a field added to bind also needs clearing
     * here.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mWeixinCust = null;
        target.mPhoneCust = null;
        target.mOfficial = null;
        target.mMail = null;
    }
}
