/*
 * Holds one page of participation records as a list of ListBean entries, each read through getters
 * only, since no setters exist.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's participation records.
 */
public class PracticeBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One participation record; status is "running", "publishing" or "published". Passed to the
     * detail screens as an Intent extra, hence Serializable.
     */
    public static class ListBean implements Serializable {

        private String activityId;
        private String productId;
        private String productCode;
        private String imgUrl;
        /**
         * Spelled issueno, all lower case, unlike the issueNo fields of the other beans; matching
         * by name treats the two as different.
         */
        private String issueno;
        private String productName;
        /**
         * status is a plain string, and its value is not checked here.
         */
        private String status;
        /**
         * needPeople is an int defaulting to 0, while surplus and orderTimes are strings that stay
         * null when absent.
         */
        private int needPeople;
        private String surplus;
        private String orderTimes;
        private String freezeDate;
        /**
         * luckyNo, memberName and announceTime are null when absent from the data.
         */
        private String luckyNo;
        private String memberName;
        private String announceTime;

        public String getActivityId() {
            return activityId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueno() {
            return issueno;
        }

        public String getProductName() {
            return productName;
        }

        public String getStatus() {
            return status;
        }

        public int getNeedPeople() {
            return needPeople;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getOrderTimes() {
            return orderTimes;
        }

        public String getFreezeDate() {
            return freezeDate;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getAnnounceTime() {
            return announceTime;
        }
    }
}
