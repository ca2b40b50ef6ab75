/*
 * Binds the ten view fields of GiftExchangeAdapter.ViewHolder to views found by id in a source
 * view, and clears them again. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.bind. Each field is looked up with findRequiredView, then cast to
 * its declared type with castView. The quoted field name is used in ButterKnife's error when an id
 * is missing or the view has the wrong type. unbind sets every field back to null.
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

public class GiftExchangeAdapter$ViewHolder$$ViewBinder<T extends GiftExchangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup, and every field is assigned right after its view is
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.integral, "field 'mIntegral'");
    target.mIntegral = finder.castView(view, R.id.integral, "field 'mIntegral'");
    view = finder.findRequiredView(source, R.id.kuaidiTV, "field 'mKuaidiTV'");
    target.mKuaidiTV = finder.castView(view, R.id.kuaidiTV, "field 'mKuaidiTV'");
    // btn must be a Button in the layout, because the field is declared as Button and castView
    // checks that type.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    target.mArrow = finder.castView(view, R.id.arrow, "field 'mArrow'");
    // findwuliu must be a RelativeLayout, which is the field type the adapter attaches its
    // logistics click to.
    view = finder.findRequiredView(source, R.id.findwuliu, "field 'mFindwuliu'");
    target.mFindwuliu = finder.castView(view, R.id.findwuliu, "field 'mFindwuliu'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL'");
    target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadImg = null;
    target.mNameTV = null;
    target.mIntegral = null;
    target.mKuaidiTV = null;
    target.mBtn = null;
    target.mText = null;
    target.mArrow = null;
    target.mFindwuliu = null;
    target.mLl = null;
    target.mInfoRL = null;
  }
}
