package com.lanvirio.app.hjl.h.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Runs a payment for the 连连支付 screens. The order string is handed to the pay SDK
 * (com.alipay.sdk.app.PayTask) on a background thread, and the SDK's answer is reported to the
 * handler as a 连连-style JSON string (what = the given code, obj = the string):
 * ret_code "0000" only when the SDK reports a paid order (resultStatus "9000");
 * "2008" with result_pay "PROCESSING" when the SDK reports the payment as still pending
 * ("8000", "6004"); "1006" when the user cancelled ("6001"); "9999" for any other answer.
 */
public class MobileSecurePayer {

    private static final String TAG = "MobileSecurePayer";

    public void pay(final String content, final Handler handler, final int what, final Activity activity, final boolean isTestServer) {
        Log.i(TAG, "pay: isTestServer " + isTestServer);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = null;
                try {
                    PayTask payTask = new PayTask(activity);
                    result = payTask.payV2(content, true);
                } catch (RuntimeException e) {
                    Log.i(TAG, "pay: " + e);
                }
                String ret = toRetJson(result);
                Log.i(TAG, "pay: " + ret);
                Message msg = handler.obtainMessage(what, ret);
                handler.sendMessage(msg);
            }
        }).start();
    }

    private static String toRetJson(Map<String, String> result) {
        String resultStatus = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        String retCode;
        String retMsg;
        String resultPay;
        if (TextUtils.equals(resultStatus, "9000")) {
            retCode = "0000";
            retMsg = "交易成功";
            resultPay = "SUCCESS";
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            retCode = "2008";
            retMsg = "支付处理中";
            resultPay = "PROCESSING";
        } else if (TextUtils.equals(resultStatus, "6001")) {
            retCode = "1006";
            retMsg = "用户中途取消支付操作";
            resultPay = "FAILURE";
        } else {
            retCode = "9999";
            retMsg = TextUtils.isEmpty(memo) ? "支付失败" : memo;
            resultPay = "FAILURE";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret_code", retCode);
            json.put("ret_msg", retMsg);
            json.put("result_pay", resultPay);
        } catch (JSONException e) {
            Log.i(TAG, "toRetJson: " + e);
        }
        return json.toString();
    }
}
