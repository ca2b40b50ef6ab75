/*
 * Carries one status record as plain fields with a getter and setter each; no value is checked or
 * derived, and fields read as null, 0 or 0.0 until set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

public class StatusEntity {

    /**
     * Object rather than String, so a value of any type can be stored; readers must test its
     * runtime type before use.
     */
    private Object id;
    private String baseId;
    private String activityApplyId;
    private String activityId;
    private String productId;
    private String issueNo;
    /**
     * An unset count reads 0, the same as a real zero.
     */
    private int totalParticipant;
    /**
     * Object here, while OrganizeBean in RaiseDetailEntity stores surplus as an int, so a value
     * cannot move between the two without a type check or conversion.
     */
    private Object surplus;
    /**
     * Stored as given, with no tie to totalParticipant or surplus.
     */
    private double participatePercent;
    private String application;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getActivityApplyId() {
        return activityApplyId;
    }

    public void setActivityApplyId(String activityApplyId) {
        this.activityApplyId = activityApplyId;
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

    public Object getSurplus() {
        return surplus;
    }

    public void setSurplus(Object surplus) {
        this.surplus = surplus;
    }

    public double getParticipatePercent() {
        return participatePercent;
    }

    public void setParticipatePercent(double participatePercent) {
        this.participatePercent = participatePercent;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
