/*
 * Shows a member's lucky numbers for one activity in a three-column grid, fetched page by page
 * from a remote service. start puts the member and activity ids into the intent, and onCreate
 * reads them back, wires the views and asks for the first page through loadData. Each pull-up
 * gesture bumps pStart and calls loadMoreData for the next page. Both requests read a JSON string
 * out of the response's msg and parse it into LuckyNoEntity. loadData replaces mData and builds a
 * fresh adapter on it, while loadMoreData appends to mData and notifies whatever adapter the grid
 * already has.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.LuckyNoAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.LuckyNoEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.LuckyNoService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Desc：${福利码,中奖码}
 */
public class LuckyNoActivity extends BaseActivity {
    private static final String TAG = LuckyNoActivity.class.getSimpleName();


    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    /**
     * memberid and activityid come from the launch intent and are sent with every page request.
     * token is re-read from the cache before each request.
     */
    private String memberid;
    private String token;
    private String activityid;
    private String luckyNo;

    /**
     * These two are looked up with findViewById in onCreate rather than bound, so they stay null
     * until that step has run.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_lucky_no)
    TextView mLuckyNo;

    LuckyNoAdapter mLuckyNoAdapter;
    Context mContext = getParent();

    /**
     * Page number sent with each request. It starts at 1, is incremented before each load-more
     * and stepped back when that request fails. It is never reset.
     */
    private int pStart = 1;

    /**
     * mData is the list the grid shows: replaced by the first page and grown by later pages.
     * mDataMore holds only the most recent extra page.
     */
    List<LuckyNoEntity.ListBean> mData = new ArrayList<>();
    List<LuckyNoEntity.ListBean> mDataMore = new ArrayList<>();

    @Override
    public void initView() {
    }

    /**
     * The extra keys here must match the ones onCreate reads, or the ids arrive as null.
     */
    public static void start(Context context,String memberId,String activityId) {
        Intent intent = new Intent(context, LuckyNoActivity.class);
        intent.putExtra("memberId",memberId);
        intent.putExtra("activityId",activityId);
        context.startActivity(intent);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.view_lucky_no);
        // Binding must follow setContentView so that the annotated views exist to be found.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent!=null) {
            memberid = intent.getStringExtra("memberId");
            activityid = intent.getStringExtra("activityId");
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // The request is asynchronous and Retrofit delivers its result on the main thread, so
        // onCreate finishes setting the layout manager and adapter below before the response is
        // handled.
        loadData();
        // Only pull-up load-more is active; pull-down refresh is off, so the first page is loaded
        // just once.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator is closed after 1000 ms, whether or not the request has
                // returned by then.
                refreshlayout.finishLoadmore(1000);
                // With the first page at 1, the first gesture asks for page 2; if that call fails,
                // the page number returns to 1 and the next gesture asks for 2 again.
                pStart++;
                loadMoreData();
            }
        });

        // The base class's onCreate runs only after the layout is set and the views are bound.
        super.onCreate(savedInstanceState);

        //创建布局管理
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //设置布局管理器
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The grid gets an adapter on the still-empty mData, so it has one before any response
        // arrives.
        LuckyNoAdapter adapter = new LuckyNoAdapter(mContext, mData);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Requests page pStart and, on success, shows either the empty-state text or a fresh grid of
     * the returned numbers.
     */
    public void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        // With no cached token the login screen is opened, and the request below is still sent.
        if(token == null) {
            LoginActivity.start(this,"");
        }
        LuckyNoService service = retrofit.create(LuckyNoService.class);
        Log.i(TAG, "initData: "+memberid+" "+token);
        // The call carries the constant first argument, the member id, the page number as text and
        // the activity id.
        Call<ResponseBean> call = service.getLuckyNo("90",memberid,String.valueOf(pStart),activityid);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                Log.i(TAG, "onResponse: " + (bean != null ? bean.getStatus() : null));

                // Only a non-null body whose status reads "success" changes the screen; any other
                // result just logs.
                if(bean != null && bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String Data = bean.getMsg();
                        Log.i(TAG,"luckyno" +  Data);
                        Gson gson = new Gson();
                        // msg is itself JSON text, so it gets a second Gson parse into the entity.
                        LuckyNoEntity mDatas = gson.fromJson(Data, LuckyNoEntity.class);
                        mData = mDatas.getList();

                        Log.i(TAG, "onResponse: "+mDatas.getCount() );

                        // A count of 0 shows the empty-state text and leaves the grid as it is.
                        // Any other count hides that text and rebuilds the grid.
                        switch (mDatas.getCount()) {
                            case 0:
                                mLuckyNo.setVisibility(View.VISIBLE);
                                break;

                            default:
                                mLuckyNo.setVisibility(View.GONE);
                                mDatas.getList();
                                //创建布局管理
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(LuckyNoActivity.this, 3);
                                //设置布局管理器
                                mRecyclerView.setLayoutManager(gridLayoutManager);

                                // The new adapter holds the very list just assigned to mData,
                                // which is the list loadMoreData later appends to.
                                LuckyNoAdapter adapter = new LuckyNoAdapter(mContext, mData);
                                mRecyclerView.setAdapter(adapter);
                                break;
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test","failed:"+t.toString());
            }
        });
    }


    /**
     * Fetches page pStart and appends its items to the shown list. pStart must already be
     * advanced, as the load-more listener does.
     */
    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        if(token == null) {
            LoginActivity.start(this,"");
        }
        LuckyNoService service = retrofit.create(LuckyNoService.class);
        Log.i(TAG, "initData: "+memberid+" "+token);
        Call<ResponseBean> call = service.getLuckyNo("90",memberid,String.valueOf(pStart),activityid);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                Log.i(TAG, "onResponse: " + (bean != null ? bean.getStatus() : null));

                if(bean != null && bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String Data = bean.getMsg();
                        Gson gson = new Gson();
                        LuckyNoEntity mDatas = gson.fromJson(Data, LuckyNoEntity.class);
                        mDataMore = mDatas.getList();

                        // An empty page shows an "all data loaded" toast and keeps pStart where it
                        // is. For example, if page 3 comes back empty, the next gesture asks for
                        // page 4.
                        if(mDataMore.size() == 0) {
                            Toast.makeText(LuckyNoActivity.this,"已加载完所有数据",Toast.LENGTH_SHORT).show();
                        }else {
                            // Items are added to mData in place, and the grid's current adapter is
                            // told to redraw from it.
                            mData.addAll(mDataMore);
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test","failed:"+t.toString());
                // Stepping back means the next gesture asks for the same page again.
                pStart--;
            }
        });
    }

    @Override
    public void initTitle() {
        // Sets the title text with a back drawable on the left, and tapping the left side closes
        // the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("福利码", "  ", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

}
