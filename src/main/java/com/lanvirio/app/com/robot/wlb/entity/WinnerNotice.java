package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One notice of index/getWinnernotice (msg is a JSON array of these).
 */
public class WinnerNotice {

    private String title;

    public String getTitle() {
        return title;
    }
}
