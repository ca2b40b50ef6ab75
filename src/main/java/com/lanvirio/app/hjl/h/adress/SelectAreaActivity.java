/*
 * Screen that lists the areas the server returns for a given areaId. start passes the id as an
 * extra. onCreate stores it, binds the views, attaches an adapter over an empty list and calls
 * loadData. loadData requests the areas, parses the JSON carried in the response's msg field, and
 * replaces both the list and the adapter.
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
import com.lanvirio.app.com.robot.wlb.entity.AreaListEntity;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 选择区
 */
public class SelectAreaActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private static final String TAG = SelectAreaActivity.class.getSimpleName();

    /**
     * Static, so every instance shares it: the latest onCreate overwrites it, and loadData sends
     * whatever value was stored last. A missing extra stores null.
     */
    private static String areaId;
    private List<AreaListEntity> mDatas = new ArrayList<>();
    private SelectAreaAdapter mSelectAreaAdapter;

    public static void start(Context context, String areaId) {
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("areaId", areaId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind run before super.onCreate, so mTitlebar and
        // mRecyclerView are already set when the base class's onCreate runs.
        setContentView(R.layout.activity_area_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            areaId = intent.getStringExtra("areaId");
        }
        App.addActivity(this);
        // Until a response arrives this adapter shows an empty list, and the RecyclerView has no
        // LayoutManager yet, so nothing is laid out.
        mSelectAreaAdapter = new SelectAreaAdapter(this, mDatas);
        mRecyclerView.setAdapter(mSelectAreaAdapter);
        loadData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AddressService service = retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.getArea(areaId);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The server sends the list as a JSON string inside msg, so it is parsed a
                    // second time here with a TypeToken for List<AreaListEntity>.
                    mDatas = gson.fromJson(data, new TypeToken<List<AreaListEntity>>() {
                    }.getType());
                    Log.d(TAG, "response:" + mDatas.toString());
                    // mDatas was replaced rather than changed in place, so a new adapter is built
                    // over the new list instead of notifying the old one. The LayoutManager is set
                    // only here.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SelectAreaActivity.this);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mSelectAreaAdapter = new SelectAreaAdapter(SelectAreaActivity.this, mDatas);
                    mRecyclerView.setAdapter(mSelectAreaAdapter);
                }
            }

            // A failed request is only logged, and the screen keeps its empty list.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("选择区", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                App.clearActivity();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
