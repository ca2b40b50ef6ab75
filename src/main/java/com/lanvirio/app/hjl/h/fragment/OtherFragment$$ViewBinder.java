/*
 * Binds four views from an inflated layout onto the matching fields of an OtherFragment and clears
 * them again later. bind finds each view by id in source, casts it to the field's type and assigns
 * it. unbind nulls the same fields.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherFragment$$ViewBinder<T extends com.lanvirio.app.hjl.h.fragment.OtherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.otherRV, "field 'mOtherRV'");
    // castView casts to the declared type of mOtherRV, so a view of another type under this id
    // fails the bind, and the quoted field name describes that failure.
    target.mOtherRV = finder.castView(view, R.id.otherRV, "field 'mOtherRV'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.wait, "field 'mWait'");
    target.mWait = finder.castView(view, R.id.wait, "field 'mWait'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  /**
   * Nulls every bound field, so the fragment holds no views after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mOtherRV = null;
    target.mRefreshLayout = null;
    target.mWait = null;
    target.mText = null;
  }
}
