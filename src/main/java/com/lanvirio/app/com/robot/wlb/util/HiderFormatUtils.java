package com.lanvirio.app.com.robot.wlb.util;

/**
 * Masks phone and bank card numbers for display.
 */
public class HiderFormatUtils {

    /**
     * Keeps the first 3 and last 4 digits of an 11-digit phone number, e.g. 138****5678.
     */
    public static String getPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the first 4 and last 4 digits of a card number, e.g. 6222 **** **** 1234.
     */
    public static String getBankCard(String cardNo) {
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
