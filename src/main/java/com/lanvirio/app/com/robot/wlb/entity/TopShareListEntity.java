/*
 * A page of share rows; Top1ShareListEntity extends this class, so both expose the same members.
 * Each row has author, content, images, share id and time, with discussSum as a String but
 * praiseSum as an int.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of share/getTopShareList and share/getShareList (shareType projectshare).
 */
public class TopShareListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String content;
        private String discussSum;
        private String iconUrl;
        private List<String> imgList;
        private String memberId;
        private String name;
        /**
         * int, so 0 when unset; discussSum above is a String.
         */
        private int praiseSum;
        private String shareId;
        private String shareTime;

        public String getContent() {
            return content;
        }

        public String getDiscussSum() {
            return discussSum;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getMemberId() {
            return memberId;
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
}
