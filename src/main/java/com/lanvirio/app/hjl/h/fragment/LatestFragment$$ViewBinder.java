/*
 * Binds LatestFragment's view fields and its cart-button click to views in an inflated layout, and
 * clears those fields again. bind looks up each required view by id in the source and casts it
 * into the matching target field. It also attaches a debouncing listener to the cart button that
 * forwards to onViewClicked. unbind nulls the same five fields, so the fragment holds no views
 * once its view is gone.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LatestFragment$$ViewBinder<T extends LatestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error, so a layout missing any of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.floatBtn, "field 'mFloatBtn' and method 'onViewClicked'");
    target.mFloatBtn = finder.castView(view, R.id.floatBtn, "field 'mFloatBtn'");
    // The listener goes on the view just stored in mFloatBtn; DebouncingOnClickListener collapses
    // rapid repeat taps, so one tap opens the cart screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; it clears exactly the
   * fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mFloatBtn = null;
    target.mNoData = null;
  }
}
