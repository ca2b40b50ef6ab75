/*
 * Retrofit requests for the logged-in member's own pages: member center, joined projects, benefit
 * level, avatar upload, asset summary and winning records. Every method sends the access token as
 * a form field. Each invocation returns a new Call that has not run yet and must be executed or
 * enqueued once.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getMemberProjectByMemberId here matches the declarations in MineAdultOnselfService and
 * MyCrowdFundingService, with the same path and field, so a change to that endpoint must be made
 * in all three.
 */
public interface MemberCenter {
    @FormUrlEncoded
    @POST("member/toMemberCenter")
    Call<ResponseBean> toMemberCenter(@Field("access_token") String access_token
    );

    /**
     * [POST]登陆用户参与过的项目列表
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("organize/getMemberProjectByMemberId")
    Call<ResponseBean> getMemberProjectByMemberId(@Field("access_token") String token);

    /**
     * @param access_token 用户登陆返回的key
     * @param levelId      等级的ID
     * @return
     */
    @FormUrlEncoded
    @POST("benefit/getBenefitLevelInfo")
    Call<ResponseBean> getBenefitLevelInfo(@Field("access_token") String access_token,
                                           @Field("levelId") String levelId
    );

    /**
     * @param access_token 用户登陆返回的key
     * @return 获取当前用户会员信息
     */
    @FormUrlEncoded
    @POST("benefit/getCurrentLoginMemberLevel")
    Call<ResponseBean> getCurrentLoginMemberLevel(@Field("access_token") String access_token
    );

    /**
     * @param access_token 用户登陆返回的key
     * @param filePath     文件的路径（是绝对路径）
     * @return 保存本地图片上传到服务器
     */
    @FormUrlEncoded
    @POST("member/uploadMemberIcon")
    Call<ResponseBean> uploadMemberIcon(@Field("file") String filePath,
                                        @Field("access_token") String access_token
    );

    /**
     * Sends only the token, the same as toMemberCenter, so the asset page request carries no
     * paging or filter fields.
     */
    @FormUrlEncoded
    @POST("asset/toAsset")
    Call<ResponseBean> toAsset(@Field("access_token") String access_token
    );

    /**
     * @param pStart       起始位置
     * @param access_token 用户登陆返回的key
     * @return 获取当前用户中奖信息
     */
    @FormUrlEncoded
    @POST("participate/getWinRecordList")
    Call<ResponseBean> getWinRecordList(@Field("pStart") String pStart,
                                        @Field("access_token") String access_token,
                                        @Field("pCount") String pCount
    );
}
