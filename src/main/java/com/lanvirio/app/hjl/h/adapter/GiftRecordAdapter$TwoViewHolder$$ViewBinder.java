/*
 * Connects the twelve widget fields of GiftRecordAdapter.TwoViewHolder to views of the second
 * gift-record row. That row is used for records whose applied flag is set. The holder's
 * constructor runs bind through ButterKnife.bind: each field is looked up by resource id in source
 * with findRequiredView, then cast to its declared type with castView. unbind sets the same twelve
 * fields back to null. Compared with the first row's binder, it adds the express number text, the
 * text and arrow views, and the logistics row.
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

public class GiftRecordAdapter$TwoViewHolder$$ViewBinder<T extends GiftRecordAdapter.TwoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the field in the error message raised when the layout has no
        // such id, so a missing view fails at binding time.
        view = finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, R.id.headImg, "field 'mHeadImg'");
        view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
        view = finder.findRequiredView(source, R.id.luckyNo, "field 'mLuckyNo'");
        target.mLuckyNo = finder.castView(view, R.id.luckyNo, "field 'mLuckyNo'");
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.shouhuoTV, "field 'mShouhuoTV'");
        target.mShouhuoTV = finder.castView(view, R.id.shouhuoTV, "field 'mShouhuoTV'");
        view = finder.findRequiredView(source, R.id.kuaidiTV, "field 'mKuaidiTV'");
        target.mKuaidiTV = finder.castView(view, R.id.kuaidiTV, "field 'mKuaidiTV'");
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
        target.mArrow = finder.castView(view, R.id.arrow, "field 'mArrow'");
        // The logistics row is bound as a RelativeLayout, and onBindViewHolder attaches to it the
        // click handler that opens the tracking screen.
        view = finder.findRequiredView(source, R.id.findwuliu, "field 'mFindwuliu'");
        target.mFindwuliu = finder.castView(view, R.id.findwuliu, "field 'mFindwuliu'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL'");
        target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
    }

    @Override
    public void unbind(T target) {
        // This list and the one in bind must name the same fields; otherwise a view would stay
        // referenced after unbinding.
        target.mHeadImg = null;
        target.mNameTV = null;
        target.mLuckyNo = null;
        target.mTimeTV = null;
        target.mShouhuoTV = null;
        target.mKuaidiTV = null;
        target.mBtn = null;
        target.mText = null;
        target.mArrow = null;
        target.mFindwuliu = null;
        target.mLl = null;
        target.mInfoRL = null;
    }
}
