package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * Crowdfunding projects of every category; size is the number of items on the page.
 */
public class OtherBean {

    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One project; progress is a percentage.
     */
    public static class ListBean {

        private String activityId;
        private String projectId;
        private String projectName;
        private String organizerIconUrl;
        private String activityTypeCn;
        private String title;
        private double minSupport;
        private double progress;
        private String totalRaiseAsset;
        private String totalParticipateMoney;
        private String surplusDate;

        public String getActivityId() {
            return activityId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getOrganizerIconUrl() {
            return organizerIconUrl;
        }

        public String getActivityTypeCn() {
            return activityTypeCn;
        }

        public String getTitle() {
            return title;
        }

        public double getMinSupport() {
            return minSupport;
        }

        public double getProgress() {
            return progress;
        }

        public String getTotalRaiseAsset() {
            return totalRaiseAsset;
        }

        public String getTotalParticipateMoney() {
            return totalParticipateMoney;
        }

        public String getSurplusDate() {
            return surplusDate;
        }
    }
}
