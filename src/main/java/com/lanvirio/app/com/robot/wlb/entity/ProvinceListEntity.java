package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One province of region/showProvince (msg is a JSON array of these).
 */
public class ProvinceListEntity {

    private String id;
    private String regionName;
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
