package com.lanvirio.app.hjl.h.model;

/**
 * Response envelope of most requests. msg is often itself a JSON string that the caller parses
 * again; status is "success", "failure" or a "warning..." value.
 */
public class TBDBean {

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
