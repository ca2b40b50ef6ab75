/*
 * Shows one project's organizer details, its three reward tiers, a paged list of raise entries,
 * and an apply button whose action depends on login and participation. start passes projectId,
 * projectCode and the raise amount as extras. onCreate reads them, fires the first raise-list page
 * and the reward-list request, and sets up load-more paging, while initData fetches the project
 * info. Every request builds its own Retrofit client and receives a ResponseBean whose msg string
 * holds JSON that is parsed again with Gson. Shared state is the page counter pStart, the growing
 * list mDatas, the adapter, and baseId, which the reward and raise responses both write.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.RaiseListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.ProjectInfoEntity;
import com.lanvirio.app.com.robot.wlb.entity.RaiseListEntity;
import com.lanvirio.app.com.robot.wlb.entity.RewardListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.OrganizeService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrganizeActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView                 mTitleBar;
    @Bind(R.id.iv_organizer_icon)
    ImageView                    mOrganizerIcon;
    @Bind(R.id.tv_organizer)
    TextView                     mOrganizer;
    @Bind(R.id.iv_detail_icon)
    ImageView                    mDetailIcon;
    @Bind(R.id.tv_organize_reward1)
    TextView                     mOrganizeReward;
    @Bind(R.id.tv_organize_reward_title)
    TextView                     mOrganizeRewardTitle;
    @Bind(R.id.tv_support_reward2)
    TextView                     mSupportReward2;
    @Bind(R.id.tv_support_title)
    TextView                     mSupportRewardTitle;
    @Bind(R.id.tv_community_reward)
    TextView                     mCommunityReward;
    @Bind(R.id.tv_community_title)
    TextView                     mCommunityTitle;
    @Bind(R.id.floatBtn)
    ImageView                    mIvApply;
    @Bind(R.id.recyclerView)
    RecyclerView                 mRecyclerView;
    /**
     * Stays null until the first raise page arrives. The load-more listener uses that null to
     * decide between retrying page one and fetching the next page.
     */
    private RaiseListAdapter     mAdapter;
    private String               TAG                          = "OrganizeActivity";
    private String               projectId;
    private String               projectCode;
    private String               raisemoney;
    /**
     * Written by both loadRewardList and loadRaiseList, so it holds whichever of the two responses
     * sets it last.
     */
    private String               baseId;
    private String               token;
    private int                  isRaiseExist;
    /**
     * 1-based page number shared by the first load and every later load-more. It is only
     * incremented when a further page is requested.
     */
    private int                  pStart                       = 1;
    /**
     * Rows backing the adapter. The first page replaces this list, and each later page is appended
     * to it.
     */
    List<RaiseListEntity.ListBean> mDatas     = new ArrayList<>();
    List<RaiseListEntity.ListBean> mDatasMore = new ArrayList<>();

    /**
     * The amount is stored under the key "raiseMoney", which onCreate must read with exactly that
     * spelling.
     */
    public static void start(Context context, String projectId, String projectCode, String raisemoney) {
        Intent intent = new Intent(context, OrganizeActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("raiseMoney", raisemoney);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the requests below, because their responses write into those
        // views.
        setContentView(R.layout.activity_organize);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        if(intent != null) {
            projectId = intent.getStringExtra("projectId");
            Log.i("projectId", "onCreate: " + projectId);
            projectCode = intent.getStringExtra("projectCode");
            Log.i("projectCode", "onCreate: "+projectCode);
            raisemoney = intent.getStringExtra("raiseMoney");
            Log.i(TAG, "onCreate: "+raisemoney);
        }


        // The two requests run concurrently, so their responses can arrive in either order.
        loadRaiseList();
        loadRewardList();

        mRecyclerView.setNestedScrollingEnabled(false);
        final RefreshLayout refreshLayout = (RefreshLayout) this.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, leaving only pull-up load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableNestedScroll(false);//禁用嵌套滚动
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {// 底部触发回调
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the loading indicator after 1000 ms whether or not the request below has
                // finished.
                refreshlayout.finishLoadmore(1000);
                // With no adapter yet, the first page never arrived, so page pStart (still 1) is
                // requested again instead of advancing.
                if (mAdapter == null) {
                    loadRaiseList();
                    return;
                }
                // For example, after page 1 this asks for page 2. onFailure of loadMoreRaiseList
                // steps it back to 1, so the next pull retries page 2.
                pStart++;
                loadMoreRaiseList();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Project info is loaded from here rather than from onCreate, and its request is keyed by
        // projectCode, whereas the reward and raise requests use projectId.
        loadProjectInfo();
    }

    public void loadProjectInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /**加上这句可以设置其为Gson解析**/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        Call<ResponseBean> call = service.getProjectInfoByCode(projectCode);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    // The payload arrives as a JSON string in msg, so it is decoded a second time
                    // into ProjectInfoEntity.
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    final ProjectInfoEntity mDatas = gson.fromJson(data, ProjectInfoEntity.class);
                    Log.d("ProjectInfo", "onResponse: "+mDatas);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // Glide loads the images asynchronously into the bound ImageViews,
                            // using the activity as its lifecycle owner.
                            Glide.with(OrganizeActivity.this).load(mDatas.getOrganizerIconUrl()).into(mOrganizerIcon);
                            mOrganizer.setText(mDatas.getOrganizer());
                            Glide.with(OrganizeActivity.this).load(mDatas.getIconUrl()).into(mDetailIcon);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Failure is only logged, so the organizer views keep whatever content the layout
                // gives them.
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    private void loadRewardList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /**加上这句可以设置其为Gson解析**/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        Call<ResponseBean> call = service.getRewardListByBaseId(projectId);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // TypeToken keeps the generic List<RewardListEntity> type, which Gson cannot
                    // recover from a raw List class.
                    List<RewardListEntity> mRewerdDatas = gson.fromJson(data, new TypeToken<List<RewardListEntity>>(){}.getType());
                    // Entries 0, 1 and 2 fill the organizer, support and community rows in that
                    // order. baseId is taken from entry 0.
                    baseId = mRewerdDatas.get(0).getBaseId();
                    mOrganizeReward.setText(mRewerdDatas.get(0).getTypeName());
                    mOrganizeRewardTitle.setText(mRewerdDatas.get(0).getTitle());
                    mSupportReward2.setText(mRewerdDatas.get(1).getTypeName());
                    mSupportRewardTitle.setText(mRewerdDatas.get(1).getTitle());
                    mCommunityReward.setText(mRewerdDatas.get(2).getTypeName());
                    mCommunityTitle.setText(mRewerdDatas.get(2).getTitle());
                    token = Config.getCacheToken(OrganizeActivity.this);
                    // With no cached token, the button is shown but sends the user to login
                    // instead of the apply screen.
                    if (TextUtils.isEmpty(token)) {
                        mIvApply.setVisibility(View.VISIBLE);
                        mIvApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginActivity.start(OrganizeActivity.this, "支持参与发起");
                            }
                        });
                    } else {
                        // With a token, whether the button shows depends on the server's
                        // participation check.
                        checkMemberRaiseExist(token, baseId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });



    }

    private void loadRaiseList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /**加上这句可以设置其为Gson解析**/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        // Asks for page pStart with a page size of the string "10". loadMoreRaiseList sends the
        // same arguments after pStart has been advanced.
        Call<ResponseBean> call = service.getRaiseListByBaseId(projectId,String.valueOf(pStart),"10");

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    RaiseListEntity entity = gson.fromJson(data, RaiseListEntity.class);
                    // Replaces the list object rather than appending to it, so a repeated
                    // first-page load starts the rows over.
                    mDatas = entity.getList();
                    // Reads the first item when the first page is not empty.
                    if (!mDatas.isEmpty()) {
                        baseId = mDatas.get(0).getBaseId();
                    }
                    /**设置适配器**/
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OrganizeActivity.this);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setNestedScrollingEnabled(false);
                    // The raise amount from the intent is handed to the adapter along with the
                    // rows.
                    mAdapter = new RaiseListAdapter(mDatas,raisemoney);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    private void loadMoreRaiseList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /**加上这句可以设置其为Gson解析**/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OrganizeService service = retrofit.create(OrganizeService.class);

        Call<ResponseBean> call = service.getRaiseListByBaseId(projectId,String.valueOf(pStart),"10");

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    RaiseListEntity entity = gson.fromJson(data, RaiseListEntity.class);
                    mDatasMore = entity.getList();
                    //数据全部加载完毕
                    if (mDatasMore.size() == 0) {
                        Toast.makeText(OrganizeActivity.this, "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if (mDatasMore.size() != 0) {
                        // The new rows start right after the old ones. With 10 existing rows and
                        // 10 new ones, start is 10 and positions 10–19 are announced as inserted.
                        int start = mDatas.size();
                        mDatas.addAll(mDatasMore);
                        mAdapter.notifyItemRangeInserted(start, mDatasMore.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // Undoes the increment made before this request, so the next pull asks for the
                // same page again.
                pStart--;
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("支持参与", "返回", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();   //直接返回上一个Activity
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * baseId is passed as it was when this call was made. The click handler below reads the field
     * instead, which may have been updated by then.
     */
    private void checkMemberRaiseExist(String token, String baseId) {
        Log.i(TAG, "checkMemberRaiseExist: "+baseId);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /**加上这句可以设置其为Gson解析**/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // This uses the OrganizeService from the service package, not the network.api one the
        // other requests use.
        com.lanvirio.app.com.robot.wlb.service.OrganizeService service = retrofit.create(com.lanvirio.app.com.robot.wlb.service.OrganizeService.class);
        Call<ResponseBean> call = service.checkMemberRaiseExist(token, baseId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    Log.i(TAG, "参与列表判断是否参与"+ bean.getMsg());
                    final String data = bean.getMsg();
                    // Only the exact msg "exist" hides the button. Any other message shows it with
                    // the apply action.
                    if ("exist".equals(data)) {
                        mIvApply.setVisibility(View.GONE);
                    } else {
                        Log.i(TAG, "onResponse: "+OrganizeActivity.this.baseId);
                        mIvApply.setVisibility(View.VISIBLE);
                        mIvApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads baseId from the field at click time, so the latest value
                                // from either list response is passed on.
                                ApplyProjectActivity.start(OrganizeActivity.this, OrganizeActivity.this.baseId);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

}
