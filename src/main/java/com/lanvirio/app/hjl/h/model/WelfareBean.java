package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * One page of latest draw results.
 */
public class WelfareBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One draw; preAnnounceTime is "yyyy/MM/dd HH:mm:ss". endTime is not read from the reply: the
     * screens set it to the time of the draw in epoch milliseconds, from preAnnounceTime.
     */
    public static class ListBean {

        private String activityId;
        private String productId;
        private String productCode;
        private String productName;
        private String imgUrl;
        private String issueNo;
        private String activityStatus;
        private String luckyNo;
        private String preAnnounceTime;
        private long endTime;

        public String getActivityId() {
            return activityId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getLuckyNo() {
            return luckyNo;
        }

        public String getPreAnnounceTime() {
            return preAnnounceTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
