package com.lanvirio.app.hjl.h.model;

/**
 * Login result carried in the envelope's msg after a third-party login or phone binding.
 */
public class UserBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
