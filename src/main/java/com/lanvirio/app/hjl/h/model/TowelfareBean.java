package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * One page of past issues of a product; size is the number of items on the page.
 */
public class TowelfareBean {

    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One past issue and its winner.
     */
    public static class ListBean {

        private String activityId;
        private String issueNo;
        private String announceTime;
        private String luckyNo;
        private String luckyMemberName;
        private String luckyMemberIconUrl;

        public String getActivityId() {
            return activityId;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getAnnounceTime() {
            return announceTime;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getLuckyMemberName() {
            return luckyMemberName;
        }

        public String getLuckyMemberIconUrl() {
            return luckyMemberIconUrl;
        }
    }
}
