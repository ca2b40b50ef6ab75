package com.lanvirio.app.com.robot.wlb.entity;

/**
 * One image of organize/getProjectStoryByBaseId and getProjectIntroduceByBaseId (msg is a JSON array of these).
 */
public class ProjectStoryEntity {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
