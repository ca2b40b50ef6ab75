/*
 * Shows the user's invites as a paged list with totals, plus the user's icon and name. onCreate
 * starts two Retrofit requests, one for the first invite page and one for the member profile, and
 * turns on load-more only. Each response carries a JSON string in its msg field, which Gson parses
 * into an entity. Load-more raises pStart and calls loadMoreData, which appends the page to mDatas
 * and puts a new adapter on the list, or lowers pStart again on failure. setIndicator separately
 * adjusts a TabLayout's tabs by reflection.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.MyInviteAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.entity.MyInviteEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.service.MyInviteService;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description：我的战绩
 */
public class MyInviteActivity extends BaseActivity {
    /**
     * Session token read from the cache by loadData and loadMemberInfo; loadMoreData sends this
     * field as it is, so it relies on one of them having run first.
     */
    private String token;
    /**
     * 1-based page number for the invite list; the load-more listener raises it before each
     * request and a failed request lowers it again.
     */
    private int pStart = 1;
    private MyInviteAdapter mAdapter;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    @Bind(R.id.tv_alltotaltrade)
    TextView mTotalTrade;//总众筹额
    @Bind(R.id.tv_invite_count)
    TextView mInviteCount;//邀请数
    @Bind(R.id.user_icon)
    CircleImageView mUserIcon;//icon
    @Bind(R.id.user_name)
    TextView mUsername;//用户名

    private static final String TAG = MyInviteActivity.class.getSimpleName();
    /**
     * Rows currently shown: loadData replaces it with the first page's list and loadMoreData
     * appends later pages to it.
     */
    private List<MyInviteEntity.ViewBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds only the most recent page returned by loadMoreData.
     */
    private List<MyInviteEntity.ViewBean.ListBean> mDatasMore = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myinvite);
        // Views are bound right after the layout is set, before super.onCreate and before the
        // requests below, so every bound field exists before any callback writes to it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        loadData();
        loadMemberInfo();
        // Pull-to-refresh is off; only loading more at the bottom of the list is active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore(500) closes the loading indicator after 500 ms, whatever happens
                // to the request started below.
                refreshlayout.finishLoadmore(500);

                // The page number is raised before the request so loadMoreData asks for the next
                // page, e.g. 2 on the first scroll to the end.
                pStart++;
                loadMoreData();
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * 会员个人信息
     */
    private void loadMemberInfo() {
        // Builds its own Retrofit client for this single call; the member center request carries
        // only the token.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                Log.i(TAG, "onResponse: " + (bean != null ? bean.getMsg() : null));
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The msg field is itself a JSON document, parsed here into a
                    // MemberCenterEntity; this local mDatas is separate from the list field of the
                    // same name.
                    final MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    Log.d("MemberCenterInfo", "response:" + data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // bitmap1 shows until the icon URL finishes loading into the round
                            // image view.
                            Glide.with(MyInviteActivity.this).load(mDatas.getMemberIconUrl()).placeholder(R.drawable.bitmap1).into(mUserIcon);
                            mUsername.setText(mDatas.getName());
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed profile request is only logged; the icon and name keep what the layout
                // gives them.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Requests page pStart, which is 1 when called from onCreate, and builds the list and totals
     * from scratch.
     */
    private void loadData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MyInviteService service = retrofit.create(MyInviteService.class);
        // The first page passes "10" in the last position. loadMoreData passes the same size.
        Call<ResponseBean> call = service.getIviteRecordList(token, String.valueOf(pStart), "10");
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    // As in loadMemberInfo, msg carries the JSON of the real payload, here a
                    // MyInviteEntity with totals and a view object holding the row list.
                    String data = bean.getMsg();
                    Log.i(TAG, "我的邀请数据 " + bean.getMsg());
                    Gson gson = new Gson();
                    MyInviteEntity entity = gson.fromJson(data, MyInviteEntity.class);
                    mDatas = entity.getView().getList();
                    mTotalTrade.setText("邀请总众筹额: ¥" + entity.getAlltotalTrade());
                    mInviteCount.setText("邀请总数(位): " + entity.getInviteCount());
                    // The new adapter wraps mDatas itself; the cast relies on Gson building a List
                    // field as an ArrayList, which is its default.
                    mAdapter = new MyInviteAdapter((ArrayList<MyInviteEntity.ViewBean.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed first page is only logged, so the list and totals are not filled in.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    public void loadMoreData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.crowdfund.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Log.i(TAG, "评论数pS " + pStart);
        MyInviteService service = retrofit.create(MyInviteService.class);
        // Uses the token stored by the earlier loads and the page number the listener just raised.
        Call<ResponseBean> call = service.getIviteRecordList(token, String.valueOf(pStart), "10");
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "评论的数据bean " + bean.getMsg());
                    Gson gson = new Gson();
                    MyInviteEntity entity = gson.fromJson(data, MyInviteEntity.class);
                    mDatasMore = entity.getView().getList();
                    // If the page just returned is empty, nothing is appended and only the
                    // toast shows.
                    if (mDatasMore == null || mDatasMore.size() == 0) {
                        Toast.makeText(MyInviteActivity.this, "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mDatasMore.size() != 0) {//列表数据不为空时追加下一页
                            // The new page is appended to the shown rows, and a new adapter over
                            // the grown list replaces the old one; e.g. 10 rows plus a 4-row page
                            // gives an adapter of 14.
                            mDatas.addAll(mDatasMore);

                            mAdapter = new MyInviteAdapter((ArrayList<MyInviteEntity.ViewBean.ListBean>) mDatas);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.notifyItemInserted(mAdapter.getItemCount());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // Stepping the page back makes the next load-more ask for the same page, e.g. a
                // failed page 3 leaves pStart at 2, so the next scroll retries 3.
                pStart--;
            }
        });
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Title with a back drawable on the left; tapping it closes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("我的战绩", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Spreads a TabLayout's tabs evenly and sets their side margins. It reads the tab strip
     * LinearLayout from the private field mTabStrip by reflection, then gives each tab width 0,
     * weight 1 and full height.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts the dip arguments to pixels with the system display metrics, truncated to int;
        // e.g. 10 dip at density 1.5 gives 15 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so only the margins set below space the tabs apart.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
