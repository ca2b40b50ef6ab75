/*
 * Shows the user's saved delivery addresses in a vertical list. loadAddressList sends the cached
 * token to AddressService, parses the reply's msg string a second time with Gson into
 * AddressListEntity, and installs a new AddressListAdapter over the parsed entries. The request
 * runs from onCreate and again on every onResume, so the list is reloaded whenever the screen
 * comes back into view. onCreate must build mAdapter before onResume runs, because onResume's
 * notifyDataSetChanged call needs it non-null.
 */
package com.lanvirio.app.com.robot.wlb.activity;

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
import com.lanvirio.app.com.robot.wlb.adapter.AddressListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 收货地址列表
 */
public class AddressListActivity extends BaseActivity {

    private static final String TAG = AddressListActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    AddressListAdapter mAdapter;
    /**
     * Starts empty; each successful load replaces it rather than appending to it.
     */
    List<AddressListEntity.ListBean> mDatas = new ArrayList<>();
    private String token;
    private String contactTel;
    private String baseId;
    private String slogan;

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
        // With nested scrolling off, the list does not pass its scroll gestures to an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        loadAddressList();
        // The adapter is created while the request is still running, so onResume finds a non-null
        // mAdapter. It is not attached to the RecyclerView here; only the response callback does
        // that.
        mAdapter = new AddressListAdapter(AddressListActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
        // This notifies whichever adapter exists right now; the reload started above finishes
        // later in its own callback.
        mAdapter.notifyDataSetChanged();
        mAdapter = new AddressListAdapter(AddressListActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
    }
    @Override
    public void initData() {

    }

    /**
     * 展示已有的收货地址列表
     */
    private void loadAddressList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(AddressListActivity.this);
        AddressService service = retrofit.create(AddressService.class);
        // Passes the cached token with the fixed strings "1" and "6", whose meaning is defined by
        // AddressService.
        Call<ResponseBean> call = service.getAddressList(token, "1", "6");
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    // msg carries the address list as JSON text, which is why it is parsed a
                    // second time into AddressListEntity.
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());
                    //gson解析
                    Gson gson = new Gson();
                    AddressListEntity entity = gson.fromJson(data, AddressListEntity.class);
                    // The cast below relies on Gson filling List fields with an ArrayList, which
                    // is its default for List.
                    mDatas = entity.getList();
                    mAdapter = new AddressListAdapter(AddressListActivity.this, (ArrayList<AddressListEntity.ListBean>) mDatas);
                    mAdapter.notifyDataSetChanged();
                    // setAdapter makes the new adapter the one on screen. A null body skips all of
                    // this and leaves the previous list showing, with no message to the user.
                    mRecyclerView.setAdapter(mAdapter);
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // The screen keeps its last list, and the user is told the request failed.
                Log.d(TAG, "failed:" + t.toString());
                Toast.makeText(AddressListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("收货地址列表", "", R.drawable.btn_back_sel, 5);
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
