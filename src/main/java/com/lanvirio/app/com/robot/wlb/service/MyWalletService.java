package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyWalletService {
    /**
     * 开户信息
     * @param addr_pro
     * @param type_expidcard
     * @param no_idcard
     * @param addr_dist
     * @param exp_idcard
     * @param oid_job
     * @param token
     * @param addr_city
     * @param addr_conn
     * @param name_user
     * @param access_token
     * @param pwd_pay
     * @return
     */
    @FormUrlEncoded
    @POST("mywallet/openUserInfo")
    Call<ResponseBean> openUserInfo(@Field("addr_pro") String addr_pro,@Field("type_expidcard") String type_expidcard,
                                    @Field("no_idcard") String no_idcard,@Field("addr_dist") String addr_dist,
                                    @Field("exp_idcard") String exp_idcard,@Field("oid_job") String oid_job,
                                    @Field("token") String token ,@Field("addr_city") String addr_city,
                                    @Field("addr_conn") String addr_conn,@Field("name_user") String name_user,
                                    @Field("access_token") String access_token ,@Field("pwd_pay") String pwd_pay);
    /**
     * 发送短信
     * @param access_token
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("mywallet/toUserSendSms")
    Call<ResponseBean> toUserSendSms(@Field("access_token") String access_token,
                                     @Field("phone") String phone);
    /**
     * 验证短信
     * @param token
     * @param access_token
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("mywallet/toUsercheckSms")
    Call<ResponseBean> toUsercheckSms(@Field("token") String token,
                                     @Field("access_token") String access_token,
                                     @Field("code") String code);
    /**
     * 我的丁丁
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("mywallet/toMywallet")
    Call<ResponseBean> toMywallet(@Field("access_token") String access_token);
}
