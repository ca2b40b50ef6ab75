/*
 * Binds the fragment's views after its layout is inflated, and releases them again when that view
 * is destroyed. bind looks up each id in source and casts the view into the matching target field.
 * It also routes taps on floatBtn to onViewClicked. unbind nulls those same five fields, so the
 * fragment keeps no references to views that have been torn down.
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

public class EachtimeFragment$$ViewBinder<T extends com.lanvirio.app.hjl.h.fragment.EachtimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    // One lookup serves both the field and the click handler; DebouncingOnClickListener filters
    // rapid repeat taps before calling onViewClicked.
    view = finder.findRequiredView(source, R.id.floatBtn, "field 'mFloatBtn' and method 'onViewClicked'");
    target.mFloatBtn = finder.castView(view, R.id.floatBtn, "field 'mFloatBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the click listener set in bind stays attached to the view itself.
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mFloatBtn = null;
    target.mNoData = null;
  }
}
