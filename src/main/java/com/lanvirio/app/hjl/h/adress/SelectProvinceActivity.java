/*
 * Screen that lists provinces fetched from the server. onCreate binds the views, registers the
 * activity with App and installs an adapter over an empty list. loadData then calls
 * AddressService.getProvince through Retrofit with no parameters. The reply's msg string is parsed
 * by Gson as a JSON array of ProvinceListEntity, and a new SelectProvinceAdapter over that list
 * replaces the empty one.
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
import com.lanvirio.app.com.robot.wlb.entity.ProvinceListEntity;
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

public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SelectProvinceActivity.class.getSimpleName();

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private SelectProvinceAdapter mSelectProvinceAdapter;

    private List<ProvinceListEntity> mDatas = new ArrayList<>();


    /**
     * Unlike SelectCityActivity.start, no extra is passed, since getProvince takes no parent id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectProvinceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any field is used, and super.onCreate is called only after the
        // request has been queued.
        setContentView(R.layout.activity_province_select);
        ButterKnife.bind(this);
        App.addActivity(this);
        mSelectProvinceAdapter = new SelectProvinceAdapter(this,mDatas);
        mRecyclerView.setAdapter(mSelectProvinceAdapter);
        loadData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }
    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("选择省", "", R.drawable.btn_back_sel, 5);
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


    /**
     * A new Retrofit instance with a Gson converter is built on every call. enqueue returns at
     * once and the result arrives later in the callback, so the screen first shows the empty
     * adapter.
     */
    public void loadData() {
     //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")//设置服务器路径
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析(记得加入依赖)
                .build();

//创建 网络请求接口 的实例
        AddressService service = retrofit.create(AddressService.class);

//对发送请求进行封装
        Call<ResponseBean> call = service.getProvince();
//发送网络请求(异步)
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call,  Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body, which Retrofit returns for a non-success status, leaves the empty
                // list on screen.
                if (bean != null) {
                    String  data = bean.getMsg();
                    Gson gson = new Gson();
                    // Gson builds a new List<ProvinceListEntity> that is assigned to mDatas, so
                    // the earlier adapter keeps the old empty list and has to be replaced below.
                    mDatas = gson.fromJson(data, new TypeToken<List<ProvinceListEntity>>() {}.getType());
                    Log.d(TAG,"response:"+mDatas.toString());
                    // The layout manager is set only here, so rows appear only once a reply has
                    // been parsed.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SelectProvinceActivity.this);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mSelectProvinceAdapter = new SelectProvinceAdapter(SelectProvinceActivity.this,mDatas);
                    mRecyclerView.setAdapter(mSelectProvinceAdapter);
                }

            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network errors are logged under the tag Test, and the empty list stays in place.
                Log.d("Test","failed:"+t.toString());
            }
        });

    }
}
