/*
 * Shows a paged list of crowd-funding records, requested 10 rows per page with a third argument of
 * "0". onCreateView binds the views, calls loadData, and wires the load-more gesture. Until
 * mAdapter exists, that gesture repeats loadData; after that, it raises pStart and calls
 * loadMoreData. loadData either shows no_data or binds a new MyCrowdFundingIngAdapter over mDatas.
 * loadMoreData appends later pages to mDatas and notifies the adapter of the inserted range.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyCrowdFundingIngAdapter;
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

public class MyCrowdFundingIngFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    Context context;

    private MyCrowdFundingIngAdapter mAdapter;
    /**
     * Log tag used when loadData logs a reply.
     */
    private String TAG = "MyCrowdFundingIng";
    /**
     * Page number, starting at 1. It is raised before every load-more request and lowered
     * again if that request fails, so the second request asks for page 2.
     */
    private int pStart = 1;
    /**
     * Rows behind the list: loadData replaces this list, and loadMoreData appends to it in place.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the newest load-more page; its size is the insert count passed to the adapter.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatasMore = new ArrayList<>();

    /**
     * Takes no parameters and attaches an empty Bundle as arguments.
     */
    public static MyCrowdFundingIngFragment newInstance() {
        MyCrowdFundingIngFragment fragment = new MyCrowdFundingIngFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_crowd_funding_ing, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);

        // The first page is requested here, and its reply arrives asynchronously on the callback.
        loadData();

        // Pull-down refresh is off, so every later fetch comes from the load-more gesture.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 1000 ms on its own timer, whether or not the request
                // has answered.
                refreshlayout.finishLoadmore(1000);
                // Until the first page has loaded, the first page is asked for again.
                if (mAdapter == null) {
                    loadData();
                    return;
                }
                // This point is reached only once mAdapter is set, so loadMoreData has an adapter
                // to notify.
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
     * Requests page pStart with the cached token and a new Retrofit client, then builds the list
     * from the reply.
     */
    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        // The page size "10" and the third argument "0" set this list apart from the sibling
        // fragments.
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "10", "0", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit leaves the body null for a non-2xx reply, so nothing on screen changes.
                ResponseBean body = response.body();
                if (body != null) {
                    // The record list is JSON text inside msg and is decoded a second time below.
                    String data = body.getMsg();
                    Log.i(TAG, "onResponse: " + body.getMsg());
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    mDatas = myCrowdFundingEntity.getList();
                    // An empty page shows no_data and hides the list. Any rows show the list and
                    // create mAdapter, which switches onLoadmore from retrying loadData to paging.
                    if (mDatas.size() == 0) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else if (mDatas.size() != 0){
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mAdapter = new MyCrowdFundingIngAdapter((ArrayList<MyCrowdFundingEntity.ListBean>) mDatas);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first load is only logged; the next load-more gesture tries loadData
                // again because mAdapter is still null.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    /**
     * Requests page pStart with the same arguments as loadData and merges the reply into mDatas.
     */
    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "10", "0", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean body = response.body();
                if (body != null) {
                    String data = body.getMsg();
                    Log.i("Msg", "onResponse: " + body.getMsg());
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    // Each reply overwrites mDatasMore, so it never holds more than one page.
                    mDatasMore = myCrowdFundingEntity.getList();
                    // An empty page shows a toast that everything has loaded, but only while an
                    // activity is attached. pStart stays raised here.
                    if (mDatasMore.size() == 0) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                        }
                    } else if (mDatasMore.size() != 0) {
                        // Example: 10 rows are shown and 4 come back, so positionStart is 10,
                        // mDatas grows to 14, and 4 rows are announced as inserted at position 10.
                        int positionStart = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(positionStart, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Example: a failed request for page 2 lowers pStart to 1, so the next gesture
                // asks for page 2 again.
                pStart -= 1;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }
}
