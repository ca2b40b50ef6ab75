package com.lanvirio.app.com.robot.wlb.UploadImgTest;

/**
 * Envelope of the upload reply (same shape as bean.ResponseBean): status is "success" or
 * "failure", msg is plain text or a JSON document.
 */
public class ResponseBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
