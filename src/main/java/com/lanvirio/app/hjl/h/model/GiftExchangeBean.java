/*
 * Holds one page of exchange records as a list of ListBean entries, each read through getters
 * only.
 */
package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * One page of the member's exchange records.
 */
public class GiftExchangeBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One exchange record.
     */
    public static class ListBean {

        private String orderId;
        private String name;
        private String imgUrl;
        /**
         * payIntegral is kept as a string, not a number; logisticsNo is null when absent and
         * sharedFlag is false.
         */
        private String payIntegral;
        private String logisticsNo;
        private boolean sharedFlag;

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPayIntegral() {
            return payIntegral;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public boolean isSharedFlag() {
            return sharedFlag;
        }
    }
}
