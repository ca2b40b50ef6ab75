/*
 * Retrofit form POSTs for rebinding the account phone. One asks for a security code by phone and
 * registIp. The other submits that code with the new phone and the token.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getSecurityCode carries no access_token field, unlike modifyMemberTelephone.
 */
public interface ChangePhoneService {
    /**
     * 获取验证码
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("entry/getSecurityCode")
    Call<ResponseBean> getSecurityCode(@Field("phone") String phone,@Field("registIp") String registIp);

    /**
     * 修改绑定的手机号
     * @param securityCode
     * @param phone
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("member/modifyMemberTelephone")
    Call<ResponseBean> modifyMemberTelephone(@Field("securityCode") String securityCode,@Field("phone") String phone,
                                             @Field("access_token") String access_token);
}
