/*
 * Read-only detail of one crowdfunding order: project name and icon, payment and reward times,
 * amounts, times and a union trade number. All ten fields are Strings, so money values such as
 * payMoney and presentRewardMoney must be parsed before comparison or arithmetic.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of myproject/get_record_info: one crowdfunding order.
 */
public class MyCrowdDetailEntity {

    private String onceExpense;
    private String payMoney;
    private String paymentTime;
    private String presentRewardMoney;
    private String projectIconUrl;
    private String projectName;
    private String rewardDetail;
    private String rewardTime;
    private String times;
    /**
     * As a String, the trade number keeps any leading zeros and is not bounded by the range of
     * long.
     */
    private String unionTradeNo;

    public String getOnceExpense() {
        return onceExpense;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPresentRewardMoney() {
        return presentRewardMoney;
    }

    public String getProjectIconUrl() {
        return projectIconUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRewardDetail() {
        return rewardDetail;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public String getTimes() {
        return times;
    }

    public String getUnionTradeNo() {
        return unionTradeNo;
    }
}
