/*
 * Binds the eight view fields of AllProductAdapter.MyViewHolder to views found by id in a source
 * view, and clears them again. ButterKnife finds this class by its name when MyViewHolder's
 * constructor calls ButterKnife.bind. bind looks up each id with findRequiredView, then casts the
 * result to the field's declared type with castView. The quoted field name is the text ButterKnife
 * puts in its error when an id is missing or a cast fails. unbind sets every field back to null.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class AllProductAdapter$MyViewHolder$$ViewBinder<T extends AllProductAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for all eight lookups, and each field is assigned right after its view
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.shopCartIV, "field 'mShopCartIV'");
    target.mShopCartIV = finder.castView(view, R.id.shopCartIV, "field 'mShopCartIV'");
    view = finder.findRequiredView(source, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    target.mAlreadyJoinTV = finder.castView(view, R.id.alreadyJoinTV, "field 'mAlreadyJoinTV'");
    view = finder.findRequiredView(source, R.id.surplusTV, "field 'mSurplusTV'");
    target.mSurplusTV = finder.castView(view, R.id.surplusTV, "field 'mSurplusTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'mIntegralTV'");
    target.mIntegralTV = finder.castView(view, R.id.integralTV, "field 'mIntegralTV'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
  }

  @Override
  public void unbind(T target) {
    target.mImg = null;
    target.mTitleTV = null;
    target.mProgress = null;
    target.mShopCartIV = null;
    target.mAlreadyJoinTV = null;
    target.mSurplusTV = null;
    target.mIntegralTV = null;
    target.mRl = null;
  }
}
