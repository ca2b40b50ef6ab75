/*
 * Requests for another member's public pages, each keyed by otherMemberId and sent without an
 * access token: the member center, that member's shares, participation records and winning
 * records.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Argument order differs between methods: getOtherMemberShareList takes the id, then pStart, then
 * pCount, while both record lists take pCount, pStart, then the id. All are Strings, so a mixed-up
 * call still compiles and can send, for example, the member id as pCount.
 */
public interface OtherMemberCenterService {

    /**
     * @param pCount
     * @param pStart
     */
    @FormUrlEncoded
    @POST("share/getOtherMemberShareList")
    Call<ResponseBean> getOtherMemberShareList(@Field("otherMemberId") String otherMemberId,
                                               @Field("pStart") String pStart,
                                               @Field("pCount") String pCount);

    /**
     * The method name and path differ: getOtherMemberCenter posts to member/toOtherMemberCenter.
     */
    @FormUrlEncoded
    @POST("member/toOtherMemberCenter")
    Call<ResponseBean> getOtherMemberCenter(@Field("otherMemberId") String otherMemberId);

    /**
     * getOtherMemberRecordList.接口说明：另一个用户接口
     * 参与记录列表
     */
    @FormUrlEncoded
    @POST("participate/getOtherMemberRecordList")
    Call<ResponseBean> getOtherMemberRecordList(@Field("pCount") String pCount,
                                                @Field("pStart") String pStart,
                                                @Field("otherMemberId") String otherMemberId);
    /**
     * getOtherMemberWinRecordList.接口说明：中奖记录列表
     *
     * @param otherMemberId 另一个用户的Id
     * @param pStart        起始位置
     */
    @FormUrlEncoded
    @POST("participate/getOtherMemberWinRecordList")
    Call<ResponseBean> getOtherMemberWinRecordList(@Field("pCount") String pCount,
                                                   @Field("pStart") String pStart,
                                                   @Field("otherMemberId") String otherMemberId);


}
