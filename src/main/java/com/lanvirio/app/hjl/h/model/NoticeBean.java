package com.lanvirio.app.hjl.h.model;

/**
 * One winner notice line of the integral store ticker.
 */
public class NoticeBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
