/*
 * Bank name, card type and sign type of one card check; the snake_case field names carry into the
 * getter names.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of bank/checkBankInfo.
 */
public class MyBankAddInfoEntity {

    private String bank_name;
    private String card_type;
    private String sign_type;

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getSign_type() {
        return sign_type;
    }
}
