/*
 * Holds a nested product record together with a url string; the nested class keeps its values as
 * plain fields with matching getters and setters. No method computes, checks or converts anything.
 * Each setter stores its argument as given and each getter returns it, so every field reads null,
 * 0 or 0.0 until it is set. Values enter through the setters and leave through the getters, and
 * the outer object reaches the nested one only through its product reference. Neither class
 * implements Serializable, so neither can be written with ObjectOutputStream.
 */
package com.lanvirio.app.hjl.h.model;

public class DetailsBean {

    /**
     * Starts as null because no constructor assigns it, so code reading nested values must check
     * the reference first, or getProduct().getTitle() throws NullPointerException.
     */
    private ProductBean product;
    private String url;

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Stores the reference itself, not a copy, so later changes made through the caller's
     * ProductBean show up here as well.
     */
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
     * Declared static, so an instance can be created without an outer DetailsBean. ImmediatelyBean
     * also has a nested class named ProductBean, so imports must say which one is meant.
     */
    public static class ProductBean {

        private String productId;
        private String productCode;
        private String productName;
        private String title;
        private String activityId;
        /**
         * Integer fields default to 0, so a reader cannot tell an unset count from an explicit
         * zero.
         */
        private int totalParticipant;
        /**
         * Stored as a binary double, so a value such as 0.1 is inexact: adding ten of them gives
         * 0.9999999999999999 rather than 1.0.
         */
        private double onceExpense;
        private int freezeDate;
        private String freezeDateCn;
        private String imgUrl;
        /**
         * Typed as Object, so it accepts a value of any type, including null; readers must test
         * the runtime type before casting.
         */
        private Object labelType;
        private String issueNo;
        private String activityStatus;
        /**
         * The time values are plain strings with no parsing or format check, so nothing here keeps
         * start, finish and announce times in order.
         */
        private String startTime;
        private String finishTime;
        private String announceTime;
        private String preAnnounceTime;
        /**
         * Kept as a String, so leading zeros survive: "007" stays three characters, where an int
         * would become 7.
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
         * Flags are plain ints, not booleans, so any int value is accepted, and the meaning of
         * each value is left to the code that reads it.
         */
        private int assetBackFlag;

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

        public void setAssetBackFlag(int assetBackFlag) {
            this.assetBackFlag = assetBackFlag;
        }
    }
}
