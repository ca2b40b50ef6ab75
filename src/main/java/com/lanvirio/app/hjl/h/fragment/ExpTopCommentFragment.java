/*
 * Shows a paged list of top shared entries in a RecyclerView, fetching pages of ten through
 * Retrofit. onCreateView binds the views, starts loadData for page pStart and hooks the load-more
 * gesture. That gesture advances pStart and calls loadMoreData. loadData replaces mDatas with the
 * first page and builds the adapter. loadMoreData appends later pages to mDatas and notifies that
 * adapter, so it relies on loadData having succeeded first. In both calls the response's msg field
 * holds JSON text that is parsed a second time into TopShareListEntity.
 */
package com.lanvirio.app.hjl.h.fragment;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.ExpTopCommentAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.TopShareListEntity;
import com.lanvirio.app.com.robot.wlb.fragment.BaseFragment;
import com.lanvirio.app.com.robot.wlb.service.ExploreService;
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

public class ExpTopCommentFragment extends BaseFragment {
    private static final String TAG = ExpTopCommentFragment.class.getSimpleName();

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;

    private View loadMoreView;
    private ExpTopCommentAdapter mAdapter;
    /**
     * 1-based page number sent to the server, raised by one on each load-more gesture before the
     * request is built.
     */
    private int pStart = 1;
    /**
     * Rows on screen: loadData replaces the whole list, and loadMoreData grows it.
     */
    private List<TopShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the page most recently fetched by loadMoreData.
     */
    private List<TopShareListEntity.ListBean> mDatasMore = new ArrayList<>();

    Context context;

    public static ExpTopCommentFragment newInstance() {

        ExpTopCommentFragment fragment = new ExpTopCommentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_exp_top, null);
        // Must run before the mRefreshLayout calls below, since the generated binder is what fills
        // these fields.
        ButterKnife.bind(this, view);
        // 加载网络数据
        loadData();

        // Pull-to-refresh is off, so the only gesture left is loading more from the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops the loading animation after 1000 ms, whether or not the request has
                // finished.
                refreshlayout.finishLoadmore(1000);
                // The first gesture asks for page 2, the second for page 3, and so on.
                pStart++;
                loadMoreData();//尝试连接更多数据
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

    /**
     * 连接网络获取数据
     */
    public void loadData() {

        // A new Retrofit client is built on every call, with Gson turning the response into
        // ResponseBean.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://server.example/").addConverterFactory(GsonConverterFactory.create()).build();
        ExploreService service = retrofit.create(ExploreService.class);
        // Page and count go as strings, for example "1" and "10" on the first load.
        Call<ResponseBean> call = service.getTopShareList(String.valueOf(pStart), "10");
        // Asynchronous; on Android, Retrofit delivers these callbacks on the main thread, so the
        // views can be touched directly inside them.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                // A null body produces no change on screen.
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());

                    Gson gson = new Gson();
                    // msg carries a JSON document, not display text, and is decoded again here.
                    TopShareListEntity entity = gson.fromJson(data, TopShareListEntity.class);
                    mDatas = entity.getList();

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);

                    // The cast holds because Gson fills List fields with ArrayList by default.
                    mAdapter = new ExpTopCommentAdapter((ArrayList<TopShareListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                // On failure only a log line is written, and the list stays as it was.
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://server.example/").addConverterFactory(GsonConverterFactory.create()).build();
        ExploreService service = retrofit.create(ExploreService.class);
        Call<ResponseBean> call = service.getTopShareList(String.valueOf(pStart), "10");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());

                    Gson gson = new Gson();
                    TopShareListEntity entity = gson.fromJson(data, TopShareListEntity.class);
                    mDatasMore = entity.getList();
                    // An empty page means the server has nothing more; pStart stays advanced.
                    if (mDatasMore.size() == 0) {
                        Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mDatasMore.size() != 0) {
                            mDatas.addAll(mDatasMore);
                            mAdapter.notifyItemInserted(mAdapter.getItemCount());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initView() {

        // Installs a vertical layout manager; loadData installs a fresh one again when the first
        // page arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setListener() {

    }

}
