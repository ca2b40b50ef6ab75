/*
 * Shows the user's recharge history as a paged list. onCreate binds the views, sets a layout
 * manager, requests page 1 and enables load-more only. Each load-more raises pStart and calls the
 * same loadData, whose callback either builds the adapter for page 1 or appends the rows and
 * reports the inserted range for later pages. An empty first page swaps the list for the no-data
 * view, and a failed later page steps pStart back.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.MyRechargeListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyRechargeListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.RechargesService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description：我的充值列表
 */
public class MyRechargeListActivity extends BaseActivity {
    private static final String TAG = MyRechargeListActivity.class.getSimpleName();
    private String token;
    /**
     * 1-based page number sent with each request; it also tells the callback whether to build the
     * list or append to it.
     */
    private int pStart = 1;
    private List<MyRechargeListEntity.ListBean> mDatas = new ArrayList<>();
    private MyRechargeListAdapter mAdapter;
    /**
     * Last later page received; it is still the initial empty list when page 1 arrives.
     */
    private List<MyRechargeListEntity.ListBean> mDatasMore = new ArrayList<>();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyRechargeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_recharge_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        loadData();
        // initTitle is called here directly, after the views are bound.
        initTitle();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 1000 ms regardless of the request's outcome.
                refreshlayout.finishLoadmore(1000);

                pStart++;
                loadData();
            }
        });
    }


    @Override
    public void initData() {

    }

    private void loadData() {
        Log.i(TAG, "loadData: ---------------------");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        RechargesService service = retrofit.create(RechargesService.class);
        // Sends a fixed "6", the token and the page number as text.
        Call<ResponseBean> call = service.getRechargeList("6", token, String.valueOf(pStart));
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    // msg holds the JSON of a MyRechargeListEntity, parsed in a second step.
                    MyRechargeListEntity entity = gson.fromJson(data, MyRechargeListEntity.class);
                    List<MyRechargeListEntity.ListBean> list = entity.getList();
                    // An empty first page shows mNoData and hides the whole refresh layout.
                    switch (list.size()) {
                        case 0:
                            if (pStart == 1) {
                                mNoData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            // An empty later page changes neither the views nor the list.
                            break;
                        default:
                            // Any non-empty page makes the list visible again and hides the
                            // no-data view.
                            mNoData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if (pStart == 1) {
                                // On page 1, mDatas is replaced by the server's list rather than
                                // appended to.
                                mDatas = entity.getList();
                            } else {
                                mDatasMore = entity.getList();
                            }
                            // start is the size before appending, and so the first new position.
                            // For example, 10 rows and a 6-row page 2 give start 10, 16 rows in
                            // all, and notifyItemRangeInserted(10, 6). On page 1 mDatasMore is
                            // still empty, so nothing is added.
                            int start = mDatas.size();
                            mDatas.addAll(mDatasMore);
                            if (pStart == 1) {
                                // Page 1 installs a fresh layout manager and an adapter over
                                // mDatas; later pages only notify the adapter made here, so they
                                // depend on page 1 having loaded with rows.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyRechargeListActivity.this);
                                mRecyclerView.setLayoutManager(linearLayoutManager);
                                mAdapter = new MyRechargeListAdapter((ArrayList<MyRechargeListEntity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                            }
                            break;

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failures are logged, the list stays as it was, and a failed later page is
                // stepped back so the next load-more requests it again.
                Log.d("Test", "failed:" + t.toString());
                if (pStart > 1) {
                    pStart--;
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Title with a back drawable on the left; tapping it finishes the activity.
        mTitleBar.initTitleWithLeftTxtDrawable("充值记录", "", R.drawable.btn_back_sel, 5);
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
