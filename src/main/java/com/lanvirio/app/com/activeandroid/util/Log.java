package com.lanvirio.app.com.activeandroid.util;

/**
 * Logger imported by ModifyPayPwdActivity. Each method forwards to android.util.Log with the same
 * tag and message.
 */
public final class Log {

    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        return android.util.Log.i(tag, msg);
    }
}
