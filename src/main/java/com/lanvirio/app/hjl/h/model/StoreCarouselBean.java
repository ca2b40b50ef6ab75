package com.lanvirio.app.hjl.h.model;

/**
 * One product category of the integral store banner; id is the category id.
 */
public class StoreCarouselBean {

    private String id;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
