/*
 * Holds one record's data as a mutable bean with a getter and setter per field and no logic of its
 * own. Counts and flags are ints or doubles defaulting to 0, while several fields are typed Object
 * and hold whatever a caller sets.
 */
package com.lanvirio.app.hjl.h.model;

public class BottomSheetBean {

    /**
     * id and projectId are separate strings; nothing here ties one to the other.
     */
    private String id;
    private String projectId;
    private String name;
    private int sortNo;
    private String status;
    private double onceExpense;
    /**
     * target is an int but maxTarget is an Object, so comparing them needs maxTarget checked and
     * converted first, and it may be null.
     */
    private int target;
    private Object maxTarget;
    /**
     * A 32-bit int, so it holds at most 2147483647.
     */
    private int maxParticipant;
    private String rewardDetail;
    /**
     * The three protocol fields are Objects, so their stored type is whatever the setter was
     * given.
     */
    private Object protocolName;
    private Object protocolPath;
    private Object protocolUrl;
    /**
     * An int, while assetOccupyDateCn is a separate Object; setting one leaves the other
     * unchanged.
     */
    private int assetOccupyDate;
    private Object assetOccupyDateCn;
    /**
     * Rates are doubles, so a value like 0.1 is stored approximately and exact equality checks can
     * fail.
     */
    private double presentRate;
    /**
     * integralPresentFlag is an int and any value is accepted; nothing here makes the rate depend
     * on it.
     */
    private int integralPresentFlag;
    private double integralPresentRate;
    private String createTime;
    /**
     * An int flag with no range check.
     */
    private int deleteFlag;
    /**
     * totalSurplusTarget, surplusTarget and joinTarget are independent ints; no code here keeps
     * any sum between them, so setting joinTarget to 5 leaves surplusTarget as it was.
     */
    private int totalSurplusTarget;
    private int surplusTarget;
    private int joinTarget;
    private int integral;
    /**
     * iconPath and iconUrl are stored separately; setting one does not derive the other.
     */
    private String iconPath;
    private String iconUrl;
    /**
     * Object-typed, so it may hold a Boolean, a number, a string or null.
     */
    private Object completeFlag;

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

    /**
     * Returns whatever was last set, possibly null, as an Object.
     */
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

    public Object getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(Object protocolUrl) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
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

    public Object getCompleteFlag() {
        return completeFlag;
    }

    /**
     * Stores any object without conversion, like every setter in this class.
     */
    public void setCompleteFlag(Object completeFlag) {
        this.completeFlag = completeFlag;
    }
}
