package com.lanvirio.app.hjl.h.model;

/**
 * One ordered product shown on the order payment screen.
 */
public class OrderPayBean {

    private String imgUrl;
    private String issueNo;
    private String productName;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getProductName() {
        return productName;
    }
}
