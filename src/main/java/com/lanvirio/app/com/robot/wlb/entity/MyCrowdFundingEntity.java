/*
 * One page of crowdfunding orders as a list of rows; getList returns null, not an empty list, when
 * no list was set. Each row carries identifiers, names, times and amounts as Strings, plus an int
 * rewardFlag and a boolean rewardApplyFlag.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of myproject/get_record_list: one page of crowdfunding orders.
 */
public class MyCrowdFundingEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row; compared with MyCrowdDetailEntity it adds id, planName, statusCn,
     * totalInvestMoney and the two reward flags.
     */
    public static class ListBean {

        private String id;
        private String onceExpense;
        private String paymentTime;
        private String planName;
        private String projectIconUrl;
        private String projectName;
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int rewardFlag;
        private String rewardTime;
        private String statusCn;
        private String times;
        private String totalInvestMoney;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean rewardApplyFlag;

        public String getId() {
            return id;
        }

        public String getOnceExpense() {
            return onceExpense;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getPlanName() {
            return planName;
        }

        public String getProjectIconUrl() {
            return projectIconUrl;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getRewardFlag() {
            return rewardFlag;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public String getTimes() {
            return times;
        }

        public String getTotalInvestMoney() {
            return totalInvestMoney;
        }

        /**
         * The is prefix makes the bean property name rewardApplyFlag.
         */
        public boolean isRewardApplyFlag() {
            return rewardApplyFlag;
        }
    }
}
