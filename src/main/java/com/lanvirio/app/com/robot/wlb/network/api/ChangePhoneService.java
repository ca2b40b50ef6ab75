/*
 * Declares one form-encoded POST that changes the member's phone, sending the security code, the
 * new phone and the access token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChangePhoneService {
    /**
     * Parameter names differ from the keys sent: phoneNumber goes out as phone and token as
     * access_token.
     */
    @FormUrlEncoded
    @POST("member/modifyMemberTelephone")
    Call<ResponseBean> modifyMemberTelephone(@Field("securityCode") String securityCode,
                                             @Field("phone") String phoneNumber,
                                             @Field("access_token") String token
    );

}
