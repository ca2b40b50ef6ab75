/*
 * Holds one access token string; nothing in the class assigns it.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of token/getLoginToken.
 */
public class LoginEntity {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
