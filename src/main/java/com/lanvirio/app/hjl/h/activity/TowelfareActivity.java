/*
 * Shows a paged list of records for one product, fetched ten at a time by form POST. onCreate
 * binds the views, reads the passed product bean, sets up pull-up loading and then asks for page
 * 1. The first reply creates the adapter, and later load-more replies append to the same list.
 * currentPage, list and mAdapter are shared by both request paths. Network callbacks parse JSON on
 * a background thread and touch views and the list only inside runOnUiThread.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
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
import com.lanvirio.app.hjl.h.adapter.ToWelfareAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.ALLProductBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.TowelfareBean;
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

public class TowelfareActivity extends BaseActivity1 {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;
    private Gson gson;
    private List<TowelfareBean.ListBean> list;
    /**
     * Base address that is joined to "product/getProductActivityRecordViewList", so it needs its
     * trailing slash.
     */
    private String url = "https://app.example/";
    private static final String TAG = "TowelfareActivity";
    private ToWelfareAdapter mAdapter;
    /**
     * Form field names for the page number and the page size.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * One-based page number: initData sends 1, and each load-more raises it before sending, so the
     * first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Set in initData and reused by every load-more request.
     */
    private String productId;
    private ALLProductBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_towelfare);
        super.onCreate(savedInstanceState);
        // Must run before setLoadMore and initData, because both use the bound views.
        ButterKnife.bind(this);

        // Passed only to the adapter; it is null if the intent carries no "listbean" extra.
        listBean = (ALLProductBean.ListBean) getIntent().getSerializableExtra("listbean");
        //加载更多
        setLoadMore();
        //默认请求接口
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void setLoadMore() {
        // Only pull-up loading is enabled, so pulling down does not reload page 1.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the loading animation after 500 ms whether or not the request below
                // succeeds.
                refreshlayout.finishLoadmore(500);
                // mAdapter exists only after a non-empty first page, so nothing is loaded if the
                // first request failed or came back empty.
                if (mAdapter == null) {
                    return;
                }
                // The pre-increment sends the new page number, for example 2 after page 1 has
                // loaded.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("productId", productId)
                        .build();
                HttpUtil.sendFormPostRequest(url + "product/getProductActivityRecordViewList", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Moves the page back so the next pull asks for the same page
                                // again.
                                currentPage--;
                                Toast.makeText(TowelfareActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        // The body can be read only once; it is read here on the network thread.
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The reply is wrapped: its msg field holds a JSON string, which is
                            // parsed a second time as the page.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            TowelfareBean bean = gson.fromJson(data, TowelfareBean.class);
                            final List<TowelfareBean.ListBean> pageList = bean.getList();
                            // An empty page shows the "all loaded" toast and adds nothing to the
                            // list.
                            if (bean.getSize() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The start index is taken before addAll so the inserted
                                        // range is right: with 10 items and 10 new ones, positions
                                        // 10 to 19 are reported.
                                        int start = list.size();
                                        list.addAll(pageList);
                                        mAdapter.notifyItemRangeInserted(start, pageList.size());
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run: ------");
                                        Toast.makeText(TowelfareActivity.this, "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }


    private void initData() {

        mTitleBar.setTitleTv("往期揭晓");
        // Read here before the first request and kept for load-more.
        productId = getIntent().getStringExtra("productId");
        FormBody formBody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add("productId", productId)
                .build();
        Log.i(TAG, "initData: " + productId);
        Log.i(TAG, "initData: " + url + "getProductActivityRecordViewList");
        // The first page goes to the same endpoint and uses the same form fields as load-more.
        HttpUtil.sendFormPostRequest(url + "product/getProductActivityRecordViewList", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ---");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is hidden on failure too, so it does not keep spinning.
                        mWait.setVisibility(View.GONE);
                        Toast.makeText(TowelfareActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    // Same double parse as in load-more: the msg string is decoded again as the
                    // page.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    final TowelfareBean bean = gson.fromJson(data, TowelfareBean.class);
                    if (bean.getSize() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The activity keeps this list reference; load-more appends to it
                                // and reports the inserted positions to mAdapter.
                                list = bean.getList();
                                mAdapter = new ToWelfareAdapter(list, TowelfareActivity.this,listBean,productId);
                                // The layout manager is set before the adapter is attached.
                                mTechnologyRV.setLayoutManager(new LinearLayoutManager(TowelfareActivity.this));
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(mAdapter);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty first page hides the spinner and shows the mText
                                // placeholder, and mAdapter stays null.
                                mWait.setVisibility(View.GONE);
                                mText.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }
}
