/*
 * Public-field product record with the rate as both text and float; isNowBuy starts false.
 */
package com.lanvirio.app.com.robot.wlb.entity;

public class PrimeProduct {
	public float annualRateValue;
	public String annualRate;
	public String operator;
	public String productDesc;
	public String productName;
	public int timeLimit;
	public boolean isNowBuy=false;
}
