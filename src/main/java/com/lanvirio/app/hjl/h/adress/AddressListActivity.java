/*
 * Shows the signed-in user's delivery addresses in a vertical RecyclerView. loadAddressList sends
 * the stored token to the address service, parses the list out of the JSON string carried in the
 * response's msg field, and swaps in a new AddressListAdapter over that list. The list is
 * requested in onCreate and again in every onResume. On first launch two requests therefore run,
 * and whichever answers last sets the adapter.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.BaseActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressListActivity extends BaseActivity  {
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    AddressListAdapter mAdapter;
    /**
     * Starts empty and is replaced, not filled, by each successful load. Any adapter built from it
     * before the reply arrives shows the previous contents.
     */
    List<AddressListEntity.ListBean> mDatas=new ArrayList<>();
    private String baseId;
    private String slogan;
    private String contactTel;
    private String token;
    private static final String TAG=AddressListActivity.class.getSimpleName();
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
       loadAddressList();
      // This adapter wraps the list as it stands before the asynchronous reply, which is still
      // empty, and is not attached to the RecyclerView. Rows appear only through the adapter set
      // in onResponse or onResume.
      mAdapter = new AddressListAdapter(this,(ArrayList) mDatas);

    }

    @Override
    public void initData() {

    }

    /**
     * 请求接口
     */
    private void loadAddressList() {

        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create()).build();
         token= (String) SPUtils.get(this,"token","");
        Log.i(TAG, "loadAddressList: "+token);
        AddressService addressService = retrofit.create(AddressService.class);

        Call<ResponseBean> call=addressService.getAddressList(token,"1","6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean baseResponseBean = response.body();
                if (baseResponseBean != null) {
                    // The service returns the address list as a JSON string inside msg, so it is
                    // decoded a second time into AddressListEntity. A null body, such as on an
                    // HTTP error, leaves the current list and adapter unchanged.
                    String data = baseResponseBean.getMsg();
                    Log.i(TAG, "onResponse: "+baseResponseBean.getMsg());
                    Gson gson=new Gson();
                    AddressListEntity addressListEntity = gson.fromJson(data, AddressListEntity.class);
                    Log.i(TAG, "onResponse: "+gson.toJson(addressListEntity));
                    mDatas=addressListEntity.getList();
                    Log.i(TAG, "onResponse: "+mDatas.size()+"  "+mDatas.toString());
                    // Gson builds List fields as ArrayList, which is what lets this cast succeed.
                    mAdapter= new AddressListAdapter(AddressListActivity.this ,(ArrayList<AddressListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // A failed request shows a short toast and keeps whatever list is already
                // displayed.
                Toast.makeText(AddressListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setListener() {
    }


    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("收货地址列表","",R.drawable.btn_back_sel, 5);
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
    protected void onResume() {
        super.onResume();
        // The request is asynchronous, so the adapter set right after it still holds the previous
        // mDatas; the reply sets a fresh adapter when it arrives. Reloading here refreshes the
        // list whenever the user returns from another screen.
        loadAddressList();
        mAdapter= new AddressListAdapter(AddressListActivity.this ,(ArrayList<AddressListEntity.ListBean>) mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }
}
