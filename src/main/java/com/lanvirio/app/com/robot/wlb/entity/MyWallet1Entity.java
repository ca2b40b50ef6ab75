/*
 * Holds one token string, read-only and null until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of mywallet/toUserSendSms.
 */
public class MyWallet1Entity {

    private String token;

    public String getToken() {
        return token;
    }
}
