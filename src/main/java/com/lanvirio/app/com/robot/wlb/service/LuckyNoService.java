package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的幸运码
 */

public interface LuckyNoService {
    /**
     * 获取幸运码
     * @param pCount
     * @param memberId
     * @param pStart
     * @param activityId
     * @return
     */
    @FormUrlEncoded
    @POST("luckyno/getLuckyNo")
    Call<ResponseBean> getLuckyNo(@Field("pCount") String pCount,
                                  @Field("memberId") String memberId,
                                  @Field("pStart") String pStart,
                                  @Field("activityId") String activityId);
}
