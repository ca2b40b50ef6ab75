/*
 * Shows a paged list of participation records for the stored login token, with an empty status
 * filter, fetched by form POST to participate/getMemberRecordList. onCreateView reads the token,
 * binds the views and calls initData. With no token, initData opens the login screen; otherwise it
 * requests page 1 and, if that page has items, builds the adapter on that list. Each pull-up load
 * then requests the next page and appends to the same list, so it does nothing until mAdapter
 * exists. currentPage is shared by both paths and is stepped back when a load-more request fails.
 */
package com.lanvirio.app.hjl.h.fragment;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adapter.ParticipateAdapter;
import com.lanvirio.app.hjl.h.model.PracticeBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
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
 * Responses are parsed on the callback thread, and views are only touched inside
 * HttpUtil.runOnUiThread.
 */
public class AllFragment extends Fragment {

    private static final String TAG = "AllFragment";
    /**
     * These fields are package-private so the generated ViewBinder can assign them; onDestroyView
     * nulls them again.
     */
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    /**
     * Replaced with a new Gson on every response.
     */
    private Gson gson;
    private String url = "https://api.example/";
    private ParticipateAdapter mAdapter;

    /**
     * Form field names for the page number and page size, not values.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * Set by the first response and handed to the adapter as its backing list, so items appended
     * by load-more show up in the adapter.
     */
    private List<PracticeBean.ListBean> list;
    /**
     * An empty string means no login; initData checks for it before sending anything.
     */
    private String token = "";
    private String status="";
    /**
     * One-based page number sent as pStart; each page asks for 10 items.
     */
    private int currentPage=1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all, container, false);
        // Must run before initData, which sends or checks this token.
        token = (String) SPUtils.get(getActivity(), "token", "");
        // Binding must happen before initData and before mRefreshLayout is used below, because
        // both touch the bound fields.
        ButterKnife.bind(this, view);
        initData();
        // Only pull-up loading is enabled; pull-down refresh is off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Ends the loading indicator after 500 ms, whatever the request's outcome.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (mAdapter == null) {
                    return;
                }
                // Pre-increment means the value sent is the new page. For example, from 1 the
                // request carries 2, and currentPage stays 2 unless the request fails.
                FormBody formbody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("status",status)
                        .add("access_token", token)
                        .build();

                HttpUtil.sendFormPostRequest(url + "participate/getMemberRecordList", formbody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ---");
                        // Steps back the page so the next pull retries it; from 2, a failure
                        // returns to 1 and the next pull sends 2 again.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {

                            // Two-stage parse: the envelope's msg field is itself a JSON string
                            // holding the page.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            final String data = tbdBean.getMsg();
                            PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                               final List<PracticeBean.ListBean> morelist = bean.getList();
                            HttpUtil.runOnUiThread(AllFragment.this, new Runnable() {
                                @Override
                                public void run() {
                                    // An empty page is treated as the end of the data and only
                                    // shows a toast saying everything is loaded.
                                    if (morelist.size() > 0) {
                                        list.addAll(morelist);
                                        // The insert starts at the old size; with 10 items and 10
                                        // more, the list becomes 20 and rows 10 to 19 are
                                        // announced.
                                        mAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }else {
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                        }
                    }
                });
            }
        });

        return view;
    }

    private void initData() {
        // With no token the login screen opens, no request is sent, and the views stay as
        // inflated.
        if (token.equals("")) {
            LoginActivity.start(getActivity(), "");
        } else {
            // The first request sends currentPage unchanged, so it asks for page 1.
            FormBody formbody = new FormBody.Builder()
                    .add(pStart, String.valueOf(currentPage))
                    .add(pCount, "10")
                    .add("status", status)
                    .add("access_token", token)
                    .build();

            HttpUtil.sendFormPostRequest(url + "participate/getMemberRecordList", formbody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "onFailure: ---");
                    // A failed first load hides the spinner and shows the no-data view instead.
                    HttpUtil.runOnUiThread(AllFragment.this, new Runnable() {
                        @Override
                        public void run() {
                            mWait.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    gson = new Gson();
                    String info = response.body().string();
                    Log.i(TAG, "onResponse: " + info);
                    if (info != null) {

                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        final String data = tbdBean.getMsg();
                        PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                         // Assigned on the callback thread, then read inside the UI-thread
                         // runnable below.
                         list = bean.getList();
                        HttpUtil.runOnUiThread(AllFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is created only for a non-empty first page; after an
                                // empty one mAdapter stays null and load-more returns early.
                                if (list.size() > 0) {
                                    mAdapter = new ParticipateAdapter(list,getActivity());

                                    // The layout manager is set before the adapter is attached.
                                    mTechnologyRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mWait.setVisibility(View.GONE);
                                    mTechnologyRV.setAdapter(mAdapter);
                                } else {
                                    mWait.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static AllFragment newInstance() {
        Bundle args = new Bundle();

        AllFragment fragment = new AllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated unbind.
        ButterKnife.unbind(this);
    }

}
