/*
 * Read-only holder for a page of comments. Each comment carries its author, text and time, the id
 * of the share it belongs to, and an int flag with two rela fields naming a related comment's text
 * and member.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of comment/getCommentList: comments of one share.
 */
public class CommetListEntitiy {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String commentTime;
        private String content;
        private String id;
        /**
         * Spelled membeName in both the field and its getter, so callers read it under that name.
         */
        private String membeName;
        private String memberIconUrl;
        private String memberId;
        /**
         * An int, not a boolean, read together with relaContent and relaMemberName.
         */
        private int relaCommentFlag;
        private String relaContent;
        private String relaMemberName;
        private String shareId;

        public String getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getMembeName() {
            return membeName;
        }

        public String getMemberIconUrl() {
            return memberIconUrl;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getRelaCommentFlag() {
            return relaCommentFlag;
        }

        public String getRelaContent() {
            return relaContent;
        }

        public String getRelaMemberName() {
            return relaMemberName;
        }

        public String getShareId() {
            return shareId;
        }
    }
}
