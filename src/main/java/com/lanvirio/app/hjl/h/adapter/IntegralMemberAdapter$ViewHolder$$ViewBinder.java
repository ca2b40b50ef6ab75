/*
 * Fills the three TextView fields of IntegralMemberAdapter.ViewHolder with the row views whose ids
 * are timeTV, numberTV and detailsTV, casting each to TextView. unbind nulls the same fields
 * again. bind runs from the holder's constructor through ButterKnife.bind.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class IntegralMemberAdapter$ViewHolder$$ViewBinder<T extends IntegralMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.numberTV, "field 'mNumberTV'");
        target.mNumberTV = finder.castView(view, R.id.numberTV, "field 'mNumberTV'");
        view = finder.findRequiredView(source, R.id.detailsTV, "field 'mDetailsTV'");
        target.mDetailsTV = finder.castView(view, R.id.detailsTV, "field 'mDetailsTV'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the holder must not set text until bind runs again.
        target.mTimeTV = null;
        target.mNumberTV = null;
        target.mDetailsTV = null;
    }
}
