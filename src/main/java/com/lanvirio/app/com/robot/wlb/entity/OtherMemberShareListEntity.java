/*
 * Another member's shares; rows match MyShareListEntity's except that they have no shareId, so
 * nothing in a row identifies the share.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of share/getOtherMemberShareList.
 */
public class OtherMemberShareListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Image list may be null or empty for any row.
         */
        private List<String> imgUrlList;
        private String shareContent;
        private String shareTime;
        private String shareTitle;

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTime() {
            return shareTime;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }
}
