package com.lanvirio.app.com.robot.wlb.bean;

/**
 * Envelope of every reply: status is "success" or "failure", msg is either plain text or a JSON
 * document that the caller parses again.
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
