/*
 * Bank card requests for the logged-in member: list cards, check a card number against a name,
 * save a card with bank and branch details, and delete a card by id. Every request sends the
 * access token.
 */
package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyBankService {
    @FormUrlEncoded
    @POST("bank/toMybank")
    Call<ResponseBean> toMybank(@Field("access_token") String access_token
    );

    /**
     * Checking and saving are separate requests, and saveBank sends name and cardNo again on its
     * own.
     */
    @FormUrlEncoded
    @POST("bank/checkBankInfo")
    Call<ResponseBean> checkBankInfo(@Field("access_token") String access_token,
                                     @Field("cardNo") String cardNo,
                                     @Field("name") String name
    );

    /**
     * @param bankName    开户银行
     * @param bankAddress 开户支行地址
     */
    @FormUrlEncoded
    @POST("bank/saveBank")
    Call<ResponseBean> saveBank(@Field("name") String name,
                                @Field("subbranch") String subbranch,
                                @Field("access_token") String access_token,
                                @Field("bankAddress") String bankAddress,
                                @Field("bankName") String bankName,
                                @Field("bankCode") String bankCode,
                                @Field("cardNo") String cardNo
    );

    /**
     * bankId comes first and the token second, the reverse of the token-first order in
     * checkBankInfo.
     */
    @FormUrlEncoded
    @POST("bank/deletebank")
    Call<ResponseBean> deletebank(@Field("bankId") String bankId,
                                  @Field("access_token") String access_token
    );
}
