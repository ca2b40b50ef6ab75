/*
 * Three paged Retrofit form POSTs under freeze/ that differ only in path; each sends access_token,
 * pStart and pCount as form fields and returns an unsent Call<ResponseBean>.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BalanceService {
    /**
     * 可用金额列表
     */
    @FormUrlEncoded
    @POST("freeze/getFreezeList")
    Call<ResponseBean> getFreezeList(@Field("access_token") String access_token,
                                     @Field("pStart")String pStart,
                                     @Field("pCount")String pCount);
    /**
     * 解冻金 额列表
     */
    @FormUrlEncoded
    @POST("freeze/getFreezeReviveList")
    Call<ResponseBean> getFreezeReviveList(@Field("access_token") String access_token,
                                           @Field("pStart")String pStart,
                                           @Field("pCount")String pCount);
    /**
     * 审核中
     */
    @FormUrlEncoded
    @POST("freeze/getUnderwayList")
    Call<ResponseBean> getUnderwayList(@Field("access_token") String access_token,
                                       @Field("pStart")String pStart,
                                       @Field("pCount")String pCount);
}
