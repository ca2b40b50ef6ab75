/*
 * Another member's participation records as a list of rows. Each row names an activity, product
 * and image, with issue number, lucky number, member name, times, announce time and unit cost.
 * Every field is a String, so counts such as orderTimes and luckyMemberTimes must be parsed before
 * use as numbers.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of participate/getOtherMemberRecordList.
 */
public class OtherMemberRecordListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String activityId;
        private String announceTime;
        private String imgUrl;
        /**
         * Lower-case issueno here, while OtherMemberWinRecordListEntity uses issueNo; the two row
         * types do not share that name.
         */
        private String issueno;
        private String luckyMemberTimes;
        private String luckyNo;
        private String memberName;
        private String onceExpense;
        private String orderTimes;
        private String productName;

        public String getActivityId() {
            return activityId;
        }

        public String getAnnounceTime() {
            return announceTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueno() {
            return issueno;
        }

        public String getLuckyMemberTimes() {
            return luckyMemberTimes;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getOnceExpense() {
            return onceExpense;
        }

        public String getOrderTimes() {
            return orderTimes;
        }

        public String getProductName() {
            return productName;
        }
    }
}
