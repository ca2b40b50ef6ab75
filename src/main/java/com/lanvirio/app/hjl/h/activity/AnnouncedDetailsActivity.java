/*
 * Shows the details of one product activity. It reads an activity id and related ids from the
 * launching intent, requests the activity details and the first page of participation records, and
 * fills the header, winner panel and record list when the OkHttp callbacks return. Responses
 * arrive on OkHttp's background thread and are unwrapped twice with Gson, because the wrapper's
 * msg field holds a second JSON document; view updates are posted with runOnUiThread. Fields carry
 * state between callbacks: bean and product from the details call feed getData, showShare and the
 * reveal popup, while list and productDetailsAdapter are created by the first records page and
 * extended by load-more. ButterKnife must bind the layout before initData runs, and a destroyed
 * flag stops late details callbacks from touching the views.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.LuckyNoActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.entity.MineAdultOneself2;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.adapter.ProductDetailsAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.CustomPopWindow;
import com.lanvirio.app.hjl.h.custom.ObservableScrollView;
import com.lanvirio.app.hjl.h.model.ALLProductBean;
import com.lanvirio.app.hjl.h.model.DetailsBean;
import com.lanvirio.app.hjl.h.model.ImmediatelyBean;
import com.lanvirio.app.hjl.h.model.PracticeBean;
import com.lanvirio.app.hjl.h.model.ProductDetailsBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 项目详情页   已开奖
 */
public class AnnouncedDetailsActivity extends BaseActivity1 implements View.OnClickListener{
    /**
     * Height in pixels of the top layout, captured on the first layout pass after each details
     * request; scroll offsets up to this value fade the title bar in.
     */
    private int topLayoutHeight;
    /**
     * Details payload; stays null until the first successful details response, and showShare reads
     * its url.
     */
    private DetailsBean bean;
    /**
     * Product part of bean, read by getData, the reveal popup and showShare. It is replaced on
     * every successful details response, including the refresh after the countdown ends.
     */
    private DetailsBean.ProductBean product;
    private TBDBean tbdBean;
    /**
     * Filled only at share time, from bean and product.
     */
    private String shareUrl, productName, imgUrl;
    /**
     * Intent extras. initData takes the ids from the first of PracticeBean, MineAdultOneself2 and
     * listbean that is present, in that order.
     */
    private ALLProductBean.ListBean listBean;
    private MineAdultOneself2 datas;
    /**
     * Milliseconds passed to the countdown view when the activity is not yet published.
     */
    private long remainTime;
    /**
     * Set in onDestroy and checked by the details UI runnable and by the delayed refresh, so
     * responses that arrive after the activity is gone neither touch its views nor start another
     * request.
     */
    private boolean destroyed;
    /**
     * Held per instance of this activity and overwritten by each of its details responses. The
     * past-records and join actions send it.
     */
    private String productId;          //商品id
    /**
     * Recreated inside each response callback before use.
     */
    private Gson gson;
    private String url = "https://app.example/";
    /**
     * Form parameter names for the paged record request: pStart carries the page number, pCount
     * the page size (always sent as 10), and productActivityId the activity id.
     */
    private String pCount = "pCount";
    private String pStart = "pStart";
    /**
     * Page number of the last record page requested. initData sends 1 and each load-more
     * pre-increments it, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with productDetailsAdapter; load-more appends to this same instance and
     * notifies only the inserted range.
     */
    private  List<ProductDetailsBean.ListBean>  list;
    private List<ProductDetailsBean.ListBean>  moreList;
    String TAG = "AnnouncedDetails";
    private ProductDetailsAdapter productDetailsAdapter ;
    private String productActivityId="productActivityId";
    /**
     * Key for the details, records and lucky-number requests; it comes from whichever intent
     * source initData picks.
     */
    private String activityId;
    private String productCode;
    private PracticeBean.ListBean parcticeBean;
    private PracticeBean.ListBean practiceBean;
    /**
     * Reveal popup, rebuilt by every getData call; the text views below belong to its content view
     * and are filled when seeBtn is clicked.
     */
    private CustomPopWindow popupWindow;
    private TextView text1, text2, text3, textview1, textview2, daoxuTV;
    private Button confirmBen;
    @Bind(R.id.backBtn)
    ImageView mBackBtn;
    @Bind(R.id.shareBtn)
    ImageView mShareBtn;
    @Bind(R.id.homeBtn)
    ImageView mHomeBtn;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.productNameTV)
    TextView mProductNameTV;
    @Bind(R.id.dayText)
    TextView mDayText;
    @Bind(R.id.allNeed)
    TextView mAllNeed;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.cv_countdownView)
    CountdownView mCvCountdownView;
    @Bind(R.id.countdownRL)
    RelativeLayout mCountdownRL;
    @Bind(R.id.headImg)
    ImageView mHeadImg;
    @Bind(R.id.nameTV)
    TextView mNameTV;
    @Bind(R.id.numberTV)
    TextView mNumberTV;
    @Bind(R.id.timeTV)
    TextView mTimeTV;
    @Bind(R.id.termTV)
    TextView mTermTV;
    @Bind(R.id.phonenumber)
    TextView mPhonenumber;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.seeBtn)
    Button mSeeBtn;
    @Bind(R.id.infoRL)
    RelativeLayout mInfoRL;
    @Bind(R.id.welfareLR)
    LinearLayout mWelfareLR;
    @Bind(R.id.pastLR)
    LinearLayout mPastLR;
    @Bind(R.id.shareLayout)
    LinearLayout mShareLayout;
    @Bind(R.id.detailLR)
    LinearLayout mDetailLR;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.join)
    Button mJoin;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.titlebarLayout)
    RelativeLayout mTitlebarLayout;
    @Bind(R.id.nestScrollview)
    ObservableScrollView mNestScrollview;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.topLayout)
    LinearLayout mTopLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it is already in place when
        // BaseActivity1's onCreate runs.
        setContentView(R.layout.activity_announced_details);
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which sets listeners on mShareBtn, mBackBtn and
        // mHomeBtn and reads mTopLayout.
        ButterKnife.bind(this);
        initData();
        // Pull-to-refresh is off; only load-more at the bottom of the record list is active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            //加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more animation after 1000 ms, however the request turns out.
                refreshlayout.finishLoadmore(1000);
                // Pre-increments currentPage, so page 1 (loaded by initData) is followed by pages
                // 2, 3 and so on, 10 records each.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount,"10")
                        .add(productActivityId, activityId)
                        .build();
                HttpUtil.sendFormPostRequest(url + "participate/getProductPaticipateRecord", formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            // The wrapper's msg is itself a JSON string, parsed a second time into
                            // the page.
                            ProductDetailsBean  bean = gson.fromJson(data, ProductDetailsBean.class);
                            moreList = bean.getList();
                            //判断是否有更多数据
                            if (moreList.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Appends to the adapter's list and reports just the
                                                // new range: with 10 rows shown and 10 arriving,
                                                // items 10 to 19 are inserted.
                                                int start = list.size();
                                                list.addAll(moreList);
                                                productDetailsAdapter.notifyItemRangeInserted(start, moreList.size());                                            }
                                        });
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AnnouncedDetailsActivity.this, "已加载出全部项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }

        });
    }

    /**
     * Network state changes are not acted on in this screen.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that runnables already queued on the UI thread see it when
        // they run.
        destroyed = true;
        super.onDestroy();
    }

    //详情
    public void getInfoData(){

        // A new listener is registered on every call, including the refresh after the countdown
        // ends. It removes itself on the first layout pass, so it runs once per call.
        final ViewTreeObserver treeObserver = mTopLayout.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Read inside the layout callback because the height is zero until layout has
                // completed.
                topLayoutHeight = mTopLayout.getHeight();
                //根据滑动距离改变标题栏背景透明度
                mNestScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // The title bar alpha follows scroll offset y. It is transparent at the
                        // top, then 255*y/height: with a 400 px top layout and y=100 the alpha is
                        // 63. Past the layout the bar is opaque black.
                        if (y <= 0) {
                            //滑到头部
                            mTitlebarLayout.setBackgroundColor(Color.argb(0, 227, 29, 26));
                        } else if (y > 0 && y <= topLayoutHeight) {
                            //滑动中
                            float scale = (float) y / topLayoutHeight;
                            float alpha = (255 * scale);
                            mTitlebarLayout.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));

                        } else {
                            mTitlebarLayout.setBackgroundColor(Color.argb(255, 0, 0, 0));
                        }
                    }
                });
            }
        });


        FormBody formBody = new FormBody.Builder()
                .add("activityId", activityId)
                .build();
        // Requests the details for activityId; on failure the spinner is hidden and a retry toast
        // is shown.
        HttpUtil.sendFormPostRequest(url + "product/getProductActivityViewByActivityId", formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWait.setVisibility(View.GONE);
                        Toast.makeText(AnnouncedDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    // Parsing and the writes to tbdBean, bean, product and productId happen on the
                    // OkHttp thread, before the UI work is posted.
                    tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    String status = tbdBean.getStatus();
                    // Any status other than success leaves the spinner visible and the views
                    // unchanged.
                    if (status.equals("success")) {
                        bean = gson.fromJson(data, DetailsBean.class);
                        product = bean.getProduct();
                        productId = product.getProductId();
                        Log.i(TAG, "onResponse: " + gson.toJson(bean));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (destroyed) {
                                    return;
                                }
                                //判断是否已开奖
                                String status=product.getActivityStatus();
                                // published shows the winner panel; every other status shows the
                                // countdown instead.
                                if(status.equals("published")){
                                    mWait.setVisibility(View.GONE);
                                    mInfoRL.setVisibility(View.VISIBLE);
                                    mCountdownRL.setVisibility(View.GONE);
                                }else {
                                    mWait.setVisibility(View.GONE);
                                    mInfoRL.setVisibility(View.GONE);
                                    mCountdownRL.setVisibility(View.VISIBLE);
                                    // remainTime is only read from the "remainTime" extra, in
                                    // initData's last branch. Every other entry path leaves it at
                                    // 0, which start ignores, so the countdown is not started.
                                    mCvCountdownView.start(remainTime);
                                    mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                        @Override
                                        public void onEnd(CountdownView cv) {
                                            Log.i(TAG, "onEnd: ------");
                                            // After the countdown ends, a separate thread waits 5
                                            // seconds and then requests the details again on the
                                            // UI thread, so a status that has become published
                                            // switches the panels.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Thread.sleep(5000);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (!destroyed) {
                                                                    getInfoData();
                                                                }
                                                            }
                                                        });
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        }
                                    });
                                }
                                // Fills the views and rebuilds the reveal popup for either status.
                                getData(product);
                            }
                        });
                    }
                }
            }
        });

    }
    /**
     * Takes the ids from the intent, then starts the details request and the first record page;
     * the two run in parallel and their callbacks can arrive in either order.
     */
    private void initData() {
        mShareBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mHomeBtn.setOnClickListener(this);
        Intent intent = getIntent();
        listBean = (ALLProductBean.ListBean) intent.getSerializableExtra("listbean");
        datas =  (MineAdultOneself2) intent.getSerializableExtra("MineAdultOneself2");
        parcticeBean =  (PracticeBean.ListBean) intent.getSerializableExtra("PracticeBean");

        //判断  如果实战经验有值
        if (parcticeBean != null) {
            activityId = parcticeBean.getActivityId();
            productCode = parcticeBean.getProductCode();
        } else if(datas!=null){
            activityId=datas.getActivityId();
            productCode=datas.getCode();
        }else if(listBean!=null){
            activityId = intent.getStringExtra("activityId");
            productCode = listBean.getProductCode();
            productId=intent.getStringExtra("productId");
            remainTime = 0;
        }else {
            // 传值过来的活动ID
            activityId = intent.getStringExtra("activityId");
            productCode = intent.getStringExtra("productCode");
            productId=intent.getStringExtra("productId");
            remainTime = intent.getLongExtra("remainTime", 0);
        }
        getInfoData();
        //得到往期项目记录
        FormBody formBody1 = new FormBody.Builder()
                .add(pStart,String.valueOf(currentPage))
                .add(pCount,"10")
                .add(productActivityId,activityId)
                .build();
        // Page 1 of the records; the adapter and layout manager are created only when this page
        // has at least one row.
        HttpUtil.sendFormPostRequest(url + "participate/getProductPaticipateRecord", formBody1, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    ProductDetailsBean bean = gson.fromJson(data, ProductDetailsBean.class);
                    list = bean.getList();
                    if (list.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter holds the same list instance that load-more later
                                // appends to.
                                productDetailsAdapter = new ProductDetailsAdapter(list,AnnouncedDetailsActivity.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AnnouncedDetailsActivity.this);
                                mRv.setLayoutManager(linearLayoutManager);
                                mRv.setAdapter(productDetailsAdapter);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Copies the product fields into the header and winner panel, then inflates a fresh popup
     * layout and builds a new CustomPopWindow, replacing any previous one.
     */
    private void getData(DetailsBean.ProductBean bean) {
        //图片
        Glide.with(this).load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImg);
        //商品名
        mProductNameTV.setText("(第" + bean.getIssueNo() + "期)" + bean.getProductName());
        //总需几人次
        mAllNeed.setText("总需人次 : " + bean.getTotalParticipant());
        //获得  昵称
        Glide.with(this).load(bean.getLuckyMemberIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mHeadImg);
        mNameTV.setText("昵称 : " + bean.getLuckyMemberName());
        //本期人数
        int mJoinPeople = bean.getLuckyMemberParticipate();
        mNumberTV.setText("本期参与 : " + mJoinPeople + "人次");
        //揭晓时间
        mTimeTV.setText("揭晓时间 : " + bean.getAnnounceTime());
        //每人次金额
        int mJoinPrice = (int) bean.getOnceExpense();
        mTermTV.setText("每人次 : " + mJoinPrice + "刀");
        //福利码
        mPhonenumber.setText("福利码 : " + bean.getLuckyNo());

        //投资期
        SpannableString mString = new SpannableString("投资期 : " + bean.getFreezeDateCn());
        // Indices 0 to 5 cover the label up to and including its colon, so the label is grey and
        // the value keeps the default colour.
        mString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDayText.setText(mString);


        View contentView = LayoutInflater.from(this).inflate(R.layout.mode, null);
        text1 = (TextView) contentView.findViewById(R.id.phone1);
        text2 = (TextView) contentView.findViewById(R.id.phone2);
        text3 = (TextView) contentView.findViewById(R.id.phone3);
        daoxuTV = (TextView) contentView.findViewById(R.id.daoxuTV);
        textview1 = (TextView) contentView.findViewById(R.id.textView1);
        textview2 = (TextView) contentView.findViewById(R.id.textView2);
        confirmBen = (Button) contentView.findViewById(R.id.confirmBtn);
        // The confirm button and any other dismissal both restore full window opacity, undoing the
        // dimming applied when the popup opens.
        confirmBen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理弹窗逻辑
                setBackgroundAlpha(1f);
                popupWindow.closePopWindos();
            }
        });
        //创建popWindow
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                })
                .create();
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0.0 (fully transparent) to 1.0
        // (opaque); the reveal popup uses 0.5 while shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Receives clicks for the six views that the ViewBinder wires with debouncing listeners.
     */
    @OnClick({R.id.seeBtn, R.id.detailLR, R.id.welfareLR, R.id.pastLR, R.id.shareLayout,
            R.id.join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs product and the popup text views, which exist only after getData has run for a
            // successful details response.
            case R.id.seeBtn:  //查看揭晓
                // The highlight starts at index 10, the length of the prefix up to and including
                // the opening bracket, and covers the issue number: an issue of 12345 colours
                // indices 10 to 15.
                SpannableString string = new SpannableString("数值A=筹满下一期（"+product.getLotteryExpect()+"）的重庆时时彩开奖号码正序");
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 10, product.getLotteryExpect().toString().length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textview1.setText(string);
                SpannableString string2 = new SpannableString("数值B=筹满下一期（"+product.getLotteryExpect()+"）的重庆时时彩开奖号码正序");
                string2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 10, product.getLotteryExpect().toString().length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textview2.setText(string2);
                //第一段算法  正序
                String mLottery = product.getOpenCode();
                SpannableString mString1 = new SpannableString("="+mLottery);
                mString1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 1, mLottery.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text1.setText(mString1);
                // The second value shows the open code reversed. The span reuses the original
                // length, which equals the reversed one, so 12345 becomes =54321, coloured from
                // index 1 to 6.
                String mDaoxu = new StringBuffer(mLottery).reverse().toString();
                SpannableString mString = new SpannableString("="+mDaoxu);
                mString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 1, mLottery.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text2.setText(mString);
                daoxuTV.setText("("+mLottery+"的倒序)");
                //第三段算法
                SpannableString mString2 = new SpannableString("="+product.getLuckyNo());
                mString2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 1, product.getLuckyNo().toString().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text3.setText(mString2);
                // Shows the popup centred and dims the window to half opacity until it is closed.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            case R.id.detailLR:   //图文详情
                Intent intent4 = new Intent(AnnouncedDetailsActivity.this, ProducePhotoActivity.class);
                intent4.putExtra("productCode",productCode);
                startActivity(intent4);
                break;
            case R.id.welfareLR:  //查看福利码
                // Without a cached token the user is sent to login; otherwise the lucky-number
                // screen opens with the cached member id and this activityId.
                if (TextUtils.isEmpty(Config.getCacheToken(this))) {
                    LoginActivity.start(this, "");
                } else {
                    //幸运码界面
                    LuckyNoActivity.start(this, Config.getCacheMemberId(this), activityId);
                }
                break;
            case R.id.pastLR:     //往期回顾
                Intent intent2 = new Intent(AnnouncedDetailsActivity.this, TowelfareActivity.class);
                intent2.putExtra("productId", productId);
                startActivity(intent2);
                break;
            case R.id.shareLayout: //分享
                MainActivity.start(this, 1);
                break;
            case R.id.join:      //立即抢购
                // productId stays null until either the intent supplied it or a details response
                // arrived; until then the click is ignored.
                if (productId == null) {
                    break;
                }
                FormBody formBody = new FormBody.Builder()
                        .add("productId",productId)
                        .build();
                // Fetches the product's current state. A running product opens the product screen
                // with the product as an extra; any other status opens OfftheshelfActivity. Both
                // screens are started from the OkHttp callback thread.
                HttpUtil.sendFormPostRequest(url + "product/getProductViewById", formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        Log.i(TAG, "onResponse: -----");
                        if (info != null) {
                            final TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            final ImmediatelyBean immediatelyBean = gson.fromJson(data, ImmediatelyBean.class);
                            // This local product shadows the field of the same name and is not
                            // stored.
                            final ImmediatelyBean.ProductBean product=immediatelyBean.getProduct();
                            if(product.getActivityStatus().equals("running")){
                                Intent intent = new Intent(AnnouncedDetailsActivity.this, ProductDetailsActivity.class);
                                intent.putExtra("product",product);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(AnnouncedDetailsActivity.this, OfftheshelfActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
                break;
        }
    }


    /**
     * Handles only the three title-bar buttons, which initData wires to this listener directly
     * rather than through the ViewBinder.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:  //返回按钮
                finish();
                break;
            case R.id.shareBtn:  //分享按钮
                showShare();
                break;
            case R.id.homeBtn:   //首页按钮
                MainActivity.start(this, -1);
                break;
        }
    }

    /**
     * Does nothing until the details response has arrived, because bean and product stay null
     * until then.
     */
    private void showShare() {
        if (bean == null || product == null) {
            return;
        }
        shareUrl = bean.getUrl();
        productName = product.getProductName();
        imgUrl = product.getImgUrl();
        OnekeyShare oks = new OnekeyShare();
        //隐藏QQ平台
        oks.addHiddenPlatform(QQ.NAME);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(productName);
        // text是分享文本
        oks.setText(productName);
        //分享网络图片
        oks.setImageUrl(imgUrl);
        // 分享链接
        oks.setUrl(shareUrl);
        //微信和Facebook以网页形式分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("Facebook".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        //启动分享GUI
        oks.show(this);

    }
}
