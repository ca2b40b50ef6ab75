package com.lanvirio.app.hjl.h.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Small dialog builders.
 */
public class DialogHelper {

    /**
     * A confirm dialog: "确定" runs onOkClickListener, "取消" only closes. Call show() on the
     * result.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", onOkClickListener);
        builder.setNegativeButton("取消", null);
        return builder;
    }
}
