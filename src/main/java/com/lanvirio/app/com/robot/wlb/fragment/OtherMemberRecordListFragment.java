/*
 * Shows another member's record list, identified by the id passed to newInstance, and loads
 * further pages from the footer. onCreateView reads the id, binds the views and calls loadData,
 * which requests page pStart and builds a fresh adapter over the reply list. Each pull-up moves
 * pStart forward and calls loadMoreData, which appends the reply to the list the adapter holds and
 * signals only the inserted range. If no adapter exists yet when a later page arrives,
 * loadMoreData steps pStart back and falls back to loadData. pStart, mDatas and mAdapter are
 * shared by both request paths.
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
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.OtherMemberRecordListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberRecordListEntity;
import com.lanvirio.app.com.robot.wlb.network.api.OtherMemberCenterService;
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

public class OtherMemberRecordListFragment extends BaseFragment {
    /**
     * Member id read from the arguments in onCreateView and sent with every page request.
     */
    private String othermemberId;
    /**
     * Has no initializer, so it starts at 0. The first request sends "0" and the first load-more
     * sends "1".
     */
    private int pStart;
    RecyclerView mRecyclerView;
    private OtherMemberRecordListAdapter mAdapter;
    /**
     * After loadData replies, this is the list object the adapter holds, and loadMoreData grows it
     * in place.
     */
    private List<OtherMemberRecordListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Rows of the latest extra page. They are copied into mDatas rather than shown directly.
     */
    private List<OtherMemberRecordListEntity.ListBean> mMoreDatas = new ArrayList<>();
    SmartRefreshLayout mRefreshLayout;
    Context context;

    /**
     * The id is stored in the arguments bundle under "other_member_id", the same key onCreateView
     * reads back.
     */
    public static OtherMemberRecordListFragment newInstance(String id) {
        OtherMemberRecordListFragment fragment = new OtherMemberRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("other_member_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_other_member_record_list, null);
        mRecyclerView = view.findViewById(R.id.recycle);
        // The id must be read before loadData below, because that request sends it.
        othermemberId = getArguments().getString("other_member_id");
        mRefreshLayout=view.findViewById(R.id.refreshLayout);

        loadData();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                // Moves to the next page before the request, and the failure callback undoes this
                // step.
                pStart++;
                loadMoreData();
            }
        });

        return view;
    }


    @Override
    public void setListener() {

    }


    /**
     * Loads the first page, and on each reply replaces mDatas and the adapter with new ones built
     * from that reply.
     */
    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OtherMemberCenterService service = retrofit.create(OtherMemberCenterService.class);
        // Sends "6", the page at pStart and the member id; loadMoreData asks for the next page.
        Call<ResponseBean> call = service.getOtherMemberRecordList("6", String.valueOf(pStart), othermemberId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    OtherMemberRecordListEntity entity = gson.fromJson(data, OtherMemberRecordListEntity.class);
                    // Replaces the shown rows outright, so any rows appended earlier are dropped.
                    mDatas = entity.getList();

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    Log.i("recyclerView", "onResponse: " + mRecyclerView);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The adapter also receives the member id.
                    mAdapter = new OtherMemberRecordListAdapter((ArrayList<OtherMemberRecordListEntity.ListBean>) mDatas, othermemberId);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    /**
     * Requests page pStart and merges the reply into the list already on screen.
     */
    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OtherMemberCenterService service = retrofit.create(OtherMemberCenterService.class);
        Call<ResponseBean> call = service.getOtherMemberRecordList("6", String.valueOf(pStart), othermemberId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    OtherMemberRecordListEntity entity = gson.fromJson(data, OtherMemberRecordListEntity.class);
                    mMoreDatas = entity.getList();

                    // An empty page only shows a toast saying that everything has loaded, and
                    // pStart is not stepped back.
                    if (mMoreDatas.size()==0){
                        Toast.makeText(getActivity(),"已加载完所有内容",Toast.LENGTH_SHORT).show();
                    }else if (mAdapter == null){
                        // No adapter exists yet, so the counter is stepped back and the page is
                        // loaded through loadData, which builds the adapter.
                        pStart--;
                        loadData();
                    }else {
                        // The old size is where the new rows begin. For example, with 6 rows shown
                        // and 6 new ones, rows 6 to 11 are announced as inserted.
                        int start = mDatas.size();
                        mDatas.addAll(mMoreDatas);
                        mAdapter.notifyItemRangeInserted(start, mMoreDatas.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Steps back the increment made by the load-more listener, so the next pull-up
                // asks for the same page again.
                pStart--;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initData() {

    }

}
