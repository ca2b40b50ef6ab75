/*
 * Wraps a list of interest rows, each a creation time, an interest amount and a trade total, all
 * kept as Strings rather than numbers.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of interest/getInterestDetail: interest records.
 */
public class InCome1Entity {

    /**
     * getList returns null, not an empty list, when this field was never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String interest;
        private String totalTradeMoney;

        public String getCreateTime() {
            return createTime;
        }

        public String getInterest() {
            return interest;
        }

        public String getTotalTradeMoney() {
            return totalTradeMoney;
        }
    }
}
