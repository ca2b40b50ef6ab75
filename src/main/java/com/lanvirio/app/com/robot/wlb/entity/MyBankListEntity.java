package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One bank card of bank/toMybank (msg is a JSON array of these).
 */
public class MyBankListEntity {

    private String bankName;
    private String bankNo;
    private String id;

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getId() {
        return id;
    }
}
