/*
 * Two paged Retrofit form POSTs for income screens, share records and interest detail; each sends
 * access_token, pStart and pCount and returns an unsent Call<ResponseBean>.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both methods take the same three Strings in the same order, token first, so one set of paging
 * arguments fits either call.
 */
public interface InComeService {
    /**
     * 分享记录
     * @param access_token
     * @param pStart
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("sharerecord/getShareRecordList")
    Call<ResponseBean> getShareRecordList(@Field("access_token") String access_token,
                                              @Field("pStart") String pStart,
                                              @Field("pCount") String pCount);

    /**
     * 利息明细
     * @param access_token
     * @param pStart
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("interest/getInterestDetail")
    Call<ResponseBean> getInterestDetail(@Field("access_token") String access_token,
                                              @Field("pStart") String pStart,
                                              @Field("pCount") String pCount);
}
