/*
 * Wraps a list of profit-share rows, each a creation time, an earnings amount and a trade total,
 * all kept as Strings rather than numbers.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of sharerecord/getShareRecordList: profit-share records.
 */
public class InCome2Entity {

    /**
     * getList returns null, not an empty list, when this field was never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String earnings;
        private String totalTrade;

        public String getCreateTime() {
            return createTime;
        }

        public String getEarnings() {
            return earnings;
        }

        public String getTotalTrade() {
            return totalTrade;
        }
    }
}
