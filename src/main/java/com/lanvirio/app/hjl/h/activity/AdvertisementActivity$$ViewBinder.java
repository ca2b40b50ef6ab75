/*
 * Wires the advertisement screen's views for ButterKnife: bind finds the text and image views in
 * source, casts them into the target's fields, and sends clicks on the text view to onViewClicked.
 * unbind nulls both fields.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;

public class AdvertisementActivity$$ViewBinder<T extends com.lanvirio.app.hjl.h.activity.AdvertisementActivity>
        implements ButterKnife.ViewBinder<T>
{
    public AdvertisementActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description only feeds the error ButterKnife raises when the view is missing
        // from the layout.
        View view2 = finder.findRequiredView(source, R.id.text, "field \'mText\' and method \'onViewClicked\'");
        target.mText = finder.castView(view2, R.id.text, "field \'mText\'");
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // being handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        View view1 = finder.findRequiredView(source, R.id.img, "field \'mImg\'");
        target.mImg = finder.castView(view1, R.id.img, "field \'mImg\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be collected with the layout after unbinding.
        target.mText = null;
        target.mImg = null;
    }
}
