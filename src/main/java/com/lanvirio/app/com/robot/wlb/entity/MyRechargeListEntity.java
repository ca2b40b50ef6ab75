/*
 * List of recharge rows, each a creation time, a payment-way label and an amount, all as Strings.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of recharge/getRechargeList: recharge records.
 */
public class MyRechargeListEntity {

    /**
     * Null rather than empty when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String payWayCn;
        private String tradeMoney;

        public String getCreateTime() {
            return createTime;
        }

        public String getPayWayCn() {
            return payWayCn;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }
    }
}
