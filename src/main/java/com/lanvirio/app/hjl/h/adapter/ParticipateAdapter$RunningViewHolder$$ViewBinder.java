/*
 * Binds the nine fields of a ParticipateAdapter.RunningViewHolder, the row shown for items that
 * are neither published nor publishing, and releases them in unbind. bind finds each id in the row
 * view and casts it, so progress must resolve to a ProgressBar and rl to a RelativeLayout. This
 * row uses img and titleTV where the other two rows use headImg and nameTV.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class ParticipateAdapter$RunningViewHolder$$ViewBinder<T extends ParticipateAdapter.RunningViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    target.mAlreadyJoinTV = finder.castView(view, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    view = finder.findRequiredView(source, R.id.surplusTV, "field 'mSurplusTV'");
    target.mSurplusTV = finder.castView(view, R.id.surplusTV, "field 'mSurplusTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'mIntegralTV'");
    target.mIntegralTV = finder.castView(view, R.id.integralTV, "field 'mIntegralTV'");
    view = finder.findRequiredView(source, R.id.numberTV, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.numberTV, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.seeBtn, "field 'mSeeBtn'");
    target.mSeeBtn = finder.castView(view, R.id.seeBtn, "field 'mSeeBtn'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
    target.mTitleTV = null;
    target.mProgress = null;
    target.mAlreadyJoinTV = null;
    target.mSurplusTV = null;
    target.mIntegralTV = null;
    target.mNumberTV = null;
    target.mSeeBtn = null;
    target.mRl = null;
  }
}
