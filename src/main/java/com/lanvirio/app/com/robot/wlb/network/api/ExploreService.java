/*
 * Retrofit calls for browsing: product lookups by id or by code and two paged share lists, all
 * sent as form-encoded POSTs with no access token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExploreService {

    /**
     *
     * @param id 获取单功能机构数据
     */
    @FormUrlEncoded
    @POST("product/getProductViewById")
    Call<ResponseBean> getProductViewById(@Field("productId") String id);


    /**
     * pStart and pCount are sent as the strings given, and Retrofit leaves a field out of the body
     * when its value is null.
     */
    @FormUrlEncoded
    @POST("share/getShareList")
    Call<ResponseBean> getShareList(@Field("pStart") String start,
                                    @Field("pCount") String count);
    /**
     * Uses the same paging fields as getShareList; only the path differs.
     */
    @FormUrlEncoded
    @POST("share/getTopShareList")
    Call<ResponseBean> getTopShareList(@Field("pStart") String start,
                                       @Field("pCount") String count);

    /**
     * 获取详细全部信息
     * @param procode   产品code
     * @return
     */
    @FormUrlEncoded
    @POST("product/getProductIntroduce")
    Call<ResponseBean> getProductIntroduce(@Field("productCode") String procode);
}
