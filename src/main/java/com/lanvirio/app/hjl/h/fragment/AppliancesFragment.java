/*
 * Shows a paged list of projects fetched by form POST to a project-list endpoint, with status and
 * category fixed and ten projects per page. onActivityCreated loads page 1 through initData, which
 * on the UI thread either sets up the RecyclerView and adapter or shows a no-data text. The
 * load-more listener set in onCreateView then fetches the following pages, appends them to list
 * and notifies the adapter of the inserted range. currentPage is shared by both requests, and list
 * and appliancesAdapter are set only after a non-empty first page arrives, so load-more does
 * nothing before that. Tapping an item opens TechnologyDetailActivity with that item's ids.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.adapter.AppliancesAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.DesignBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * @描述 家电设计
 */

public class AppliancesFragment extends Fragment {

    String TAG = "AppliancesFragment";
    @Bind(R.id.appliancesRV)
    RecyclerView mAppliancesRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;

    private Gson gson;
    private AppliancesAdapter appliancesAdapter;
    /**
     * Null until the first page arrives. Load-more appends to it, and item clicks index it by
     * position.
     */
    private List<DesignBean.ListBean> list;
    private Toast mToast;

    private String url = "https://app.example/";
    /**
     * These four strings are the form field names, not their values. The values are added where
     * each request is built.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";  //页码
    public String pCount = "pCount";  //每页数据数
    /**
     * The 1-based page last asked for. Load-more pre-increments it and steps it back on failure or
     * on a reply without a page.
     */
    private int currentPage = 1;


    public static AppliancesFragment newInstance() {

        AppliancesFragment appliancesFragment = new AppliancesFragment();
        return appliancesFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_appliances, container, false);
        // The views are looked up by hand because mRefreshLayout is configured below before
        // ButterKnife.bind runs. bind later assigns the same fields again.
        mAppliancesRV = (RecyclerView) view.findViewById(R.id.appliancesRV);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more animation after 500 ms, whether or not the request below has
                // returned.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (appliancesAdapter == null) {
                    return;
                }
                // The page number is incremented before it is sent, so the first load-more asks
                // for page 2. It steps back if the request fails.
                FormBody formBody = new FormBody.Builder()
                        .add(status, "3")
                        .add(categoryCode, "artdesign")
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .build();
                HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        // string() reads the whole body and closes it, so the body can be read
                        // only this once.
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The reply is parsed twice: the outer TBDBean's msg is itself JSON
                            // text, which is then parsed into DesignBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);

                            String data = tbdBean.getMsg();
                            // fromJson gives null when msg is null or empty, and the check below
                            // catches that case.
                            DesignBean bean = gson.fromJson(data, DesignBean.class);
                            // A reply without a page is stepped back as a failure.
                            if (bean == null) {
                                currentPage--;
                                return;
                            }

                            final List<DesignBean.ListBean> morelist = bean.getList();
                            // These log the grown first-page list, not the page just received.
                            Log.i(TAG, "onResponse: " + list.size());
                            Log.i(TAG, "onResponse: " + gson.toJson(list));
                            // getSize(), not the length of morelist, decides the branch. A zero
                            // size leaves currentPage advanced and only shows a toast saying all
                            // projects are loaded.
                            if (bean.getSize() > 0) {

                                // The append and notify run on the UI thread, because the adapter
                                // and the item clicks also read list there.
                                HttpUtil.runOnUiThread(AppliancesFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(morelist);
                                        // The inserted range starts at the old length. For
                                        // example, with 10 items plus 10 new ones, list.size() is
                                        // 20 after addAll, so positions 10 to 19 are announced.
                                        appliancesAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }
                                });
                            } else {
                                HttpUtil.runOnUiThread(AppliancesFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run: ------");
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT)
                                                .show();

                                    }
                                });

                            }
                        }

                    }
                });
            }
        });
        // Binds the same four fields through the generated binder. mWait and mText are assigned
        // only here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so the views its callbacks touch are already bound.
        initData();
    }

    /**
     * A failed or empty first page hides the list and the spinner and shows mText instead.
     */
    private final Runnable showNoData = new Runnable() {
        @Override
        public void run() {
            mRefreshLayout.setVisibility(View.GONE);
            mWait.setVisibility(View.GONE);
            mText.setVisibility(View.VISIBLE);
        }
    };

    private void initData() {
        // Asks for currentPage, which is 1 on the first load, using the same fixed fields as
        // load-more.
        FormBody formBody = new FormBody.Builder()
                .add(status, "3")
                .add(categoryCode, "artdesign")
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .build();

        HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ------");
                HttpUtil.runOnUiThread(AppliancesFragment.this, showNoData);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);

                    String data = tbdBean.getMsg();
                    DesignBean bean = gson.fromJson(data, DesignBean.class);
                    // A reply without a page shows as no projects.
                    if (bean == null) {
                        HttpUtil.runOnUiThread(AppliancesFragment.this, showNoData);
                        return;
                    }

                    // list is replaced here and later grown by load-more. The adapter and the
                    // click listener below both read it.
                    list = bean.getList();
                    Log.i(TAG, "onResponse: " + list.size());
                    Log.i(TAG, "onResponse: " + gson.toJson(list));
                    // A size of zero shows the no-data view, the same as a failure.
                    if (bean.getSize() > 0) {

                        HttpUtil.runOnUiThread(AppliancesFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                // Setting appliancesAdapter here is what lets load-more begin
                                // appending pages.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                mAppliancesRV.setLayoutManager(linearLayoutManager);
                                appliancesAdapter = new AppliancesAdapter(list, getActivity());
                                mWait.setVisibility(View.GONE);
                                mAppliancesRV.setAdapter(appliancesAdapter);
                                appliancesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String flag) {
                                        Intent intent = new Intent(getActivity(), TechnologyDetailActivity.class);
                                        // position indexes list directly, so list must stay in the
                                        // same order as the adapter's items.
                                        String activityId = list.get(position).getActivityId();
                                        String projectId = list.get(position).getProjectId();
                                        Log.i(TAG, "OnItemClick: " + projectId);
                                        intent.putExtra("activityId", activityId);
                                        intent.putExtra("projectId", projectId);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        HttpUtil.runOnUiThread(AppliancesFragment.this, showNoData);
                    }
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields stay null from here until onCreateView runs again.
        ButterKnife.unbind(this);
    }
}
