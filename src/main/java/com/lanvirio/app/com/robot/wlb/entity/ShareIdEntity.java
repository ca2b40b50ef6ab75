/*
 * Holds one share id string, null until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of share/getShareId.
 */
public class ShareIdEntity {

    private String id;

    public String getId() {
        return id;
    }
}
