package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

/**
 * A bank card of the member; passed to TiXianActivity as an Intent extra, hence Serializable.
 */
public class BankBean implements Serializable {

    private String id;
    private String bankCode;
    private String bankNo;
    private String bankName;

    public String getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }
}
