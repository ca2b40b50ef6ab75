/*
 * Wires the points mall screen's views into twelve IntegralStoreActivity fields and sends clicks
 * on three of them to its onViewClicked handlers. bind looks up each view by id in the source,
 * casts it to the field's type and stores it. unbind clears the same twelve fields. bind needs the
 * layout already inflated, because every lookup is required.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.youth.banner.Banner;

public class IntegralStoreActivity$$ViewBinder<T extends IntegralStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the source.
    // castView fails the same way if the view is not of the field's type, so removing or retyping
    // any of these ids in the layout breaks binding straight away.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'mJifen'");
    target.mJifen = finder.castView(view, R.id.jifen, "field 'mJifen'");
    view = finder.findRequiredView(source, R.id.integralLayout, "field 'mIntegralLayout' and method 'onViewClicked'");
    target.mIntegralLayout = finder.castView(view, R.id.integralLayout, "field 'mIntegralLayout'");
    // integralLayout, gonglueLayout and homeIV get debouncing listeners, which drop rapid repeat
    // clicks before they reach the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gonglueLayout, "field 'mGonglueLayout' and method 'onViewClicked'");
    target.mGonglueLayout = finder.castView(view, R.id.gonglueLayout, "field 'mGonglueLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.storeRV, "field 'mStoreRV'");
    target.mStoreRV = finder.castView(view, R.id.storeRV, "field 'mStoreRV'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.activity_integral_store, "field 'mActivityIntegralStore'");
    target.mActivityIntegralStore = finder.castView(view, R.id.activity_integral_store, "field 'mActivityIntegralStore'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.homeIV, "field 'mHomeIV', method 'onViewClicked', and method 'onViewClicked'");
    target.mHomeIV = finder.castView(view, R.id.homeIV, "field 'mHomeIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // A homeIV click calls both handlers in turn: first the one taking the view, which opens
          // the main screen, then the no-argument one.
          target.onViewClicked(p0);
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.mTitleBar = null;
    target.mBanner = null;
    target.mJifen = null;
    target.mIntegralLayout = null;
    target.mGonglueLayout = null;
    target.mRv = null;
    target.mStoreRV = null;
    target.mLl = null;
    target.mProgress = null;
    target.mActivityIntegralStore = null;
    target.mRefreshLayout = null;
    target.mHomeIV = null;
  }
}
