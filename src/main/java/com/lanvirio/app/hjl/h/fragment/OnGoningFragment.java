/*
 * Shows the user's records with status "running" as a list that grows a page at a time. The saved
 * token is read first, then the views are bound, then initData posts for page 1; the load-more
 * listener posts for later pages. Each request carries the same page size, status and token.
 * Replies arrive on a background thread, and all view work is passed back through
 * HttpUtil.runOnUiThread. The page counter and the record list are shared by both paths, and the
 * list keeps growing as pages are added.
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

public class OnGoningFragment extends Fragment {

    private static final String TAG = "OnGoningFragment";
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    private Gson gson;
    private String url = "https://service-one.example/";
    /**
     * Names of the form fields for page number and page size, not their values.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    private String token = "";
    private String status = "running";
    private List<PracticeBean.ListBean> list;
    /**
     * One-based number of the last page requested; load-more advances it before sending.
     */
    private int currentPage = 1;
    private ParticipateAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ongoing, container, false);
        // Read before initData, because the first request already sends the token.
        token = (String) SPUtils.get(getActivity(), "token", "");
        // Bound before initData so the callbacks find the spinner, list and no-data views.
        ButterKnife.bind(this, view);
        initData();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the footer animation after 500 ms, whatever the request later returns.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (mAdapter == null) {
                    return;
                }
                // The page number is raised before sending: with page 1 shown, the first load-more
                // asks for page 2.
                FormBody formbody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("status", status)
                        .add("access_token", token)
                        .build();
                HttpUtil.sendFormPostRequest(url + "participate/getMemberRecordList", formbody, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ---");
                        // Steps the counter back after a transport failure, so the next load-more
                        // asks for the same page again.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The reply is an envelope whose msg field is itself a JSON string,
                            // parsed a second time into the page.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            final PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                            final List<PracticeBean.ListBean> morelist = bean.getList();
                            HttpUtil.runOnUiThread(OnGoningFragment.this, new Runnable() {
                                @Override
                                public void run() {
                                    if (morelist.size() > 0) {
                                        list.addAll(morelist);
                                        // The range starts at the size before appending: with 10
                                        // shown and 10 received, it reports 10 items inserted at
                                        // position 10.
                                        mAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }else {
                                        // An empty page leaves the counter advanced and only tells
                                        // the user that everything is loaded.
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

        // Uses the counter unchanged, so the first request is for page 1 with 10 items.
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
                // A failed first request swaps the spinner for the no-data view.
                HttpUtil.runOnUiThread(OnGoningFragment.this, new Runnable() {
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
                    String data = tbdBean.getMsg();
                    final PracticeBean bean = gson.fromJson(data, PracticeBean.class);
                    // Kept in a field so load-more can append later pages to this same list.
                    list = bean.getList();
                    HttpUtil.runOnUiThread(OnGoningFragment.this, new Runnable() {
                        @Override
                        public void run() {
                            if (list.size() > 0) {
                                // The adapter is created only when the first page has items; until
                                // then load-more returns early.
                                mAdapter = new ParticipateAdapter(list, getActivity());
                                mTechnologyRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(mAdapter);
                            }else {
                                // An empty first page ends the same way as a failure: no spinner,
                                // no-data view shown.
                                mWait.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }
        });
    }


    /**
     * The arguments Bundle is empty; nothing shown here reads it.
     */
    public static OnGoningFragment newInstance() {

        Bundle args = new Bundle();

        OnGoningFragment fragment = new OnGoningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        ButterKnife.unbind(this);
    }
}
