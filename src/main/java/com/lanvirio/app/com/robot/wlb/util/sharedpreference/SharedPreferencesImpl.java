/*
 * Declares a key-value store contract where every operation takes a Context, and get takes a
 * default object along with the key, all values typed as Object.
 */
package com.lanvirio.app.com.robot.wlb.util.sharedpreference;

import android.content.Context;

import java.util.Map;

/**
 * SharedPreferences通用接口
 *
 */
public interface SharedPreferencesImpl {

    void put(Context context, String key, Object value);

    Object get(Context context, String key, Object defaultObject);

    void remove(Context context, String key);

    void clear(Context context);

    boolean contains(Context context, String key);

    Map<String, ?> getAll(Context context);
}
