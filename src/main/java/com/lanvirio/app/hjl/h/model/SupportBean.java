/*
 * Holds one entry's identifiers, amounts, targets, rates, flags and icon paths as fields with
 * getters and setters; no method computes or checks anything. Each setter stores its value as
 * given and each getter returns it, so unset fields read null, 0 or 0.0. It implements
 * Serializable, so each Object-typed field must hold a serializable value, or null, at runtime for
 * writing to succeed.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

public class SupportBean implements Serializable{

    private String activityId;
    private String id;
    private String projectId;
    private String name;
    /**
     * An int here, while HotBean keeps its sortno as a String, so code that orders both kinds must
     * convert one of them.
     */
    private int sortNo;
    private String status;
    /**
     * Stored as a binary double, so amounts like 0.1 are inexact, and multiplying by a count such
     * as joinTarget can leave tiny remainders.
     */
    private double onceExpense;
    /**
     * target and maxParticipant are ints, while maxTarget is typed as Object and can hold any type
     * or null, so readers must test its runtime type before casting it or comparing it with
     * target.
     */
    private int target;
    private Object maxTarget;
    private int maxParticipant;
    private String rewardDetail;
    /**
     * protocolName, protocolPath, assetOccupyDateCn and createTime are also typed as Object,
     * unlike protocolUrl, which is a String.
     */
    private Object protocolName;
    private Object protocolPath;
    private String protocolUrl;
    private int assetOccupyDate;
    private Object assetOccupyDateCn;
    /**
     * A double with no range check; any value, including a negative one, is stored as given.
     */
    private double presentRate;
    /**
     * The flag and the rate are stored separately; nothing here zeroes or ignores
     * integralPresentRate when the flag is 0.
     */
    private int integralPresentFlag;
    private double integralPresentRate;
    private Object createTime;
    /**
     * Another int flag, so any value is accepted, and nothing in this class acts on it.
     */
    private int deleteFlag;
    /**
     * totalSurplusTarget, surplusTarget and joinTarget are stored, not derived: with target 100
     * and joinTarget 40, surplusTarget stays 0 unless it is set, rather than becoming 60.
     */
    private int totalSurplusTarget;
    private int surplusTarget;
    private int joinTarget;
    private int integral;
    /**
     * iconPath and iconUrl are kept apart, and neither setter updates the other.
     */
    private String iconPath;
    private String iconUrl;
    private int completeFlag;
    /**
     * Declared last, though its accessors come first in the class; the order changes nothing at
     * runtime.
     */
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getOnceExpense() {
        return onceExpense;
    }

    public void setOnceExpense(double onceExpense) {
        this.onceExpense = onceExpense;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public Object getMaxTarget() {
        return maxTarget;
    }

    public void setMaxTarget(Object maxTarget) {
        this.maxTarget = maxTarget;
    }

    public int getMaxParticipant() {
        return maxParticipant;
    }

    public void setMaxParticipant(int maxParticipant) {
        this.maxParticipant = maxParticipant;
    }

    public String getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(String rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

    public Object getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(Object protocolName) {
        this.protocolName = protocolName;
    }

    public Object getProtocolPath() {
        return protocolPath;
    }

    public void setProtocolPath(Object protocolPath) {
        this.protocolPath = protocolPath;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public int getAssetOccupyDate() {
        return assetOccupyDate;
    }

    public void setAssetOccupyDate(int assetOccupyDate) {
        this.assetOccupyDate = assetOccupyDate;
    }

    public Object getAssetOccupyDateCn() {
        return assetOccupyDateCn;
    }

    public void setAssetOccupyDateCn(Object assetOccupyDateCn) {
        this.assetOccupyDateCn = assetOccupyDateCn;
    }

    public double getPresentRate() {
        return presentRate;
    }

    public void setPresentRate(double presentRate) {
        this.presentRate = presentRate;
    }

    public int getIntegralPresentFlag() {
        return integralPresentFlag;
    }

    public void setIntegralPresentFlag(int integralPresentFlag) {
        this.integralPresentFlag = integralPresentFlag;
    }

    public double getIntegralPresentRate() {
        return integralPresentRate;
    }

    public void setIntegralPresentRate(double integralPresentRate) {
        this.integralPresentRate = integralPresentRate;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getTotalSurplusTarget() {
        return totalSurplusTarget;
    }

    public void setTotalSurplusTarget(int totalSurplusTarget) {
        this.totalSurplusTarget = totalSurplusTarget;
    }

    public int getSurplusTarget() {
        return surplusTarget;
    }

    public void setSurplusTarget(int surplusTarget) {
        this.surplusTarget = surplusTarget;
    }

    public int getJoinTarget() {
        return joinTarget;
    }

    public void setJoinTarget(int joinTarget) {
        this.joinTarget = joinTarget;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

}
