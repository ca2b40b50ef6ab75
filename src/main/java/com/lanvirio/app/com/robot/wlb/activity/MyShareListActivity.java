/*
 * Shows the user's shared items as a list that grows page by page on pull-up. onCreate binds the
 * views, attaches an adapter over mDatas, requests page 1 through loadData, and wires pull-up to
 * raise pStart and request again. loadData builds a Retrofit client and sends the page number, the
 * cached token and "3". It parses the JSON carried in the response's msg field into
 * MyShareListEntity. Page 1 replaces the list and rebuilds the adapter, while later pages are
 * appended and reported as an inserted range. pStart is shared between the pull-up listener and
 * the network callbacks.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyShareListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyShareListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyShareListService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyShareListActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private static final String TAG = MyShareListActivity.class.getSimpleName();
    /**
     * 1-based page number sent with each request. It grows (2, 3, …), steps back after a failed
     * later page, and never resets while this screen is open.
     */
    private int pStart = 1;
    private MyShareListAdapter mAdapter;
    /**
     * The list the adapter shows. Page 1 replaces this reference, and later pages are appended to
     * it.
     */
    private List<MyShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the most recent later page until it is appended to mDatas.
     */
    private List<MyShareListEntity.ListBean> mDatasMore = new ArrayList<>();
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    private String token;


    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyShareListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The cast holds because mDatas starts as an ArrayList. This adapter is replaced once page
        // 1 arrives.
        mAdapter = new MyShareListAdapter((ArrayList<MyShareListEntity.ListBean>) mDatas);
        mRecyclerView.setAdapter(mAdapter);

        loadData();

        // Only pull-up loading is active; pull-down refresh is switched off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after a 1000 ms delay, whether or not the request
                // has answered by then.
                refreshlayout.finishLoadmore(1000);
                // Example: with page 1 shown, a pull-up sets pStart to 2 and requests page 2.
                pStart = pStart + 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        Log.i(TAG, "loadData: ---------------------");
        // A new Retrofit client and service are built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The token is reread from the cache on each request.
        token = Config.getCacheToken(this);
        final MyShareListService service = retrofit.create(MyShareListService.class);
        Call<ResponseBean> call = service.getMyShareList(String.valueOf(pStart), token, "3");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body leaves the screen unchanged and does not roll pStart back.
                ResponseBean bean = response.body();
                if (bean != null) {
                    // msg holds a JSON string, which is parsed a second time into the page entity.
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    final MyShareListEntity entity = gson.fromJson(data, MyShareListEntity.class);

                    final List<MyShareListEntity.ListBean> page = entity.getList();
                    int dataSize = page.size();
                    // An empty first page hides the list and shows the no-data view; an empty
                    // later page leaves the loaded list as it is.
                    switch (dataSize) {
                        case 0:
                            if (pStart == 1) {
                                mNoData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            mNoData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);

                            if (pStart == 1) {
                                // Page 1 swaps in a new list object, so the adapter made in
                                // onCreate no longer sees mDatas. That is why the adapter is
                                // rebuilt below.
                                mDatas = page;
                            } else {
                                mDatasMore = page;
                                // The adapter built for page 1 wraps this same list, so appending
                                // here is what makes the new rows visible.
                                mDatas.addAll(mDatasMore);
                            }

                            if (pStart == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyShareListActivity.this);
                                        mRecyclerView.setLayoutManager(linearLayoutManager);
                                        mAdapter = new MyShareListAdapter((ArrayList<MyShareListEntity.ListBean>) mDatas);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                });
                            } else {
                                // Example: with 10 rows shown and a page of 10 arriving, mDatas
                                // grows to 20, and rows 10 through 19 are reported as inserted.
                                mAdapter.notifyItemRangeInserted(mDatas.size() - dataSize, dataSize);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed request is logged and the list stays as it was; a failed later page
                // is requested again on the next pull-up.
                Log.d("Test", "failed:" + t.toString());
                // Page 1 is never stepped back, so pStart stays at 1 or above.
                if (pStart > 1) {
                    pStart = pStart - 1;
                }
            }
        });
    }

    /**
     * Left empty; setup is done in onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }



    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("我的分享", "", R.drawable.btn_back_sel, 5);
        // The left title button closes the screen.
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


}
