/*
 * Stores one record's strings, numbers and several Object-typed values behind getters and setters,
 * with no logic, checks or conversions. It does not implement Serializable, so it cannot be
 * written with ObjectOutputStream. Unset fields read null, 0 or 0.0.
 */
package com.lanvirio.app.hjl.h.model;

public class PreHeat {

    private String projectId;
    /**
     * Declared as Object, so it takes a value of any type, including a number, a string or null.
     * The same holds for activityType, participateTimes, totalParticipateMoney and joinTarget
     * below, so readers must test the runtime type before casting.
     */
    private Object activityId;
    private String projectName;
    private double minSupport;
    private Object activityType;
    /**
     * A double with no range or scale enforced; nothing here ties it to participateTimes or
     * joinTarget.
     */
    private double progress;
    /**
     * An int that defaults to 0, so an unset value looks the same as an explicit zero.
     */
    private int surplusDate;
    private Object participateTimes;
    private Object totalParticipateMoney;
    private Object joinTarget;
    /**
     * endTime and startTime are unchecked plain strings, and nothing keeps startTime before
     * endTime.
     */
    private String endTime;
    private String startTime;
    private String projectIconUrl;
    private String status;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Object getActivityId() {
        return activityId;
    }

    public void setActivityId(Object activityId) {
        this.activityId = activityId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public double getMinSupport() {
        return minSupport;
    }

    public void setMinSupport(double minSupport) {
        this.minSupport = minSupport;
    }

    public Object getActivityType() {
        return activityType;
    }

    public void setActivityType(Object activityType) {
        this.activityType = activityType;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getSurplusDate() {
        return surplusDate;
    }

    public void setSurplusDate(int surplusDate) {
        this.surplusDate = surplusDate;
    }

    public Object getParticipateTimes() {
        return participateTimes;
    }

    public void setParticipateTimes(Object participateTimes) {
        this.participateTimes = participateTimes;
    }

    public Object getTotalParticipateMoney() {
        return totalParticipateMoney;
    }

    public void setTotalParticipateMoney(Object totalParticipateMoney) {
        this.totalParticipateMoney = totalParticipateMoney;
    }

    public Object getJoinTarget() {
        return joinTarget;
    }

    public void setJoinTarget(Object joinTarget) {
        this.joinTarget = joinTarget;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getProjectIconUrl() {
        return projectIconUrl;
    }

    public void setProjectIconUrl(String projectIconUrl) {
        this.projectIconUrl = projectIconUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
