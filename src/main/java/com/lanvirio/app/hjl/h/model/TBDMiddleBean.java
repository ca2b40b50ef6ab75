/*
 * Holds one page of projects: size and a list of ListBean entries read through getters only.
 */
package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * Crowdfunding projects of the filtered list; size is the number of items on the page.
 */
public class TBDMiddleBean {

    /**
     * size is stored separately; nothing keeps it equal to the list's length.
     */
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One project; progress is a percentage and surplusDate the days left.
     */
    public static class ListBean {

        private String activityId;
        private String projectId;
        private String projectName;
        private String projectIconUrl;
        /**
         * minSupport and participateTimes are strings here, unlike the double minSupport of
         * DesignBean and TechnologyBean; each is null when absent.
         */
        private String minSupport;
        private String participateTimes;
        private double progress;
        /**
         * surplusDate is an int defaulting to 0, and progress a double defaulting to 0.0.
         */
        private int surplusDate;
        private String totalParticipateMoney;

        public String getActivityId() {
            return activityId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectIconUrl() {
            return projectIconUrl;
        }

        public String getMinSupport() {
            return minSupport;
        }

        public String getParticipateTimes() {
            return participateTimes;
        }

        public double getProgress() {
            return progress;
        }

        public int getSurplusDate() {
            return surplusDate;
        }

        public String getTotalParticipateMoney() {
            return totalParticipateMoney;
        }
    }
}
