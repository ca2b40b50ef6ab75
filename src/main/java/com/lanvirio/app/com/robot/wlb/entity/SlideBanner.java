package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One banner of index/getSlideBanner (msg is a JSON array of these).
 */
public class SlideBanner {

    private String imgUrl;
    private String linkurl;
    private String sortNo;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getSortNo() {
        return sortNo;
    }
}
