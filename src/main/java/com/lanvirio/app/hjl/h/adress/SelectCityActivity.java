/*
 * Screen that lists the cities under one parent region and lets the user pick one. The parent id
 * arrives as the cityId extra written by start. onCreate binds the views and installs an adapter
 * over an empty list, and loadData then asks AddressService.getCity for that id through Retrofit.
 * The reply's msg string is parsed by Gson as a JSON array of CityListEntity, and a new
 * SelectCityAdapter over the parsed list replaces the placeholder. Tapping a row then continues to
 * the area screen from inside that adapter.
 */
package com.lanvirio.app.hjl.h.adress;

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
import com.lanvirio.app.com.robot.wlb.activity.App;
import com.lanvirio.app.com.robot.wlb.activity.BaseActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.CityListEntity;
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

public class SelectCityActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SelectCityActivity.class.getSimpleName();

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private SelectCityAdapter mSelectCityAdapter;

    private List<CityListEntity> mDatas = new ArrayList<>();
    private String cityId;


    /**
     * The id travels as a String extra under the key cityId, the same key onCreate reads back.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra("cityId",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches mTitlebar or mRecyclerView, and super.onCreate
        // runs only after the extra is read and the request is queued.
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If no extra was set, cityId stays null and that null is what loadData passes to getCity.
        if(intent != null ){
            cityId = intent.getStringExtra("cityId");
        }
        App.addActivity(this);
        // An adapter over the still-empty list gives the RecyclerView zero rows until the network
        // reply replaces it.
        mSelectCityAdapter = new SelectCityAdapter(this,mDatas);
        mRecyclerView.setAdapter(mSelectCityAdapter);
        loadData();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {

    }
    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("选择市", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }


    public void loadData() {
     //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")//设置服务器路径
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析(记得加入依赖)
                .build();

//创建 网络请求接口 的实例
        AddressService service = retrofit.create(AddressService.class);

//对发送请求进行封装
        Call<ResponseBean> call = service.getCity(cityId);
//发送网络请求(异步)
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call,  Response<ResponseBean> response) {
                // Retrofit's body() is null for a non-success status, so only a parsed
                // ResponseBean leads to a list update.
                ResponseBean bean = response.body();
                if (bean != null) {
                    String  data = bean.getMsg();
                    Gson gson = new Gson();
                    // The msg field carries the list as JSON text, so a two-object array becomes a
                    // two-element List<CityListEntity>. This new list replaces mDatas, which
                    // leaves the onCreate adapter still pointing at the old empty list, so a new
                    // adapter is built below.
                    mDatas = gson.fromJson(data, new TypeToken<List<CityListEntity>>() {}.getType());
                    Log.d(TAG,"response:"+mDatas.toString());
                    // The layout manager is set only here, so no rows are drawn until a reply has
                    // been parsed.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SelectCityActivity.this);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mSelectCityAdapter = new SelectCityAdapter(SelectCityActivity.this,mDatas);
                    mRecyclerView.setAdapter(mSelectCityAdapter);
                }

            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test","failed:"+t.toString());
            }
        });

    }
}
