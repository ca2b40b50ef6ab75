package com.lanvirio.app.hjl.h.model;

/**
 * Reply of the Alipay payment API url; msg is the signed order string handed to PayTask.payV2.
 */
public class ZhiFuBao {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
