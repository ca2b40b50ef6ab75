/*
 * Lists shared comments fetched through Retrofit a page at a time. onCreateView binds views and
 * calls loadData, which replaces the list and builds a new adapter. Each pull-up raises pStart and
 * calls loadMoreData, which appends the next page to that same list. Every reply's msg field holds
 * a second JSON string that is parsed into Top1ShareListEntity. The layout manager is set only in
 * initView, a BaseFragment override.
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
import com.lanvirio.app.com.robot.wlb.adapter.ExpCommentAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.Top1ShareListEntity;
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

public class ExpCommentFragment extends BaseFragment {

    private static final String TAG = ExpCommentFragment.class.getSimpleName();
    Context context;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ExpCommentAdapter mAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;
    /**
     * Replaced by loadData with the parsed first page, then grown by loadMoreData. It is cast to
     * ArrayList when the adapter is made, so the parsed list must be one.
     */
    private List<Top1ShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds just the last page fetched by loadMoreData.
     */
    private List<Top1ShareListEntity.ListBean> mDatasMore = new ArrayList<>();


    /**
     * Static, so one page counter is shared by every instance of this fragment and persists across
     * new ones. newInstance does not reset it.
     */
    private static int pStart = 1;//获取更多数据所用到的参数

    public static ExpCommentFragment newInstance() {
        ExpCommentFragment fragment = new ExpCommentFragment();
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exp_top, null);
        ButterKnife.bind(this, view);
        Log.i(TAG, "pStart1" + pStart);
        // Asks for page pStart, which is 1 only if no earlier instance has raised it.
        loadData();
        Log.i(TAG, "pStart2" + pStart);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//上拉加载
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Ends the load-more spinner after 1000 ms, independent of the request.
                refreshlayout.finishLoadmore(1000);
                // Raised before the request, and onFailure does not lower it, so a failed page is
                // passed over by the next pull.
                ++pStart;
                loadMoreData();
            }
        });
        return view;
    }

    public void loadData() {
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Log.i(TAG, "评论数pS " + pStart);
        // Of the three string arguments to getShareList, only the middle one changes, carrying
        // pStart.
        Call<ResponseBean> call = retrofit.create(ExploreService.class).getShareList("3", String.valueOf(pStart), "membershare");
        //Call类也有同步请求的execute方法，不过Android是不允许在主线程中请求网络的
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null for a non-success HTTP status, so such replies change nothing.
                ResponseBean bean = response.body();
                if (bean != null) {

                    String data = bean.getMsg();

                    Log.i(TAG, "评论的数据bean " + bean.getMsg());
                    Gson gson = new Gson();
                    // msg is itself JSON text, parsed a second time with a fresh Gson.
                    Top1ShareListEntity entity = gson.fromJson(data, Top1ShareListEntity.class);

                    mDatas = entity.getList();
                    // Each call of loadData builds a new adapter over the new list.
                    mAdapter = new ExpCommentAdapter((ArrayList<Top1ShareListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //请求失败
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    public void loadMoreData() {

        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        Log.i(TAG, "评论数pS " + pStart);
        Call<ResponseBean> call = retrofit.create(ExploreService.class).getShareList("3", String.valueOf(pStart), "membershare");


        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {

                    String data = bean.getMsg();
                    Log.i(TAG, "评论的数据bean " + bean.getMsg());
                    Gson gson = new Gson();
                    Top1ShareListEntity entity = gson.fromJson(data, Top1ShareListEntity.class);

                    mDatasMore = entity.getList();
                    // An empty page leaves the list unchanged and shows a short toast.
                    if (mDatasMore.size() == 0) {
                        Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if (mDatasMore.size() != 0) {
                        // New rows are appended to the list the adapter was built on.
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemInserted(mAdapter.getItemCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //请求失败
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // The RecyclerView gets its layout manager here rather than in loadData.
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void setListener() {

    }

}
