package com.lanvirio.app.hjl.h.model;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map returned by PayTask.payV2. resultStatus "9000"
 * means paid; result is the signed reply to be verified by the server.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
