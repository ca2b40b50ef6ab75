/*
 * Retrofit form POSTs under organize/ for the member's crowdfunding views: projects they created,
 * projects they support, and a project's ongoing or finished progress.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The first two calls send only access_token. The progress calls also need a baseId, so a caller
 * must already hold a project's id before asking for its ongoing or finished state.
 */
public interface MineAdultOnselfService {
    /**
     * 获取我的项目
     */
    @FormUrlEncoded
    @POST("organize/getMemberProjectByMemberId")
    Call<ResponseBean> getMemberProjectByMemberId(@Field("access_token")String access_token);
    /**
     * 获取我的支持
     */
    @FormUrlEncoded
    @POST("organize/getSupportProjectByMemberId")
    Call<ResponseBean> getSupportProjectByMemberId(@Field("access_token")String access_token);
    /**
     * 获取进行中的众筹
     * */
    @FormUrlEncoded
    @POST("organize/getActivityPublishingProgress")
    Call<ResponseBean> getActivityPublishingProgress(@Field("access_token")String access_token,
                                @Field("baseId")String baseId);
    /**
     * 获取结束的众筹
     * */
    @FormUrlEncoded
    @POST("organize/getActivityPublishedProgress")
    Call<ResponseBean> getActivityPublishedProgress(@Field("access_token")String access_token,
                                                     @Field("baseId")String baseId);
}
