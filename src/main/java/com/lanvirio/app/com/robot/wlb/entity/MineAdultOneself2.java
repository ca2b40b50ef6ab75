/*
 * One supported-project row: activity and code identifiers, organizer, reward name, icon and two
 * date strings. It implements Serializable, so the object as a whole can be written to a Bundle or
 * Intent extra, and every field is a String, which is itself serializable.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.io.Serializable;

/**
 * One supported project of organize/getSupportProjectByMemberId (msg is a JSON array of these).
 */
public class MineAdultOneself2 implements Serializable {

    private String activityId;
    private String code;
    private String freezeDateCn;
    private String iconUrl;
    /**
     * Dates are kept as preformatted text, not parsed date objects.
     */
    private String orderDate;
    private String organizer;
    private String rewardName;

    public String getActivityId() {
        return activityId;
    }

    public String getCode() {
        return code;
    }

    public String getFreezeDateCn() {
        return freezeDateCn;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getRewardName() {
        return rewardName;
    }
}
