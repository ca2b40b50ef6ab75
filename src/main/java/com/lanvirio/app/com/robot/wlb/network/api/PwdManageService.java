/*
 * Password management for a logged-in member: change the login password with old and new values,
 * change the pay password with a security code, and request that code by phone. This
 * login-password change is identified by the token, unlike findPwd in ModifyLoginPasswordService,
 * which uses the phone.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * modifyLoginPassword takes oldpassword, access_token, newpassword in that order, so the token is
 * the middle argument.
 */
public interface PwdManageService {

    /**
     * @param access_token 登陆成功之后返回的event_token
     * @param oldpassword  旧密码
     * @param newpassword  新密码
     */
    @FormUrlEncoded
    @POST("member/modifyLoginPassword")
    Call<ResponseBean> modifyLoginPassword(@Field("oldpassword") String oldpassword,
                                           @Field("access_token") String access_token,
                                           @Field("newpassword") String newpassword
    );

    /**
     * @param payPassword
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("member/modifyMemberPayPassword")
    Call<ResponseBean> modifyMemberPayPassword(@Field("access_token") String access_token,
                                               @Field("payPassword") String payPassword,
                                               @Field("code") String code
    );


    /**
     * @param phone  手机号
     * @param ipname 获取密码的传入参数
     */
    @FormUrlEncoded
    @POST("entry/getPwdSecurityCode")
    Call<ResponseBean> getPwdSecurityCode(@Field("registIp") String ipname,
                                          @Field("phone") String phone
    );


}
