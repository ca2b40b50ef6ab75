package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One image of product/getProductIntroduce (msg is a JSON array of these).
 */
public class ProductIntroduceEntity {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
