/*
 * Shows income records from a remote service in a RecyclerView, one page at a time, and adds a
 * page each time the user pulls up to load more. onCreateView finds the list, the refresh
 * container and the empty-state views, then starts the first request. The load-more listener
 * raises pStart and calls initData again. Each initData call sends the cached token, the page
 * number and the fixed value "6", then parses the response's msg string as JSON into an
 * InCome2Entity. Page 1 creates the layout manager and the adapter over mDatas; later pages append
 * their rows to mDatas and notify the adapter of the inserted range.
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
import com.lanvirio.app.com.robot.wlb.adapter.InCome2Adapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.InCome2Entity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.InComeService;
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

public class InCome2Fragment extends BaseFragment {
    private static final String TAG = InCome2Fragment.class.getSimpleName();
    /**
     * Page number sent with each request. It starts at 1 and here only grows, by one per load-more
     * gesture, so the first-page branches in initData run only for the initial request.
     */
    private int pStart = 1;

    private InCome2Adapter mAdapter;
    /**
     * List given to the adapter on page 1; rows from later pages are appended to it before the
     * adapter is notified.
     */
    private List<InCome2Entity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds the latest page after the first, so its size is the count of rows that page inserts.
     */
    private List<InCome2Entity.ListBean> mDatasMore = new ArrayList<>();

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    Context context;

    public static InCome2Fragment newInstance() {

        Bundle args = new Bundle();

        InCome2Fragment fragment = new InCome2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies the root's XML layout params.
        View view = inflater.inflate(R.layout.fragment_my_withdraw_ing, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        // The first request is sent before the listener below is registered; onResponse runs
        // later, after the view fields above are assigned.
        initData();
        // Pull-down refresh is off, so only pull-up load-more starts new requests.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more indicator after 1000 ms whether or not the request has
                // returned, since the response handler never finishes it.
                refreshlayout.finishLoadmore(1000);
                // Incremented before the request so initData asks for the next page; for example,
                // the second pull-up moves pStart from 2 to 3.
                pStart++;
                initData();
            }
        });
        return view;
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A new Retrofit instance and service proxy are built on every call, with Gson converting
        // the body into a ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        InComeService service = retrofit.create(InComeService.class);
        Call<ResponseBean> call = service.getShareRecordList(token, String.valueOf(pStart), "6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit gives a null body for a non-success HTTP status, and in that case
                // nothing on screen changes.
                ResponseBean bean = response.body();
                if (bean != null) {
                    // The payload is itself a JSON string carried in the msg field, and it is
                    // parsed a second time below.
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    InCome2Entity entity = gson.fromJson(data, InCome2Entity.class);
                    // Only page 1 replaces mDatas. The size check sees the page just received.
                    if (pStart == 1) {
                        mDatas = entity.getList();
                    }
                    switch (entity.getList().size()) {
                        case 0:
                            // An empty first page swaps the list for the no-data view; an empty
                            // later page keeps the list and only shows a short toast.
                            if (pStart == 1) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            // Any non-empty page shows the list and hides the no-data view.
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if (pStart == 1) {
                                mDatas = entity.getList();
                            } else {
                                mDatasMore = entity.getList();
                            }
                            mDatas.addAll(mDatasMore);
                            if (pStart == 1) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                // The cast relies on Gson building an ArrayList for a List field,
                                // which it does by default.
                                mAdapter = new InCome2Adapter((ArrayList<InCome2Entity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                // Start index is the new list size minus the added rows: with 6
                                // rows shown and 4 appended, mDatas holds 10, so the range starts
                                // at 6 with a count of 4.
                                mAdapter.notifyItemRangeInserted(mDatas.size() - mDatasMore.size(), mDatasMore.size());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failures are only logged. On a load-more, pStart was already raised, so the next
                // pull-up asks for the page after the one that failed.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void setListener() {

    }
}
