/*
 * Connects three views of the inflated layout to an ExpTopCommentFragment's package-visible
 * fields, and later clears them. bind finds each id through the Finder as a required view, then
 * casts it to the field's type. unbind nulls the same three fields so the fragment no longer holds
 * views.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpTopCommentFragment$$ViewBinder<T extends ExpTopCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // As a required lookup, a missing id fails here, and the quoted field name appears in the
    // error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.no_data, "field 'mRelativeLayout'");
  }

  /**
   * Clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRelativeLayout = null;
  }
}
