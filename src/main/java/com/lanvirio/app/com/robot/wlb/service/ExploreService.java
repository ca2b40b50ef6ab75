/*
 * Retrofit form POSTs for the explore screen: the pinned and regular share lists, paged by pStart
 * and pCount, and product lookups by id or by code.
 */
package com.lanvirio.app.com.robot.wlb.service;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExploreService {
    /**
     * 首页置顶列表
     * @param pStart
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("share/getTopShareList")
    Call<ResponseBean> getTopShareList(@Field("pStart") String pStart,@Field("pCount") String pCount);

    /**
     * The parameter order here is pCount, pStart, shareType, the reverse of getTopShareList's
     * pStart, pCount; all are Strings, so mixing them up compiles and fetches the wrong page.
     */
    @FormUrlEncoded
    @POST("share/getShareList")
    Call<ResponseBean> getShareList(@Field("pCount") String pCount,@Field("pStart") String pStart,
                                    @Field("shareType") String shareType);

    /**
     * 根据商品id获取商品
     * @param productId
     * @return
     */
    @FormUrlEncoded
    @POST("product/getProductViewById")
    Call<ResponseBean> getProductViewById(@Field("productId") String productId);

    /**
     * 根据商品code获取商品详情
     * @param productCode
     * @return
     */
    @FormUrlEncoded
    @POST("product/getProductIntroduce")
    Call<ResponseBean> getProductIntroduce(@Field("productCode") String productCode);
}
