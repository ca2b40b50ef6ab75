/*
 * Holds a single value, interestTotal, as a String, so any arithmetic must parse it first.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of asset/toAsset.
 */
public class AssEntity {

    private String interestTotal;

    public String getInterestTotal() {
        return interestTotal;
    }
}
