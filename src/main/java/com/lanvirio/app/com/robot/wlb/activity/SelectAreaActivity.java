/*
 * Shows a list of areas fetched from the server for the id passed at launch. start passes that id
 * as the "areaId" extra; onCreate copies it into the static cityId, registers the activity with
 * App, installs an adapter over an empty list and calls loadData. loadData requests the areas for
 * cityId, parses the response's msg field as a JSON array of AreaListEntity, then attaches a
 * linear layout manager and a fresh SelectAreaAdapter over the parsed list. The back action calls
 * App.clearActivity() instead of finish().
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.SelectAreaAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AreaListEntity;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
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
 * 区域选择
 */

public class SelectAreaActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SelectAreaActivity.class.getSimpleName();
    @Bind(R.id.titlebar) TitleBarView mTitlebar;
    private SelectAreaAdapter mSelectAreaAdapter;
    private List<AreaListEntity> mDatas = new ArrayList<>();
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this screen: the latest launch's extra is what
     * any later loadData call sends.
     */
    private static String cityId;

    public static void start(Context context,String cityId){
        Intent intent = new Intent(context, SelectAreaActivity.class);
        // The extra key is "areaId" even though it carries the city id; onCreate reads the same
        // key.
        intent.putExtra("areaId",cityId);
        context.startActivity(intent);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_area_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When an intent exists, a missing extra sets cityId to null. When there is no intent, the
        // previous static value is kept.
        if (intent!=null){
            cityId = intent.getStringExtra("areaId");
        }
        // Registered with App here, matching the App.clearActivity() call used by the back action
        // in initTitle.
        App.addActivity(this);
        // This first adapter wraps the empty list and no layout manager is attached yet, so the
        // RecyclerView lays out nothing until a response arrives.
        mSelectAreaAdapter = new SelectAreaAdapter(this,mDatas);
        recyclerView.setAdapter(mSelectAreaAdapter);
        loadData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Retrofit框架配置信息
     */
    public void loadData(){
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.shop-demo.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AddressService service=retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.getArea(cityId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body leaves the screen empty; a non-null body is parsed without any
                // status check.
                if (bean!=null){
                    String data = bean.getMsg();
                    Gson gson=new Gson();

                    // The TypeToken keeps the generic element type so Gson builds AreaListEntity
                    // objects rather than maps; mDatas is replaced, so the first adapter's list is
                    // not updated.
                    mDatas = gson.fromJson(data,new TypeToken<List<AreaListEntity>>(){}.getType());
                    Log.d(TAG, "response:" + mDatas.toString());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SelectAreaActivity.this);

                    recyclerView.setLayoutManager(layoutManager);
                    mSelectAreaAdapter=new SelectAreaAdapter(SelectAreaActivity.this,mDatas);

                    recyclerView.setAdapter(mSelectAreaAdapter);
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //失败回调
                Log.d("Test", "failed:" + t.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("选择区","", R.drawable. btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {

                // Closes through App rather than finish(), so whatever App.clearActivity() does to
                // its registered activities applies here too.
                App.clearActivity();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }
}
