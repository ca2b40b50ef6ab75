/*
 * Binds the five views that SupportActivity marks for injection to their layout ids, and clears
 * them again. bind looks up each required view in the given source and casts it to the field's
 * declared type. unbind sets the same fields back to null, so they must not be used after
 * unbinding.
 */
package com.lanvirio.app.hjl.h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class SupportActivity$$ViewBinder<T extends SupportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails, with the quoted field name in its message, if the id is absent from the
   * source view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.supportRv, "field 'mSupportRv'");
    target.mSupportRv = finder.castView(view, R.id.supportRv, "field 'mSupportRv'");
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mImg = null;
    target.mBack = null;
    target.mSupportRv = null;
    target.mTitlebar = null;
    target.mLinearLayout = null;
  }
}
