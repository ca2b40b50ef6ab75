/*
 * Shows the user's crowd-funding records as a paged list, asking the remote record service for 20
 * rows per page with an empty third argument. onCreateView binds the views, sends the first
 * request through loadData, and wires the load-more gesture to raise pStart and call loadMoreData.
 * loadData replaces mDatas and builds a new adapter, or shows the no_data view when the page is
 * empty. loadMoreData appends its page to mDatas and tells the adapter which range was inserted,
 * so it depends on loadData having already created mAdapter.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.MyCrowdFundingAllAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyCrowdFundingEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyCrowdFundingService;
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

public class MyCrowdFundingAllFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    Context context;

    private MyCrowdFundingAllAdapter mAdapter;
    /**
     * Page number sent with every request, starting at 1. onLoadmore bumps it before
     * loadMoreData, so the first load-more asks for page 2; a failed load-more steps it back.
     */
    private int pStart = 1;
    /**
     * Rows behind the list: loadData replaces this list as a whole, and loadMoreData extends it in
     * place.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the latest load-more page; each response overwrites it, and its size gives the
     * insert count.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatasMore = new ArrayList<>();
    private String TAG = "MyCrowdFundingAllFragment";

    /**
     * Takes no parameters and attaches an empty Bundle as the fragment's arguments.
     */
    public static MyCrowdFundingAllFragment newInstance() {
        MyCrowdFundingAllFragment fragment = new MyCrowdFundingAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_crowd_funding_all, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);

        // The first page is requested before the listener exists, and the reply comes back
        // asynchronously, so the returned view stays empty until the callback runs.
        loadData();

        // Pull-down refresh is off, so the only later fetches come from the load-more gesture, and
        // loadData runs once per view creation.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // SmartRefreshLayout closes the load-more indicator after 1000 ms on its own
                // timer, whether or not the request below has returned.
                refreshlayout.finishLoadmore(1000);
                pStart += 1;
                loadMoreData();
            }
        });
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() {

    }

    /**
     * 第一次加载
     */
    public void loadData() {
        // A new Retrofit client is built on every call, and Gson converts the HTTP body into a
        // ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The cached token is read through the hosting activity on each call and sent as the last
        // request argument.
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        // Sends page pStart with a page size of 20 and an empty third argument, so the first call
        // asks for page 1.
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "20", "", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit leaves the body null for a non-2xx reply, so such replies change
                // nothing on screen.
                ResponseBean body = response.body();
                Log.i("Msg11", "onResponse: " + new Gson().toJson(body));
                Log.i("Msg11", "onResponse: ----------");

                if (body != null) {
                    // The list arrives as JSON text inside msg and is parsed a second time into
                    // MyCrowdFundingEntity.
                    String data = body.getMsg();
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    mDatas = myCrowdFundingEntity.getList();
                    // Zero rows swaps in the no_data view; any other count shows the list and
                    // binds a fresh adapter built over mDatas.
                    switch (mDatas.size()) {
                        case 0:
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyCrowdFundingAllAdapter((ArrayList<MyCrowdFundingEntity.ListBean>) mDatas);//默认全部
                            mRecyclerView.setAdapter(mAdapter);
                            break;
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first load only logs the error, so pStart and the inflated visibility
                // stay as they were.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * 更多数据
     */
    public void loadMoreData() {
        // Builds the same request as loadData; only the way the reply is merged differs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "20", "", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean body = response.body();
                if (body != null) {
                    String data = body.getMsg();
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    mDatasMore = myCrowdFundingEntity.getList();
                    // The list is shown and no_data hidden for any parsed reply, even an empty
                    // page.
                    mRelativeLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // An empty page ends the list, and a toast says everything has loaded.
                    // getActivity() is checked because the fragment may be detached by the time
                    // the reply arrives. pStart is not lowered here, so another gesture asks for
                    // the next page number.
                    if (mDatasMore.size() == 0) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Example: 20 rows are shown and 7 come back, so start is 20, mDatas grows
                        // to 27, and the adapter is told of 7 rows inserted at position 20.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // Example: a failed request for page 3 sets pStart back to 2, so the next gesture
                // asks for page 3 again.
                pStart -= 1;
            }
        });
    }
}
