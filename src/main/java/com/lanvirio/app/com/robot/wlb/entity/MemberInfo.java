/*
 * Read-only pair of a member's avatar URL and display name, both null until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of member/getMemberInfo.
 */
public class MemberInfo {

    private String memberIconUrl;
    private String name;

    public String getMemberIconUrl() {
        return memberIconUrl;
    }

    public String getName() {
        return name;
    }
}
