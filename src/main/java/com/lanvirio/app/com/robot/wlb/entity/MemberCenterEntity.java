/*
 * Read-only snapshot of a member center: identity, contact and avatar fields plus balance, asset
 * and points figures. Every field is a String, so amounts such as balance and totalAsset arrive as
 * text and must be parsed before any arithmetic.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of member/toMemberCenter.
 */
public class MemberCenterEntity {

    /**
     * Null if never set, like every field here.
     */
    private String balance;
    private String currentInvestAsset;
    private String integral;
    private String memberIconUrl;
    private String memberId;
    private String name;
    private String telephone;
    private String totalAsset;

    public String getBalance() {
        return balance;
    }

    public String getCurrentInvestAsset() {
        return currentInvestAsset;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMemberIconUrl() {
        return memberIconUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTotalAsset() {
        return totalAsset;
    }
}
