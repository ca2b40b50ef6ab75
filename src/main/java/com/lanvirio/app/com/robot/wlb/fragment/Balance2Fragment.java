/*
 * Lists records in a RecyclerView, pulling pages of six from BalanceService.getFreezeList with the
 * token cached by Config. The first page comes from the initData call in onCreateView, and every
 * pull-up load-more raises pStart and calls initData again. A reply for page 1 becomes mDatas and
 * gets a new Balance2Adapter, a reply for a later page is added to the end of mDatas and reported
 * to the adapter, and an empty page 1 hides the list behind the no-data view.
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

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.Balance2Adapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.Balance2Entity;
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

public class Balance2Fragment extends BaseFragment {

    /**
     * The page number sent to the server starts at 1. It goes up with each load-more and is
     * stepped back when that request fails.
     */
    private int pStart=1;
    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static Balance2Fragment newInstance() {
        Balance2Fragment fragment = new Balance2Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    Context context;

    /**
     * After page 1 this is the parsed list itself, handed to Balance2Adapter without a copy; each
     * later page is added to its end.
     */
    private List<Balance2Entity.ListBean> mDatas=new ArrayList<>();
    /**
     * Keeps just the page most recently appended, so its size is the count passed to
     * notifyItemRangeInserted.
     */
    private List<Balance2Entity.ListBean> mDatasMore=new ArrayList<>();
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    private Balance2Adapter mAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance2, null);
        mRecyclerView =view.findViewById(R.id.recyclerView);
        mRefreshLayout=view.findViewById(R.id.refreshLayout);
        mRelativeLayout=view.findViewById(R.id.no_data);
        initData();

        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动刷新
        //上拉加载
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The one-second finish runs on its own timer, so the indicator stops even while
                // the request is still pending or after it fails.
                refreshlayout.finishLoadmore(1000);
                pStart++;
                initData();
            }
        });

        return view;
    }

    @Override
    public void initData()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token=Config.getCacheToken(getActivity());
        BalanceService service = retrofit.create(BalanceService.class);
        // Sends the current pStart and a fixed page size of 6, both as strings.
        Call<ResponseBean> call = service.getFreezeList(token,String.valueOf(pStart),"6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                // Retrofit leaves the body null on a non-success status; that case is dropped
                // without touching the views or pStart.
                if (responseBean != null)
                {
                    String data = responseBean.getMsg();
                    Log.i("已众筹", "onResponse: " + responseBean.getMsg());
                    Gson gson = new Gson();
                    // msg carries the page as JSON text, which Gson turns into Balance2Entity in
                    // this second parse.
                    final Balance2Entity entity = gson.fromJson(data, Balance2Entity.class);
                    final List<Balance2Entity.ListBean> page = entity.getList();
                    switch (page.size()){
                        case 0:
                            // An empty reply changes the screen only on page 1; for a later page
                            // the list stays as it is and pStart stays raised.
                            if (pStart== 1) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if(pStart==1) {
                                mDatas = page;
                            }else {
                                mDatasMore=page;
                                mDatas.addAll(mDatasMore);
                            }
                            if(pStart==1) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                mAdapter = new Balance2Adapter((ArrayList<Balance2Entity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            }else {
                                // Example: 12 rows shown and a third page of 5 make 17 rows, so
                                // the range starts at 17 - 5 = 12 and covers positions 12 to 16.
                                mAdapter.notifyItemRangeInserted(mDatas.size() - mDatasMore.size(), mDatasMore.size());
                            }

                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // Steps the page back so the next load-more repeats it; at page 1 it stays 1.
                if (pStart > 1) {
                    pStart--;
                }
            }
        });
    }

    /**
     * initView, initTitle and setListener do nothing here; onCreateView does all the setup.
     */
    @Override
    public void initView() { }

    @Override
    public void initTitle() {

    }

    @Override
    public void setListener() { }
}
