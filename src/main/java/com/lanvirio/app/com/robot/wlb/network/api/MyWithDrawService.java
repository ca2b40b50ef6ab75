/*
 * Three paged withdrawal-record lists, for all, successful and failed withdrawals, each sending
 * the same fields: access token, start position and page size.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyWithDrawService {
    /**
     * All three methods use the same argument order, token first, so a caller can switch lists by
     * changing only which method it calls.
     */
    @FormUrlEncoded
    @POST("withdraw/getWithdrawList")
    Call<ResponseBean> getWithdrawList(@Field("access_token") String access_token,
                                       @Field("pStart") String pStart,
                                       @Field("pCount") String pCount
    );

    @FormUrlEncoded
    @POST("withdraw/getWithdrawSuccessList")
    Call<ResponseBean> getWithdrawSuccessList(@Field("access_token") String access_token,
                                              @Field("pStart") String pStart,
                                              @Field("pCount") String pCount
    );
    /**
     * As in the other two, pStart and pCount are strings, and a null one is left out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("withdraw/getWithdrawFailList")
    Call<ResponseBean> getWithdrawFailList(@Field("access_token") String access_token,
                                           @Field("pStart") String pStart,
                                           @Field("pCount") String pCount
    );
}
