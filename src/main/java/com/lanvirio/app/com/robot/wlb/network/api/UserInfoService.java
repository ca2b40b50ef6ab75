package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Member profile endpoints; the access_token travels as a form field, not a header.
 * uploadMemberIcon sends the image as a plain text field named file, not as a multipart part, so
 * the caller must encode the file to a string first.
 */
public interface UserInfoService {
    /**
     * 获取用户信息
     * @param access_token 用户令牌
     * @return
     */
    @FormUrlEncoded
    @POST("member/toUserInfo")
    Call<ResponseBean> toUserInfo(@Field("access_token") String access_token);

    /**
     * 用户上传头像
     * @param access_token
     * @param file
     * @return
     */
    @FormUrlEncoded
    @POST("member/uploadMemberIcon")
    Call<ResponseBean> uploadMemberIcon(@Field("file") String file,@Field("access_token") String access_token);

    /**
     * 用户分享
     * @param pStart
     * @param access_token
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("share/getMyShareList")
    Call<ResponseBean> getMyShareList(@Field("pStart") String pStart,
                                          @Field("access_token") String access_token,
                                          @Field("pCount") String pCount);

    /**
     * 修改昵称
     * @param name
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("member/modifyMemberName")
    Call<ResponseBean> modifyMemberName(@Field("name") String name,@Field("access_token") String access_token);

    /**
     * 修改性别
     * @param sex
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("member/modifyMemberSex")
    Call<ResponseBean> modifyMemberSex(@Field("sex") String sex,@Field("access_token") String access_token);
}
