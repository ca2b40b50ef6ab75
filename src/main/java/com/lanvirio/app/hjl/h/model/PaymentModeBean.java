package com.lanvirio.app.hjl.h.model;

/**
 * One payment method of config/payConfig. paymentApiUrl is the path appended to the base url to
 * start that payment, and paymentLimit the largest amount it accepts.
 */
public class PaymentModeBean {

    private String name;
    private String paymentName;
    private String paymentApiUrl;
    private int paymentLimit;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPaymentApiUrl() {
        return paymentApiUrl;
    }

    public int getPaymentLimit() {
        return paymentLimit;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
