/*
 * Converts dp to pixels and back with the context's display density, rounded to whole units.
 */
package com.lanvirio.app.hjl.h.util;

import android.content.Context;

/**
 * dp/px conversion with the display density of the given context.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, which gives 5 rather than
        // 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
