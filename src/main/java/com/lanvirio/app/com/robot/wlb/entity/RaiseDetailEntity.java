/*
 * Holds a url string alongside a nested OrganizeBean record whose fields each have a plain getter
 * and setter. Nothing here computes, converts or checks a value: each setter stores its argument
 * as given and each getter hands it back, so any rules about these values live in the code that
 * fills or reads them. Reference fields start as null and primitive ones as 0 or 0.0 until they
 * are set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * Has no constructor of its own, so a new instance starts with both organize and url null.
 */
public class RaiseDetailEntity {

    /**
     * Null until setOrganize is called; getOrganize returns the stored reference itself, so edits
     * made through it show up in this entity too.
     */
    private OrganizeBean organize;
    private String url;

    public OrganizeBean getOrganize() {
        return organize;
    }

    public void setOrganize(OrganizeBean organize) {
        this.organize = organize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared static, so an OrganizeBean can be created and passed around on its own, without an
     * enclosing RaiseDetailEntity instance.
     */
    public static class OrganizeBean {

        private String id;
        private String baseId;
        private String memberId;
        private String memberName;
        private String applyName;
        private String contactTel;
        private String slogan;
        /**
         * Typed as Object, unlike the String applyTime below, so it accepts a value of any type;
         * code reading it must check the runtime type before casting.
         */
        private Object deadlineTime;
        private String applyTime;
        private String iconUrl;
        private String issueNo;
        /**
         * These three primitives read 0 or 0.0 when never set, so a zero cannot tell an unset
         * count from a real one.
         */
        private int totalParticipant;
        private int surplus;
        /**
         * No link to totalParticipant or surplus is kept: the setter stores whatever number it
         * gets, with no range check and no recomputation when the counts change.
         */
        private double participatePercent;
        private String projectIconUrl;
        private String supportReward;
        private String activityProtocol;
        private String activityId;
        private String productId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        /**
         * Returns the stored Object unchanged, so callers get back exactly what setDeadlineTime
         * was given, including null.
         */
        public Object getDeadlineTime() {
            return deadlineTime;
        }

        public void setDeadlineTime(Object deadlineTime) {
            this.deadlineTime = deadlineTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIssueNo() {
            return issueNo;
        }

        public void setIssueNo(String issueNo) {
            this.issueNo = issueNo;
        }

        public int getTotalParticipant() {
            return totalParticipant;
        }

        public void setTotalParticipant(int totalParticipant) {
            this.totalParticipant = totalParticipant;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public double getParticipatePercent() {
            return participatePercent;
        }

        public void setParticipatePercent(double participatePercent) {
            this.participatePercent = participatePercent;
        }

        public String getProjectIconUrl() {
            return projectIconUrl;
        }

        public void setProjectIconUrl(String projectIconUrl) {
            this.projectIconUrl = projectIconUrl;
        }

        public String getSupportReward() {
            return supportReward;
        }

        public void setSupportReward(String supportReward) {
            this.supportReward = supportReward;
        }

        public String getActivityProtocol() {
            return activityProtocol;
        }

        public void setActivityProtocol(String activityProtocol) {
            this.activityProtocol = activityProtocol;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
