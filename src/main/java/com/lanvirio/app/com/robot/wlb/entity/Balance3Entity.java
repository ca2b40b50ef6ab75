/*
 * Read-only holder of a list of entries, each pairing an amount with a time. Both are kept as
 * Strings, so callers parse them before computing.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of freeze/getFreezeReviveList: unfrozen balance.
 */
public class Balance3Entity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String freezeMoney;
        private String preUnFreezeTime;

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getPreUnFreezeTime() {
            return preUnFreezeTime;
        }
    }
}
