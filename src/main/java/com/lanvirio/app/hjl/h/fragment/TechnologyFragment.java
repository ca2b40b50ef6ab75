/*
 * Shows a paged list of projects in a RecyclerView, fetched by posting a form to the server's
 * project/get_projectlist endpoint. onCreateView inflates and binds the views, then
 * onActivityCreated sets up load-more and calls initData for the first page; load-more does
 * nothing until that page's adapter exists. Each reply is parsed twice with Gson: an envelope
 * whose msg string is itself a page of projects. currentPage, list and technologyAdapter are
 * shared between the first-page and load-more callbacks, and every view change is handed to
 * HttpUtil.runOnUiThread.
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
import com.lanvirio.app.hjl.h.adapter.TechnologyAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.TechnologyBean;
import com.lanvirio.app.hjl.h.util.DensityUtils;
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

public class TechnologyFragment extends Fragment {
    /**
     * Replaced with a new instance in each response handler rather than made once.
     */
    private Gson gson;
    String TAG = "TechnologyFragment";
    /**
     * Base address; each request appends project/get_projectlist to it.
     */
    private String url = "https://server.example/";
    /**
     * These four hold the form field names, not their values; both requests send status 3,
     * category technology, the page in pStart and 10 per page.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * Stays null until a first page with items is shown, and load-more returns early while it is
     * null.
     */
    private TechnologyAdapter technologyAdapter;
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;
    /**
     * Set only from the first-page reply; load-more parses into a local instead.
     */
    private TechnologyBean bean;
    /**
     * The first page's item list; load-more appends to it and item clicks index into it by adapter
     * position.
     */
    private List<TechnologyBean.ListBean> list;
    /**
     * Page number sent as pStart. Load-more raises it before sending and lowers it on failure or a
     * page-less reply, so after page 1 the first pull sends 2, a failure puts it back to 1, and
     * the next pull sends 2 again.
     */
    private int currentPage = 1;

    public TechnologyFragment() {

    }

    public static TechnologyFragment newInstance() {
        TechnologyFragment technologyFragment = new TechnologyFragment();
        return technologyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_technology, container, false);
        // Fills the @Bind fields through the generated binder; onActivityCreated relies on them
        // being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting waits until mText has been laid out, so the logged height is its measured one;
        // the result is only logged.
        mText.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: " + mText.getHeight());
            }
        });
        //禁用刷新
        mRefreshLayout.setEnableRefresh(false);
        //禁用嵌套滚动
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more footer after 500 ms whatever the request's outcome, since
                // nothing below finishes it again.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (technologyAdapter == null) {
                    return;
                }
                //分页请求数据
                FormBody formBody = new FormBody.Builder()
                        .add(status, "3")
                        .add(categoryCode, "technology")
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .build();
                // currentPage was already raised while building the form, so this logs the page
                // just requested.
                Log.i(TAG, "onLoadmore: page" + currentPage);
                HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The envelope's msg is a JSON string holding the page, so it is
                            // parsed a second time into TechnologyBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            //总列表
                            String data = tbdBean.getMsg();
                            TechnologyBean bean = gson.fromJson(data, TechnologyBean.class);
                            // A reply without a page is stepped back as a failure.
                            if (bean == null) {
                                currentPage--;
                                return;
                            }
                            final List<TechnologyBean.ListBean> morelist = bean.getList();
                            Log.i(TAG, "onResponse: 22 " + morelist.size());
                            // The server's size field, not the length of morelist, decides between
                            // appending and the end-of-list toast.
                            if (bean.getSize() > 0) {
                                HttpUtil.runOnUiThread(TechnologyFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(morelist);
                                        // The insert notice starts at the old length: with 10
                                        // items shown and 10 more arriving, list grows to 20 and
                                        // items 10 to 19 are announced.
                                        technologyAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }
                                });
                            } else {
                                // currentPage is not stepped back here, so a further pull asks for
                                // the page after the empty one.
                                HttpUtil.runOnUiThread(TechnologyFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run: ------");
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        // Converts 256 pixels to dp for the log only; nothing uses the result.
        Log.i(TAG, "onActivityCreated: " + DensityUtils.px2dp(getActivity(), 256.0F));
        //初始化数据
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

    /**
     * Requests page currentPage, which is 1 on the first call, without changing it; success builds
     * the list, while failure, a null page or a size of zero each run showNoData.
     */
    private void initData() {
        FormBody formBody = new FormBody.Builder()
                .add(status, "3")
                .add(categoryCode, "technology")
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .build();
        HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ------");
                HttpUtil.runOnUiThread(TechnologyFragment.this, showNoData);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    //总列表
                    String data = tbdBean.getMsg();
                    // Gson gives null here when msg is null, which the check below turns into the
                    // no-data view.
                    bean = gson.fromJson(data, TechnologyBean.class);
                    // A reply without a page shows as no projects.
                    if (bean == null) {
                        HttpUtil.runOnUiThread(TechnologyFragment.this, showNoData);
                        return;
                    }
                    list = bean.getList();
                    Log.i(TAG, "onResponse: 11 " + list.size());
                    if (bean.getSize() > 0) {
                        HttpUtil.runOnUiThread(TechnologyFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                // The layout manager and adapter are created only here, on the UI
                                // thread; technologyAdapter turning non-null is what lets
                                // load-more proceed.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                mTechnologyRV.setLayoutManager(linearLayoutManager);
                                technologyAdapter = new TechnologyAdapter(list, getActivity());
                                // The spinner is hidden here on success; showNoData hides it on
                                // the other paths.
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(technologyAdapter);
                                technologyAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        // The position comes from the adapter and indexes the same
                                        // list load-more appends to, so appended items resolve as
                                        // well.
                                        TechnologyBean.ListBean listBean = list.get(position);
                                        String activityId = listBean.getActivityId();
                                        String projectId = listBean.getProjectId();
                                        Log.i(TAG, "OnItemClick: " + projectId);
                                        Intent intent = new Intent(getActivity(), TechnologyDetailActivity.class);
                                        intent.putExtra("activityId", activityId);
                                        intent.putExtra("projectId", projectId);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else {
                        HttpUtil.runOnUiThread(TechnologyFragment.this, showNoData);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set in onCreateView, so they follow the view's lifetime rather
        // than the fragment's.
        ButterKnife.unbind(this);
    }
}
