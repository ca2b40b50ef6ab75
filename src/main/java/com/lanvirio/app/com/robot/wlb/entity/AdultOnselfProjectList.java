/*
 * Holds one project entry as five text values: title, project icon URL, organizer name and icon
 * URL, and support reward, each read and written through a plain getter and setter pair with no
 * checks. Values stay null until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * 个人项目信息实体类
 */
public class AdultOnselfProjectList {

    private String organizerIconUrl;
    private String organizer;
    private String iconUrl;
    private String supportReward;
    private String title;

    public String getOrganizerIconUrl() {
        return organizerIconUrl;
    }

    public void setOrganizerIconUrl(String organizerIconUrl) {
        this.organizerIconUrl = organizerIconUrl;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * The reward is kept as free text, not as a number.
     */
    public String getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(String supportReward) {
        this.supportReward = supportReward;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
