/*
 * Fills the nine fields of a ParticipateAdapter.PublishingViewHolder from a publishing-state row
 * and clears them again. bind resolves each resource id within the row view passed as source and
 * casts the result to the matching field type, and unbind resets those nine fields to null. Unlike
 * the published row, this one binds allNeed and myJoin and has no lucky-number, winner or date
 * views.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ParticipateAdapter$PublishingViewHolder$$ViewBinder<T extends ParticipateAdapter.PublishingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.allNeed, "field 'mAllNeed'");
    target.mAllNeed = finder.castView(view, R.id.allNeed, "field 'mAllNeed'");
    view = finder.findRequiredView(source, R.id.myJoin, "field 'mMyJoin'");
    target.mMyJoin = finder.castView(view, R.id.myJoin, "field 'mMyJoin'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.numberTV, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn'");
    target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
    view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL'");
    target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadImg = null;
    target.mNameTV = null;
    target.mAllNeed = null;
    target.mMyJoin = null;
    target.mTimeTV = null;
    target.mLl = null;
    target.mNumberTV = null;
    target.mSeeBtn = null;
    target.mInfoRL = null;
  }
}
