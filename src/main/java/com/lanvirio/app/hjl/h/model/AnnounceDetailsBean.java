/*
 * Holds one record's details as a mutable bean: private fields, each with a getter that returns it
 * as stored and a setter that stores whatever it is given. Nothing checks, converts or links
 * values, so null strings, zero numbers and Object-typed entries all pass straight through.
 */
package com.lanvirio.app.hjl.h.model;

public class AnnounceDetailsBean {

    /**
     * String fields start as null and int or double fields as 0 until set, so an unset count
     * cannot be told apart from a real zero.
     */
    private String productId;
    private String productCode;
    private String productName;
    private String title;
    private String activityId;
    /**
     * Participant count as a 32-bit int, so it cannot exceed 2147483647.
     */
    private int totalParticipant;
    /**
     * Kept as a double, so decimal amounts are approximate: 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double onceExpense;
    /**
     * An int, while freezeDateCn holds a separate string; no code here keeps the two in step.
     */
    private int freezeDate;
    private String freezeDateCn;
    private String imgUrl;
    /**
     * Typed as Object, so it can hold any value, including null.
     */
    private Object labelType;
    private String issueNo;
    /**
     * Status is a string, so comparisons must use equals rather than ==.
     */
    private String activityStatus;
    /**
     * All four times are plain strings; nothing here parses or orders them.
     */
    private String startTime;
    private String finishTime;
    private String announceTime;
    private String preAnnounceTime;
    /**
     * Kept as a string, so digits with leading zeros, such as 007, keep them.
     */
    private String openCode;
    private String lotteryExp;
    private String lotteryExpect;
    private String luckyMemberId;
    private String luckyMemberName;
    private String luckyMemberIconUrl;
    private int luckyMemberParticipate;
    private String luckyNo;
    /**
     * An int, so any value is accepted, not only 0 or 1.
     */
    private int assetBackFlag;

    /**
     * Getters return the field itself, so a caller sees later setter changes on the same object.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getTotalParticipant() {
        return totalParticipant;
    }

    public void setTotalParticipant(int totalParticipant) {
        this.totalParticipant = totalParticipant;
    }

    public double getOnceExpense() {
        return onceExpense;
    }

    public void setOnceExpense(double onceExpense) {
        this.onceExpense = onceExpense;
    }

    public int getFreezeDate() {
        return freezeDate;
    }

    public void setFreezeDate(int freezeDate) {
        this.freezeDate = freezeDate;
    }

    public String getFreezeDateCn() {
        return freezeDateCn;
    }

    public void setFreezeDateCn(String freezeDateCn) {
        this.freezeDateCn = freezeDateCn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns Object, so a caller must check the actual type before casting or risk a
     * ClassCastException.
     */
    public Object getLabelType() {
        return labelType;
    }

    /**
     * Accepts any object, so the stored type depends entirely on the caller.
     */
    public void setLabelType(Object labelType) {
        this.labelType = labelType;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getAnnounceTime() {
        return announceTime;
    }

    public void setAnnounceTime(String announceTime) {
        this.announceTime = announceTime;
    }

    public String getPreAnnounceTime() {
        return preAnnounceTime;
    }

    public void setPreAnnounceTime(String preAnnounceTime) {
        this.preAnnounceTime = preAnnounceTime;
    }

    public String getOpenCode() {
        return openCode;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public String getLotteryExp() {
        return lotteryExp;
    }

    public void setLotteryExp(String lotteryExp) {
        this.lotteryExp = lotteryExp;
    }

    public String getLotteryExpect() {
        return lotteryExpect;
    }

    public void setLotteryExpect(String lotteryExpect) {
        this.lotteryExpect = lotteryExpect;
    }

    public String getLuckyMemberId() {
        return luckyMemberId;
    }

    public void setLuckyMemberId(String luckyMemberId) {
        this.luckyMemberId = luckyMemberId;
    }

    public String getLuckyMemberName() {
        return luckyMemberName;
    }

    public void setLuckyMemberName(String luckyMemberName) {
        this.luckyMemberName = luckyMemberName;
    }

    public String getLuckyMemberIconUrl() {
        return luckyMemberIconUrl;
    }

    public void setLuckyMemberIconUrl(String luckyMemberIconUrl) {
        this.luckyMemberIconUrl = luckyMemberIconUrl;
    }

    public int getLuckyMemberParticipate() {
        return luckyMemberParticipate;
    }

    public void setLuckyMemberParticipate(int luckyMemberParticipate) {
        this.luckyMemberParticipate = luckyMemberParticipate;
    }

    public String getLuckyNo() {
        return luckyNo;
    }

    public void setLuckyNo(String luckyNo) {
        this.luckyNo = luckyNo;
    }

    public int getAssetBackFlag() {
        return assetBackFlag;
    }

    /**
     * Like every setter here, stores the value without range checks.
     */
    public void setAssetBackFlag(int assetBackFlag) {
        this.assetBackFlag = assetBackFlag;
    }
}
