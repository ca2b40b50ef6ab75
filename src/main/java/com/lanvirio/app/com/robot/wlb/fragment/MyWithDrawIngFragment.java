/*
 * Shows a paged list of withdrawals that are still in progress, using the in-progress list call.
 * The first page is requested from onCreateView, and each pull-up on the footer asks for the next
 * page through the same initData method. A reply's msg field is parsed as JSON. The first
 * non-empty page builds the adapter over mDatas, and each later page is appended to that same list
 * and redrawn. pStart is moved forward by the load-more listener and moved back when a later page
 * gets no body or the call fails.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyWithDrawIngAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyWithDrawEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyWithDrawService;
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

public class MyWithDrawIngFragment extends BaseFragment {
    /**
     * Page number of the next request. Page 1 builds the adapter, and only an empty page 1
     * switches to the no-data view.
     */
    private int pStart = 1;
    /**
     * The list the adapter is built on. Later pages grow this object in place.
     */
    private List<MyWithDrawEntity.ListBean> mDatas = new ArrayList<>();
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    private MyWithDrawIngAdapter mAdapter;
    /**
     * Rows of the most recent later page. While page 1 is handled it is still the initial empty
     * list, so the append adds nothing.
     */
    private List<MyWithDrawEntity.ListBean> mDatasMore = new ArrayList<>();
    Context context;

    /**
     * Creates the fragment with an empty arguments bundle, because the request depends only on the
     * cached token.
     */
    public static MyWithDrawIngFragment newInstance() {
        MyWithDrawIngFragment fragment = new MyWithDrawIngFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_crowd_funding_ing, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRelativeLayout=view.findViewById(R.id.no_data);
        // The request is only enqueued here, so its reply is handled after the view is returned
        // and the footer is configured.
        initData();
        // Turns off pull-down refresh, so only pull-up load-more triggers a new request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the footer after 1000 ms without waiting for the reply.
                refreshlayout.finishLoadmore(1000);
                // Until the first page has loaded, the first page is asked for again.
                if (mAdapter!=null){
                    pStart++;
                }
                initData();
            }
        });

        return view;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Reads the cached token anew for every page.
        String token = Config.getCacheToken(getActivity());
        MyWithDrawService service = retrofit.create(MyWithDrawService.class);
        // Sends page pStart with "6". For example, after one successful load-more pStart is 2.
        Call<ResponseBean> call = service.getWithdrawList(token,String.valueOf(pStart),"6");
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                if (bean!=null){
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: "+bean.getMsg());
                    Gson gson = new Gson();
                    MyWithDrawEntity entity = gson.fromJson(data,MyWithDrawEntity.class);
                    // An empty later page changes neither the rows nor pStart. An empty page 1
                    // shows the no-data view instead of the list.
                    switch (entity.getList().size()){
                        case 0:
                            if (pStart==1){
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if (pStart==1){
                                // The first page's list becomes mDatas, which is the object the
                                // adapter below keeps.
                                mDatas = entity.getList();
                            }else{
                                mDatasMore = entity.getList();
                            }
                            // For example, six rows already shown plus two new ones gives eight
                            // rows before the redraw.
                            mDatas.addAll(mDatasMore);
                            if (pStart==1){
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);

                                mAdapter=new MyWithDrawIngAdapter((ArrayList<MyWithDrawEntity.ListBean>) mDatas);
                                mRecyclerView.setAdapter(mAdapter);
                            }else{
                                // The adapter holds this same mDatas instance, so a full refresh
                                // shows the appended rows. This path runs once an adapter has
                                // been built.
                                mAdapter.notifyDataSetChanged();
                            }

                    }
                }else if (pStart>1){
                    // A reply without a body steps a later page back, so the next pull-up asks for
                    // that page again.
                    pStart--;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failure is logged, and a failed load-more page is requested again next time.
                Log.d("Test", "failed:"+t.toString());
                if (pStart>1){
                    pStart--;
                }
            }
        });

    }


}
