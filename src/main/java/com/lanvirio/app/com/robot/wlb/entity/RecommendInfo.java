package com.lanvirio.app.com.robot.wlb.entity;

public class RecommendInfo {

    /**
     * These fields are static, so each constructor call overwrites the values every caller reads.
     */
    private static String name;
    private static int imgId;

    public RecommendInfo(String name, int imgId)
    {
        RecommendInfo.name = name;
        RecommendInfo.imgId = imgId;
    }

    public static String getName()
    {
        return name;
    }

    public static int getImgId()
    {
        return imgId;
    }

}
