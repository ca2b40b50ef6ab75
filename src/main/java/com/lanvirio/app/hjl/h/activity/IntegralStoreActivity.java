/*
 * Shows the points mall screen: a title bar, a four-entry shortcut grid, the user's points total
 * and a feed list built from several server responses. Loading runs on plain worker threads that
 * make blocking form POSTs and parse a wrapper whose msg field holds a second JSON document. The
 * results go into shared fields, and the threads use runOnUiThread to touch views. The feed
 * adapter is rebuilt from all cached lists whenever the newest-orders request or a pull-to-refresh
 * finishes. The points total is fetched again on every resume and after a successful login, and
 * two grid entries sit behind a token check that can open the login screen with request code 1.
 */
package com.lanvirio.app.hjl.h.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.hjl.h.adapter.StoreAdapter;
import com.lanvirio.app.hjl.h.adapter.StoreRvAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.model.HotBean;
import com.lanvirio.app.hjl.h.model.NoticeBean;
import com.lanvirio.app.hjl.h.model.PersonalBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.StoreCarouselBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.WelfareBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * @包名: com.lanvirio.app.hjl.h.activity
 * @说明: 积分商城界面
 */
public class IntegralStoreActivity extends BaseActivity1 {
    public static final int publishing = 0;
    public static final int published = 1;
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.banner)
    Banner mBanner;
    @Bind(R.id.jifen)
    TextView mJifen;
    @Bind(R.id.integralLayout)
    LinearLayout mIntegralLayout;
    @Bind(R.id.gonglueLayout)
    LinearLayout mGonglueLayout;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.storeRV)
    RecyclerView mStoreRV;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.activity_integral_store)
    RelativeLayout mActivityIntegralStore;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.homeIV)
    ImageView mHomeIV;
    private String baseUrl = "https://app.integralmall.example/";
    private Gson gson;
    private int integral;
    private String TAG = "IntegralStoreActivity";
    /**
     * Form field names for paging, sent with a start of 1 and a count of 3 on refresh or 4 for the
     * mall list.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    /**
     * Set from TokenUtil.invalidToken by worker threads and read by the grid's dispatch runnable
     * on the UI thread; false sends the user to login.
     */
    private boolean havetoken;
    private int[] imgId = {
            R.drawable.all_product2,
            R.drawable.lucky2,
            R.drawable.discount2,
            R.drawable.zero2
    };
    private List<Integer> mImgList = new ArrayList<>();
    private List<String> mStrings = new ArrayList<>();
    private StoreRvAdapter mStoreRvAdapter;
    private StoreAdapter mStoreAdapter;
    /**
     * Feed data filled by worker threads and handed together to StoreAdapter; any list whose
     * request returned an empty string stays null or keeps its earlier value.
     */
    private List<StoreCarouselBean> mCarouselBeanList;
    private List<HomeBean.ListBean> list;
    private List<HotBean> list1;
    private List<HotBean> list2;
    private List<NoticeBean> noteceList;
    private List<WelfareBean.ListBean> welfareList;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate and before ButterKnife.bind, so the bound ids
        // can be resolved.
        setContentView(R.layout.activity_integral_store);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read from SPUtils under "token", defaulting to an empty string when none is stored.
        token = (String) SPUtils.get(this, "token", "");
        gson = new Gson();
        initView();
        // getData only fills the shortcut grid; the feed itself is loaded by getIntentData when
        // networkChange reports true.
        getData();
    }

    /**
     * 网络监测
     *
     * @param flag
     */
    @Override
    public void networkChange(boolean flag) {
        // Hook from the base activity; a false flag does nothing, so the feed loads only once a
        // connection is reported.
        if (flag) {
            getIntentData();
        }
    }

    private void initView() {
        // Overwrites the field that ButterKnife already bound, using the same id.
        mTitleBar = (TitleBar) getView(R.id.titleBar);
        mTitleBar.setTitleTv("积分商城");
        initData();
        mRefreshLayout.setColorSchemeColors(Color.BLUE);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays visible for one second, then stops before the request starts,
                // so the reload runs with no visible progress.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FormBody form = new FormBody.Builder().
                                        add(pStart, "1").
                                        add(pCount, "3").
                                        build();
                                // Only the welfare list is fetched again here; the adapter is
                                // rebuilt from the other lists as they were last cached.
                                String info = HttpUtil.sendsynchronizationFormPostRequest("https://app.integralmall.example/product/getActivityResults", form);
                                if (!info.equals("")) {
                                    gson = new Gson();
                                    final TBDBean tbd = gson.fromJson(info, TBDBean.class);
                                    String msg = tbd.getMsg();
                                    // msg is itself JSON, so it is parsed a second time into
                                    // WelfareBean.
                                    WelfareBean welfareBean = gson.fromJson(msg, WelfareBean.class);
                                    welfareList = welfareBean.getList();
                                    mStoreAdapter = new StoreAdapter(new ArrayList<String>(), IntegralStoreActivity.this, noteceList, list, list1, list2, integral, mCarouselBeanList, welfareList);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The layout manager is not set here; it comes from
                                            // getIntentData, so the list only lays out after that
                                            // load has run once.
                                            mStoreRV.setAdapter(mStoreAdapter);
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 结果处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is the login screen started from the grid and from getPresonnfo; on
            // RESULT_OK the points total is fetched again off the UI thread, because getPresonnfo
            // blocks on the network.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    new Thread() {
                        @Override
                        public void run() {
                            getPresonnfo();
                        }
                    }.start();
                }
                break;
        }
    }

    private void getData() {
        // Each label's index matches imgId at the same index, and that index is the position
        // checked in the click switch: 0 all products, 1 lucky wheel, 2 discount exchange, 3
        // zero-price exchange.
        mImgList.add(R.drawable.integral_mall_banner);
        mStrings.add("所有商品");
        mStrings.add("幸运转盘");
        mStrings.add("折扣兑换");
        mStrings.add("0元兑换");

        // Four columns, so the four entries fill one row.
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        mStoreRvAdapter = new StoreRvAdapter(mStrings, this, imgId);
        mRv.setAdapter(mStoreRvAdapter);
        mStoreRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position, String data) {
                // The token is read again on every click, so a login completed since onCreate is
                // picked up.
                token = (String) SPUtils.get(IntegralStoreActivity.this, "token", "");
                final int clicked = position;
                final Runnable dispatch = new Runnable() {
                    @Override
                    public void run() {
                // Runs on the UI thread after the worker has written havetoken, so it branches on
                // the result for this click.
                switch (clicked) {
                    case 0: //所有商品
                        // Positions 0 and 1 need havetoken; without it, login opens with request
                        // code 1 so that onActivityResult refreshes the points afterwards.
                        if (!havetoken) {
                            Intent intent = new Intent(IntegralStoreActivity.this, LoginActivity.class);
                            intent.putExtra("type", "积分商城");
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(IntegralStoreActivity.this, AllProductActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1: //幸运转盘
                        //跳转到大转盘界面
                        if (!havetoken) {
                            Intent intent = new Intent(IntegralStoreActivity.this, LoginActivity.class);
                            intent.putExtra("type", "积分商城");
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(IntegralStoreActivity.this, LuckdrawActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2: //折扣兑换
                        // Positions 2 and 3 open the same exchange screen without a token check
                        // and differ only in the "type" extra, 0 or 1.
                        Intent discount = new Intent(IntegralStoreActivity.this, ExchangeActivity.class);
                        discount.putExtra("type", 0);
                        startActivity(discount);
                        break;
                    case 3: //0元兑换
                        Intent zero = new Intent(IntegralStoreActivity.this, ExchangeActivity.class);
                        zero.putExtra("type", 1);
                        startActivity(zero);
                        break;
                }
                    }
                };
                // TokenUtil.invalidToken runs on a worker thread, and the dispatch is posted back
                // with runOnUiThread so the activities are started from the main thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        havetoken = TokenUtil.invalidToken(token);
                        // The switch runs on the UI thread once havetoken is written.
                        runOnUiThread(dispatch);
                    }
                };
                thread.start();
            }
        });
    }

    /**
     * 个人信息
     */
    public void getPresonnfo() {
        // Called only from worker threads, since the POST below is synchronous; that includes the
        // login start when there is no token, which is also made from the worker thread.
        token = (String) SPUtils.get(this, "token", "");
        havetoken = TokenUtil.invalidToken(token);
        if (!havetoken) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", "积分商城");
            startActivityForResult(intent, 1);
        } else {
            FormBody form = new FormBody.Builder()
                    .add("access_token", token)
                    .build();
            // An empty response skips everything, and a status of "failure" leaves integral and
            // the text unchanged.
            String info = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "asset/getAssetInfo", form);
            if (!info.equals("")) {
                final ShopCarBean sb = gson.fromJson(info, ShopCarBean.class);
                String msg = sb.getMsg();
                if (!sb.getStatus().equals("failure")) {
                    // msg is nested JSON holding the personal info; integral is kept so it can
                    // also be passed to MemberCenterActivity and StoreAdapter.
                    PersonalBean pb = gson.fromJson(msg, PersonalBean.class);
                    integral = pb.getIntegral();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appending an empty string turns the int into text, so for example
                            // 250 shows as "250".
                            mJifen.setText(integral + "");
                        }
                    });
                }
            }
        }
    }

    /**
     * 重启后再去请求一次数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from login or any child screen, so the points
        // shown stay current.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getPresonnfo();
            }
        }).start();
    }

    private void initData() {
        //显示搜索
        mTitleBar.showSearch();
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        // The requests run one after another on this thread, in a fixed order, and each fills its
        // field before the adapter is built after the newest-orders step.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //个人信息
                getPresonnfo();
                //公告
                FormBody formNotice = new FormBody.Builder().build();
                // Winner notices: the wrapper's msg is parsed as a JSON array of NoticeBean.
                String noticeInfo = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "index/getWinnernotice", formNotice);
                if (!noticeInfo.equals("")) {
                    gson = new Gson();
                    TBDBean tbdBean = gson.fromJson(noticeInfo, TBDBean.class);
                    String msg = tbdBean.getMsg();
                    noteceList = gson.fromJson(msg, new TypeToken<List<NoticeBean>>() {
                    }.getType());
                }
                //轮播图
                FormBody form = new FormBody.Builder().build();
                String info = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "product/getProductCategoryList", form);
                if (!info.equals("")) {
                    gson = new Gson();
                    final TBDBean tbd = gson.fromJson(info, TBDBean.class);
                    String msg = tbd.getMsg();
                    mCarouselBeanList = gson.fromJson(msg, new TypeToken<List<StoreCarouselBean>>() {
                    }.getType());
                }
                //线下商城，所有商品分类
                FormBody form2 = new FormBody.Builder()
                        .add(pStart, "1")
                        .add(pCount, "4")
                        .build();
                // First page of the offline mall product list, four items starting at 1.
                String info2 = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "mall/get_mallproductlist", form2);
                if (!info2.equals("")) {
                    gson = new Gson();
                    if (info2 != null) {
                        TBDBean tbdBean = gson.fromJson(info2, TBDBean.class);
                        String msg = tbdBean.getMsg();
                        HomeBean storeBean = gson.fromJson(msg, HomeBean.class);
                        list = storeBean.getList();
                    }
                }
                //热销商品数据
                FormBody form3 = new FormBody.Builder().build();
                String info3 = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "mall/getHottestActivityList", form3);
                if (!info3.equals("")) {
                    gson = new Gson();
                    final TBDBean tbd = gson.fromJson(info3, TBDBean.class);
                    String msg = tbd.getMsg();
                    list1 = gson.fromJson(msg, new TypeToken<List<HotBean>>() {
                    }.getType());
                }
                //最新出单，请求数据
                FormBody form4 = new FormBody.Builder().build();
                String info4 = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "mall/getNewestActivityList", form4);
                if (!info4.equals("")) {
                    // This step uses the Gson created in the hot-sales step, or an earlier one,
                    // because it does not create its own.
                    final TBDBean tbdBean = gson.fromJson(info4, TBDBean.class);
                    String msg = tbdBean.getMsg();
                    list2 = gson.fromJson(msg,
                            new TypeToken<List<HotBean>>() {
                            }.getType());
                    // The adapter is built and the progress bar hidden only when this response is
                    // non-empty; otherwise the progress bar stays shown and no feed appears.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // welfareList is null here unless a pull-to-refresh has already filled
                            // it.
                            mStoreRV.setLayoutManager(new LinearLayoutManager(IntegralStoreActivity.this));
                            mStoreAdapter = new StoreAdapter(new ArrayList<String>(), IntegralStoreActivity.this, noteceList, list, list1, list2, integral, mCarouselBeanList, welfareList);
                            mProgress.setVisibility(View.GONE);
                            mStoreRV.setAdapter(mStoreAdapter);
                        }
                    });
                }
                //获取域名
                FormBody formDomain = new FormBody.Builder().build();
                String infoDomain = HttpUtil.sendsynchronizationFormPostRequest(baseUrl + "index/getDomainUrl", formDomain);
                // Gson returns null for an empty string, which the check below allows for; the msg
                // is stored under "url" in SPUtils.
                TBDBean tbd = gson.fromJson(infoDomain, TBDBean.class);
                if (tbd != null) {
                    String msg = tbd.getMsg();
                    SPUtils.put(IntegralStoreActivity.this, "url", msg);
                }
            }
        }).start();
    }


    /**
     * The cast is unchecked, so the type comes from the caller's assignment, and a mismatch fails
     * there with a ClassCastException.
     */
    public <T> T getView(int id) {
        return (T) findViewById(id);
    }

    @OnClick({R.id.integralLayout, R.id.gonglueLayout, R.id.homeIV})
    public void onViewClicked(View view) {
        // Uses the integral value from the last successful getPresonnfo, or 0 if none has finished
        // yet.
        switch (view.getId()) {
            case R.id.integralLayout:
                //点击拉起会员中心界面
                Intent intent = new Intent(this, MemberCenterActivity.class);
                intent.putExtra("integral", integral);
                startActivity(intent);
                break;
            case R.id.gonglueLayout:
                //点击拉起积分攻略
                Intent intent1 = new Intent(this, GongLueActivity.class);
                startActivity(intent1);
                break;
            case R.id.homeIV:
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Called straight after the view-taking handler on each homeIV click and does nothing.
     */
    @OnClick(R.id.homeIV)
    public void onViewClicked() {
    }
}
