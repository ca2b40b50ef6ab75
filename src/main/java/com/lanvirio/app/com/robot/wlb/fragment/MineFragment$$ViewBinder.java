/*
 * Connects each @Bind field of MineFragment to its view in an inflated layout, and later clears
 * those fields again. ButterKnife calls bind when the fragment runs ButterKnife.bind(this, view)
 * in onCreateView, with the inflated layout as the source. It calls unbind from onDestroyView. The
 * fragment's network callbacks test these fields for null, so the clearing in unbind is how they
 * tell that the view is already gone.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

/**
 * The bound T lets one binder serve MineFragment and any subclass. It writes the fragment's
 * package-private fields directly, which works because both classes share a package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field takes a find-then-cast pair, and the quoted
    // field text is the description used in the error if that pair fails.
    View view;
    // findRequiredView throws when the id is not found in the source, so a layout lacking any of
    // these ids stops binding at that line and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.ll_total_assets, "field 'mTotalAssets'");
    // castView converts to the field's declared type, here LinearLayout; a view of another class
    // at this id makes binding fail instead of storing a wrong type.
    target.mTotalAssets = finder.castView(view, R.id.ll_total_assets, "field 'mTotalAssets'");
    view = finder.findRequiredView(source, R.id.ll_available_balance, "field 'mAvailableBalance'");
    target.mAvailableBalance = finder.castView(view, R.id.ll_available_balance, "field 'mAvailableBalance'");
    view = finder.findRequiredView(source, R.id.ll_dao, "field 'mDao'");
    target.mDao = finder.castView(view, R.id.ll_dao, "field 'mDao'");
    view = finder.findRequiredView(source, R.id.ll_member_center, "field 'mMemberCenter'");
    target.mMemberCenter = finder.castView(view, R.id.ll_member_center, "field 'mMemberCenter'");
    view = finder.findRequiredView(source, R.id.mine_daily_signin, "field 'mDailySignin'");
    target.mDailySignin = finder.castView(view, R.id.mine_daily_signin, "field 'mDailySignin'");
    view = finder.findRequiredView(source, R.id.mine_my_crowd_funding, "field 'mMyCrowdFunding'");
    target.mMyCrowdFunding = finder.castView(view, R.id.mine_my_crowd_funding, "field 'mMyCrowdFunding'");
    view = finder.findRequiredView(source, R.id.mine_adult_oneself, "field 'mAdultOneSelf'");
    target.mAdultOneSelf = finder.castView(view, R.id.mine_adult_oneself, "field 'mAdultOneSelf'");
    view = finder.findRequiredView(source, R.id.mine_my_integration, "field 'mIntergration'");
    target.mIntergration = finder.castView(view, R.id.mine_my_integration, "field 'mIntergration'");
    view = finder.findRequiredView(source, R.id.mine_share_bigxianbing, "field 'mShareBigXian'");
    target.mShareBigXian = finder.castView(view, R.id.mine_share_bigxianbing, "field 'mShareBigXian'");
    view = finder.findRequiredView(source, R.id.mine_contact_us, "field 'mContactUs'");
    target.mContactUs = finder.castView(view, R.id.mine_contact_us, "field 'mContactUs'");
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'ivSettings'");
    target.ivSettings = finder.castView(view, R.id.iv_settings, "field 'ivSettings'");
    // The fragment declares this field as CircleImageView, so the view at iv_user_icon must be
    // that widget or a subclass of it.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_asset, "field 'mAsset'");
    target.mAsset = finder.castView(view, R.id.tv_asset, "field 'mAsset'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.tv_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'mCash'");
    target.mCash = finder.castView(view, R.id.tv_cash, "field 'mCash'");
    view = finder.findRequiredView(source, R.id.iv_member_level, "field 'mMemberLevelIcon'");
    target.mMemberLevelIcon = finder.castView(view, R.id.iv_member_level, "field 'mMemberLevelIcon'");
    view = finder.findRequiredView(source, R.id.tv_member_level, "field 'mMemberLevel'");
    target.mMemberLevel = finder.castView(view, R.id.tv_member_level, "field 'mMemberLevel'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
  }

  @Override
  public void unbind(T target) {
    // Sets each of the nineteen fields filled in bind back to null. After this the fragment holds
    // no views, and replies that arrive later see null and return early.
    target.mTotalAssets = null;
    target.mAvailableBalance = null;
    target.mDao = null;
    target.mMemberCenter = null;
    target.mDailySignin = null;
    target.mMyCrowdFunding = null;
    target.mAdultOneSelf = null;
    target.mIntergration = null;
    target.mShareBigXian = null;
    target.mContactUs = null;
    target.ivSettings = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mAsset = null;
    target.mBalance = null;
    target.mCash = null;
    target.mMemberLevelIcon = null;
    target.mMemberLevel = null;
    target.rlUserInfo = null;
  }
}
