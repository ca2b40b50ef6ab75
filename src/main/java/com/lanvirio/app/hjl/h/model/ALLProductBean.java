/*
 * Holds one page of products parsed from a response: a count and a list of ListBean items, each a
 * product issue whose fields are read through getters only.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of integral-lottery products; count is the number of items on the page.
 */
public class ALLProductBean {

    /**
     * Filled only from the parsed data, as no setter exists; nothing checks it against the list's
     * size.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, or null when the data had no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product issue; passed to ProductDetailsActivity as an Intent extra, hence Serializable.
     */
    public static class ListBean implements Serializable {

        /**
         * Identifiers are kept as strings, so an absent value reads as null rather than 0.
         */
        private String productId;
        private String productCode;
        private String activityId;
        private String imgUrl;
        private String issueNo;
        private String productName;
        private String title;
        /**
         * Numeric fields default to 0 or 0.0 when absent, so a missing value cannot be told apart
         * from a real zero.
         */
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
