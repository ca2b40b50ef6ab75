package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of myproject/get_record_info, as read by the delivery and refund screens.
 */
public class RListEntity {

    private String presentRewardMoney;
    private String rewardDetail;
    private String times;
    private String totalInvestMoney;

    public String getPresentRewardMoney() {
        return presentRewardMoney;
    }

    public String getRewardDetail() {
        return rewardDetail;
    }

    public String getTimes() {
        return times;
    }

    public String getTotalInvestMoney() {
        return totalInvestMoney;
    }
}
