package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * rewardFlag, pStart and pCount are all strings. For example, "false", "0" and "10" ask for the
 * first ten records of the kind the javadoc gives for false.
 */
public interface MyCrowdFundingService {
    /**
     * [POST]筹我发起的 接口说明：获取登陆用户的项目
     *
     * @param access_token
     */
    @FormUrlEncoded
    @POST("organize/getMemberProjectByMemberId")
    Call<ResponseBean> getMemberProjectByMemberId(@Field("access_token") String access_token);

    /**
     * get_record_list.接口说明：我的反馈 我的爱心 我的更新
     *
     * @param pStart       翻页起始位置，默认从0开始
     * @param pCount       每页条数，默认10
     * @param rewardFlag   fasle我的反馈 true 我的更新
     * @param access_token
     */
    @FormUrlEncoded
    @POST("myproject/get_record_list")
    Call<ResponseBean> getRecordList(@Field("pStart") String pStart,
                                     @Field("pCount") String pCount,
                                     @Field("rewardFlag") String rewardFlag,
                                     @Field("access_token") String access_token
    );
}
