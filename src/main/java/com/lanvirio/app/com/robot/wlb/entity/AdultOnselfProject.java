/*
 * Read-only holder for one page of projects from a reply's msg. Each ListBean carries ids, texts,
 * image URLs and the raised amount, exposed through getters only.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of organize/getProjectByCategoryId: one page of 成人达己 projects.
 */
public class AdultOnselfProject {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * code and id are separate Strings, each kept exactly as received.
         */
        private String code;
        private String iconUrl;
        private String id;
        private String organizer;
        private String organizerIconUrl;
        /**
         * The only numeric field. As a double it can carry binary rounding, so amounts need
         * formatting before display.
         */
        private double raiseMoney;
        private String supportReward;
        private String title;

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getOrganizerIconUrl() {
            return organizerIconUrl;
        }

        public double getRaiseMoney() {
            return raiseMoney;
        }

        public String getSupportReward() {
            return supportReward;
        }

        public String getTitle() {
            return title;
        }
    }
}
