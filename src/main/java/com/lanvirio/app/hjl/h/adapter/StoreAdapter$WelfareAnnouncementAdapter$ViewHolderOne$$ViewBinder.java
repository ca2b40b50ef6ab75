/*
 * Binds the three views of a publishing welfare row to fields on its holder. bind looks up each
 * required view in source by id and casts it into the matching field. unbind nulls the same three
 * fields.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.lanvirio.app.R;

public class StoreAdapter$WelfareAnnouncementAdapter$ViewHolderOne$$ViewBinder<T extends StoreAdapter.WelfareAnnouncementAdapter.ViewHolderOne> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup carries the field name, so a missing id in the row layout is reported
        // against that field.
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.productNameTV, "field 'mProductNameTV'");
        target.mProductNameTV = finder.castView(view, R.id.productNameTV, "field 'mProductNameTV'");
        view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'mCvCountdownView'");
        target.mCvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'mCvCountdownView'");
    }

    /**
     * Clears exactly the fields bind set, so a holder must be bound again before its views are
     * used.
     */
    @Override
    public void unbind(T target) {
        target.mImg = null;
        target.mProductNameTV = null;
        target.mCvCountdownView = null;
    }
}
