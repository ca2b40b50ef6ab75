/*
 * Shows a product's introduction as a list. start passes the product code as an intent extra, and
 * onCreate reads it after binding the views. initData then requests that product's introduction.
 * It decodes the response's msg text into a list of entries, logs each entry's file URL and
 * installs a new adapter over the list. A failed request is only logged.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.ProductIntroduceAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.ProductIntroduceEntity;
import com.lanvirio.app.com.robot.wlb.network.api.ExploreService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 商品简介界面
 */
public class ProductIntroduceActivity extends BaseActivity {
    private ProductIntroduceAdapter mAdapter;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the "product_code" extra in onCreate; it stays null when the intent lacks that
     * extra and is sent as-is in the request.
     */
    private String productCode;

    @Override
    public void initView() {

    }

    public static void start(Context context, String productCode) {
        Intent intent = new Intent(context, ProductIntroduceActivity.class);
        intent.putExtra("product_code",productCode);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A new Retrofit client is built per load, converting the body to ResponseBean with Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExploreService exploreService = retrofit.create(ExploreService.class);
        Call<ResponseBean> call = exploreService.getProductIntroduce(productCode);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // The body is null when the HTTP status is unsuccessful, and then the list is left
                // as it was.
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type, so Gson builds ProductIntroduceEntity
                    // objects instead of generic maps.
                    List<ProductIntroduceEntity> entity = gson.fromJson(data, new TypeToken<List<ProductIntroduceEntity>>() { }.getType());
                    for (ProductIntroduceEntity Bean :entity)
                    Log.d("Test","response:"+Bean.getFileUrl());
                    // The cast holds because Gson builds an ArrayList for a List target type. Each
                    // response replaces the adapter rather than adding to the previous one.
                    mAdapter = new ProductIntroduceAdapter((ArrayList<ProductIntroduceEntity>) entity);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding come before super.onCreate, and the product code is read in
        // between, so all three are set when the base class's onCreate runs.
        setContentView(R.layout.activity_product_introduce);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null)
        productCode = intent.getStringExtra("product_code");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitle() {
        // The title reads "details"; the left back item closes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("详情", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
