/*
 * Has no list field of its own; only the nested ListBean row carries data. Rows mirror
 * TopShareListEntity rows but keep praiseSum as a String and have no shareTime.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * Share list rows of ShareListAdapter.
 */
public class ShareListEntity {

    public static class ListBean {

        private String content;
        private String discussSum;
        private String iconUrl;
        private List<String> imgList;
        private String memberId;
        private String name;
        /**
         * String here, while TopShareListEntity keeps praiseSum as an int.
         */
        private String praiseSum;
        private String shareId;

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

        public String getPraiseSum() {
            return praiseSum;
        }

        public String getShareId() {
            return shareId;
        }
    }
}
