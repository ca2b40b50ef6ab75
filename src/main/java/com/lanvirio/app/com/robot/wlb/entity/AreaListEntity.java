package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One district of region/showArea (msg is a JSON array of these).
 */
public class AreaListEntity {

    private String id;
    private String regionName;

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }
}
