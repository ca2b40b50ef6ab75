package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Most reads are keyed by baseId alone and send no token. getMemberInfo, createOrder and
 * applyProject send access_token. getRaiseDetail takes memberId as a separate field instead of a
 * token. createOrder's arguments run activityId, access_token, baseId, and applyProject puts
 * baseId last. Every argument is String, so a swap compiles and the server gets mismatched fields.
 * getProjectInfoByCode looks up by code where the others use baseId.
 */
public interface OrganizeService {

    /**
     * getProjectInfoById.接口说明：获取项目详细信息
     *
     * @param baseId 项目基础ID
     */
    @FormUrlEncoded
    @POST("organize/getProjectInfoById")
    Call<ResponseBean> getProjectInfoById(@Field("baseId") String baseId);


    /**
     * getProjectIntroduceByBaseId.接口说明：获取某个项目信息详细简介
     *
     * @param baseId 项目基础ID
     */
    @FormUrlEncoded
    @POST("organize/getProjectIntroduceByBaseId")
    Call<ResponseBean> getProjectIntroduceByBaseId(@Field("baseId") String baseId);


    /**
     * @param baseId   项目基础ID
     * @param memberId 用户ID
     */
    @FormUrlEncoded
    @POST("organize/getRaiseDetail")
    Call<ResponseBean> getRaiseDetail(@Field("baseId") String baseId,
                                      @Field("memberId") String memberId);

    /**
     * getProjectStoryByBaseId.接口说明：项目故事
     *
     * @param baseId 项目基础ID
     */
    @FormUrlEncoded
    @POST("organize/getProjectStoryByBaseId")
    Call<ResponseBean> getProjectStoryByBaseId(@Field("baseId") String baseId);


    /**
     * @param pStart 起始位置
     * @param baseId 项目基础ID
     * @param pCount 每页显示个数
     */
    @FormUrlEncoded
    @POST("organize/getRaiseListByBaseId")
    Call<ResponseBean> getRaiseListByBaseId(@Field("baseId") String baseId,
                                            @Field("pStart") String pStart,
                                            @Field("pCount") String pCount
    );

    /**
     * @param baseId 活动基础ID
     */
    @FormUrlEncoded
    @POST("organize/getRewardListByBaseId")
    Call<ResponseBean> getRewardListByBaseId(@Field("baseId") String baseId);

    /**
     * 获取登录用户的信息
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("member/getMemberInfo")
    Call<ResponseBean> getMemberInfo(@Field("access_token") String access_token);

    /**
     *
     * @param baseId 项目基础ID
     * @param access_token  用户登陆返回的key
     * @return
     */
    @FormUrlEncoded
    @POST("organizeorder/createOrder")
    Call<ResponseBean> createOrder(@Field("activityId")String activityId,@Field("access_token")String access_token,@Field("baseId")String baseId);

    /**
     * 申请成为专研机构接口
     * @param access_token  用户登陆返回的key
     * @param contactTel	机构联系方式
     * @param iconUrl	   机构图标地址
     * @param memberName	负责人名称
     * @param slogan  项目口号
     * @return
     */
    @FormUrlEncoded
    @POST("organize/applyProject")
    Call<ResponseBean> applyProject(@Field("access_token") String access_token,
                                    @Field("iconUrl") String iconUrl,
                                    @Field("contactTel") String contactTel,
                                    @Field("slogan") String slogan,
                                    @Field("memberName") String memberName,
                                    @Field("baseId") String baseId
    );

    /**
     * [POST]通过项目code查询项目信息
     */
    @FormUrlEncoded
    @POST("organize/getProjectInfoByCode")
    Call<ResponseBean> getProjectInfoByCode(@Field("code") String code);

}
