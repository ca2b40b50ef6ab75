/*
 * Copies the empty-cart screen's title bar, image button, text and go button from the layout into
 * the activity's fields. It also wires the go button so a debounced click calls onViewClicked.
 * unbind nulls the four fields again.
 */
package com.lanvirio.app.hjl.h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class NullShopCarActivity$$ViewBinder<T extends NullShopCarActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup raises an error quoting the description when its id is missing, so
        // the layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
        // A single lookup serves both the field assignment and the click wiring.
        view = finder.findRequiredView(source, R.id.goBtn, "field 'mGoBtn' and method 'onViewClicked'");
        target.mGoBtn = finder.castView(view, R.id.goBtn, "field 'mGoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared so the activity no longer holds the views once unbound.
        target.mTitleBar = null;
        target.mImg = null;
        target.mText = null;
        target.mGoBtn = null;
    }
}
