package com.lanvirio.app.com.robot.wlb.entity;

/**
 * 修改会员资料
 */
public class ModifyMemberNameEntity {
}
