/*
 * Connects the eight widget fields of a GiftRecordAdapter.OneViewHolder to views inside its row.
 * The holder's constructor calls ButterKnife.bind, which runs bind. For each field, bind finds the
 * view by its resource id in source and casts it to the field's declared type. unbind later clears
 * the same fields. The fields must be bound before onBindViewHolder writes to them.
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

public class GiftRecordAdapter$OneViewHolder$$ViewBinder<T extends GiftRecordAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, and each result is stored in its target field
        // before the next id is searched.
        View view;
        // The last argument names the field in the error raised when the row has no view with this
        // id, so a missing view fails here instead of leaving a null field.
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
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.infoRL, "field 'mInfoRL'");
        target.mInfoRL = finder.castView(view, R.id.infoRL, "field 'mInfoRL'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row views, so the fields must
        // not be used until bind runs again.
        target.mHeadImg = null;
        target.mNameTV = null;
        target.mLuckyNo = null;
        target.mTimeTV = null;
        target.mShouhuoTV = null;
        target.mBtn = null;
        target.mLl = null;
        target.mInfoRL = null;
    }
}
