/*
 * Another member's avatar URL and name; the same two fields as MemberInfo, both null until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of member/toOtherMemberCenter.
 */
public class OtherMemberCenterEntity {

    private String memberIconUrl;
    private String name;

    public String getMemberIconUrl() {
        return memberIconUrl;
    }

    public String getName() {
        return name;
    }
}
