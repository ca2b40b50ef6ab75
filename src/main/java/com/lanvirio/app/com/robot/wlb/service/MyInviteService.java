/*
 * One paged Retrofit form POST for the member's invite records, sending access_token, pStart and
 * pCount.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit sends the path string exactly as written, so it must keep its spelling to reach the
 * endpoint.
 */
public interface MyInviteService {
    /**
     * 邀请接口
     *  */
    @FormUrlEncoded
    @POST("invite/getIviteRecordList")
    Call<ResponseBean> getIviteRecordList(@Field("access_token") String access_token,
                                                 @Field("pStart") String pStart,
                                                 @Field("pCount") String pCount);
}
