/*
 * Connects the twelve views of SettingActivity to their fields. bind looks up each one by id in
 * source and casts it to the type of its field. Each id must exist in the layout, or the lookup
 * fails with the quoted field name in its message. unbind sets every field back to null, so the
 * activity holds no views of the released layout.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class SettingActivity$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and fields are paired one to one here; each pair is also cleared in unbind.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    // The whole user info row is bound, not just the icon and name inside it, so the activity can
    // take clicks on the row.
    view = finder.findRequiredView(source, R.id.rl_user_info_setting, "field 'mSettingUserInfo'");
    target.mSettingUserInfo = finder.castView(view, R.id.rl_user_info_setting, "field 'mSettingUserInfo'");
    // The icon and name views are filled from the member profile once its request succeeds.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_user_name, "field 'mUserName'");
    // The views from address to version are CommonItem rows whose labels the activity sets after a
    // successful reply.
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.account_security, "field 'mAccountSecurity'");
    target.mAccountSecurity = finder.castView(view, R.id.account_security, "field 'mAccountSecurity'");
    view = finder.findRequiredView(source, R.id.notice, "field 'mNotice'");
    target.mNotice = finder.castView(view, R.id.notice, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'mClearCache'");
    target.mClearCache = finder.castView(view, R.id.clear_cache, "field 'mClearCache'");
    view = finder.findRequiredView(source, R.id.guide, "field 'mGuide'");
    target.mGuide = finder.castView(view, R.id.guide, "field 'mGuide'");
    view = finder.findRequiredView(source, R.id.rule, "field 'mRule'");
    target.mRule = finder.castView(view, R.id.rule, "field 'mRule'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    // The logout entry is bound as a plain TextView rather than a CommonItem row.
    view = finder.findRequiredView(source, R.id.off_login, "field 'mOffLogin'");
    target.mOffLogin = finder.castView(view, R.id.off_login, "field 'mOffLogin'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared here, so none still points into a destroyed layout.
    target.mTitleBar = null;
    target.mSettingUserInfo = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mAddress = null;
    target.mAccountSecurity = null;
    target.mNotice = null;
    target.mClearCache = null;
    target.mGuide = null;
    target.mRule = null;
    target.mVersion = null;
    target.mOffLogin = null;
  }
}
