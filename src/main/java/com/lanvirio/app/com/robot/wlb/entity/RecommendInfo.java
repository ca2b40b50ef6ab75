package com.lanvirio.app.com.robot.wlb.entity;

public class RecommendInfo {

    /**
     * These fields belong to each instance, so every item keeps its own values.
     */
    private String name;
    private int imgId;

    public RecommendInfo(String name, int imgId)
    {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName()
    {
        return name;
    }

    public int getImgId()
    {
        return imgId;
    }

}
