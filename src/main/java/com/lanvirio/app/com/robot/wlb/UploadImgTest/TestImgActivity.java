/*
 * Test screen that uploads one fixed image file to the server. A button tap builds a multipart
 * form part from file1 and sends it, together with the cached token, through UploadImgAPI. The
 * HTTP status message and code are then shown as toasts, and the status field of any parsed body
 * is logged.
 */
package com.lanvirio.app.com.robot.wlb.UploadImgTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class TestImgActivity extends AppCompatActivity {
    private File file1, file2;
    private String path1, path2;
    private static final String TAG = TestImgActivity.class.getSimpleName();

    /**
     * Static launcher, so callers open this screen without building the intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestImgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_img);
        // initView runs before the listener is attached, so file1 is already set by the time a tap
        // reaches retrofit.
        initView();
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrofit();
            }
        });


    }


    private void initView() {
        path1 = "/storage/emulated/0/sina/weibo/weibo/img-f74e76239a9581479982a96a8c3ed1a5.jpg";
        path2 = "/storage/emulated/0/BGAPhotoPickerDownload/c45c2dd688f90771680d323431e3452f.png";
        file1 = new File(path1);
        file2 = new File(path2);
    }


    private void retrofit() {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1); //构建请求表达文件，以及表单提交
        // The form field is named "file", and the filename sent is file1's last path segment,
        // which is the part of path1 after its final slash.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        // The cached token is passed to updateImage as its own argument, next to the file part.
        String token = Config.getCacheToken(this);
        UploadImgAPI.Retrofit()
                .updateImage(file, token)
                .enqueue(new retrofit2.Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        Toast.makeText(TestImgActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(TestImgActivity.this, response.code() + "", Toast.LENGTH_SHORT).show();
                        ResponseBean bean = response.body();
                        if (bean != null) {
                            Log.d(TAG, "response:" + bean.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        Toast.makeText(TestImgActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "response:" + t.toString());
                    }
                });
    }

}
