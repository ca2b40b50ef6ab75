/*
 * Registration requests: getSecurityCode asks for a code for a phone, and saveRegister posts the
 * phone, IP, password and that code.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterService {


    /**
     * passCode is sent as password and ipname as registIp; saveRegister puts phone first, while
     * getSecurityCode puts registIp first.
     */
    @FormUrlEncoded
    @POST("entry/saveRegister")
    Call<ResponseBean> saveRegister(@Field("phone") String phone,
                                    @Field("registIp") String ipname,
                                    @Field("password") String passCode,
                                    @Field("securityCode") String securityCode
    );

    /**
     * @param phone  手机号
     * @param ipname 注册流程中获取手机默认验证码
     */
    @FormUrlEncoded
    @POST("entry/getSecurityCode")
    Call<ResponseBean> getSecurityCode(@Field("registIp") String ipname,
                                       @Field("phone") String phone
    );


}
