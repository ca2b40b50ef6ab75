/*
 * Binds the product detail screen's views onto a ProductDetailsActivity. bind looks up each
 * required view by its resource id in the source, casts it to the field's type and stores it on
 * the target. Seven of those views also get a debouncing click listener that forwards every click
 * to target.onViewClicked. unbind sets each of the twenty-two bound fields back to null; it
 * removes no listeners.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so subclasses of ProductDetailsActivity reuse the same binding. The fields are
 * assigned directly, so they must stay non-private in the target.
 */
public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the activity itself. findRequiredView throws
   * when the id is absent, and the quoted description only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view does not affect listeners already installed.
    View view;
    view = finder.findRequiredView(source, R.id.Bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.Bar, "field 'mBar'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    target.mAlreadyJoinTV = finder.castView(view, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    view = finder.findRequiredView(source, R.id.allNeed, "field 'mAllNeed'");
    target.mAllNeed = finder.castView(view, R.id.allNeed, "field 'mAllNeed'");
    view = finder.findRequiredView(source, R.id.eachTime, "field 'mEachTime'");
    target.mEachTime = finder.castView(view, R.id.eachTime, "field 'mEachTime'");
    view = finder.findRequiredView(source, R.id.surplus, "field 'mSurplus'");
    target.mSurplus = finder.castView(view, R.id.surplus, "field 'mSurplus'");
    // The description names both the field and the method because this id feeds both. The listener
    // goes on the same view object that was just cast into mWelfareLR.
    view = finder.findRequiredView(source, R.id.welfareLR, "field 'mWelfareLR' and method 'onViewClicked'");
    target.mWelfareLR = finder.castView(view, R.id.welfareLR, "field 'mWelfareLR'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. Rapid repeat taps on any of these views therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pastLR, "field 'mPastLR' and method 'onViewClicked'");
    target.mPastLR = finder.castView(view, R.id.pastLR, "field 'mPastLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = finder.castView(view, R.id.shareLayout, "field 'mShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailLR, "field 'mDetailLR' and method 'onViewClicked'");
    target.mDetailLR = finder.castView(view, R.id.detailLR, "field 'mDetailLR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, scroll view and refresh layout get no listeners here; the activity configures the
    // refresh layout and the list's adapter itself.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.addShopCar, "field 'mAddShopCar' and method 'onViewClicked'");
    target.mAddShopCar = finder.castView(view, R.id.addShopCar, "field 'mAddShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join, "field 'mJoin' and method 'onViewClicked'");
    target.mJoin = finder.castView(view, R.id.join, "field 'mJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopcarImg, "field 'mShopcarImg' and method 'onViewClicked'");
    target.mShopcarImg = finder.castView(view, R.id.shopcarImg, "field 'mShopcarImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mNumber is the text the activity uses to show the cart count.
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.shopCarRL, "field 'mShopCarRL'");
    target.mShopCarRL = finder.castView(view, R.id.shopCarRL, "field 'mShopCarRL'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
  }

  /**
   * Clears the fields in the same order bind set them. The click listeners stay on the views and
   * keep a reference to target until those views are released.
   */
  @Override public void unbind(T target) {
    target.mBar = null;
    target.mImg = null;
    target.mProductNameTV = null;
    target.mTitle = null;
    target.mProgress = null;
    target.mAlreadyJoinTV = null;
    target.mAllNeed = null;
    target.mEachTime = null;
    target.mSurplus = null;
    target.mWelfareLR = null;
    target.mPastLR = null;
    target.mShareLayout = null;
    target.mDetailLR = null;
    target.mRv = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
    target.mAddShopCar = null;
    target.mJoin = null;
    target.mShopcarImg = null;
    target.mNumber = null;
    target.mShopCarRL = null;
    target.mLr = null;
  }
}
