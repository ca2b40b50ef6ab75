/*
 * Home-screen requests: a paged project list for a category, the slide banner and the winner
 * notice.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {
    @FormUrlEncoded
    @POST("organize/getProjectByCategoryId")
    Call<ResponseBean> getProjectByCategoryId(@Field("categoryId") String categoryId,
                                              @Field("pStart") String pStart,
                                              @Field("pCount") String pCount
    );

    /**
     * getSlideBanner.接口说明：获取首页滚动大图接口
     */
    @POST("index/getSlideBanner")
    Call<ResponseBean> getSlideBanner();

    @POST("index/getWinnernotice")
    Call<ResponseBean> getWinnernotice();

}
