/*
 * Retrofit form POSTs behind a crowdfunding order's actions: read the record and the reward by
 * orderId, fetch the default address, and apply for a refund or for delivery. Requests go to
 * several path roots, project/reward/, myproject/ and address/, all relative to the Retrofit base
 * URL.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only applyRefund, getDefaultAddress and applyDeliver send access_token; the two read calls send
 * just orderId. applyDeliver's four Strings go orderId, token, remark, addressId, and a swapped
 * pair still compiles.
 */
public interface MyCrowdFunding1Service {
    /**
     * 申请退款
     * @param  orderId
     * */
    @FormUrlEncoded
    @POST("project/reward/apply_refund")
    Call<ResponseBean> applyRefund(@Field("orderId") String orderId,
                                                  @Field("access_token") String access_token);
    /**
     * 获取众筹记录信息
     * @param  orderId
     * */
    @FormUrlEncoded
    @POST("myproject/get_record_info")
    Call<ResponseBean> getRecordInfo(@Field("orderId") String orderId);
    /**
     * 获取用户默认地址
     * @param access_token
     * @param addressId
     * */
    @FormUrlEncoded
    @POST("address/getDefaultAddress")
    Call<ResponseBean> getDefaultAddress(@Field("access_token") String access_token,
                                                      @Field("addressId") String addressId);
    /**
     * 获得奖励物品信息
     * @param orderId
     * */
    @FormUrlEncoded
    @POST("project/reward/get_rewardinfo")
    Call<ResponseBean> getRewardinfo(@Field("orderId") String orderId);
    /**
     * 申请发货
     * @param  orderId
     * */
    @FormUrlEncoded
    @POST("project/reward/apply_deliver")
    Call<ResponseBean> applyDeliver(@Field("orderId") String orderId,
                                                      @Field("access_token") String access_token,
                                                      @Field("remark") String remark,
                                                      @Field("addressId") String addressId);
}
