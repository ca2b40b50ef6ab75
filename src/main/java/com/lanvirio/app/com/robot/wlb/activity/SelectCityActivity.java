/*
 * Shows the cities of one province in a list. start passes the province id as an Intent extra, and
 * onCreate reads it, binds the views, attaches an empty adapter and calls loadData. loadData asks
 * AddressService for that province's cities through an asynchronous Retrofit call. The reply's msg
 * field holds the city list as a JSON string, which Gson parses into mDatas before a new adapter
 * and a linear layout manager are installed.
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
import com.lanvirio.app.com.robot.wlb.adapter.SelectCityAdapter;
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

/**
 * 选择城市
 */

public class SelectCityActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SelectCityActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty so the first adapter has a list; on a reply, loadData points this field at a
     * newly parsed list instead of filling this one.
     */
    private List<CityListEntity> mDatas = new ArrayList<>();
    private SelectCityAdapter mSelectCityAdapter;
    /**
     * Set in onCreate before loadData runs, which sends it as the only request parameter.
     */
    private String provinceId;

    public static void start(Context context, String provinceId) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // The key says cityId but carries the province id; onCreate reads the same key, and any
        // other key would leave provinceId null.
        intent.putExtra("cityId", provinceId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, provinceId stays null and is passed to getCity as is.
            provinceId = intent.getStringExtra("cityId");
        }
        App.addActivity(SelectCityActivity.this);
        // An empty adapter is attached at once, so the list already has an adapter while the
        // request is in flight.
        mSelectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas);
        recyclerView.setAdapter(mSelectCityAdapter);
        loadData();
        // The base class onCreate runs last, after the layout is set, the views are bound and the
        // request is enqueued.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")//主机地址
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AddressService service = retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.getCity(provinceId);
        //开始异步请求网络
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit on Android runs this callback on the main thread, which lets it touch
                // the views directly; body() is null for a non-2xx reply, and then nothing
                // changes.
                ResponseBean bean = response.body();
                if (bean != null) {
                    //获取到的数据是json格式
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // msg is a JSON array inside a string, so it is parsed a second time; the
                    // TypeToken keeps the List<CityListEntity> type that a plain class literal
                    // would lose.
                    mDatas = gson.fromJson(data, new TypeToken<List<CityListEntity>>() {
                    }.getType());
                    Log.d(TAG, "response:" + mDatas.toString());
                    //为了简单起见这里直接配置布局管理器
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SelectCityActivity.this);
                    //设置布局管理器
                    recyclerView.setLayoutManager(layoutManager);
                    //设置适配器
                    mSelectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas);
                    // A fresh adapter is built because the first one still refers to the old empty
                    // list.
                    recyclerView.setAdapter(mSelectCityAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed request is only logged, and the list keeps whatever it showed before.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initTitle() {
        // The left title button closes this screen and returns to the one that started it.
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
    public void onClick(View view) {
    }
}
