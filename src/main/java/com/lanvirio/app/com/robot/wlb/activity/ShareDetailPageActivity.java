/*
 * Shows one shared post: its author, time, HTML content, images, praise and comment counts, plus a
 * paged list of first-level comments. onCreate reads shareId from the intent, starts the post
 * request and the first comment page, and sets up load-more paging driven by pStart, while
 * onResume resets pStart to 1 and reloads the first page. Each request builds its own Retrofit
 * client and enqueues a call, and its callback parses the JSON string held in the response's msg
 * field with Gson. Praising goes through checkPraise and then upPraise, guarded by a cached token.
 * shareId, token and praisesum are static, so all instances share them.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.CommentListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.CommetListEntitiy;
import com.lanvirio.app.com.robot.wlb.entity.ShareDetailPageEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.ShareDetailPageService;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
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

public class ShareDetailPageActivity extends BaseActivity {

    private static final String TAG = ShareDetailPageActivity.class.getSimpleName();

    /**
     * Static, so it holds the id from whichever instance ran onCreate last, and every request
     * below reads it. It is left unchanged when getIntent returns null and becomes null when the
     * extra is absent.
     */
    private static String shareId;
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.iv_icon_url)
    CircleImageView mUserIcon;
        @Bind(R.id.tv_member_name)
    TextView mMemberName;
    @Bind(R.id.tv_share_time)
    TextView mShareTimes;
    @Bind(R.id.tv_share_content)
    TextView mShareContent;
    @Bind(R.id.tv_top_comment)
    TextView mTopComment;//点评数

    @Bind(R.id.ll_praise)
    LinearLayout mGoPraise;//点赞跳转
    @Bind(R.id.ll_comment)
    LinearLayout mGoComment;//评论跳转

    @Bind(R.id.tv_praise_sum)
    TextView mPraiseSum;//点赞数
    @Bind(R.id.tv_discuss_sum)
    TextView mDiscussSum;//评论数

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.ll_share_detail_img)
    LinearLayout mShareImg;


    Context context;
    /**
     * Replaced by a new adapter on every loadCommentData response; loadMoreCommentData notifies
     * whichever adapter is current at that moment.
     */
    private CommentListAdapter mAdapter;

    /**
     * 1-based comment page number sent with every comment request. The load-more listener raises
     * it, a failed load-more lowers it, and onResume resets it to 1.
     */
    private Integer pStart = 1;


    /**
     * Not bound by ButterKnife; it is looked up with findViewById in onCreate.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * The id travels as the "shareId" extra, which onCreate reads back with the same key.
     */
    public static void start(Context context, String shareId) {
        Intent intent = new Intent(context, ShareDetailPageActivity.class);
        intent.putExtra("shareId", shareId);
        context.startActivity(intent);
    }

    /**
     * setContentView and ButterKnife.bind come first because the request callbacks write into
     * bound views. super.onCreate runs last, after the layout, the bindings and the load-more
     * listener are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_details_page);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            shareId = intent.getStringExtra("shareId");
        }

        // Both calls are asynchronous, so the post and the first comment page can arrive in either
        // order. onResume follows onCreate and requests page 1 too, so on launch two first-page
        // requests are in flight and whichever answers last supplies the adapter.
        loadShareData();
        loadCommentData();
        mRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);

        // Only pull-up loading is used. Nested scroll is turned off here just as the
        // RecyclerView's nested scrolling is turned off when its adapter is set.
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The footer animation ends after a fixed 500 ms delay, independent of when the
                // request returns.
                refreshlayout.finishLoadmore(500);
                // The increment is undone when a request fails, but not when it returns an empty
                // page, so each further pull after an empty page asks for the next higher page.
                pStart++;
                loadMoreCommentData();
            }
        });
        super.onCreate(savedInstanceState);
    }


    /**
     * Only the post request is kept, so that onDestroy can cancel it; the comment and praise calls
     * are not stored.
     */
    private Call<ResponseBean> mShareCall;

    /**
     * Fetches the post by shareId and fills the header views. The praise and comment click
     * listeners are attached only inside this callback, once a body has arrived.
     */
    public void loadShareData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);

        Call<ResponseBean> call = service.getShareDetailPage(shareId);
        mShareCall = call;

        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                // body() is null for an unsuccessful HTTP response, and in that case nothing on
                // screen changes.
                final ResponseBean bean = response.body();

                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    // The server wraps the post as a JSON string inside msg, so it is parsed a
                    // second time into ShareDetailPageEntity.
                    final ShareDetailPageEntity mDates = gson.fromJson(data, ShareDetailPageEntity.class);
                    Log.i("ShareId", "onResponse: " + mDates.getShareId());
                    Glide.with(ShareDetailPageActivity.this).load(mDates.getIconUrl()).into(mUserIcon);
                    mMemberName.setText(mDates.getName());
                    mShareTimes.setText(mDates.getShareTime());
                    String content = mDates.getContent();
                    CharSequence spanned;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                        // The content is HTML; fromHtml turns its tags into styled spans for the
                        // TextView.
                        spanned = Html.fromHtml(content);
                    } else {
                        spanned = Html.fromHtml(content);
                    }

                    mShareContent.setText(spanned);
                    // mTopComment shows the discussion count, the same number that mDiscussSum
                    // shows below.
                    mTopComment.setText(String.valueOf(mDates.getDiscussSum()));

                    Log.i(TAG, "onResponse: " + mDates.getImgList().size());
                    //加载图片
                    for (int i = 0; i < mDates.getImgList().size(); i++) {
                        // One layout is inflated per image URL, using mShareImg only for layout
                        // params since attachToRoot is false. The view found by share_list_image
                        // is then added, and bitmap1 shows until Glide has loaded the URL.
                        View view = LayoutInflater.from(ShareDetailPageActivity.this).inflate
                                (R.layout.imageview2, mShareImg, false);
                        ImageView mImgView = (ImageView) view.findViewById(R.id.share_list_image);
                        Glide.with(ShareDetailPageActivity.this).load(mDates.getImgList().get(i)).placeholder(R.drawable.bitmap1).into(mImgView);
                        mShareImg.addView(mImgView);
                    }
                    //点赞跳转
                    mGoPraise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The token is re-read on every click, so a login done in
                            // LoginActivity counts once the user returns. A null token sends the
                            // user to log in instead of praising.
                            token = Config.getCacheToken(ShareDetailPageActivity.this);
                            if (token == null) {
                                Intent intent = new Intent(ShareDetailPageActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                checkPraise();
                            }

                        }

                    });

                    mGoComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            token = Config.getCacheToken(ShareDetailPageActivity.this);
                            if (token == null) {
                                Intent intent = new Intent(ShareDetailPageActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                CommentActivity.start(ShareDetailPageActivity.this, mDates.getShareId());
                            }
                            // Runs on every click, whether the user went to log in or to
                            // CommentActivity, and always counts from mDates. Example: with
                            // discussSum 4, one click or several all show 5.
                            mDiscussSum.setText(String.valueOf(mDates.getDiscussSum() + 1));
                        }
                    });


                    // Kept in the static praisesum so that upPraise's success handler can show
                    // this count plus one.
                    praisesum = mDates.getPraiseSum();
                    mPraiseSum.setText(String.valueOf(mDates.getPraiseSum()));
                    mDiscussSum.setText(String.valueOf(mDates.getDiscussSum()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    private static String token;

    /**
     * 加载一级评论列表
     */
    public void loadCommentData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);

        // Requests page pStart with a page size of 10. Each response installs a new layout manager
        // and a new adapter over the returned list, which is how onResume's reset to page 1 drops
        // pages added by load-more.
        Call<ResponseBean> call = service.getCommentList("10", shareId, String.valueOf(pStart));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("Msg", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    CommetListEntitiy entitiy = gson.fromJson(data, CommetListEntitiy.class);
                    // mDatas becomes the list handed to the adapter. loadMoreCommentData later
                    // appends to mDatas and reports the inserted range to the adapter.
                    mDatas = entitiy.getList();

                    //定义一个线性布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ShareDetailPageActivity.this);
                    //设置布局管理器
                    mRecyclerView.setLayoutManager(layoutManager);
                    //禁用recyclerview的默认滑动事件
                    mRecyclerView.setNestedScrollingEnabled(false);
                    //设置适配器
                    mAdapter = new CommentListAdapter((ArrayList<CommetListEntitiy.ListBean>) mDatas);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }


    /**
     * Both start empty and are replaced by the lists parsed from responses.
     */
    List<CommetListEntitiy.ListBean> mDatas = new ArrayList<>();
    List<CommetListEntitiy.ListBean> mMoreDatas = new ArrayList<>();

    public void loadMoreCommentData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);

        // Requests page pStart, already raised by the load-more listener. Example: with 10
        // comments shown and 3 returned, start is 10 and rows 10 to 12 are reported as inserted.
        // An empty page only shows a toast.
        Call<ResponseBean> call = service.getCommentList("10", shareId, String.valueOf(pStart));

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();

                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("loadMoreCommentData", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    CommetListEntitiy entitiy = gson.fromJson(data, CommetListEntitiy.class);
                    mMoreDatas = entitiy.getList();
                    if (mMoreDatas.size() == 0) {
                        //加载完所有内容
                        Toast.makeText(ShareDetailPageActivity.this, "已经加载完所有内容", Toast.LENGTH_SHORT).show();
                    } else if (mMoreDatas.size() != 0) {
                        // start is read before addAll, so it is the index of the first new row.
                        int start = mDatas.size();
                        mDatas.addAll(mMoreDatas);
                        mAdapter.notifyItemRangeInserted(start, mMoreDatas.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                pStart--;
            }
        });
    }

    private static int praisesum;

    //检查点赞状态
    public void checkPraise() {

        // Asks the server whether this token has already praised shareId, and only goes on to
        // upPraise when it has not. This uses the ShareDetailPageService from the service package,
        // which takes the token first, while upPraise's service takes shareId first.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        Log.i(TAG, "upPraise: " + shareId);
        com.lanvirio.app.com.robot.wlb.service.ShareDetailPageService service =
                retrofit.create(com.lanvirio.app.com.robot.wlb.service.ShareDetailPageService.class);
        Call<ResponseBean> call = service.checkUppraise(token, shareId);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                final ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "检查点赞 " + bean.getStatus());

                    // "success" 表示已点过赞，否则去点赞
                    switch (bean.getStatus().toString()) {
                        case "success":
                            // Retrofit on Android runs enqueue callbacks on the main thread, so
                            // the dialog is shown directly. For the same reason, runOnUiThread in
                            // upPraise runs its Runnable immediately.
                            new CommonDialog(ShareDetailPageActivity.this).builder()
                                    .setTitle("提示")
                                    .setPositiveBtn("确定", null)
                                    .setContentMsg("您已点过赞").show();

                            break;
                        default:
                            //点赞
                            upPraise();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Sends the praise and reports the outcome in a dialog. On success the shown count becomes
     * praisesum + 1. Example: loaded with 7 praises, a success shows 8, and because praisesum is
     * not updated here, a later success would still show 8.
     */
    public void upPraise() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        Log.i(TAG, "upPraise: " + shareId);
        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);
        Call<ResponseBean> call = service.uppraise(shareId, token);

        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                final ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i(TAG, "onResponse: " + data);
                    Log.i(TAG, "onResponse: " + bean.getStatus());
                    // 失败 弹出"您的点赞未成功"
                    if (!bean.getStatus().toString().equals("success")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new CommonDialog(ShareDetailPageActivity.this).builder()
                                        .setTitle("提示")
                                        .setPositiveBtn("确定", null)
                                        .setContentMsg("您的点赞未成功").show();
                            }
                        });
                    } else {
                        // 成功 弹出"点赞成功"
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new CommonDialog(ShareDetailPageActivity.this).builder()
                                        .setTitle("提示")
                                        .setPositiveBtn("确定", null)
                                        .setContentMsg("点赞成功").show();
                                //点赞+1
                                mPraiseSum.setText(String.valueOf(praisesum + 1));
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


    /**
     * Left empty; data loading is started in onCreate and onResume instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("评论详情", "返回", R.drawable.btn_back_sel, 5);
        // Tapping the left text finishes the activity, which also cancels the pending post request
        // in onDestroy.
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting pStart before reloading keeps paging aligned with the fresh first page.
        // Returning from CommentActivity or LoginActivity therefore shows page 1 again and drops
        // pages added by load-more.
        pStart = 1;
        loadCommentData();
    }

    @Override
    protected void onDestroy() {
        // mShareCall is null only if loadShareData never ran. Cancelling makes Retrofit report
        // that call to onFailure rather than onResponse.
        if (mShareCall != null) {
            mShareCall.cancel();
        }
        super.onDestroy();
    }
}
