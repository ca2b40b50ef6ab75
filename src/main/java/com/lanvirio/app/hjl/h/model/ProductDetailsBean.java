/*
 * Holds one page of participation entries as a list of ListBean items read through getters only.
 */
package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * One page of participation records of a product issue.
 */
public class ProductDetailsBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One participation by a member.
     */
    public static class ListBean {

        private String memberName;
        private String memberIconUrl;
        private String visitCity;
        private String visitIp;
        /**
         * The name is spelled paticipateTimes in the field and the getter alike; it reads 0 when
         * absent.
         */
        private int paticipateTimes;
        /**
         * orderTime is a string, null when absent.
         */
        private String orderTime;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberIconUrl() {
            return memberIconUrl;
        }

        public String getVisitCity() {
            return visitCity;
        }

        public String getVisitIp() {
            return visitIp;
        }

        public int getPaticipateTimes() {
            return paticipateTimes;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
