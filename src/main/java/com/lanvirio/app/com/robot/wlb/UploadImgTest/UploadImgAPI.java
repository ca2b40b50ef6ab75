package com.lanvirio.app.com.robot.wlb.UploadImgTest;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Multipart picture upload used by TestImgActivity, on the host and path of the share picture
 * upload (ShareService.uploadSharePicture).
 */
public class UploadImgAPI {

    public interface UploadImgService {
        /**
         * The picture goes as the multipart part built by the caller; the token goes in the
         * query as access_token, so it is not turned into JSON by the Gson converter.
         */
        @Multipart
        @POST("share/uploadSharePicture")
        Call<ResponseBean> updateImage(@Part MultipartBody.Part file,
                                       @Query("access_token") String access_token);
    }

    public static UploadImgService Retrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(UploadImgService.class);
    }
}
