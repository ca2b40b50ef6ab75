package com.lanvirio.app.hjl.h.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON and dialog helpers of the 连连支付 payment screens.
 */
public class BaseHelper {

    private static final String TAG = "BaseHelper";

    /**
     * Serialises the order object (field name = JSON key) into the string handed to the pay SDK.
     */
    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Parses a pay result string. Text that is null or not a JSON object gives an empty
     * JSONObject, so optString on it returns "".
     */
    public static JSONObject string2JSON(String str) {
        if (str == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            Log.i(TAG, "string2JSON: " + e);
            return new JSONObject();
        }
    }

    /**
     * Shows a message dialog with an icon and a single "确定" button that only closes it.
     */
    public static void showDialog(Context context, String title, String message, int iconId) {
        new AlertDialog.Builder(context)
                .setIcon(iconId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
