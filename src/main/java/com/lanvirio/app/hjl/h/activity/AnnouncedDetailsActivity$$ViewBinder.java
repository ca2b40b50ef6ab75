/*
 * Connects AnnouncedDetailsActivity to its layout. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on the target, and gives six of
 * those views a debouncing click listener that forwards to the target's onViewClicked. unbind sets
 * the same fields back to null. bind must run before the activity touches any of these fields, and
 * it fails if the layout lacks any of the ids. The string passed with each lookup names the field,
 * and sometimes the method, and appears in the error when a view is missing or has the wrong type.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

/**
 * The type parameter lets the same binder serve AnnouncedDetailsActivity and any subclass of it.
 */
public class AnnouncedDetailsActivity$$ViewBinder<T extends AnnouncedDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view whose field is
    // assigned next.
    View view;
    // findRequiredView throws instead of returning null, so every field assigned in bind is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    // castView converts to the field's type through generic inference; a layout element of a
    // different type is reported under this field name.
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
    view = finder.findRequiredView(source, R.id.dayText, "field 'mDayText'");
    target.mDayText = finder.castView(view, R.id.dayText, "field 'mDayText'");
    view = finder.findRequiredView(source, R.id.allNeed, "field 'mAllNeed'");
    target.mAllNeed = finder.castView(view, R.id.allNeed, "field 'mAllNeed'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'mCvCountdownView'");
    target.mCvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'mCvCountdownView'");
    view = finder.findRequiredView(source, R.id.countdownRL, "field 'mCountdownRL'");
    target.mCountdownRL = finder.castView(view, R.id.countdownRL, "field 'mCountdownRL'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.numberTV, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.termTV, "field 'mTermTV'");
    target.mTermTV = finder.castView(view, R.id.termTV, "field 'mTermTV'");
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, R.id.phonenumber, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    // The description names both the field and the click method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn' and method 'onViewClicked'");
    target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
    // The other five click bindings follow the same pattern. Each listener passes the clicked view
    // to onViewClicked, which tells them apart by id. DebouncingOnClickListener drops a click that
    // arrives while an earlier click is still being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL'");
    target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
    view = finder.findRequiredView(source, R.id.welfareLR, "field 'mWelfareLR' and method 'onViewClicked'");
    target.mWelfareLR = finder.castView(view, R.id.welfareLR, "field 'mWelfareLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pastLR, "field 'mPastLR' and method 'onViewClicked'");
    target.mPastLR = finder.castView(view, R.id.pastLR, "field 'mPastLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = finder.castView(view, R.id.shareLayout, "field 'mShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailLR, "field 'mDetailLR' and method 'onViewClicked'");
    target.mDetailLR = finder.castView(view, R.id.detailLR, "field 'mDetailLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv and refreshLayout are the record list and its load-more container, which the activity
    // configures after binding.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.join, "field 'mJoin' and method 'onViewClicked'");
    target.mJoin = finder.castView(view, R.id.join, "field 'mJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    // backBtn, shareBtn and homeBtn get no listener here; the activity sets its own listener on
    // them in initData.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.shareBtn, "field 'mShareBtn'");
    target.mShareBtn = finder.castView(view, R.id.shareBtn, "field 'mShareBtn'");
    view = finder.findRequiredView(source, R.id.homeBtn, "field 'mHomeBtn'");
    target.mHomeBtn = finder.castView(view, R.id.homeBtn, "field 'mHomeBtn'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.topLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.nestScrollview, "field 'mNestScrollview'");
    target.mNestScrollview = finder.castView(view, R.id.nestScrollview, "field 'mNestScrollview'");
    view = finder.findRequiredView(source, R.id.titlebarLayout, "field 'mTitlebarLayout'");
    target.mTitlebarLayout = finder.castView(view, R.id.titlebarLayout, "field 'mTitlebarLayout'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mProductNameTV = null;
    target.mDayText = null;
    target.mAllNeed = null;
    target.mText = null;
    target.mCvCountdownView = null;
    target.mCountdownRL = null;
    target.mHeadImg = null;
    target.mNameTV = null;
    target.mNumberTV = null;
    target.mTimeTV = null;
    target.mTermTV = null;
    target.mPhonenumber = null;
    target.mLl = null;
    target.mSeeBtn = null;
    target.mInfoRL = null;
    target.mWelfareLR = null;
    target.mPastLR = null;
    target.mShareLayout = null;
    target.mDetailLR = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mJoin = null;
    target.mRl = null;
    target.mWait = null;
    target.mBackBtn = null;
    target.mShareBtn = null;
    target.mHomeBtn = null;
    target.mTopLayout = null;
    target.mNestScrollview = null;
    target.mTitlebarLayout = null;
  }
}
