/*
 * A Retrofit interface with one paged form POST for the withdrawal list.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 提现列表
 */

public interface WithdrawListService {
    /**
     * The order is token, then pStart, then pCount; all are Strings, so a swap still compiles.
     */
    @FormUrlEncoded
    @POST("withdraw/getWithdrawList")
    Call<ResponseBean>getWithdrawList(@Field("access_token") String access_token,
                                          @Field("pStart")String pStart,
                                          @Field("pCount")String pCount);

    }
