/*
 * Retrofit POSTs for publishing a share: send its text and title, request a share id, and upload a
 * picture as a form string.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareService {
    /**
     * 分享信息上传
     * @param access_token
     * @param shareContent
     * @param activityId
     * @param title
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("share/share")
    Call<ResponseBean> share(@Field("access_token") String access_token,
                             @Field("shareContent") String shareContent,
                             @Field("activityId") String activityId,
                             @Field("title") String title,
                             @Field("id") String id);

    @POST("share/getShareId")
    Call<ResponseBean> getShareId();

    /**
     * imgStr travels as an ordinary url-encoded field, not a multipart part, so the whole image
     * string goes in the form body.
     */
    @FormUrlEncoded
    @POST("share/uploadSharePicture")
    Call<ResponseBean> uploadSharePicture(@Field("access_token") String access_token,
                                          @Field("imgStr") String imgStr,
                                          @Field("id") String id);
}
