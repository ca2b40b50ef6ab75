/*
 * One list shape serves all three withdrawal queries; each row has an apply time, a status label
 * and an amount, all as Strings.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of withdraw/getWithdrawList, getWithdrawSuccessList and getWithdrawFailList.
 */
public class MyWithDrawEntity {

    /**
     * Null, not empty, when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String applyTime;
        private String withdrawFlagCn;
        private String withdrawMoney;

        public String getApplyTime() {
            return applyTime;
        }

        public String getWithdrawFlagCn() {
            return withdrawFlagCn;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }
    }
}
