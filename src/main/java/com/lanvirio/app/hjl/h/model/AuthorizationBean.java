package com.lanvirio.app.hjl.h.model;

/**
 * Read by Gson from the JSON of ShareSDK's PlatformDb.exportData(); userID is the platform's
 * open id, under the key spelled "userID".
 */
public class AuthorizationBean {

    private String userID;

    public String getUserID() {
        return userID;
    }
}
