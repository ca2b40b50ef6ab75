/*
 * Read-only holder of a list of entries, each with an amount, its interest and a time. All are
 * Strings, so callers must parse them before any sum or date comparison.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of freeze/getFreezeList: frozen balance.
 */
public class Balance2Entity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String freezeMoney;
        private String interest;
        private String preUnFreezeTime;

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getInterest() {
            return interest;
        }

        public String getPreUnFreezeTime() {
            return preUnFreezeTime;
        }
    }
}
