/*
 * One share's detail page: author name and icon, content, time, share id, image list, and int
 * discussion and praise sums.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of share/shareDetailPage.
 */
public class ShareDetailPageEntity {

    private String content;
    /**
     * int counts read 0 when unset, unlike the String discussSum of the list rows.
     */
    private int discussSum;
    private String iconUrl;
    private List<String> imgList;
    private String name;
    private int praiseSum;
    private String shareId;
    private String shareTime;

    public String getContent() {
        return content;
    }

    public int getDiscussSum() {
        return discussSum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getName() {
        return name;
    }

    public int getPraiseSum() {
        return praiseSum;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareTime() {
        return shareTime;
    }
}
