/*
 * Shows the details of one project. It reads an activity id and a project id from the launching
 * intent, posts the activity id to the server and fills the header views from the product in the
 * reply. Until that reply is parsed, the content layout stays hidden behind a spinner. On success
 * the header is filled, the content is shown and two tab fragments are built for the project id.
 * The share row and the support button both read bean and productBean, which only a successful
 * reply sets.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ProjectDetailViewPagerAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.fragment.ProjectDetailsFragment;
import com.lanvirio.app.hjl.h.fragment.ProjectProgressFragment;
import com.lanvirio.app.hjl.h.fragment.ProjectTopicFragment;
import com.lanvirio.app.hjl.h.model.ProjectDetailInformationBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class TechnologyDetailActivity extends BaseActivity1 {

    /**
     * initView fills these plain fields with findViewById, and they point at the same views
     * ButterKnife binds into the m-prefixed fields below. The response handler writes mostly
     * through these, while click and visibility code uses the bound ones.
     */
    private ImageView img;
    private TextView name,title,target,money,complete,surplusDay;
    private ProgressBar progress;
    private Intent intent;
    private Gson gson;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private List<String> titles;
    private ProjectDetailViewPagerAdapter mProjectDetailAdapter;
    private ProjectDetailsFragment mProjectDetailFragment;
    private ProjectProgressFragment mProjectProgressFragment;
    private ProjectTopicFragment mProjectTopicFragment;
    /**
     * Both ids come from intent extras in initData. Only activityId goes into the request;
     * projectId is passed on to the tab fragments and to the support screen.
     */
    private String activityId,projectId;
    /**
     * Null until getData parses a reply that has a product; bean and productBean are then set
     * together, before any UI work is posted.
     */
    private ProjectDetailInformationBean bean;
    private ProjectDetailInformationBean.ProductBean productBean;
    /**
     * Base address. getData appends the endpoint path directly, so the trailing slash must stay.
     */
    private String url="https://server.example/";
    private String TAG = "TechnologyDetail";
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.target)
    TextView mTarget;
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.complete)
    TextView mComplete;
    @Bind(R.id.surplusDay)
    TextView mSurplusDay;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.shareLayout)
    LinearLayout mShareLayout;
    @Bind(R.id.kefuLayout)
    LinearLayout mKefuLayout;
    @Bind(R.id.supportBtn)
    Button mSupportBtn;
    @Bind(R.id.supportLayout)
    LinearLayout mSupportLayout;
    @Bind(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorlayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and ButterKnife.bind, so the binding and
        // initView's lookups both find their views. initData then starts the fetch, and the share
        // listener is attached last.
        setContentView(R.layout.activity_technology_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        // showShare needs bean and productBean from a successful fetch, so sharing only has data
        // once the content is visible.
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ----");
                showShare();
            }
        });

    }

    /**
     * Connectivity changes reported by the base class cause no action on this screen.
     */
    @Override
    public void networkChange(boolean isConnected) {

    }

    /**
     * Builds a one-key share sheet from the fetched reply. The page URL comes from bean; the
     * title, text and image all come from the product, and the project name serves as both title
     * and text.
     */
    private void showShare() {
        String outUrl1 = bean.getUrl();
        String iconUrl =productBean.getProjectIconUrl();
        String name = productBean.getProjectName();
        Log.i(TAG, "showShare: "+outUrl1);
        String title = productBean.getProjectName();
        final OnekeyShare oks = new OnekeyShare();
        // QQ is hidden from the platform list, so the sheet never offers it.
        oks.addHiddenPlatform(QQ.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);


        // text是分享文本
        oks.setText(name);

        oks.setImageUrl(iconUrl);

        // 分享链接
        oks.setUrl(outUrl1);

        // Just before a platform shares, Wechat and Facebook are switched to the web-page share
        // type so the URL goes out as a page; every other platform keeps its default type.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())
                        ) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("Facebook".equals(platform.getName())
                        ) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Runs after initView. It sets the title bar text, then reads the intent extras, then starts
     * the fetch, so activityId is set before getData builds its form.
     */
    private void initData() {
        mTitlebar.setTitleTv("项目详情");
        intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        projectId = intent.getStringExtra("projectId");
        // click defaults to 1 when the extra is absent. Only an explicit 0 disables, relabels and
        // greys the support button: click=0 gives a disabled grey button, while a missing extra or
        // 2 leaves it active.
        int click = intent.getIntExtra("click", 1);
        if (click==0){
            mSupportBtn.setEnabled(false);
            mSupportBtn.setText("已结束");
            mSupportBtn.setBackgroundColor(Color.parseColor("#eaeaea"));
        }
        Log.i(TAG, "initData: "+activityId);
        Log.i(TAG, "initData: "+projectId);
        getData();
    }

    /**
     * A network failure hides the spinner and shows a message. The content is revealed only on
     * success.
     */
    private void getData() {
        // The form carries only activityId, which initData must have read before this call.
        FormBody formBody = new FormBody
                .Builder()
                .add("activityId",activityId)
                .build();
        // Every view change in this callback is posted through runOnUiThread.
        HttpUtil.sendFormPostRequest(url +"project/get_activityview",formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ---");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWait.setVisibility(View.GONE);
                        Toast.makeText(TechnologyDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A new Gson is created for each reply and kept in the field; it is used again
                // below to log the parsed bean.
                gson = new Gson();
                // A status outside the 2xx range closes the body and returns. The spinner stays
                // visible and the content stays hidden, unlike the failure path, which hides the
                // spinner.
                if (!response.isSuccessful()) {
                    Log.i(TAG, "onResponse: "+response.code());
                    response.body().close();
                    return;
                }
                String result = response.body().string();
                Log.i(TAG, "onResponse: "+result);
                if (result!=null){
                    ProjectDetailInformationBean parsed;
                    try {
                        // The reply is parsed twice because the outer object's msg is itself a
                        // JSON string holding the project details. A missing outer object or a
                        // null msg gives a null result rather than an exception.
                        TBDBean tbdBean = gson.fromJson(result, TBDBean.class);
                        String msg = tbdBean == null ? null : tbdBean.getMsg();
                        parsed = msg == null ? null : gson.fromJson(msg,ProjectDetailInformationBean.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON at either level ends handling with only a log entry.
                        Log.i(TAG, "onResponse: ", e);
                        return;
                    }
                    // A reply without a product is dropped too, because every UI step below reads
                    // productBean.
                    if (parsed == null || parsed.getProduct() == null) {
                        return;
                    }
                    // The fields are assigned only after every check passes, so a rejected reply
                    // never overwrites an earlier accepted one.
                    bean = parsed;
                    productBean = bean.getProduct();
                    Log.i(TAG, "onResponse: "+gson.toJson(bean));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }

                            int screenWidth = ScreenUtils.getScreenWidth(TechnologyDetailActivity.this);
                            Log.i(TAG, "initView: "+screenWidth);
                            int statusHeight = ScreenUtils.getStatusHeight(TechnologyDetailActivity.this);//状态栏高度
                            Log.i(TAG, "initView: "+statusHeight);
                            // screenWidth/2 is integer division before the float conversion, so a
                            // 1081-pixel screen gives 540. The image height becomes half the
                            // screen width.
                            float height = screenWidth/2;
                            Log.i(TAG, "initView: "+height);
                            // The cast requires the image's parent to be a RelativeLayout; any
                            // other parent throws a ClassCastException here.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImg.getLayoutParams();

                            layoutParams.height=(int)height;
                            mImg.setLayoutParams(layoutParams);

                            // Loads into img, the same view as mImg. The SOURCE strategy caches
                            // the original download on disk.
                            Glide.with(TechnologyDetailActivity.this)
                                    .load(productBean.getProjectIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(img);
                            name.setText(productBean.getProjectName());
                            title.setText(productBean.getTitle());
                            // The bar gets the percentage truncated to an int, while the label
                            // shows the full double: 45.7 sets the bar to 45 and the label to
                            // 45.7%.
                            double progress1 = productBean.getProgress();
                            progress.setProgress((int) progress1);
                            // Both amounts are shown exactly as returned, with 万 appended.
                            target.setText(productBean.getTotalRaiseAsset()+"万");
                            money.setText(productBean.getTotalParticipateMoney()+"万");
                            complete.setText(productBean.getProgress()+"%");
                            // A negative remaining-day count, such as -3, is shown as 0.
                            int surplusDate = productBean.getSurplusDate();
                            if (surplusDate<0){
                                surplusDate=0;
                            }
                            surplusDay.setText(""+surplusDate);
                            // The content becomes visible and the spinner goes away only here,
                            // after every header view is filled. The tabs are built last because
                            // getFragment reads productBean.
                            mCoordinatorlayout.setVisibility(View.VISIBLE);
                            mWait.setVisibility(View.GONE);
                            getFragment();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the plain fields and must run after setContentView. getFragment uses the mTabLayout
     * and mViewPager set here.
     */
    private void initView() {
        mTabLayout =getView(R.id.tablayout);
        mViewPager = getView(R.id.viewpager);
        img = getView(R.id.img);
        progress =getView(R.id.progress);
        target =getView(R.id.target);
        money =getView(R.id.money);
        complete =getView(R.id.complete);
        surplusDay = getView(R.id.surplusDay);
        name = getView(R.id.name);
        title = getView(R.id.title);
    }

    /**
     * Builds two tabs in a fixed order, details then progress, with titles in the same order so
     * the adapter pairs index 0 with 项目详情 and index 1 with 项目进展. It runs only after a successful
     * reply, since the progress tab takes the product's icon URL and name.
     */
    public void getFragment(){
        //初始化Fragment集合
        mFragmentList = new ArrayList<>();
        //把所有的Fragment放进集合,供adapter调用
        mProjectDetailFragment = ProjectDetailsFragment.newInstance(projectId);
        mProjectProgressFragment = ProjectProgressFragment.newInstance(projectId,productBean.getProjectIconUrl(),productBean.getProjectName());

        mFragmentList.add(mProjectDetailFragment);
        mFragmentList.add(mProjectProgressFragment);

        //初始化标题集合并赋值,供TabLayout和适配器使用
        titles = new ArrayList<>();
        titles.add("项目详情");
        titles.add("项目进展");
        mProjectDetailAdapter = new ProjectDetailViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mProjectDetailAdapter);
        // The adapter is set before setupWithViewPager, so the tabs are created from the adapter's
        // page titles.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * Casts findViewById's result to whatever type the assignment expects. A mismatch surfaces as
     * a ClassCastException at the assignment, not inside this method.
     */
    public <T> T getView(int p) {
        return (T) findViewById(p);
    }

    /**
     * ButterKnife's listeners on both ids forward here, and the view id picks the branch.
     */
    @OnClick({R.id.supportBtn, R.id.kefuLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supportBtn:
                Intent intent = new Intent(this, SupportActivity.class);
                Log.i(TAG, "onClick: *------");
                intent.putExtra("projectId",projectId);
                intent.putExtra("activityId",activityId);
                // The support screen receives the image URL and product name from productBean, so
                // this branch depends on a successful fetch.
                intent.putExtra("imgUrl",productBean.getProjectIconUrl());
                intent.putExtra("productName",productBean.getProjectName());
                startActivity(intent);
                break;
            // kefuLayout opens GongLueActivity with only an info extra, independent of the fetched
            // data.
            case R.id.kefuLayout:
                Intent intent1 = new Intent(this, GongLueActivity.class);
                intent1.putExtra("info","客服");
                startActivity(intent1);
                break;
        }
    }
}
