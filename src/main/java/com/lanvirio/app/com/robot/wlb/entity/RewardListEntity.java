package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One reward tier of organize/getRewardListByBaseId (msg is a JSON array of these).
 */
public class RewardListEntity {

    private String baseId;
    private String title;
    private String typeName;

    public String getBaseId() {
        return baseId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }
}
