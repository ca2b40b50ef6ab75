/*
 * Lists shared projects fetched through Retrofit a page at a time. onCreateView binds views and
 * calls loadData. Its reply sets the layout manager and a new adapter over the first page. Each
 * pull-up raises pStart and calls loadMoreData, which appends the next page to that list. Every
 * reply's msg field holds JSON text that is parsed again into TopShareListEntity. Unlike the
 * comment list, the page counter here belongs to each instance.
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
import com.lanvirio.app.com.robot.wlb.adapter.ExpProjectAdapter;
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

public class ExpProjcetFragment extends BaseFragment {

    private static final String TAG = ExpProjcetFragment.class.getSimpleName();
    Context context;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ExpProjectAdapter mAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;
    private View loadMoreView;
    /**
     * Per instance, so every new fragment starts at page 1. It is raised before each load-more
     * request and not lowered on failure.
     */
    private int pStart=1;//获取更多数据所用到的参数

    /**
     * Replaced by loadData and then extended by loadMoreData. It is cast to ArrayList for the
     * adapter.
     */
    private List<TopShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds just the last page fetched by loadMoreData.
     */
    private List<TopShareListEntity.ListBean> mDatasMore = new ArrayList<>();

    public static ExpProjcetFragment newInstance() {
        ExpProjcetFragment fragment = new ExpProjcetFragment();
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

        // Only requests the first page. The list appears when its reply arrives.
        loadData();
        // Pull-down refresh is off, so only pull-up loads.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//上拉加载
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Ends the spinner after 1000 ms, whatever the request does.
                refreshlayout.finishLoadmore(1000);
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

        // Only the middle argument varies, carrying pStart as a string.
        Call<ResponseBean> call = retrofit.create(ExploreService.class).getShareList("10", String.valueOf(pStart), "projectshare");


        //Call类也有同步请求的execute方法，不过Android是不允许在主线程中请求网络的
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                // A non-success HTTP status gives a null body, and nothing is shown.
                if (bean != null) {

                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    // msg holds JSON text that is parsed a second time into the entity.
                    TopShareListEntity entity = gson.fromJson(data, TopShareListEntity.class);

                    mDatas = entity.getList();
                    // The layout manager is set here together with the adapter, once data has come
                    // back.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The adapter is built on mDatas, which later pages grow through addAll.
                    mAdapter = new ExpProjectAdapter((ArrayList<TopShareListEntity.ListBean>) mDatas);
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

        Call<ResponseBean> call = retrofit.create(ExploreService.class).getShareList("10", String.valueOf(pStart), "projectshare");

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    TopShareListEntity entity = gson.fromJson(data, TopShareListEntity.class);
                    mDatasMore = entity.getList();
                    // An empty page leaves the list as it is and shows a short toast.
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

    }

    @Override
    public void setListener() {

    }

}
