/*
 * Read-only holder for a level's icon URL and name; nothing here assigns either field, so an unset
 * one reads as null.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of benefit/getCurrentLoginMemberLevel.
 */
public class CurrentLoginMemberLevelEntity {

    private String iconUrl;
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
