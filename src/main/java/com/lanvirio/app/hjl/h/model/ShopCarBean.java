package com.lanvirio.app.hjl.h.model;

/**
 * Response envelope with the same shape as TBDBean (status and msg), used by the cart and asset
 * requests.
 */
public class ShopCarBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
