/*
 * Loads a list of MineAdultOneself1 records for the cached token and shows it in a RecyclerView,
 * or shows an empty-state view when the reply is empty. onCreateView finds the views and calls
 * initData. After that, each pull-up raises pStart and calls initData again. initData sends
 * getMemberProjectByMemberId with only the token, so pStart changes how the reply is handled but
 * not what is requested. The msg string of the response is parsed as a JSON array. The first load
 * builds the layout manager and the adapter; later loads call notifyDataSetChanged on that
 * adapter.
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
import com.lanvirio.app.com.robot.wlb.adapter.MyAdultOneself1Adapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MineAdultOneself1;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MineAdultOnselfService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class MineAdultOneself1Fragmemt extends BaseFragment {
    /**
     * Counts loads: 1 for the initial request, plus one per load-more gesture. In this class it is
     * never sent to the server.
     */
    private int pStart = 1;
    private MyAdultOneself1Adapter mAdapter;
    private List<MineAdultOneself1> mDatas = new ArrayList<>();
    /**
     * Replaced by the parsed list on every load after the first. On the first load it is still the
     * initial empty list.
     */
    private List<MineAdultOneself1> mDatasMore = new ArrayList<>();
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayout;
    Context context;

    public static MineAdultOneself1Fragmemt newInstance() {

        Bundle args = new Bundle();

        MineAdultOneself1Fragmemt fragment = new MineAdultOneself1Fragmemt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies the root's XML layout params.
        View view = inflater.inflate(R.layout.fragment_my_adultoneself1, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        // The first request is sent before the listener is attached; its response arrives later,
        // after the view fields are set.
        initData();
        // Only pull-up load-more is enabled; pull-down refresh stays off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 1000 ms whether or not the request has finished,
                // since onResponse does not close it.
                refreshlayout.finishLoadmore(1000);
                // Raising pStart does not change the request; it only steers onResponse into the
                // later-load branches.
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
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(getActivity());
        MineAdultOnselfService service = retrofit.create(MineAdultOnselfService.class);
        // Only the token is sent, so every load asks for the same data whatever pStart is.
        Call<ResponseBean> call = service.getMemberProjectByMemberId(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit gives a null body for a non-success HTTP status, and a null body leaves
                // the screen unchanged.
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type so Gson builds MineAdultOneself1 objects
                    // rather than maps.
                    List<MineAdultOneself1> items = gson.fromJson(data, new TypeToken<List<MineAdultOneself1>>() {
                    }.getType());
                    // An empty reply on the first load shows the no-data view. An empty reply on a
                    // later load changes nothing and shows no toast.
                    switch (items.size()) {
                        case 0:
                            if (pStart == 1) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            mRelativeLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if (pStart == 1) {
                                // Parses the same msg string again, which gives a new list with
                                // the same contents as the one checked above.
                                items = gson.fromJson(data, new TypeToken<List<MineAdultOneself1>>() {
                                }.getType());
                            } else {
                                mDatasMore = gson.fromJson(data, new TypeToken<List<MineAdultOneself1>>() {
                                }.getType());
                            }
                            // On the first load mDatasMore is still empty, so items keeps exactly
                            // the parsed rows.
                            items.addAll(mDatasMore);
                            // The first load builds the layout manager and adapter. Later loads
                            // only notify the existing adapter, whose list they leave as it is.
                            if (pStart == 1) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                // The cast relies on Gson building an ArrayList for a List type
                                // token, which it does by default.
                                mAdapter = new MyAdultOneself1Adapter((ArrayList<MineAdultOneself1>) items);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failures are only logged; the list and the empty-state view keep their current
                // visibility.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void setListener() {

    }
}
