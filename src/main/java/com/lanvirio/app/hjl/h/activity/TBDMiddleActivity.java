/*
 * Lists crowdfunding projects. On create it sends one form POST, for either the first invest-list
 * page (code extra "tbd") or the preheat wait list, and shows the result in a RecyclerView with a
 * loading spinner and an empty view. acceptAdapter and acceptPreheatAdapter overwrite shared
 * state: flag, code, sort, currentPage, the list and the adapter. The load-more listener reads
 * that state to build its next request. Every view change and list append from the HTTP callbacks
 * is handed back to the main thread through runOnUiThread or handler.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ListScreenMenuAdapter;
import com.lanvirio.app.hjl.h.adapter.PreHeatAdapter;
import com.lanvirio.app.hjl.h.adapter.TbdMiddleAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.ListDataScreenView;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.PreHeat;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.TBDMiddleBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 *  众筹列表页
 */
public class TBDMiddleActivity extends BaseActivity1 {
    private static final String TAG = "TBDMiddleActivity";
    /**
     * Prefix for both endpoints; project/get_projectinvestlist and project/get_projectwaitlist are
     * appended to it.
     */
    private String baseUrl = "https://service.example/";
    /**
     * Invest-list rows. The list starts empty and is replaced by the first-page response and by
     * acceptAdapter; load-more appends to whichever list is current.
     */
    private List<TBDMiddleBean.ListBean> listBeen = new ArrayList<>();
    private List<PreHeat> loadMoreHeat;
    /**
     * Last invest-list page requested, starting at 1 for the first load. Load-more pre-increments
     * it before sending, and a failed paged request decrements it. E.g. 1 → sends 2 → on failure
     * back to 1, so the retry sends 2 again.
     */
    private int currentPage = 1;
    private Gson gson;
    private ListDataScreenView mListDataScreenView;
    private RecyclerView mRecyclerView;
    private TbdMiddleAdapter tbdMiddleAdapter;
    private ProgressBar loadView;
    private TextView emptyView;
    private RefreshLayout refreshLayout;
    private String type;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Picks the request branch in the load-more listener. It starts as the plain crowdfunding tab
     * and changes only through the two accept methods.
     */
    private String flag = "众筹中";
    /**
     * Form field names used as keys by the load-more requests; initData writes the same keys as
     * literals.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";
    public String pCount = "pCount";
    private String sortName = "sortName";
    private FormBody formBody;
    /**
     * Category filter and sort key, set only by the accept methods. Both start empty, so the
     * wait-list request and any load-more before they are set send empty values.
     */
    private String code = "";
    private String sort = "";
    private PreHeatAdapter preHeatAdapter;
    private List<PreHeat> preHeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must exist before ButterKnife.bind and initView look up titleBar and the
        // other ids.
        setContentView(R.layout.activity_tbd_middle);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before initData, which branches on it: "tbd" loads the invest list, any other value
        // loads the preheat wait list.
        type = getIntent().getStringExtra("code");
        initView();
        initData();
    }

    /**
     * Filled by ButterKnife.bind in onCreate; the setTitleTv call in initView relies on that
     * having run first.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    /**
     * Looks up the views and configures the refresh layout. Load-more builds a request from the
     * current flag, code, sort and currentPage, then appends the returned page to listBeen.
     */
    private void initView() {
        mTitleBar.setTitleTv("项目列表");
        loadView = getView(R.id.loadView);
        emptyView = getView(R.id.emptyView);
        mListDataScreenView = getView(R.id.listScreenView);
        mRecyclerView = getView(R.id.tbdRV);
        refreshLayout = getView(R.id.refreshLayout);

        // Only load-more stays active; the refresh listener below would just close the header
        // after one second.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableNestedScroll(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the footer after one second whether or not the request has answered;
                // results arrive separately through the callback.
                refreshlayout.finishLoadmore(1000);
                // "预热中" asks for status 1 with no paging fields. Every other branch asks for status
                // 3 with pCount 5 and pre-increments currentPage, so from page 1 the first load-more
                // sends pStart 2. "众筹中" sends code without sortName; "最新上线", "支持最多",
                // "金额最多" and "金额最少" send code with a fixed sortName. The three category tabs
                // fix categoryCode and take sortName from sort; any other flag sends an empty
                // categoryCode and sort.
                if (flag.equals("预热中")) {
                    formBody = new FormBody.Builder().add(status, "1").add(categoryCode, code).build();
                } else if (flag.equals("众筹中")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, "5").build();
                } else if (flag.equals("最新上线")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, "startTime").build();
                } else if (flag.equals("支持最多")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, "participateTimes").build();
                } else if (flag.equals("金额最多")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, "mostMoney").build();
                } else if (flag.equals("金额最少")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, "minMoney").build();
                } else if (flag.equals("科技创新")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "technology").add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, sort).build();
                } else if (flag.equals("匠心设计")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "artdesign").add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, sort).build();
                } else if (flag.equals("泛娱乐")) {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "vast").add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, sort).build();
                } else {
                    formBody = new FormBody.Builder().add(status, "3").add(categoryCode, "").add(pStart, String.valueOf(++currentPage)).add(pCount, "5").add(sortName, sort).build();
                }

                // Captured so the failure callback knows whether currentPage was incremented for
                // this request; the preheat branch sends no pStart and must not roll the page
                // back.
                final boolean paged = !flag.equals("预热中");
                HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: -------");
                        if (paged) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread like the increment, so the next
                                    // load-more asks for the same page again.
                                    currentPage--;
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();
                        // The body is a wrapper whose msg field holds the page as a JSON string,
                        // so it is parsed twice: into TBDBean, then msg into TBDMiddleBean.
                        String info = response.body().string();
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            Log.i(TAG, "onResponse: data" + data);
                            TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
                            // Size 0 means nothing to append; only a toast is shown, and
                            // currentPage keeps its incremented value.
                            if (tbdMiddleBean.getSize() > 0) {
                                final List<TBDMiddleBean.ListBean> pageBeen = tbdMiddleBean.getList();
                                Log.i(TAG, "onResponse: " + pageBeen.size());
                                TBDMiddleActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // tbdMiddleAdapter is null until the first invest-list
                                        // page is shown or acceptAdapter supplies one; without it
                                        // the page is dropped.
                                        if (tbdMiddleAdapter == null) {
                                            return;
                                        }
                                        // Appends after the existing rows and notifies only the
                                        // new range. E.g. 5 rows plus a page of 5 inserts
                                        // positions 5 to 9.
                                        int start = listBeen.size();
                                        listBeen.addAll(pageBeen);
                                        Log.i(TAG, "run: " + listBeen.size());
                                        tbdMiddleAdapter.notifyItemRangeInserted(start, pageBeen.size());
                                    }
                                });
                            } else {
                                // Delayed by one second, the same delay as finishLoadmore, so the
                                // toast appears as the footer closes.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(TBDMiddleActivity.this, "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                }, 1000);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Attaches the filter menu and sends the first request for the current type; the list adapter
     * and item click listener are created only when the response arrives.
     */
    private void initData() {
        gson = new Gson();
        loadView.setVisibility(View.VISIBLE);
        // The menu adapter gets the objects the fields hold right now. Later assignments of new
        // objects to those fields do not change what it was given, such as the response replacing
        // listBeen.
        mListDataScreenView.setAdapter(new ListScreenMenuAdapter(this, mRecyclerView, mListDataScreenView, tbdMiddleAdapter, listBeen, emptyView, loadView));
        if (type.equals("tbd")) {
            // First page: status 3, no category, pStart from currentPage (starts at 1) and 5 per
            // page; load-more continues from the next page.
            FormBody formBody = new FormBody.Builder().add("status", "3").add("categoryCode", "").add("pStart", String.valueOf(currentPage)).add("pCount", "5").build();
            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "onFailure: -------");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadView.setVisibility(View.GONE);
                            Toast.makeText(TBDMiddleActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String info = response.body().string();
                    if (info != null) {
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        String data = tbdBean.getMsg();
                        Log.i(TAG, "onResponse: data" + data);
                        TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
                        // Replaces the list object rather than filling the old one; the adapter
                        // created below uses this new list.
                        listBeen = tbdMiddleBean.getList();
                        Log.i(TAG, "onResponse: " + listBeen.size());
                        TBDMiddleActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Layout manager, adapter and click listener are set on the UI
                                // thread only once data exists.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(TBDMiddleActivity.this));
                                tbdMiddleAdapter = new TbdMiddleAdapter(listBeen, TBDMiddleActivity.this, true);
                                mRecyclerView.setAdapter(tbdMiddleAdapter);
                                loadView.setVisibility(View.GONE);

                                //项目详情
                                tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        // Reads the field at click time, so if acceptAdapter has
                                        // swapped in another list, the position indexes that list.
                                        TBDMiddleBean.ListBean listBean = listBeen.get(position);
                                        String activityId = listBean.getActivityId();
                                        String projectId = listBean.getProjectId();
                                        Intent intent = new Intent(TBDMiddleActivity.this, TechnologyDetailActivity.class);
                                        intent.putExtra("activityId", activityId);
                                        intent.putExtra("projectId", projectId);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            });
        } else {
            FormBody formBody = new FormBody.Builder().add("status", "1").add("categoryCode", code).build(); //status:1 预热
            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectwaitlist", formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "onFailure: ------");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadView.setVisibility(View.GONE);
                            Toast.makeText(TBDMiddleActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String info = response.body().string();
                    Log.i(TAG, "onResponse: " + info);
                    // An empty body takes neither branch, so no view is changed.
                    if (!info.equals("")) {
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        final String data = tbdBean.getMsg();
                        Log.i(TAG, "onResponse: data" + data);
                        // A msg of "[]" is the empty case: the list is hidden and the empty view
                        // shown without parsing.
                        if (data.equals("[]")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i(TAG, "run: 没数据");
                                    loadView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(TBDMiddleActivity.this));
                                    // TypeToken carries the full List<PreHeat> type, which Gson
                                    // cannot get from a class literal because of erasure. The
                                    // parse runs on the main thread.
                                    preHeat = gson.fromJson(data, new TypeToken<List<PreHeat>>() {
                                    }.getType());
                                    preHeatAdapter = new PreHeatAdapter(preHeat,TBDMiddleActivity.this);
                                    loadView.setVisibility(View.GONE);
                                    mRecyclerView.setAdapter(preHeatAdapter);
                                }
                            });
                        }
                    }
                }
            });
        }

    }

    /**
     * 获取控件
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T> T getView(int id) {
        // Unchecked cast to whatever type the caller assigns; a mismatch throws ClassCastException
        // at the caller's assignment.
        return (T) findViewById(id);
    }

    /**
     * 接收适配器
     *
     * @param tbdMiddleAdapter
     */
    public void acceptAdapter(TbdMiddleAdapter tbdMiddleAdapter, String flag, List<TBDMiddleBean.ListBean> listBeen, int currentPage, String code, String sort) {
        // Overwrites the state load-more reads: flag picks the branch, currentPage is the base
        // that gets pre-incremented, and code and sort fill categoryCode and sortName. E.g. flag
        // "科技创新", currentPage 1 and sort "startTime" make the next load-more send categoryCode
        // technology, pStart 2 and sortName startTime, then append through this adapter.
        Log.i(TAG, "acceptAdapter: -----------");
        this.tbdMiddleAdapter = tbdMiddleAdapter;
        this.flag = flag;
        this.listBeen = listBeen;
        this.currentPage = currentPage;
        this.code = code;
        this.sort = sort;
    }

    public void acceptPreheatAdapter(PreHeatAdapter preHeatAdapter, String flag, List<PreHeat> preHeat, int currentPage, String code, String sort) {
        // Like acceptAdapter, but it stores the preheat list and adapter and leaves
        // tbdMiddleAdapter and listBeen unchanged; load-more still appends only through
        // tbdMiddleAdapter.
        Log.i(TAG, "acceptAdapter: -----------");
        this.preHeatAdapter = preHeatAdapter;
        this.flag = flag;
        this.preHeat = preHeat;
        this.currentPage = currentPage;
        this.code = code;
        this.sort = sort;
    }

}
