/*
 * Retrofit endpoints for binding a phone: one form-encoded POST requests a password security code
 * for a phone, and the other submits a new pay password with that code and the access token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindPhoneService {
    /**
     * @param phone  手机号
     * @param ipname 获取密码的传入参数
     */
    @FormUrlEncoded
    @POST("entry/getPwdSecurityCode")
    Call<ResponseBean> getPwdSecurityCode(@Field("registIp") String ipname,
                                          @Field("phone") String phone
    );

    /**
     * Same path and fields as the pay-password methods in ModifyPayPasswordService and
     * PwdManageService.
     */
    @FormUrlEncoded
    @POST("member/modifyMemberPayPassword")
    Call<ResponseBean> modifyMemberPayPassword(@Field("access_token") String access_token,
                                               @Field("payPassword") String payPassword,
                                               @Field("code") String code
    );
}
