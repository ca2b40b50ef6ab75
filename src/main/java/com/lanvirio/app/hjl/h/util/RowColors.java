package com.lanvirio.app.hjl.h.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * The colours a list row is inflated with: the background of the row and the text colours of its
 * labels. A recycled row that was drawn as the default address is put back to them by restore().
 */
public class RowColors {

    private final View row;
    private final Drawable.ConstantState background;
    private final TextView[] labels;
    private final ColorStateList[] textColors;

    public RowColors(View row, TextView... labels) {
        this.row = row;
        Drawable drawable = row.getBackground();
        background = drawable == null ? null : drawable.getConstantState();
        this.labels = labels;
        textColors = new ColorStateList[labels.length];
        for (int i = 0; i < labels.length; i++) {
            textColors[i] = labels[i].getTextColors();
        }
    }

    public void restore() {
        row.setBackgroundDrawable(background == null ? null : background.newDrawable());
        for (int i = 0; i < labels.length; i++) {
            labels[i].setTextColor(textColors[i]);
        }
    }
}
