package com.lanvirio.app.hjl.h.model;

/**
 * One product introduction image.
 */
public class PhotoBean {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
