/*
 * Holds one cart entry: product data filled from the parsed response, plus number, content and
 * check, the only fields with setters and so the only ones the app can change after parsing.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

/**
 * One cart entry. check, number and content are kept by the cart screen (selection, quantity and
 * the quantity text); the checked entries travel to OrderPaymentActivity inside a Serializable
 * list, hence Serializable.
 */
public class ShopCarListBean implements Serializable {

    private String id;
    private String productId;
    private String activityId;
    private String productName;
    private String productIconUrl;
    private String issueNo;
    /**
     * totalParticipant, surplus and times are strings, while onceExpense is a double defaulting to
     * 0.0.
     */
    private String totalParticipant;
    private String surplus;
    private double onceExpense;
    private String times;
    /**
     * number defaults to 0 and content to null until set; nothing here ties content to number, so
     * the caller keeps them in step.
     */
    private int number;
    private String content;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getTotalParticipant() {
        return totalParticipant;
    }

    public String getSurplus() {
        return surplus;
    }

    public double getOnceExpense() {
        return onceExpense;
    }

    public String getTimes() {
        return times;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Accepts any int, including 0 or negative values; no range is enforced here.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Unchecked is the default, as check starts false.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
