/*
 * Wraps one project's details, a nested ProductBean, together with a url string; both are read
 * through getters only.
 */
package com.lanvirio.app.hjl.h.model;

/**
 * Detail of one crowdfunding project; url is its share page.
 */
public class ProjectDetailInformationBean {

    private ProductBean product;
    private String url;

    /**
     * Returns null when the data lacks the nested object, so callers that read its fields must
     * check for null first.
     */
    public ProductBean getProduct() {
        return product;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The project; progress is a percentage and surplusDate the days left.
     */
    public static class ProductBean {

        private String projectName;
        private String projectIconUrl;
        private String title;
        /**
         * progress is a double, 0.0 when absent.
         */
        private double progress;
        private String totalRaiseAsset;
        private String totalParticipateMoney;
        /**
         * surplusDate here is an int defaulting to 0, unlike the string surplusDate of the list
         * beans.
         */
        private int surplusDate;

        public String getProjectName() {
            return projectName;
        }

        public String getProjectIconUrl() {
            return projectIconUrl;
        }

        public String getTitle() {
            return title;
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

        public int getSurplusDate() {
            return surplusDate;
        }
    }
}
