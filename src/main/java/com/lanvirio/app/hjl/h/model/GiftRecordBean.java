/*
 * Holds one page of won gifts as a list of ListBean entries, each with identifiers, display texts
 * and two flags, read through getters only.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's won gifts.
 */
public class GiftRecordBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One won gift; passed to ApplyActivity as an Intent extra, hence Serializable.
     */
    public static class ListBean implements Serializable {

        private String activityId;
        private String imgUrl;
        private String issueNo;
        private String productName;
        /**
         * luckyNo and announceTime are strings and stay null when absent.
         */
        private String luckyNo;
        private String announceTime;
        /**
         * address and expressNo stay null until present in the data.
         */
        private String address;
        private String expressNo;
        /**
         * Both flags default to false when the data omits them, the same as an explicit false.
         */
        private boolean applyed;
        private boolean sharedFlag;

        public String getActivityId() {
            return activityId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getAnnounceTime() {
            return announceTime;
        }

        public String getAddress() {
            return address;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public boolean isApplyed() {
            return applyed;
        }

        public boolean isSharedFlag() {
            return sharedFlag;
        }
    }
}
