/*
 * Two form-encoded POSTs that list projects tied to the logged-in member, one by participation and
 * one by support, each sending only the access token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getMemberProjectByMemberId repeats the MemberCenter declaration exactly.
 */
public interface MineAdultOnselfService {


    /**
     * [POST]登陆用户参与过的项目列表
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("organize/getMemberProjectByMemberId")
    Call<ResponseBean> getMemberProjectByMemberId(@Field("access_token") String token);


    /**
     * [POST]获取不同用户的信息
     */
    @FormUrlEncoded
    @POST("organize/getSupportProjectByMemberId")
    Call<ResponseBean> getSupportProjectByMemberId(@Field("access_token") String access_token
    );
}
