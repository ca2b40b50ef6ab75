/*
 * Shows a paged list of projects fetched from HomeService.getProjectByCategoryId, with pStart as
 * the page number. loadData fetches the first page and creates the adapter. Pulling up on the
 * refresh layout raises pStart and calls loadMoreData, which appends a non-empty page to mDatas
 * and tells the adapter which rows were inserted. Both requests parse the reply's msg string a
 * second time with Gson into AdultOnselfProject. Pull-down refresh is disabled, so the list only
 * grows until the activity is created again.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.AdultOneselfAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AdultOnselfProject;
import com.lanvirio.app.com.robot.wlb.network.api.HomeService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 成人达己的列表
 */
public class AdultOneselfActivity extends BaseActivity {

    private static final String TAG = AdultOneselfActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    Context mContext;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AdultOneselfAdapter mAdapter;
    //有用数据  请求链接得到对象
    private List<AdultOnselfProject.ListBean> mDatas = new ArrayList<>();
    //有用数据  上拉加载更多得到对象
    private List<	AdultOnselfProject.ListBean> mDatasMore = new ArrayList<>();
    /**
     * Page number, starting at 1. It is raised before each load-more request and lowered again
     * after an empty page or a failure.
     */
    private int pStart = 1;
    public static void start(Context context ) {
        Intent intent = new Intent(context, AdultOneselfActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adult_oneself);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


        loadData();

        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Only load-more is enabled; with pull-down refresh off, nothing resets pStart to 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore(1000) closes the load-more indicator after 1000 ms, whenever the
                // request below happens to return.
                refreshlayout.finishLoadmore(1000);
                // pStart is raised before the request so that loadMoreData asks for the next page.
                // For example, after page 1 a pull asks for page 2, and an empty or failed page 2
                // steps pStart back to 1.
                pStart = pStart + 1;
                loadMoreData();
            }
        });
    }

    @Override
    public void initData() {

    }

    //首次加载 得到数据并展示到界面
    private void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())  //添加Gson支持
                .build();
        HomeService service = retrofit.create(HomeService.class);
        // Uses the current pStart, which is 1 on creation; the other two arguments are fixed
        // strings passed through to HomeService.
        Call<ResponseBean> call = service.getProjectByCategoryId("", String.valueOf(pStart),"10");
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    //gson解析
                    Gson gson = new Gson();
                    //使用gson  fromJson  解析data数据 封装成对象AdultOnselfProject
                    AdultOnselfProject entity= gson.fromJson(data, AdultOnselfProject.class);
                    //数据展示到列表上
                    mDatas = entity.getList();
                    // The layout manager is set again here, replacing the one set in initView.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(AdultOneselfActivity.this);
                    mRecyclerView.setLayoutManager(layoutManager);
                    // The cast relies on Gson filling the List field with an ArrayList. This
                    // adapter is the one later told about appended rows.
                    mAdapter = new AdultOneselfAdapter((ArrayList<AdultOnselfProject.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first load leaves mAdapter null and the list empty, with only a log
                // entry.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    //修改开始页数  得到数据  上拉加载更多
    private void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())  //添加Gson支持
                .build();       HomeService service = retrofit.create(HomeService.class);
        // Same arguments as loadData, so it fetches whatever page pStart names after the increment
        // in onLoadmore.
        Call<ResponseBean> call = service.getProjectByCategoryId("", String.valueOf(pStart),"10");
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    //gson解析
                    Gson gson = new Gson();
                    //使用gson  fromJson  解析data数据 封装成对象AdultOnselfProject
                    AdultOnselfProject entity= gson.fromJson(data, AdultOnselfProject.class);
                    //数据展示到列表上
                    mDatasMore = entity.getList();
                    // An empty page shows the "all loaded" toast and steps pStart back,
                    // so the next pull asks for the same page again.
                    if (mDatasMore.size() == 0) {
                        pStart = pStart - 1;
                        Toast.makeText(AdultOneselfActivity.this, "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if (mDatasMore.size() != 0) {
                        //把新查询的数据拼接 原先集合后面 重新赋值为控件提供的数据结构源  加载更多展示数据
                        mDatas.addAll(mDatasMore);
                        //刷新新增加的数据
                        if (mAdapter != null) {
                            // For example, if mDatas held 10 rows and 10 more arrive,
                            // mDatas.size() is 20 after addAll, so the insert starts at 20 - 10 =
                            // 10 with a count of 10. If the first load has not finished and
                            // mAdapter is still null, the rows are only appended to mDatas.
                            mAdapter.notifyItemRangeInserted(mDatas.size() - mDatasMore.size(), mDatasMore.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Undoes the increment from onLoadmore so the next pull asks for the same page
                // again; no toast is shown.
                pStart = pStart - 1;
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("成人达己", "  ", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        //列表布局设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Sets an initial vertical layout; loadData replaces it when the first page arrives.
        mRecyclerView.setLayoutManager(layoutManager);
    }

}
