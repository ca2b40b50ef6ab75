/*
 * Shows a paged list of top shares in a RecyclerView, 10 per page, and appends further pages when
 * the user pulls up to load more. onCreateView binds the views, requests the page in pStart
 * through loadData, disables pull-to-refresh and installs the load-more listener. loadData builds
 * a new adapter over the first page. loadMoreData appends later pages to the same list and
 * notifies the adapter. Unlike loadData, the load-more callbacks stop the indicator only when the
 * request answers, and they return early if the fragment has no activity or its views were
 * unbound.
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
import com.lanvirio.app.com.robot.wlb.adapter.ExpTopCommentAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.TopShareListEntity;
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

public class ExpTopCommentFragment extends BaseFragment{
    private static final String TAG = ExpTopCommentFragment.class.getSimpleName();
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Null until the first page arrives; the listener checks it to choose between loadData and
     * loadMoreData.
     */
    private ExpTopCommentAdapter mAdapter;
    Context context;
    private View loadMoreView;
    /**
     * 1-based page number. It grows with each load-more, including after an empty page, and is
     * stepped back after a failed request.
     */
    private int pStart = 1;
    /**
     * The list the adapter is built over. Later pages are appended to it in place.
     */
    private List<TopShareListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Only the most recent extra page, used for the empty check and the inserted-row count.
     */
    private List<TopShareListEntity.ListBean> mDatasMore = new ArrayList<>();

    @Bind(R.id.no_data)
    RelativeLayout mRelativeLayout;

    public static ExpTopCommentFragment newInstance() {
        ExpTopCommentFragment fragment = new ExpTopCommentFragment();
        return fragment;
    }
    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // loadData sets a fresh LinearLayoutManager again once the first page arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exp_top, null);
        ButterKnife.bind(this, view);
        // Starts the first-page request; its result is applied later, in the callback.
        loadData();

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Until the first page is shown, the first page is requested again instead.
                if (mAdapter == null) {
                    // Stops the indicator at once, since no load-more request will answer for this
                    // pull.
                    refreshlayout.finishLoadmore(0);
                    loadData();
                    return;
                }
                // The load-more animation is stopped when the request below answers.
                // Stepped first so the request below carries the next page, for example 2 on the
                // first pull.
                ++pStart;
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

    public void loadData(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExploreService service = retrofit.create(ExploreService.class);
        // The page number comes first here, then the page size "10".
        Call<ResponseBean> call = service.getTopShareList(String.valueOf(pStart),"10");

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if(bean!=null){
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: "+bean.getMsg());
                    Gson gson = new Gson();
                    // msg holds the page as a JSON string, which is parsed again into
                    // TopShareListEntity.
                    TopShareListEntity entity = gson.fromJson(data , TopShareListEntity.class);
                    mDatas = entity.getList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The cast relies on Gson creating List fields as ArrayList.
                    mAdapter = new ExpTopCommentAdapter((ArrayList<TopShareListEntity.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Only logged. mAdapter stays null, so the next pull retries the first page
                // through loadData.
                Log.d("Test", "failed:"+ t.toString());
            }
        });
    }
    public void loadMoreData(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExploreService service = retrofit.create(ExploreService.class);
        // Asks for the page that the listener has just advanced pStart to.
        Call<ResponseBean> call = service.getTopShareList(String.valueOf(pStart),"10");
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // The answer can arrive after the fragment lost its activity or its views were
                // unbound, which sets mRefreshLayout to null. Returning here drops that page while
                // pStart keeps its advanced value.
                if (getActivity() == null || mRefreshLayout == null) {
                    return;
                }
                // Stopped before the body is checked, so the indicator ends even when the body is
                // null.
                mRefreshLayout.finishLoadmore(0);
                ResponseBean bean = response.body();

                if(bean!=null){

                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: "+bean.getMsg());
                    Gson gson = new Gson();
                    TopShareListEntity entity = gson.fromJson(data , TopShareListEntity.class);
                    mDatasMore= entity.getList();
                    // An empty page leaves the list unchanged and shows a toast saying all content
                    // has loaded.
                    if(mDatasMore.size()==0){
                        Toast.makeText(getActivity(), "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if(mDatasMore.size() != 0) {
                        // Read before addAll: with 10 rows already in mDatas and 10 new ones, rows
                        // 10 to 19 are reported as inserted.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:"+ t.toString());
                // Stepped back before the detach check, so the page counter is restored even when
                // the views are gone.
                --pStart;
                if (getActivity() == null || mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishLoadmore(0);
                // The toast asks the user to retry; the next pull requests the same page again.
                Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
