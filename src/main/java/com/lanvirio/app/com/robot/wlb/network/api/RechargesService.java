/*
 * Declares one paged request for the logged-in member's recharge history.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Arguments go pCount, token, pStart, the reverse of the usual start-then-count order; for
 * example, start "0" with size "10" is passed as ("10", token, "0").
 */
public interface RechargesService {
    /**
     * @param access_token 用户登陆返回的key
     * @param pStart       起始位置，默认从0开始
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("recharge/getRechargeList")
    Call<ResponseBean> getRechargeList(@Field("pCount") String pCount,
                                       @Field("access_token") String access_token,
                                       @Field("pStart") String pStart
    );
}
