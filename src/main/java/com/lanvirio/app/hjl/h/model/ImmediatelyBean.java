/*
 * Pairs a nested product record with a url string, the same shape as DetailsBean but with a
 * different set of product values, and both classes here are serializable. The nested class mixes
 * strings, counts, a percentage and several int flags. Setters store and getters return with no
 * checks, so unset fields read null, 0 or 0.0. Values enter through setters and leave through
 * getters, and the outer object reaches the record only through its product reference.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

public class ImmediatelyBean implements Serializable {

    /**
     * Null until setProduct is called, so callers must check it before reading nested values. When
     * set, it is written along with the outer object during serialization.
     */
    private ProductBean product;
    private String url;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static and Serializable on its own, so it can be stored or passed without the outer object.
     * labelType must hold a serializable value at runtime, or writing fails with
     * NotSerializableException.
     */
    public static class ProductBean implements Serializable {

        private String productId;
        private String productCode;
        private String productName;
        private String title;
        private String activityId;
        private int totalParticipant;
        /**
         * Stored as a binary double, so a decimal amount like 0.1 is not held exactly; keep that
         * in mind before multiplying by a count such as totalParticipant.
         */
        private double onceExpense;
        private int freezeDate;
        private String freezeDateCn;
        private String imgUrl;
        private Object labelType;
        /**
         * issueNo is a String while autoIssueNo further down is an int, so comparing the two needs
         * an explicit conversion, and "007" as a String becomes 7 as an int.
         */
        private String issueNo;
        private String activityStatus;
        /**
         * surplus, participateTimes and participatePercent are set independently and none is
         * derived from totalParticipant, so they can disagree, for example 100 total, 30 surplus
         * and a percent of 0.
         */
        private int surplus;
        private int participateTimes;
        private double participatePercent;
        /**
         * A plain string with no parsing or format check.
         */
        private String activityStartTime;
        /**
         * Each flag is an int rather than a boolean, so any value is accepted, and 0 is both the
         * default and whatever an explicit zero means.
         */
        private int assetBackFlag;
        private int limitFlag;
        /**
         * limitTimes is stored apart from limitFlag; nothing here checks or ignores one based on
         * the other.
         */
        private int limitTimes;
        private int specialLimitFlag;
        private int autoFlag;
        private int autoIssueNo;
        private int integralPayFlag;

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

        public int getLimitFlag() {
            return limitFlag;
        }

        public void setLimitFlag(int limitFlag) {
            this.limitFlag = limitFlag;
        }

        public int getLimitTimes() {
            return limitTimes;
        }

        public void setLimitTimes(int limitTimes) {
            this.limitTimes = limitTimes;
        }

        public int getSpecialLimitFlag() {
            return specialLimitFlag;
        }

        public void setSpecialLimitFlag(int specialLimitFlag) {
            this.specialLimitFlag = specialLimitFlag;
        }

        public int getAutoFlag() {
            return autoFlag;
        }

        public void setAutoFlag(int autoFlag) {
            this.autoFlag = autoFlag;
        }

        public int getAutoIssueNo() {
            return autoIssueNo;
        }

        public void setAutoIssueNo(int autoIssueNo) {
            this.autoIssueNo = autoIssueNo;
        }

        public int getIntegralPayFlag() {
            return integralPayFlag;
        }

        public void setIntegralPayFlag(int integralPayFlag) {
            this.integralPayFlag = integralPayFlag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getLabelType() {
            return labelType;
        }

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

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public int getParticipateTimes() {
            return participateTimes;
        }

        public void setParticipateTimes(int participateTimes) {
            this.participateTimes = participateTimes;
        }

        public double getParticipatePercent() {
            return participatePercent;
        }

        public void setParticipatePercent(double participatePercent) {
            this.participatePercent = participatePercent;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public int getAssetBackFlag() {
            return assetBackFlag;
        }

        public void setAssetBackFlag(int assetBackFlag) {
            this.assetBackFlag = assetBackFlag;
        }
    }
}
