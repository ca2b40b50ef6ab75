/*
 * Copies the views of a published-state participation row into the ten fields of a
 * ParticipateAdapter.PublishedViewHolder, and clears them again later. ButterKnife.bind(this,
 * view) in the holder's constructor reaches bind. bind looks up each view by resource id in the
 * row view and casts it to the field's declared type, and unbind sets the same ten fields back to
 * null. The id and field pairs must stay in step with the holder's @Bind annotations and with the
 * ids in the inflated row layout.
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

public class ParticipateAdapter$PublishedViewHolder$$ViewBinder<T extends ParticipateAdapter.PublishedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.luckyNo, "field 'mLuckyNo'");
    target.mLuckyNo = finder.castView(view, R.id.luckyNo, "field 'mLuckyNo'");
    view = finder.findRequiredView(source, R.id.luckyPerson, "field 'mLuckyPerson'");
    target.mLuckyPerson = finder.castView(view, R.id.luckyPerson, "field 'mLuckyPerson'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.datText, "field 'mDatText'");
    target.mDatText = finder.castView(view, R.id.datText, "field 'mDatText'");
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
    target.mLuckyNo = null;
    target.mLuckyPerson = null;
    target.mTimeTV = null;
    target.mDatText = null;
    target.mLl = null;
    target.mNumberTV = null;
    target.mSeeBtn = null;
    target.mInfoRL = null;
  }
}
