package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of luckyno/getLuckyNo: the lucky codes of one member in one activity.
 */
public class LuckyNoEntity {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String luckyNo;

        public String getLuckyNo() {
            return luckyNo;
        }
    }
}
