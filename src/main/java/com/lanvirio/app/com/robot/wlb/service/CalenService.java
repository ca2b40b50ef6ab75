package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 丁丁签到
 */

public interface CalenService {
    /**
     * 测试
     * */
    @POST("signin/signin_role")
    Call<ResponseBean> signinRole();
   /**
     * 丁丁签到信息
     * */
    @FormUrlEncoded
    @POST("signin/signin_info")
    Call<ResponseBean> signinInfo(@Field("access_token") String token);
    /**
     * 丁丁签到
     */
    @FormUrlEncoded
    @POST("signin/insert_signin")
    Call<ResponseBean> insertSignin(@Field("access_token") String token);
    /**
     * 检查用户是否已经签到
     */
    @FormUrlEncoded
    @POST("signin/check_signin")
    Call<ResponseBean> checkSignin(@Field("access_token") String token);
}
