/*
 * Lists recreation projects page by page from a form POST endpoint and opens
 * TechnologyDetailActivity for a tapped item. onActivityCreated first wires the
 * SmartRefreshLayout's load-more listener, then calls initData. initData requests page currentPage
 * and, when the reply holds items, builds the adapter around the returned list. Each later
 * load-more requests the next page and appends its items to that same list. Replies arrive in
 * network callbacks, and all view work is posted to the UI thread. The callbacks share the list,
 * bean, currentPage and recreationAdapter fields.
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
import com.lanvirio.app.hjl.h.adapter.RecreationAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.RecreationBean;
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

public class RecreationFragment extends Fragment {
    String TAG = "RecreationFragment";
    @Bind(R.id.recreationRV)
    RecyclerView mRecreationRV;
    @Bind(R.id.refreshLayout)//加载更多
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;
    private TextView textview;
    private Gson gson;
    private RecreationAdapter recreationAdapter;
    private RecreationBean bean;
    /**
     * Holds every page loaded so far: initData sets it from the first reply, load-more appends to
     * it, and item clicks index into it.
     */
    private List<RecreationBean.ListBean> list;
    private String url = "https://app.service.example/";
    /**
     * Form field names, each with a value equal to its own name; both requests send the same four
     * fields.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * One-based page number; initData sends it unchanged, so the first request asks for page 1.
     */
    private int currentPage = 1;

    public static RecreationFragment newInstance() {
        RecreationFragment recreationFragment = new RecreationFragment();
        return recreationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recreation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off; the layout only serves load-more at the end of the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //refreshlayout 刷新控件本身
                refreshlayout.finishLoadmore(500);//延迟500毫秒结束加载更多
                // Until the first page is shown there is nothing to add to.
                if (recreationAdapter == null) {
                    return;
                }


                // finishLoadmore above is scheduled before this request is even built, so the
                // indicator stops after 500 ms whatever the response. currentPage advances
                // here and steps back if the request fails.
                FormBody formBody = new FormBody.Builder()
                        .add(status, "3")
                        .add(categoryCode, "vast")
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .build();

                Log.i(TAG, "onLoadmore: page" + currentPage);
                // With page 1 shown, the first load-more sends pStart 2; a failure drops
                // currentPage back to 1, so the next attempt asks for page 2 again.
                HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only the page counter is restored; the user sees no message.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // Same two-layer reply as the first page: the envelope's msg holds the
                            // JSON of a RecreationBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            bean = gson.fromJson(data, RecreationBean.class);
                            // morelist is captured here so the runnable below appends exactly this
                            // page's items.
                            final List<RecreationBean.ListBean> morelist = bean.getList();

                            //如果size>0表示还有数据
                            if (bean.getSize() > 0) {
                                //取得更多数据
                                HttpUtil.runOnUiThread(RecreationFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(morelist);
                                        // The inserted range starts where the new items begin.
                                        // With 10 rows and 10 new ones, size becomes 20 and the
                                        // call covers positions 10 to 19.
                                        recreationAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    }
                                });
                            }
                            //否则表示滑动到底部
                            else {
                                HttpUtil.runOnUiThread(RecreationFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run: " + "------");
                                        // A reply with size 0 means no further pages; currentPage
                                        // stays advanced, so the next load-more asks for the page
                                        // after it.
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        // Called after the listener is set, so the layout is ready before the first page arrives.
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

        // Unlike load-more, this request sends currentPage without advancing it.
        FormBody formBody = new FormBody.Builder()
                .add(status, "3")
                .add(categoryCode, "vast")
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .build();

        HttpUtil.sendFormPostRequest(url + "project/get_projectlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: " + "------");
                // A network failure on the first page swaps the spinner and list for the no-data
                // text.
                HttpUtil.runOnUiThread(RecreationFragment.this, showNoData);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    bean = gson.fromJson(data, RecreationBean.class);
                    // size decides the outcome: above 0 builds the list, and otherwise the no-data
                    // view replaces it.
                    if (bean.getSize() > 0) {
                        HttpUtil.runOnUiThread(RecreationFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                // bean is read when this runnable runs on the UI thread; list
                                // becomes the one collection that the adapter and the load-more
                                // appends share.
                                list = bean.getList();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                mRecreationRV.setLayoutManager(linearLayoutManager);
                                recreationAdapter = new RecreationAdapter(list, getActivity());
                                // The spinner is hidden here on success, or by showNoData on the
                                // other paths.
                                mWait.setVisibility(View.GONE);
                                mRecreationRV.setAdapter(recreationAdapter);
                                recreationAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        // position indexes list, which load-more extends in place,
                                        // so appended rows resolve to their own ids.
                                        String activityId = list.get(position).getActivityId();
                                        String projectId = list.get(position).getProjectId();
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
                        Log.i(TAG, "onResponse: " + "----------------------");
                        HttpUtil.runOnUiThread(RecreationFragment.this, showNoData);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; callbacks arriving after this must not touch them.
        ButterKnife.unbind(this);
    }

}
