package com.lanvirio.app.hjl.h.model;

/**
 * Open-screen advertisement; img is the image url.
 */
public class KaiPingBean {

    private String img;

    public String getImg() {
        return img;
    }
}
