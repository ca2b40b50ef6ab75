/*
 * Endpoints for resetting a login password by phone: request a security code, validate it, then
 * submit the new password twice. These calls are linked only by the phone number the caller passes
 * to each one. findPwd itself sends no code and no token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getPwdSecurityCode takes registIp before phone, the same order as in every other service that
 * declares it.
 */
public interface ModifyLoginPasswordService {

    /**
     *
     * @param securityCode  验证码
     * @param phone         电话号
     */
    @FormUrlEncoded
    @POST("entry/validateBackSecurityCode")
    Call<ResponseBean> validateBackSecurityCode(@Field("securityCode") String securityCode,
                                                @Field("phone") String phone);

    /**
     *
     * @param registIp  手机IP
     * @param phone  手机号
     */

    @FormUrlEncoded
    @POST("entry/getPwdSecurityCode")
    Call<ResponseBean> getPwdSecurityCode(@Field("registIp") String registIp,
                                          @Field("phone") String phone
    );

    /**
     *
     * @param phone  手机号
     * @param new_password
     * @param repeat_password
     */
    @FormUrlEncoded
    @POST("entry/findPwd")
    Call<ResponseBean> modifyLoginPassword(@Field("phone") String phone,
                                           @Field("new_password") String new_password,
                                           @Field("repeat_password") String repeat_password
    );

}
