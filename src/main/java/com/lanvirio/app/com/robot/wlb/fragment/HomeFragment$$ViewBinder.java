/*
 * Connects HomeFragment's annotated fields to the views of an inflated layout. bind looks up each
 * id in source through the finder, casts the view to the field's declared type and stores it on
 * target. The view with id calen also gets a debouncing click listener that calls
 * target.onViewClicked(). unbind sets every field that bind filled back to null, so afterwards the
 * fragment holds no view references. ButterKnife.bind and ButterKnife.unbind in HomeFragment drive
 * the two methods, from onCreateView and onDestroyView.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

/**
 * Generic in T, so one binder serves HomeFragment and any subclass of it. Fields are written
 * directly, so they cannot be private.
 */
public class HomeFragment$$ViewBinder<T extends com.lanvirio.app.com.robot.wlb.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of statements finds a view and then
    // casts it. The quoted description names the field and is what the finder reports if the id is
    // absent or the type does not match.
    View view;
    view = finder.findRequiredView(source, R.id.tbdRV, "field 'mTbdRV'");
    target.mTbdRV = finder.castView(view, R.id.tbdRV, "field 'mTbdRV'");
    view = finder.findRequiredView(source, R.id.publicRecyclerView, "field 'mPublicRecyclerView'");
    target.mPublicRecyclerView = finder.castView(view, R.id.publicRecyclerView, "field 'mPublicRecyclerView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tbdRL, "field 'mTbdRL'");
    target.mTbdRL = finder.castView(view, R.id.tbdRL, "field 'mTbdRL'");
    view = finder.findRequiredView(source, R.id.ll_home_bigxianbing_guide, "field 'mLlHomeBigxianbingGuide'");
    target.mLlHomeBigxianbingGuide = finder.castView(view, R.id.ll_home_bigxianbing_guide, "field 'mLlHomeBigxianbingGuide'");
    view = finder.findRequiredView(source, R.id.ll_home_crowd_funding_product, "field 'mLlHomeCrowdFundingProduct'");
    target.mLlHomeCrowdFundingProduct = finder.castView(view, R.id.ll_home_crowd_funding_product, "field 'mLlHomeCrowdFundingProduct'");
    view = finder.findRequiredView(source, R.id.ll_home_adult_oneself, "field 'mLlHomeAdultOneself'");
    target.mLlHomeAdultOneself = finder.castView(view, R.id.ll_home_adult_oneself, "field 'mLlHomeAdultOneself'");
    view = finder.findRequiredView(source, R.id.ll_home_announced, "field 'mLlHomeAnnounced'");
    target.mLlHomeAnnounced = finder.castView(view, R.id.ll_home_announced, "field 'mLlHomeAnnounced'");
    view = finder.findRequiredView(source, R.id.recmmandRL, "field 'mRecmmandRL'");
    target.mRecmmandRL = finder.castView(view, R.id.recmmandRL, "field 'mRecmmandRL'");
    // The calen view serves both as a field and as a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.calen, "field 'mCalen' and method 'onViewClicked'");
    target.mCalen = finder.castView(view, R.id.calen, "field 'mCalen'");
    // DebouncingOnClickListener ignores further clicks until the current one's pass on the main
    // thread has finished, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mess, "field 'mMess'");
    target.mMess = finder.castView(view, R.id.mess, "field 'mMess'");
    view = finder.findRequiredView(source, R.id.mTextSwitcher, "field 'mMTextSwitcher'");
    target.mMTextSwitcher = finder.castView(view, R.id.mTextSwitcher, "field 'mMTextSwitcher'");
    view = finder.findRequiredView(source, R.id.login_confirm, "field 'mLoginConfirm'");
    target.mLoginConfirm = finder.castView(view, R.id.login_confirm, "field 'mLoginConfirm'");
    view = finder.findRequiredView(source, R.id.linear, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.linear, "field 'mLinear'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_title_left, "field 'mViewTitleLeft'");
    target.mViewTitleLeft = view;
    view = finder.findRequiredView(source, R.id.tv_title_home_public, "field 'mTvTitleHomePublic'");
    target.mTvTitleHomePublic = finder.castView(view, R.id.tv_title_home_public, "field 'mTvTitleHomePublic'");
    view = finder.findRequiredView(source, R.id.img1, "field 'mImg1'");
    target.mImg1 = finder.castView(view, R.id.img1, "field 'mImg1'");
    view = finder.findRequiredView(source, R.id.ll_home_public_recommend, "field 'mLlHomePublicRecommend'");
    target.mLlHomePublicRecommend = finder.castView(view, R.id.ll_home_public_recommend, "field 'mLlHomePublicRecommend'");
  }

  /**
   * Nulls each of the 20 fields set in bind. The click listener on the calen view stays on the
   * view itself.
   */
  @Override
  public void unbind(T target) {
    target.mTbdRV = null;
    target.mPublicRecyclerView = null;
    target.mBanner = null;
    target.mTbdRL = null;
    target.mLlHomeBigxianbingGuide = null;
    target.mLlHomeCrowdFundingProduct = null;
    target.mLlHomeAdultOneself = null;
    target.mLlHomeAnnounced = null;
    target.mRecmmandRL = null;
    target.mCalen = null;
    target.mMess = null;
    target.mMTextSwitcher = null;
    target.mLoginConfirm = null;
    target.mLinear = null;
    target.mImg = null;
    target.mLr = null;
    target.mViewTitleLeft = null;
    target.mTvTitleHomePublic = null;
    target.mImg1 = null;
    target.mLlHomePublicRecommend = null;
  }
}
