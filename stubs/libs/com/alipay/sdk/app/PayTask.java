/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served here: no payment
   can be made, so payV2 always answers as if the user had cancelled: resultStatus "6001" with a
   memo, never "9000". */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** Blocking in the real SDK (call it off the main thread); returns resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
