package com.lanvirio.app.hjl.h.model;

/**
 * One project introduction image.
 */
public class ProjectDetails {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
