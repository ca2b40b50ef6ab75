/*
 * Declares the single login request, a form-encoded POST of password, client info, device serial
 * and account.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Arguments are matched by position, password first and account last, and all are Strings, so
 * swapping two of them still compiles but sends the wrong fields.
 */
public interface LoginService {
    /**
     * @param clientInfo   手机机型信息
     * @param clientDevice 手机序列号
     * @param password     登录密码
     * @param account      用户账号
     */
    @FormUrlEncoded
    @POST("token/getLoginToken")
    Call<ResponseBean> getLoginToken(@Field("password") String password,
                                     @Field("clientInfo") String clientInfo,
                                     @Field("clientDevice") String clientDevice,
                                     @Field("account") String account

    );
}
