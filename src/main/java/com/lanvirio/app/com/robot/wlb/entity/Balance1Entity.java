/*
 * Read-only holder of a list of entries, each pairing a creation time with an amount. Both are
 * Strings as received, so callers parse them before computing.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of freeze/getUnderwayList: balance under review.
 */
public class Balance1Entity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String freezeMoney;

        public String getCreateTime() {
            return createTime;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }
    }
}
