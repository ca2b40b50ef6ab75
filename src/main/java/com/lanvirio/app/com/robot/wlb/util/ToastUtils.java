package com.lanvirio.app.com.robot.wlb.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts without a context argument. BaseActivity hands in the application context when
 * any of its screens is created, so every caller (all inside a BaseActivity screen) finds it set.
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}
