/*
 * Another member's winning records; each row has activity, product, image, issue number, lucky
 * number, unit cost, times and announce time, all as Strings.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of participate/getOtherMemberWinRecordList.
 */
public class OtherMemberWinRecordListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String activityId;
        private String announceTime;
        private String imgUrl;
        /**
         * Capitalised issueNo, unlike the issueno of the participation rows.
         */
        private String issueNo;
        private String luckyNo;
        private String onceExpense;
        private String productName;
        private String times;

        public String getActivityId() {
            return activityId;
        }

        public String getAnnounceTime() {
            return announceTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getOnceExpense() {
            return onceExpense;
        }

        public String getProductName() {
            return productName;
        }

        public String getTimes() {
            return times;
        }
    }
}
