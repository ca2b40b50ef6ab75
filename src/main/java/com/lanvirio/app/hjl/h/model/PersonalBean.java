/*
 * Holds one member's identifier and a handful of numeric values, with getters and setters and no
 * logic; unset numbers read 0 or 0.0 and the identifier reads null.
 */
package com.lanvirio.app.hjl.h.model;

public class PersonalBean {

    private String memberId;
    /**
     * balance, asset and invest are independent doubles: none is computed from the others, and
     * decimal amounts such as 0.1 are stored inexactly.
     */
    private double balance;
    private double asset;
    private double invest;
    private int cashTradeFlag;
    private int integral;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAsset() {
        return asset;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public double getInvest() {
        return invest;
    }

    public void setInvest(double invest) {
        this.invest = invest;
    }

    public int getCashTradeFlag() {
        return cashTradeFlag;
    }

    public void setCashTradeFlag(int cashTradeFlag) {
        this.cashTradeFlag = cashTradeFlag;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
