/*
 * Declares one paged request for the logged-in member's own shares, posting the start position,
 * the access token and the page size.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameters go pStart, token, pCount, so the token sits between the two paging values.
 */
public interface MyShareListService {

    /**
     * getMyShareList.接口说明：查看我的分享列表接口
     *
     * @param pStart       起始位置
     * @param token        用户Token凭证
     */
    @FormUrlEncoded
    @POST("share/getMyShareList")
    Call<ResponseBean> getMyShareList(@Field("pStart") String pStart,
                                      @Field("access_token") String token,
                                      @Field("pCount") String pCount
    );
}
