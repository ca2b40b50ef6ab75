/*
 * The raises started for one project, as a list of rows. Each row ties a raise to its base project
 * and starting member, with slogan, icon, issue number, apply time, remaining amount and
 * participant count as Strings. Only participatePercent is numeric, a double.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of organize/getRaiseListByBaseId: the raises started for one project.
 */
public class RaiseListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String applyTime;
        private String baseId;
        private String iconUrl;
        private String issueNo;
        private String memberId;
        private String memberName;
        /**
         * double, so it reads 0.0 when unset and can be used in arithmetic without parsing; this
         * class does not fix whether it is a fraction or a percent.
         */
        private double participatePercent;
        private String slogan;
        private String surplus;
        private String totalParticipant;

        public String getApplyTime() {
            return applyTime;
        }

        public String getBaseId() {
            return baseId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public double getParticipatePercent() {
            return participatePercent;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getTotalParticipant() {
            return totalParticipant;
        }
    }
}
