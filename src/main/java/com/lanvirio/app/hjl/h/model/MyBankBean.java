/*
 * Carries one bank card's id, bank code, number and name as strings, each null when absent; no
 * setters exist.
 */
package com.lanvirio.app.hjl.h.model;

/**
 * A bank card returned by bank/getBankInfo.
 */
public class MyBankBean {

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
