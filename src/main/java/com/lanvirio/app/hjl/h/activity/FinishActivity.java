/*
 * Shows a paged list of projects. initData posts the first page request and, on the UI thread,
 * builds the RecyclerView adapter over the returned list. The load-more listener posts later pages
 * and appends them to that list. flag, code, sort, currentPage and listBeen are shared state that
 * acceptAdapter and acceptPreheatAdapter overwrite, and each load-more request is built from
 * whatever they hold at that moment. Adapter and view updates from the network callbacks go
 * through runOnUiThread or the Handler, and tapping a row opens TechnologyDetailActivity with that
 * row's ids.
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
import com.lanvirio.app.hjl.h.adapter.ListScreenMenuFinishAdapter;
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

public class FinishActivity extends BaseActivity1 {

    /**
     * Package-visible because the generated ViewBinder assigns it directly when ButterKnife.bind
     * runs.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    private static final String TAG = "TBDMiddleActivity";
    private ProgressBar loadView;
    private TextView emptyView;
    private ListDataScreenView mListDataScreenView;
    private RecyclerView mRecyclerView;
    /**
     * Prefix for the list endpoint; both the first request and load-more append
     * project/get_projectinvestlist.
     */
    private String baseUrl = "https://app.project.example/";
    private Gson gson;
    private TbdMiddleAdapter tbdMiddleAdapter;
    private FormBody formBody;
    private RefreshLayout refreshLayout;//刷新控件
    /**
     * Rows behind the list adapter. The first response and acceptAdapter replace the whole list,
     * and load-more adds to it in place before notifying tbdMiddleAdapter.
     */
    private List<TBDMiddleBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Page number sent as pStart, starting at 1. Load-more increments it before sending, and its
     * failure callback may undo that.
     */
    private int currentPage = 1;
    private Handler handler = new Handler();
    /**
     * Label of the selected listing. Load-more compares it with fixed labels to pick status,
     * category and sort, and falls back to an empty category when none match.
     */
    private String flag = "众筹中";
    /**
     * Form parameter names used by the load-more request builder.
     */
    public String status = "status";
    public String categoryCode = "categoryCode";
    public String pStart = "pStart";
    public String pCount = "pCount";
    private String sortName = "sortName";
    /**
     * Category code sent by the first six label branches; changed only through the accept methods.
     */
    private String code = "";
    /**
     * Sort field sent by the three category branches and the fallback branch.
     */
    private String sort = "";
    private PreHeatAdapter preHeatAdapter;
    private List<PreHeat> preHeat;
    private List<PreHeat> loadMoreHeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tbd_middle);
        super.onCreate(savedInstanceState);
        // Runs after setContentView so the views exist, and before initView, which uses mTitleBar.
        ButterKnife.bind(this);
        // initView finds loadView, emptyView and the list views that initData then uses.
        initView();
        initData();

    }

    private void initView() {
        mTitleBar.setTitleTv("项目列表");

        loadView = getView(R.id.loadView);
        emptyView = getView(R.id.emptyView);
        mListDataScreenView = getView(R.id.listScreenView);

        mRecyclerView = getView(R.id.tbdRV);
        refreshLayout = getView(R.id.refreshLayout);//获取刷新上拉控件
        refreshLayout.setEnableRefresh(false);//不需要刷新
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh is disabled above, so this only closes the indicator after one
                // second if it ever fires.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more indicator after one second, whatever the request's outcome.
                refreshlayout.finishLoadmore(1000);

                // The '预热中' branch sends status 1 with no page parameters and leaves currentPage
                // as it is. Every other branch increments currentPage and asks for 10 items from
                // that page.
                if (flag.equals("预热中")) {
                    formBody = new FormBody.Builder().add(status, 1 + "").add(categoryCode, code).build();
                } else if (flag.equals("众筹中")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").build();
                } else if (flag.equals("最新上线")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, "startTime").build();
                } else if (flag.equals("支持最多")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, "participateTimes").build();
                } else if (flag.equals("金额最多")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, "mostMoney").build();
                } else if (flag.equals("金额最少")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, code).add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, "minMoney").build();
                } else if (flag.equals("科技创新")) {
                    // The three category labels send a fixed category instead of code, and use
                    // sort as the sort field.
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, "technology").add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, sort).build();
                } else if (flag.equals("匠心设计")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, "artdesign").add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, sort).build();
                } else if (flag.equals("泛娱乐")) {
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, "vast").add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, sort).build();
                } else {
                    // Unmatched labels request all categories, still paged by 10 and sorted by
                    // sort.
                    formBody = new FormBody.Builder().add(status, 4 + "").add(categoryCode, "").add(pStart, String.valueOf(++currentPage)).add(pCount, 10 + "").add(sortName, sort).build();
                }


                // Records whether this request moved the page, and which page it asked for, so a
                // failure undoes only its own step. Example: currentPage goes from 1 to 2 and
                // requestedPage is 2, so on failure it drops back to 1. If a later load-more has
                // already moved it to 3, the check fails and 3 is kept.
                final boolean pageAdvanced = !flag.equals("预热中");
                final int requestedPage = currentPage;
                HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: -------");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The decrement runs on the UI thread, where onLoadmore does its
                                // increment.
                                if (pageAdvanced && currentPage == requestedPage) {
                                    currentPage--;
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();
                        // string() reads the whole body, which can be consumed only once.
                        String info = response.body().string();
                        if (info != null) {
                            // The outer object's msg holds the page as a JSON string, so it is
                            // parsed a second time into TBDMiddleBean.
                            final TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            Log.i(TAG, "onResponse: data" + data);
                            TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
                            // A size of zero or less means no more rows. Instead of appending, the
                            // end-of-list toast is posted through handler after one second, the
                            // same delay as the indicator close.
                            if (tbdMiddleBean.getSize() > 0) {
                                final List<TBDMiddleBean.ListBean> loadMoreBeen = tbdMiddleBean.getList();
                                Log.i(TAG, "onResponse: " + loadMoreBeen.size());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Appends on the UI thread and notifies only the new
                                        // range. With 10 rows held and 10 arriving, positionStart
                                        // is 10, so positions 10 to 19 are inserted.
                                        int positionStart = listBeen.size();
                                        listBeen.addAll(loadMoreBeen);
                                        Log.i(TAG, "run: " + listBeen.size());
                                        tbdMiddleAdapter.notifyItemRangeInserted(positionStart, loadMoreBeen.size());
                                    }
                                });
                            } else {//没有更多了。
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(FinishActivity.this, "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                }, 1000);
                            }
                        }

                    }
                });
            }
        });

    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        gson = new Gson();
        loadView.setVisibility(View.VISIBLE);
        // The screening menu receives the list, views and the current adapter field. In this class
        // tbdMiddleAdapter is assigned only when the first response arrives or by acceptAdapter.
        mListDataScreenView.setAdapter(new ListScreenMenuFinishAdapter(this,
                mRecyclerView, mListDataScreenView, tbdMiddleAdapter, listBeen, emptyView, loadView));
        // First request: status 4, all categories, page currentPage (initially 1), 10 items and no
        // sort field.
        FormBody formBody = new FormBody.Builder().add("status", 4 + "").add("categoryCode", "").add("pStart", String.valueOf(currentPage)).add("pCount", 10 + "").build();

        HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -------");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No adapter is attached on failure; only the spinner is hidden before the
                        // failure toast.
                        loadView.setVisibility(View.GONE);
                        Toast.makeText(FinishActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                if (info != null) {
                    final TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    Log.i(TAG, "onResponse: data" + data);
                    TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
                    // Replaces the field with the list parsed from this page; the adapter built
                    // below reads this list.
                    listBeen = tbdMiddleBean.getList();
                    Log.i(TAG, "onResponse: " + listBeen.size());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The layout manager, adapter and click listener are attached only
                            // once the first page has arrived.
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(FinishActivity.this));
                            tbdMiddleAdapter = new TbdMiddleAdapter(listBeen, FinishActivity.this, false);
                            mRecyclerView.setAdapter(tbdMiddleAdapter);
                            loadView.setVisibility(View.GONE);
                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(View v, int position, String tag) {
                                    // Reads listBeen at tap time, so after acceptAdapter swaps the
                                    // list, a position maps to a row of the new list.
                                    TBDMiddleBean.ListBean listBean = listBeen.get(position);
                                    String activityId = listBean.getActivityId();
                                    String projectId = listBean.getProjectId();
                                    Intent intent = new Intent(FinishActivity.this, TechnologyDetailActivity.class);
                                    intent.putExtra("activityId", activityId);
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("click", 0);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Unchecked cast to whatever the caller assigns. A wrong view type throws ClassCastException
     * at the call site, and an id not in the layout gives null.
     */
    public <T> T getView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Replaces the adapter, selected label, rows, page and filter values that the next load-more
     * request is built from. It does not itself redraw the RecyclerView.
     */
    public void acceptAdapter(TbdMiddleAdapter adapter, String flag, List<TBDMiddleBean.ListBean> listBeen, int currentPage, String code, String sort) {
        Log.i(TAG, "acceptAdapter: -----------");
        tbdMiddleAdapter = adapter;
        this.flag = flag;
        this.listBeen = listBeen;
        this.currentPage = currentPage;
        this.code = code;
        this.sort = sort;

    }

    /**
     * Stores the preheat adapter and list, and sets the same label, page and filter fields as
     * acceptAdapter, which shape the next load-more request.
     */
    public void acceptPreheatAdapter(PreHeatAdapter adapter, String flag, List<PreHeat> preHeat, int currentPage, String code, String sort) {
        Log.i(TAG, "acceptAdapter: -----------");
        preHeatAdapter = adapter;
        this.flag = flag;
        this.preHeat = preHeat;
        this.currentPage = currentPage;
        this.code = code;
        this.sort = sort;

    }
}
