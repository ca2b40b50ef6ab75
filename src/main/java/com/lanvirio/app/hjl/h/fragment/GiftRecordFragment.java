/*
 * Lists the user's win records ten at a time, using form POSTs to participate/getWinRecordList
 * sent through HttpUtil. onCreateView reads the saved token, binds the views, wires the load-more
 * gesture and then calls initData. With no token, initData opens LoginActivity. Otherwise it
 * fetches currentPage and either builds the adapter or shows the no-data panel. Later load-more
 * requests post the next page and append the results to the same list. Responses are handled in
 * OkHttp callbacks, and every view change is posted back through HttpUtil.runOnUiThread.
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
import com.lanvirio.app.hjl.h.adapter.GiftRecordAdapter;
import com.lanvirio.app.hjl.h.model.GiftRecordBean;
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

public class GiftRecordFragment extends Fragment {

    private static final String TAG = "GiftRecordFragment";

    private Gson gson;
    private String url = "https://server.example/";
    /**
     * These two hold the form field names, not values; the page number and count are supplied
     * separately.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * Access token loaded from SPUtils; an empty string means no stored login.
     */
    private String token = "";

    /**
     * Rows handed to the adapter: set by the first page, then extended in place by load-more.
     */
    private List<GiftRecordBean.ListBean> list;
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;

    private GiftRecordAdapter mAdapter;
    /**
     * 1-based page number. Load-more raises it before sending and lowers it again on failure, so a
     * failed page is asked for again. For example, page 1 is shown, load-more posts 2; if that
     * fails, the value returns to 1 and the next gesture posts 2 once more.
     */
    private int currentPage = 1;

    public static GiftRecordFragment newInstance() {
        // An empty argument Bundle; the fragment reads nothing from it.
        Bundle args = new Bundle();
        GiftRecordFragment fragment = new GiftRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.giftrecord, container, false);

        // Read before initData runs, because initData branches on whether it is empty.
        token = (String) SPUtils.get(getActivity()
                , "token", "");

        ButterKnife.bind(this, view);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        // Logs only whether a token is present, never its value.
        Log.i(TAG, "onCreateView: token " + (token == null || token.isEmpty() ? "empty" : "set"));
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the loading animation after 500 ms, independent of the request.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (mAdapter == null) {
                    return;
                }

                // The body is pStart=<page>, pCount=10 and access_token=<token>.
                FormBody formbody = new FormBody.Builder().add(
                        pStart
                        , String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("access_token", token)
                        .build();
                HttpUtil.sendFormPostRequest(url + "participate/getWinRecordList",
                        formbody,
                        new Callback() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.i(TAG, "onFailure: ---");
                                currentPage--;
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                gson = new Gson();
                                // OkHttp's string() reads the whole body at once and can be called
                                // only once per response.
                                String info = response.body().string();
                                Log.i(TAG, "onResponse: " + info);
                                if (info != null) {
                                    // The outer object's msg holds JSON text, which is decoded a
                                    // second time into GiftRecordBean.
                                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                    String data = tbdBean.getMsg();
                                    GiftRecordBean bean = gson.fromJson(data, GiftRecordBean.class);
                                    final List<GiftRecordBean.ListBean> morelist = bean.getList();
                                    HttpUtil.runOnUiThread(GiftRecordFragment.this, new Runnable() {
                                        @Override
                                        public void run() {
                                            if (morelist.size() > 0) {
                                                list.addAll(morelist);
                                                // The start index is the old size. For example, with
                                                // 10 rows and 10 new ones, list has 20 entries, so
                                                // items 10 to 19 are reported as inserted.
                                                mAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                            } else {
                                                // An empty page means nothing remains; currentPage
                                                // keeps its raised value.
                                                Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        });
            }
        });
        initData();
        return view;
    }

    private void initData() {
        // No token sends the user to the login screen, and no request is made.
        if (token.equals("")) {
            LoginActivity.start(getActivity(), "");
        } else {
            FormBody formbody = new FormBody.Builder().add(
                    pStart
                    , String.valueOf(currentPage))
                    .add(pCount, "10")
                    .add("access_token", token)
                    .build();
            HttpUtil.sendFormPostRequest(url + "participate/getWinRecordList",
                    formbody,
                    new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.i(TAG, "onFailure: ---");
                            // When the first page fails, the spinner is replaced by the no-data
                            // panel.
                            HttpUtil.runOnUiThread(GiftRecordFragment.this, new Runnable() {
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
                                GiftRecordBean bean = gson.fromJson(data, GiftRecordBean.class);
                                // Assigned on the callback thread before posting; load-more later
                                // appends to this same list.
                                list = bean.getList();
                                HttpUtil.runOnUiThread(GiftRecordFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty first page leaves mAdapter null, so the
                                        // load-more guard in onCreateView does nothing afterwards.
                                        if (list.size() > 0) {
                                            mAdapter = new GiftRecordAdapter(list, getActivity());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
