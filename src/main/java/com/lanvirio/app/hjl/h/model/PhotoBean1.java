package com.lanvirio.app.hjl.h.model;

/**
 * One mall product introduction image.
 */
public class PhotoBean1 {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
