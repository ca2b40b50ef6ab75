package com.lanvirio.app.com.robot.wlb.network.api;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressService {
    /**
     * @param access_token 用户登陆返回的key
     * @param pStart       页码
     * @param pCount
     * @return
     */
    @FormUrlEncoded
    @POST("address/getAddressList")
    Call<ResponseBean> getAddressList(@Field("access_token") String access_token,
                                      @Field("pStart") String pStart,
                                      @Field("pCount") String pCount
    );

    /**
     * 修改收获地址
     *
     * @param province      地址
     * @param city          城市
     * @param phone         联系方式
     * @param area          区
     * @param isdefault     是否设置默认地址
     * @param code          邮政编码
     * @param detailAddress 详细地址
     * @param resPonsername 负责人名称
     * @param access_token  用户登陆返回的key
     * @return
     */
    @FormUrlEncoded
    @POST("address/getAddressList")
    Call<ResponseBean> editAddress(@Field("province") String province,
                                   @Field("city") String city,
                                   @Field("phone") String phone,
                                   @Field("area") String area,
                                   @Field("isDefault") String isdefault,
                                   @Field("postcode") String code,
                                   @Field("detailAddress") String detailAddress,
                                   @Field("name") String resPonsername,
                                   @Field("access_token") String access_token
    );


    /**
     * Example request: region/showArea?areaId=<city ID picked from getCity>.
     */
    @GET("region/showArea")
    Call<ResponseBean> getArea(@Query("areaId") String cityid);

    /**
     * Example request: region/showCity?cityId=<province ID picked from getProvince>.
     */
    @GET("region/showCity")
    Call<ResponseBean> getCity(@Query("cityId") String provinceid);

    /**
     * Takes no parameters and sends no token.
     */
    @GET("region/showProvince")
    Call<ResponseBean> getProvince();

    /**
     * @param phone         电话
     * @param isDefault     是否默认
     * @param area          区
     * @param address       详细地址
     * @param city          城市
     * @param code          邮政编码
     * @param resPonsername 姓名
     * @param access_token  登陆成功后返回的event_token
     * @param province      省份
     * @return
     */
    @FormUrlEncoded
    @POST("address/addAddress")
    Call<ResponseBean> addAddress(@Field("phone") String phone,
                                  @Field("isDefault") String isDefault,
                                  @Field("area") String area,
                                  @Field("detailAddress") String address,
                                  @Field("city") String city,
                                  @Field("postcode") String code,
                                  @Field("name") String resPonsername,
                                  @Field("access_token") String access_token,
                                  @Field("province") String province);


    /**
     * @param access_token 用户登录返回的key
     * @param addressId    用户保存的地址
     */
    @FormUrlEncoded
    @POST("address/delAddress")
    Call<ResponseBean> delAddress(@Field("defaultFlag") String defaultFlag,
                                  @Field("access_token") String access_token,
                                  @Field("addressId") String addressId);
}
