/*
 * Lists mall products from one of two categories, picked by the "type" extra, and loads further
 * pages when the user pulls up. onCreate reads the flag, and initData posts page 1 to the
 * product-list endpoint, then builds the adapter over the returned list on the UI thread.
 * setRefresh installs a load-more listener that posts the next page and appends its items to that
 * same list. The list, the adapter and currentPage are shared by both requests. Load-more does
 * nothing until the first response has created the adapter, and every view change from a response
 * is posted through runOnUiThread.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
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
import com.lanvirio.app.hjl.h.adapter.ExchangeAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.HomeBean;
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

public class ExchangeActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Gson gson;
    private static final String TAG = "ExchangeActivity";
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.text)
    TextView mText;
    /**
     * Holds the list from the first page. The adapter is built over this same object, so load-more
     * appends here and then notifies the adapter.
     */
    private List<HomeBean.ListBean> list;
    private ExchangeAdapter adapter;
    /**
     * These three strings are the form field names sent with every product-list request, not
     * values.
     */
    public String pStart="pStart";
    public String pCount="pCount";
    private String categoryId="categoryId";
    /**
     * Page numbers start at 1. initData sends the value as it is, and each load-more raises it
     * before sending.
     */
    private int currentPage = 1;
    private String url="https://mall.example/";
    private String id;
    /**
     * Category ids sent as categoryId: oneId when flag is 0, twoId for any other flag.
     */
    private String oneId = "aaa7f624134b408a955bca483ff51d37";
    private String twoId="f540d2a4473c46cdaeaa226e8b532c36";
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange);
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because findRequiredView needs the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra yields -1, which takes the non-zero branch and selects the second
        // category.
        flag = intent.getIntExtra("type",-1);
        initData();
        setRefresh();
    }

    private void setRefresh() {
        //禁用下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        //禁用列表嵌套事件  如果有列表控件嵌套 产生冲突 需要禁用
        mRefreshLayout.setEnableNestedScroll(false);
        //设置上拉加载更多监听器
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //刷新控件完成上拉  并设置延时500毫秒后执行
                mRefreshLayout.finishLoadmore(500);
                // list and adapter stay null until initData's response arrives with a non-empty
                // page. Until then a pull only closes the footer and sends nothing.
                if (adapter == null) {
                    return;
                }
                // Repeats initData's category choice, so later pages come from the same category
                // as the first.
                if (flag == 0){
                    id = oneId;
                }else {
                    id = twoId;
                }
                // pStart carries ++currentPage, so the counter advances when the request is sent,
                // not when it returns. After two successful pulls it is 3; a failed request steps it back.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add(categoryId, id)
                        .build();
                HttpUtil.sendFormPostRequest(url + "mall/get_mallproductlist", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: " + "---");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread, where onLoadmore also increments the
                                // counter, so the next pull asks for the same page again.
                                currentPage--;
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            //解析第一层组装bean
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            //从第一层组装bean 中 取出msg
                            String data = tbdBean.getMsg();
                            //将msg转换为对应的bean 目前是HomeBean.class
                            HomeBean bean = gson.fromJson(data, HomeBean.class);
                            // Kept final so the UI runnable can read it after this callback
                            // returns.
                            final List<HomeBean.ListBean> pageList = bean.getList();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //适配器追加数据
                                    if (pageList.size() > 0) {
                                        // start is the index of the first new row. With 10 rows
                                        // shown and 10 arriving, start is 10, and rows 10 to 19
                                        // are inserted without rebinding the existing ones.
                                        int start = list.size();
                                        list.addAll(pageList);//数据源追加一份数据
                                        adapter.notifyItemRangeInserted(start, pageList.size()); //适配器改变以哪个位置改变条目
                                    }else {
                                        // An empty page only shows this toast. currentPage keeps
                                        // its raised value, so a further pull requests the next
                                        // higher number.
                                        Toast.makeText(ExchangeActivity.this, "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }

                    }
                });
            }
        });
    }


    /**
     * Sets the title and category id, then requests the first page. Its result decides whether
     * load-more ever becomes active.
     */
    private void initData() {
        if (flag == 0) {
            mTitleBar.setTitleTv("折扣兑换");
            id = oneId;
        }else {
            mTitleBar.setTitleTv("0元兑换");
            id = twoId;
        }
        // No increment here: currentPage is still 1, so page 1 is requested.
        FormBody formBody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add(categoryId, id)
                .build();
        HttpUtil.sendFormPostRequest(url + "mall/get_mallproductlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: " + "---");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the spinner is hidden. list and adapter remain null, so
                        // pull-up stays inert.
                        mWait.setVisibility(View.GONE);
                        Toast.makeText(ExchangeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    //解析第一层组装bean
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    //从第一层组装bean 中 取出msg
                    String data = tbdBean.getMsg();
                    //将msg转换为对应的bean 目前是HomeBean.class
                    HomeBean bean = gson.fromJson(data, HomeBean.class);
                    // Assigned on the callback thread before the UI runnable reads it. Load-more
                    // later appends to this object.
                    list = bean.getList();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty first page shows mText and creates no adapter. The
                            // load-more listener then returns early on every pull.
                            if (list.size() > 0 ){
                                mTechnologyRV.setLayoutManager(new LinearLayoutManager(ExchangeActivity.this));
                                adapter = new ExchangeAdapter(list,ExchangeActivity.this);
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(adapter);
                            }else {
                                mWait.setVisibility(View.GONE);
                                mText.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                }
            }
        });

    }
    /**
     * No reaction to network changes. The override only satisfies BaseActivity1.
     */
    @Override
    public void networkChange(boolean have) {

    }
}
