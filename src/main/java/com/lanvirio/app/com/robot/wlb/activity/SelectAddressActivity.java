/*
 * Shows a list of the user's addresses fetched from the server. loadAddressList sends the cached
 * login token to the address-list endpoint; the response's msg field holds JSON that Gson turns
 * into an AddressListEntity, whose list becomes mDatas and backs a new SelectAddressListAdapter
 * installed on the RecyclerView. The list is requested in onCreate and again in every onResume, so
 * returning to this screen refetches it and the first launch sends two requests.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.SelectAddressListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 收货地址选择
 */

public class SelectAddressActivity extends BaseActivity {
    private static final String TAG=SelectAddressActivity.class.getSimpleName();
    @Bind(R.id.titlebar) TitleBarView mTitleBar;
    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
    /**
     * Replaced wholesale by each successful response rather than filled in place; adapters
     * constructed outside the callback wrap whatever list this holds at that moment.
     */
    List<AddressListEntity.ListBean> mDatas = new ArrayList<>();

    SelectAddressListAdapter mAdapter;
    private String token;
    private String baseId;
    private String contactTel;
    private String slogan;

    public static void start(Context context){
        Intent intent = new Intent(context,SelectAddressActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list does not take part in nested scrolling with any scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        loadAddressList();
        // The list shown comes from the adapter installed in the response callback; this adapter
        // wraps the still-empty mDatas and is not attached to mRecyclerView.
        mAdapter = new SelectAddressListAdapter(SelectAddressActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch this is the second request;
        // whichever response arrives last decides the list shown.
        loadAddressList();
        mAdapter.notifyDataSetChanged();
        mAdapter = new SelectAddressListAdapter(SelectAddressActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
    }

    @Override
    public void initData() {

    }

    private void loadAddressList() {
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.shop-demo.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The token is re-read from the cache on every load, so a token saved after this screen
        // opened is used on the next resume.
        token = Config.getCacheToken(this);
        AddressService service=retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.getAddressList(token,"1","6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body, for example from a non-2xx response, leaves the current list
                // untouched; a non-null body is parsed without checking its status.
                if (bean!=null){
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: "+bean.getMsg());
                    Gson gson=new Gson();
                    AddressListEntity entity = gson.fromJson(data,AddressListEntity.class);
                    mDatas = entity.getList();
                    mAdapter = new SelectAddressListAdapter(SelectAddressActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
                    mAdapter.notifyDataSetChanged();
                    // The RecyclerView shows data only once this setAdapter runs, since no adapter
                    // is attached to it before the first successful response.
                    mRecyclerView.setAdapter(mAdapter);

                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //失败回调
                Log.d(TAG, "failed:" + t.toString());

            }
        });

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // The back action finishes this screen.
        mTitleBar.initTitleWithLeftTxtDrawable("选择收货地址","", R.drawable. btn_back_sel,5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}
