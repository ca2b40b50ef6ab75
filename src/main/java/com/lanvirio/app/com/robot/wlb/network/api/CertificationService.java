/*
 * Retrofit declarations for identity verification: applyidentity submits an id code and name with
 * the access token, checkIdentity asks for the verification state, and toIdentityInfo fetches the
 * stored details, each as a form-encoded POST.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CertificationService {

    /**
     * @param identityCode authoness.接口说明：个人身份认证接口
     */
    @FormUrlEncoded
    @POST("identity/applyidentity")
    Call<ResponseBean> applyidentity(@Field("access_token") String access_token,
                                     @Field("identityCode") String identityCode,
                                     @Field("identityName") String identityName

    );

    /**
     * checkauthonessstate.接口说明：检查身份认证状态接口
     */
    @FormUrlEncoded
    @POST("identity/checkIdentity")
    Call<ResponseBean> checkIdentity(@Field("access_token") String access_token
    );


    /**
     * Sends the same single field as checkIdentity; only the path differs.
     */
    @FormUrlEncoded
    @POST("identity/toIdentityInfo")
    Call<ResponseBean> toIdentityInfo(@Field("access_token") String access_token
    );
}
