/*
 * Carries one list entry's values (strings, counts and rates) as fields with getters and setters,
 * plus a toString that prints all of them. Nothing is derived: counts, percentages and remainders
 * are each stored as set, so they agree only if the code filling the bean makes them agree. It
 * implements Serializable, so labelType, which is typed as Object, must hold a serializable value
 * or null at runtime.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

public class HotBean implements Serializable{

    private String activityId;
    private String productId;
    private String productName;
    private String productCode;
    private String productTitle;
    private String imgUrl;
    /**
     * These are three independent counts: setting totalParticipant to 100 and participants to 30
     * leaves surplus at 0 until it is set, not at 70.
     */
    private int totalParticipant;
    private int participants;
    private int surplus;
    /**
     * percent and participatePercent are separate doubles with no fixed scale; nothing here states
     * whether 0.3 or 30 means thirty percent, or ties either one to the counts.
     */
    private double percent;
    /**
     * Accepts a value of any type, so readers must check the runtime type before casting.
     */
    private Object labelType;
    private String code;
    /**
     * Held as a String, so comparing two values directly orders them by characters, which puts
     * "10" before "9".
     */
    private String sortno;
    private String issueNo;
    private double participatePercent;
    private double onceExpense;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getTotalParticipant() {
        return totalParticipant;
    }

    public void setTotalParticipant(int totalParticipant) {
        this.totalParticipant = totalParticipant;
    }

    public int getParticipants() {
        return participants;
    }

    public void setParticipants(int participants) {
        this.participants = participants;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public Object getLabelType() {
        return labelType;
    }

    public void setLabelType(Object labelType) {
        this.labelType = labelType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortno() {
        return sortno;
    }

    public void setSortno(String sortno) {
        this.sortno = sortno;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public double getParticipatePercent() {
        return participatePercent;
    }

    /**
     * String fields print inside single quotes, so a null one appears as 'null' and an empty one
     * as ''. labelType prints unquoted through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "HotBean{" +
                "activityId='" + activityId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productTitle='" + productTitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", totalParticipant=" + totalParticipant +
                ", participants=" + participants +
                ", surplus=" + surplus +
                ", percent=" + percent +
                ", labelType=" + labelType +
                ", code='" + code + '\'' +
                ", sortno='" + sortno + '\'' +
                ", issueNo='" + issueNo + '\'' +
                ", participatePercent=" + participatePercent +
                ", onceExpense=" + onceExpense +
                '}';
    }

    public void setParticipatePercent(double participatePercent) {
        this.participatePercent = participatePercent;
    }

    public double getOnceExpense() {
        return onceExpense;
    }

    public void setOnceExpense(double onceExpense) {
        this.onceExpense = onceExpense;
    }
}
