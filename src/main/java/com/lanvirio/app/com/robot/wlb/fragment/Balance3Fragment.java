/*
 * Shows a paged list in a RecyclerView, fetched from BalanceService.getFreezeReviveList ten rows
 * at a time with the cached token. Two methods share the work: loadData, called once from
 * onCreateView, parses the first page, shows the no-data view if it is empty and otherwise creates
 * the adapter. loadMoreData, called from the load-more listener after pStart is raised, appends
 * each further page to mDatas and tells the adapter which range was added. Both parse the reply's
 * msg string a second time with Gson into Balance3Entity, and initData is left empty.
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
import com.lanvirio.app.com.robot.wlb.adapter.Balance3Adapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.Balance3Entity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.BalanceService;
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

public class Balance3Fragment extends BaseFragment {

    /**
     * Page number sent with each request, starting at 1; the load-more listener raises it and
     * nothing in this class lowers it, so each load-more asks for a new page number even after a
     * failed or empty reply.
     */
    private int pStart=1;
    public static Balance3Fragment newInstance() {
        Balance3Fragment fragment = new Balance3Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    Context context;

    /**
     * Set from the first page in loadData and grown by loadMoreData; it is the list object given
     * to Balance3Adapter.
     */
    private List<Balance3Entity.ListBean> mDatas=new ArrayList<>();
    private List<Balance3Entity.ListBean> mDatasMore=new ArrayList<>();
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    private Balance3Adapter mAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance3, null);
        mRecyclerView =view.findViewById(R.id.recyclerView);
        mRefreshLayout=view.findViewById(R.id.refreshLayout);
        mRelativeLayout=view.findViewById(R.id.no_data);
        loadData();

        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动刷新
        //上拉加载
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                pStart++;
                // loadMoreData depends on mAdapter having been created by loadData's first-page
                // branch.
                loadMoreData();
            }
        });

        return view;
    }
    @Override
    public void initData() { }

    public void loadData()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                .build();
        String token=Config.getCacheToken(getActivity());
        BalanceService service = retrofit.create(BalanceService.class);
        Call<ResponseBean> call = service.getFreezeReviveList(token,String.valueOf(pStart),"10");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                if (responseBean != null)
                {
                    String data = responseBean.getMsg();
                    Log.i("余额明细往期众筹", "onResponse: " + responseBean.getMsg());
                    Gson gson = new Gson();
                    final Balance3Entity entity = gson.fromJson(data, Balance3Entity.class);
                    // mDatas is replaced before the size check, so an empty reply also empties the
                    // list this fragment holds.
                    mDatas = entity.getList();
                    switch (mDatas.size()) {
                        case 0:
                            // The no-data view is shown for any empty reply here, without checking
                            // pStart.
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // The adapter is built only when pStart is 1; a non-empty reply at a
                            // higher page updates mDatas and the visibility but sets no adapter.
                            if (pStart == 1) {
                                mDatas = entity.getList();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mAdapter = new Balance3Adapter((ArrayList<Balance3Entity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Only logs; the views keep whatever visibility they had.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    public void loadMoreData()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                .build();
        String token=Config.getCacheToken(getActivity());
        BalanceService service = retrofit.create(BalanceService.class);
        Call<ResponseBean> call = service.getFreezeReviveList(token,String.valueOf(pStart),"10");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                if (responseBean != null)
                {
                    String data = responseBean.getMsg();
                    Log.i("余额明细往期众筹", "onResponse: " + responseBean.getMsg());
                    Gson gson = new Gson();
                    final Balance3Entity entity = gson.fromJson(data, Balance3Entity.class);
                    mDatasMore = entity.getList();
                    // The list is made visible and the no-data view hidden before the size check,
                    // so this holds even for an empty page.
                    mRelativeLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if(mDatasMore.size()==0){
                        // An empty page means there is nothing further to load.
                        if (getActivity() != null) {
                            // Reached only while the fragment is attached to an activity, since
                            // the toast needs it as a Context.
                            Toast.makeText(getActivity(),"已加载完全部内容",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // start is read before addAll so it marks the first new position. Example:
                        // 10 rows shown and a page of 7 give start 10, and positions 10 to 16 are
                        // reported as inserted.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Only logs; pStart keeps its raised value, so the next load-more asks for the
                // page after the one that failed.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }
    /**
     * initView, initTitle and setListener are empty, so all setup happens in onCreateView.
     */
    @Override
    public void initView() { }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() { }
}
