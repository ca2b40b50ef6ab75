package com.lanvirio.app.com.robot.wlb.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts a drawable to the left of a TextView's text.
 */
public class TextViewUtils {

    /**
     * @param drawableRes the drawable shown left of the text, at its intrinsic size
     * @param paddingDp   the gap between drawable and text, in dp
     */
    public static void setLeftImage(TextView textView, int drawableRes, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(textView.getContext(), paddingDp));
    }
}
