package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of share/getShareList (shareType membershare): the page shape of TopShareListEntity.
 */
public class Top1ShareListEntity extends TopShareListEntity {
}
