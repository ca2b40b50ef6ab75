/*
 * Binds MyAssetActivity's fifteen view fields to its layout. bind looks up each view by resource
 * id in source, casts it to the field's declared type and stores it, and unbind nulls the same
 * fields. The views with ids R.id.tbdLR and R.id.tixianLR also get a click listener that forwards
 * to the target's onViewClicked. bind must run before any field is read, and after unbind every
 * field is null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class MyAssetActivity$$ViewBinder<T extends MyAssetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and castView throws if the view
    // has another type. Both messages include the description string, which is used for nothing
    // else.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_total_assets, "field 'mTotalAssets'");
    target.mTotalAssets = finder.castView(view, R.id.tv_total_assets, "field 'mTotalAssets'");
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'mSeeDetail'");
    target.mSeeDetail = finder.castView(view, R.id.btn_see_detail, "field 'mSeeDetail'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.iv_member_level, "field 'mIconMemberLevel'");
    target.mIconMemberLevel = finder.castView(view, R.id.iv_member_level, "field 'mIconMemberLevel'");
    view = finder.findRequiredView(source, R.id.tv_member_level, "field 'mMemberLevel'");
    target.mMemberLevel = finder.castView(view, R.id.tv_member_level, "field 'mMemberLevel'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.tv_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'mInvest'");
    target.mInvest = finder.castView(view, R.id.tv_invest, "field 'mInvest'");
    view = finder.findRequiredView(source, R.id.ll_see_invest, "field 'mSeeInvest'");
    target.mSeeInvest = finder.castView(view, R.id.ll_see_invest, "field 'mSeeInvest'");
    view = finder.findRequiredView(source, R.id.ll_my_coassert, "field 'mMycoassert'");
    target.mMycoassert = finder.castView(view, R.id.ll_my_coassert, "field 'mMycoassert'");
    // This description names both the field and onViewClicked, so a missing view is reported
    // against both uses. The listener goes on the same view object that is stored in mTbdLR.
    view = finder.findRequiredView(source, R.id.tbdLR, "field 'mTbdLR' and method 'onViewClicked'");
    target.mTbdLR = finder.castView(view, R.id.tbdLR, "field 'mTbdLR'");
    // ButterKnife's debouncing listener ignores further taps on any debounced view until a
    // re-enable step it posts to the main thread has run. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixianLR, "field 'mTixianLR' and method 'onViewClicked'");
    target.mTixianLR = finder.castView(view, R.id.tixianLR, "field 'mTixianLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tixian, "field 'mTixian'");
    target.mTixian = finder.castView(view, R.id.ll_tixian, "field 'mTixian'");
    view = finder.findRequiredView(source, R.id.ll_chongzhi, "field 'mChongzhi'");
    target.mChongzhi = finder.castView(view, R.id.ll_chongzhi, "field 'mChongzhi'");
  }

  /**
   * Clears only the references the activity holds. The two click listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mTotalAssets = null;
    target.mSeeDetail = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mIconMemberLevel = null;
    target.mMemberLevel = null;
    target.mBalance = null;
    target.mInvest = null;
    target.mSeeInvest = null;
    target.mMycoassert = null;
    target.mTbdLR = null;
    target.mTixianLR = null;
    target.mTixian = null;
    target.mChongzhi = null;
  }
}
