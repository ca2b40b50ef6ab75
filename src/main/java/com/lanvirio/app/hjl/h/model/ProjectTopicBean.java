package com.lanvirio.app.hjl.h.model;

/**
 * One topic entry of ProjectTopicFragment's fixed demo list; imgId is a drawable resource id. Its
 * row shows the title.
 */
public class ProjectTopicBean {

    private String title;
    private String content;
    private int imgId;
    private String commentCount;
    private String praiseCount;

    public ProjectTopicBean(String title, String content, int imgId, String commentCount,
            String praiseCount) {
        this.title = title;
        this.content = content;
        this.imgId = imgId;
        this.commentCount = commentCount;
        this.praiseCount = praiseCount;
    }

    public String getTitle() {
        return title;
    }
}
