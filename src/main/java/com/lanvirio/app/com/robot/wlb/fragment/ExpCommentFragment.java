/*
 * Shows a paged list of shared entries and appends pages as the user scrolls to the bottom.
 * onCreateView binds the views, resets the shared page counter pStart to 1 and fetches that page
 * through loadData, which replaces mDatas and creates the adapter. The load-more listener then
 * either retries that first load while no adapter exists yet, or advances pStart and calls
 * loadMoreData, which appends the next page to mDatas. Both requests call getShareList with the
 * same fixed arguments and the current pStart, and both parse the reply's msg as a
 * Top1ShareListEntity.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.ExpCommentAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.Top1ShareListEntity;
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
    private ExpCommentAdapter mAdapter;
    /**
     * pStart is the page number sent to getShareList, starting at 1. It is static, so every
     * instance shares it, and each new view resets it to 1.
     */
    private static int pStart = 1;
    /**
     * Rows the adapter is built on; loadData replaces this list and loadMoreData appends to it.
     */
    private List<Top1ShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the latest extra page until its rows are added to mDatas.
     */
    private List<Top1ShareListEntity.ListBean> mDatasMore = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public static ExpCommentFragment newInstance() {
        ExpCommentFragment fragment = new ExpCommentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exp_top, null);
        ButterKnife.bind(this, view);
        // pStart is static, so without this reset a view made after an earlier one had scrolled on
        // would start from a later page.
        pStart = 1;
        Log.i(TAG, "pStart1" + pStart);
        loadData();
        Log.i(TAG, "pStart2" + pStart);
        // Pull-to-refresh is off, and only loading more at the bottom is enabled.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The load-more indicator is closed after a fixed 1000 ms, not when the request
                // returns.
                refreshlayout.finishLoadmore(1000);
                // No adapter means page 1 has not arrived yet, because it is still pending or has
                // failed, so page 1 is asked for again with pStart unchanged.
                if (mAdapter == null) {
                    loadData();
                    return;
                }
                // The page advances before the request, so loadMoreData asks for the next page. It
                // stays advanced when that page is empty and steps back when the request fails.
                pStart++;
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

    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.service.example/").addConverterFactory(GsonConverterFactory.create()).build();
        Log.i(TAG, "评论数pS " + pStart);
        ExploreService service = retrofit.create(ExploreService.class);
        Call<ResponseBean> call = service.getShareList("3", String.valueOf(pStart), "membershare");
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "评论的数据bean " + bean.getMsg());
                    Gson gson = new Gson();
                    Top1ShareListEntity entity = gson.fromJson(data, Top1ShareListEntity.class);

                    // mDatas now refers to the parsed list, so later pages are appended to it.
                    mDatas = entity.getList();
                    // A new adapter is built around mDatas, replacing any earlier one.
                    mAdapter = new ExpCommentAdapter((ArrayList<Top1ShareListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first load is only logged, and mAdapter stays null, which makes the
                // next load-more retry page 1.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }
    public void loadMoreData() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.service.example/").addConverterFactory(GsonConverterFactory.create()).build();
        Log.i(TAG, "评论数pS " + pStart);
        ExploreService service = retrofit.create(ExploreService.class);
        Call<ResponseBean> call = service.getShareList("3", String.valueOf(pStart),"membershare");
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
                    // An empty page adds no rows and only shows a toast.
                    if (mDatasMore.size()==0) {
                        Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if (mDatasMore.size() != 0) {
                        // New rows are reported from the old end: with 10 rows shown and 5
                        // fetched, start is 10 and rows 10 to 14 are announced, which relies on
                        // the adapter reading the same mDatas list.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                pStart--;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setListener() {

    }


}
