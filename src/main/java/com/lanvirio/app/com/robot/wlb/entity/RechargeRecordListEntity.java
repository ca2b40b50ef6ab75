package com.lanvirio.app.com.robot.wlb.entity;

/**
 * Recharge record list of the unused RechargeRecordsActivity.
 */
public class RechargeRecordListEntity {

    public static class ListBean {
    }
}
