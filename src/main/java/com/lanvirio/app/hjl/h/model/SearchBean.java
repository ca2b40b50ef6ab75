package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

/**
 * Search results; only the item type is used by the code.
 */
public class SearchBean {

    /**
     * One found product issue; passed to ProductDetailsActivity as an Intent extra, hence
     * Serializable.
     */
    public static class ListBean implements Serializable {

        private String productId;
        private String productCode;
        private String activityId;
        private String imgUrl;
        private String issueNo;
        private String productName;
        private String title;
        private int totalParticipant;
        private int participateTimes;
        private int surplus;
        private double onceExpense;
        private double participatePercent;

        public String getProductId() {
            return productId;
        }

        public String getProductCode() {
            return productCode;
        }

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

        public String getTitle() {
            return title;
        }

        public int getTotalParticipant() {
            return totalParticipant;
        }

        public int getParticipateTimes() {
            return participateTimes;
        }

        public int getSurplus() {
            return surplus;
        }

        public double getOnceExpense() {
            return onceExpense;
        }

        public double getParticipatePercent() {
            return participatePercent;
        }
    }
}
