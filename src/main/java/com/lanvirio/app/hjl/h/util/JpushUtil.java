package com.lanvirio.app.hjl.h.util;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * JPush tag registration.
 */
public class JpushUtil {

    private static final String TAG = "JpushUtil";

    /**
     * Registers tags for this device with JPush. The alias is passed as null, which leaves the
     * alias unchanged.
     */
    public static void setAliasAndTag(Context context, Set<String> tags) {
        JPushInterface.setAliasAndTags(context, null, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.i(TAG, "gotResult: " + code + " " + alias + " " + tags);
            }
        });
    }
}
