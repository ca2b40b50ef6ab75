/*
 * Shows the introduction images for a product whose code arrives as the "productCode" extra.
 * initData sets the title and posts the code to the server. The response is decoded twice: first
 * as a TBDBean, then its msg as a JSON list of PhotoBean. On the main thread each bean becomes one
 * photo_item row added to mLr, with its image loaded through SystemUtil.loadIntoUseFitWidth. A
 * failed request only logs.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.PhotoBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SystemUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ProducePhotoActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.lr)
    LinearLayout mLr;
    private String url = "https://app.example/";
    private Gson gson;
    private static final String TAG = "ProducePhotoActivity";

    @Override
    public void networkChange(boolean isNetWorkAvailable) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_produce_photo);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String productCode = getIntent().getStringExtra("productCode");
        mTitleBar.setTitleTv("详情");
        FormBody formBody = new FormBody.Builder().add("productCode", productCode).build();
        HttpUtil.sendFormPostRequest(url + "product/getProductIntroduce", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String string = response.body().string();
                Log.i(TAG, "onResponse: " + string);
                if (string != null) {
                    TBDBean tbdBean = gson.fromJson(string, TBDBean.class);
                    String data = tbdBean.getMsg();
                    // msg carries the list as a JSON string, so it is parsed a second time with a
                    // TypeToken to get PhotoBean objects rather than Gson's generic maps.
                    final List<PhotoBean> beanList = gson.fromJson(data, new TypeToken<List<PhotoBean>>() {
                    }.getType());
                    // An empty list adds no rows, and mLr stays as the layout left it.
                    if(beanList.size()>0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for(PhotoBean bean:beanList){
                                    Log.i(TAG, "run: --------------");
                                    // Inflating against mLr with attachToRoot false gives the row
                                    // LinearLayout parameters from its root attributes without
                                    // adding it. addView below adds it, so rows follow the list
                                    // order; three beans give three rows.
                                    View view = LayoutInflater.from(ProducePhotoActivity.this).inflate(R.layout.photo_item, mLr, false);
                                    ImageView img = (ImageView) view.findViewById(R.id.img);
                                    SystemUtil.loadIntoUseFitWidth(ProducePhotoActivity.this,bean.getFileUrl(),img);
                                    mLr.addView(view);
                                }
                            }
                        });

                    }
                }
            }
        });
    }
}
