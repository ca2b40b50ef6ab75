/*
 * Retrofit form POSTs for a share's detail page: load it, page its comments, upvote, check the
 * upvote, comment and reply to a comment. Each returns an unsent Call<ResponseBean> that runs on
 * execute() or enqueue() against the Retrofit base URL.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Argument order varies across methods: uppraise takes shareId then access_token, while
 * checkUppraise takes access_token then shareId. Since both are Strings, a swap compiles and posts
 * the values under the wrong field names.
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

    /**
     * 检查是否点赞
     * @param shareId
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("share/checkUppraise")
    Call<ResponseBean> checkUppraise(@Field("access_token") String access_token,
                                     @Field("shareId") String shareId);

    /**
     * relyComment posts seven String fields in the order commentId, content, access_token,
     * relaContent, shareId, memberId, relaMemberName; Retrofit omits any that are null.
     */
    @FormUrlEncoded
    @POST("comment/relyComment")
    Call<ResponseBean> relyComment(@Field("commentId") String commentId, @Field("content") String content,
                                      @Field("access_token") String access_token, @Field("relaContent") String relaContent, @Field("shareId") String shareId,
                                      @Field("memberId") String memberId, @Field("relaMemberName") String relaMemberName);
}
