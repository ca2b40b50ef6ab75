/*
 * Retrofit endpoints for a shared post's detail page: load the post, page through its comments,
 * upvote it and add a comment. Each method returns an unsent Call<ResponseBean> that runs only on
 * execute() or enqueue(), and a Call runs once, so a retry needs clone().
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every parameter is a String, so argument order must match the declaration; getCommentList takes
 * pCount before shareId and pStart.
 */
public interface ShareDetailPageService {
    /**
     * 分享详情页
     * @param shareId
     * @return
     */
    @FormUrlEncoded
    @POST("share/shareDetailPage")
    Call<ResponseBean> getShareDetailPage(@Field("shareId") String shareId);

    /**
     * 获取评论
     * @param pCount
     * @param shareId
     * @param pStart
     * @return
     */
    @FormUrlEncoded
    @POST("comment/getCommentList")
    Call<ResponseBean> getCommentList(@Field("pCount") String pCount,@Field("shareId") String shareId,
                                              @Field("pStart") String pStart);

    /**
     * 点赞
     * @param shareId
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("share/uppraise")
    Call<ResponseBean> uppraise(@Field("shareId") String shareId,
                            @Field("access_token") String access_token);

    /**
     * 分享评论
     * @param shareId
     * @param access_token
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("comment/comment")
    Call<ResponseBean> comment(@Field("shareId") String shareId,
                               @Field("access_token") String access_token,
                               @Field("content") String content);
}
