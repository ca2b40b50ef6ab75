/*
 * Retrofit form POSTs for a crowdfunding project keyed by baseId: its story, introduction and
 * reward tiers, its raise list and detail, lookup by QR code, order creation, applying to raise
 * funds and checking for an existing application. Every method returns an unsent
 * Call<ResponseBean>, and any null argument is left out of the form body.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * applyProject and checkMemberRaiseExist name their token parameter accessToken, but they still
 * send it under the access_token field name.
 */
public interface OrganizeService {
    /**
     * Sends only baseId and no token, as do the introduction and reward reads below.
     */
    @FormUrlEncoded
    @POST("organize/getProjectStoryByBaseId")
    Call<ResponseBean>getProjectStoryByBaseId(@Field("baseId") String baseId);
    @FormUrlEncoded
    @POST("organize/getProjectIntroduceByBaseId")
    Call<ResponseBean>getProjectIntroduceByBaseId(@Field("baseId") String baseId);
    @FormUrlEncoded
    @POST("organize/getRewardListByBaseId")
    Call<ResponseBean>getRewardListByBaseId( @Field("baseId") String baseId);
    /**
     * Posts under organizeorder/ rather than organize/; the arguments are activityId, token and
     * baseId in that order, all Strings.
     */
    @FormUrlEncoded
    @POST("organizeorder/createOrder")
    Call<ResponseBean>createOrder(@Field("activityId") String activityId, @Field("access_token") String access_token,
                                      @Field("baseId")String baseId);
    //获取用户名称，金额
    @FormUrlEncoded
    @POST("organize/getRaiseDetail")
    Call<ResponseBean> getRaiseDetail(@Field("baseId") String baseId, @Field("memberId") String memberId);
    //查看众筹项目信息
    @FormUrlEncoded
    @POST("organize/getProjectInfoById")
    Call<ResponseBean> getProjectInfoById(@Field("baseId") String baseId);
    //获得用户信息
    @FormUrlEncoded
    @POST("member/getMemberInfo")
    Call<ResponseBean> getMemberInfo(@Field("access_token") String access_token);
    //查看进度进行页面
    @FormUrlEncoded
    @POST("organize/getRaiseListByBaseId")
    Call<ResponseBean> getRaiseListByBaseId(@Field("baseId") String baseId, @Field("pStart") String pStart,
                                       @Field("pCount") String pCount);
    /**
     * 二维码访问
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("organize/getProjectInfoByCode")
    Call<ResponseBean> getProjectInfoByCode(@Field("code") String code);

    /**
     * 申请众筹
     * @param accessToken
     * @param iconUrl
     * @param contactTel
     * @param slogan
     * @param memberName
     * @param baseId
     * @return
     */
    @FormUrlEncoded
    @POST("organize/applyProject")
    Call<ResponseBean> applyProject(@Field("access_token") String accessToken,@Field("iconUrl") String iconUrl,
                                    @Field("contactTel") String contactTel,@Field("slogan") String slogan,
                                    @Field("memberName") String memberName,@Field("baseId") String baseId);

    /**
     * 检查是否已经申请过众筹
     * @param accessToken
     * @param baseId
     * @return
     */
    @FormUrlEncoded
    @POST("organize/checkMemberRaiseExist")
    Call<ResponseBean> checkMemberRaiseExist(@Field("access_token") String accessToken,@Field("baseId") String baseId);
}
