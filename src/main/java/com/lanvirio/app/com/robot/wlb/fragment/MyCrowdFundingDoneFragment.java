/*
 * Shows a paged list of crowd-funding records, fetched 10 rows per page with a third request
 * argument of "1". onCreateView binds the views, calls loadData for the first page, and hooks the
 * load-more gesture so that it raises pStart and calls loadMoreData. loadData either shows the
 * no_data view or binds a new MyCrowdFundingDoneAdapter over mDatas. loadMoreData appends each
 * later page to mDatas and reports the inserted range to that adapter, so it needs a first page
 * with rows to have been bound already.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyCrowdFundingDoneAdapter;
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

public class MyCrowdFundingDoneFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    Context context;

    private MyCrowdFundingDoneAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1. onLoadmore raises it before loadMoreData,
     * and a failed load-more lowers it again, so the first gesture asks for page 2.
     */
    private int pStart = 1;
    /**
     * Rows behind the list: loadData replaces this list, and loadMoreData appends to it in place.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Only the latest load-more page; each reply overwrites it, and its size is the number of
     * inserted rows.
     */
    private List<MyCrowdFundingEntity.ListBean> mDatasMore = new ArrayList<>();

    /**
     * Takes no parameters and attaches an empty Bundle as arguments.
     */
    public static MyCrowdFundingDoneFragment newInstance() {
        MyCrowdFundingDoneFragment fragment = new MyCrowdFundingDoneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_crowd_funding_done, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);

        // The first request goes out before the listener is set; its reply arrives later on the
        // callback.
        loadData();

        // With pull-down refresh disabled, loadData runs once per view creation, and later pages
        // come only from load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the indicator after 1000 ms on a timer, independent of when the request
                // finishes.
                refreshlayout.finishLoadmore(1000);
                pStart += 1;
                loadMoreData();
            }
        });
        return view;
    }

    /**
     * These hooks are left empty; all setup happens in onCreateView.
     */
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
     * Fetches page pStart and rebuilds the list from it, with a new Retrofit client and the cached
     * token on each call.
     */
    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        // Page size "10" and third argument "1" are the only request values that differ from the
        // sibling fragments.
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "10", "1", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit gives a null body for a non-2xx reply, which leaves the screen as it
                // is.
                ResponseBean body = response.body();
                if (body != null) {
                    // The records come as JSON text inside msg, which is parsed a second time into
                    // MyCrowdFundingEntity.
                    String data = body.getMsg();
                    Log.i("Msg", "onResponse: " + body.getMsg());
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    mDatas = myCrowdFundingEntity.getList();
                    // An empty page shows no_data and hides the list; any rows show the list and
                    // bind a fresh adapter.
                    switch (mDatas.size()) {
                        case 0:
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mDatas = myCrowdFundingEntity.getList();
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyCrowdFundingDoneAdapter((ArrayList<MyCrowdFundingEntity.ListBean>) mDatas);
                            mRecyclerView.setAdapter(mAdapter);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first load is only logged, and no retry is scheduled.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Asks for page pStart with the same arguments as loadData and appends the reply.
     */
    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        Call<ResponseBean> call = myCrowdFundingService.getRecordList(String.valueOf(pStart), "10", "1", token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean body = response.body();
                if (body != null) {
                    String data = body.getMsg();
                    Log.i("Msg", "onResponse: " + body.getMsg());
                    Gson gson = new Gson();
                    MyCrowdFundingEntity myCrowdFundingEntity = gson.fromJson(data, MyCrowdFundingEntity.class);
                    // The list is made visible for every parsed reply, whatever its size.
                    mRelativeLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mDatasMore = myCrowdFundingEntity.getList();
                    // An empty page means there is nothing further, and a toast says so. The
                    // activity check covers a fragment that was detached before the reply arrived.
                    // pStart keeps its raised value here.
                    if (mDatasMore.size() == 0) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                        }
                    } else if (mDatasMore.size() != 0) {
                        // Example: with 10 rows shown and 10 more returned, start is 10, mDatas
                        // grows to 20, and positions 10 to 19 are announced as inserted.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Step back so the next load-more asks for the same page again.
                pStart -= 1;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }
}
