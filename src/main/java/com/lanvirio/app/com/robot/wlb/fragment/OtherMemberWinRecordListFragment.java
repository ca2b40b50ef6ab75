/*
 * Shows another member's win records in a RecyclerView, fetched ten per page from a remote service
 * using the member id passed in through newInstance. onCreateView reads that id, requests the
 * first page and disables pull-down refresh, leaving only bottom load-more. The load-more listener
 * repeats loadData until an adapter exists; after that, it advances the page index pStart and
 * calls loadMoreData, which appends rows to mDatas and notifies the adapter. Each request builds
 * its own Retrofit client and parses a JSON string carried in the response body's msg field.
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
import com.lanvirio.app.com.robot.wlb.adapter.OtherMemberWinRecordListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberWinRecordListEntity;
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

public class OtherMemberWinRecordListFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    Context context;
    SmartRefreshLayout mRefreshLayout;
    private OtherMemberWinRecordListAdapter mAdapter;
    /**
     * One-based page index: the first request asks for page 1, and the first load-more after the
     * adapter exists raises it to 2.
     */
    private int pStart = 1;
    private List<OtherMemberWinRecordListEntity.ListBean> mDatas;
    private List<OtherMemberWinRecordListEntity.ListBean> mDatasMore;
    private String othermemberId;

    /**
     * Both lists start empty; the empty mDatasMore is what loadData appends to the first page
     * before any load-more has run.
     */
    public OtherMemberWinRecordListFragment() {
        mDatas = new ArrayList<OtherMemberWinRecordListEntity.ListBean>();
        mDatasMore = new ArrayList<OtherMemberWinRecordListEntity.ListBean>();
    }

    /**
     * Stores the member id in the arguments Bundle under the same key that onCreateView reads it
     * back from.
     */
    public static OtherMemberWinRecordListFragment newInstance(String otherMemberId) {
        OtherMemberWinRecordListFragment fragment = new OtherMemberWinRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("other_member_id", otherMemberId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_member_win_record_list, null);
        othermemberId = getArguments().getString("other_member_id");
        mRecyclerView = view.findViewById(R.id.recycle);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        loadData();
        //关闭下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        //关闭嵌套滚动功能
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after 1000 ms, independent of when the request
                // returns.
                refreshlayout.finishLoadmore(1000);
                // Until the first page has loaded, the first page is asked for again.
                if (mAdapter == null) {
                    loadData();
                    return;
                }
                // Incremented before the request so loadMoreData asks for the next page. If that
                // request fails, the index is stepped back.
                pStart += 1;
                loadMoreData();
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }


    public void loadData() {
        // A new Retrofit client with the Gson converter is built for this request; the body
        // becomes a ResponseBean whose msg is JSON text, parsed again below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://service.example/").addConverterFactory(GsonConverterFactory.create()).build();
        OtherMemberCenterService service = retrofit.create(OtherMemberCenterService.class);
        // The arguments here are in the order page size, page index, member id, which differs from
        // the share-list call.
        Call<ResponseBean> call = service.getOtherMemberWinRecordList("10", String.valueOf(pStart), othermemberId);
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                //获取服务器返回值
                ResponseBean bean = response.body();

                // Retrofit gives a null body for a non-success response, and that case changes
                // nothing.
                if (bean != null) {
                    //获取Json数据
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    //解析
                    Gson gson = new Gson();
                    OtherMemberWinRecordListEntity entity = gson.fromJson(data, OtherMemberWinRecordListEntity.class);
                    mDatas = entity.getList();
                    // Appends whatever rows the last load-more left in mDatasMore. Before any
                    // load-more, that is the constructor's empty list, so only the first page
                    // shows.
                    mDatas.addAll(mDatasMore);
                    //Adapter
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The adapter also receives the member id. The cast relies on Gson filling
                    // List fields with an ArrayList.
                    mAdapter = new OtherMemberWinRecordListAdapter((ArrayList<OtherMemberWinRecordListEntity.ListBean>) mDatas,othermemberId);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Only logged: mAdapter stays null, so the next load-more gesture retries this
                // first-page request.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://service.example/").addConverterFactory(GsonConverterFactory.create()).build();
        OtherMemberCenterService service = retrofit.create(OtherMemberCenterService.class);
        // Uses the pStart value the listener has just raised, so after page 1 this asks for page
        // 2.
        Call<ResponseBean> call = service.getOtherMemberWinRecordList("10", String.valueOf(pStart), othermemberId);
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                //获取服务器返回值
                ResponseBean bean = response.body();

                if (bean != null) {
                    //获取Json数据
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    //解析
                    Gson gson = new Gson();
                    OtherMemberWinRecordListEntity entity = gson.fromJson(data, OtherMemberWinRecordListEntity.class);
                    mDatasMore = entity.getList();
                    // An empty page shows the end-of-data toast and keeps pStart, so the next
                    // gesture asks for the following page.
                    if (mDatasMore.size() == 0) {
                        Toast.makeText(getActivity(), "已加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // mAdapter exists here because the listener calls loadMoreData only once
                        // the first page has built it. start is the old row count: 20 rows plus 10
                        // new ones reports positions 20 to 29.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Steps back the listener's increment: a failure at page 3 returns pStart to 2, so
                // the next gesture asks for page 3 again.
                pStart -= 1;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }
}
