package com.lanvirio.app.hjl.h.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value storage for the hjl screens. It uses the same preferences file as
 * wlb network.Config ("com.bigxiangbiang"), so a "token" saved by either side is read by both.
 */
public class SPUtils {

    private static final String FILE_NAME = "com.bigxiangbiang";

    /**
     * Stores the value by its type (String, Integer, Boolean, Float, Long; anything else as its
     * toString). A null value removes the key, as Config does.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // commit writes before returning, like Config, so the next read sees the value.
        editor.commit();
    }

    /**
     * Returns the stored value read with the type of defaultObject, or defaultObject when the key
     * is absent. With a null default the raw stored value (or null) is returned.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }
}
