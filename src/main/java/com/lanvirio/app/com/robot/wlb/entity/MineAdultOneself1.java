/*
 * Holds one entry for the personal page: a base id, the organizer's name, an icon URL and a reward
 * name, all as text. Getters and setters pass values through with no checks, so unset values read
 * as null.
 */
package com.lanvirio.app.com.robot.wlb.entity;

//我的页面接口
public class MineAdultOneself1 {
    private String baseId;
    private String organizer;
    private String iconUrl;
    private String rewardName;

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
