/*
 * Binds ten views of a product-details timeline row to the holder by resource id, and clears them
 * on unbind. Each lookup uses findRequiredView, so if the layout lacks one of these ids, binding
 * fails with an error that names the field. mView and mLine are declared as plain View and are
 * assigned directly; the others go through castView to reach their declared widget types.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ProductDetailsAdapter$MyViewHolder$$ViewBinder<T extends ProductDetailsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view that the holder's constructor passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    // No cast is needed because the field is declared as View.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.headPortrait, "field 'mHeadPortrait'");
    target.mHeadPortrait = finder.castView(view, R.id.headPortrait, "field 'mHeadPortrait'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.rlTimeline, "field 'mRlTimeline'");
    target.mRlTimeline = finder.castView(view, R.id.rlTimeline, "field 'mRlTimeline'");
    view = finder.findRequiredView(source, R.id.contentText, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.contentText, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.ipText, "field 'mIpText'");
    target.mIpText = finder.castView(view, R.id.ipText, "field 'mIpText'");
    view = finder.findRequiredView(source, R.id.lr, "field 'mLr'");
    target.mLr = finder.castView(view, R.id.lr, "field 'mLr'");
    view = finder.findRequiredView(source, R.id.joinTimesTV, "field 'mJoinTimesTV'");
    target.mJoinTimesTV = finder.castView(view, R.id.joinTimesTV, "field 'mJoinTimesTV'");
    view = finder.findRequiredView(source, R.id.timeText, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.timeText, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
  }

  /**
   * Drops every view reference so a discarded holder no longer keeps its layout.
   */
  @Override public void unbind(T target) {
    target.mView = null;
    target.mHeadPortrait = null;
    target.mLine = null;
    target.mRlTimeline = null;
    target.mContentText = null;
    target.mIpText = null;
    target.mLr = null;
    target.mJoinTimesTV = null;
    target.mTimeText = null;
    target.mRl = null;
  }
}
