/*
 * Shows one product's current round and its participation records. onCreate binds the views, reads
 * the stored token and calls getData. getData fills the product fields from whichever serializable
 * extras the launching intent carries, where a later source overwrites an earlier one, then
 * renders them and calls getInfo for page one of the records. Pulling up loads further pages into
 * the same list and adapter that getInfo's response created. The join and add-to-cart buttons post
 * the product id with the token to the cart endpoint, and the size field mirrors the stored cart
 * count shown in mNumber.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.LuckyNoActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.adapter.ProductDetailsAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.ALLProductBean;
import com.lanvirio.app.hjl.h.model.HotBean;
import com.lanvirio.app.hjl.h.model.ImmediatelyBean;
import com.lanvirio.app.hjl.h.model.PracticeBean;
import com.lanvirio.app.hjl.h.model.ProductDetailsBean;
import com.lanvirio.app.hjl.h.model.SearchBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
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

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity1{

    /**
     * Each bound field is filled by the generated view binder when ButterKnife.bind runs in
     * onCreate, and set back to null by its unbind.
     */
    @Bind(R.id.Bar)
    TitleBar mBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.productNameTV)
    TextView mProductNameTV;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.alreadyJoinTV)
    TextView mAlreadyJoinTV;
    @Bind(R.id.allNeed)
    TextView mAllNeed;
    @Bind(R.id.eachTime)
    TextView mEachTime;
    @Bind(R.id.surplus)
    TextView mSurplus;
    @Bind(R.id.welfareLR)
    LinearLayout mWelfareLR;
    @Bind(R.id.pastLR)
    LinearLayout mPastLR;
    @Bind(R.id.shareLayout)
    LinearLayout mShareLayout;
    @Bind(R.id.detailLR)
    LinearLayout mDetailLR;
    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;
    @Bind(R.id.addShopCar)
    Button mAddShopCar;
    @Bind(R.id.join)
    Button mJoin;
    @Bind(R.id.shopcarImg)
    ImageView mShopcarImg;
    @Bind(R.id.number)
    TextView mNumber;
    @Bind(R.id.shopCarRL)
    RelativeLayout mShopCarRL;
    @Bind(R.id.lr)
    LinearLayout mLr;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    RecyclerView mRv;

    /**
     * These hold the extras getData read; only listBean is used again later, when the pastLR click
     * passes it to the next screen.
     */
    private Intent mIntent;
    private SearchBean.ListBean searchBean;
    private ImmediatelyBean.ProductBean product;
    /**
     * productId through participatePercent are the values rendered and posted. getData takes each
     * one from the last non-null source in its order of checks.
     */
    private String productId;
    private String productCode;
    private int participateTimes;
    private int totalParticipant;
    private double onceExpense;
    private int surplus;
    private String imgUrl;
    private String issueNo;
    private String productName;
    private String title;
    private String activityId;
    private double participatePercent;
    private int size;
    private ALLProductBean.ListBean listBean;
    private HotBean mHotBean;
    private PracticeBean.ListBean bean;
    /**
     * These three hold form field names for the record endpoint, not values.
     */
    private String productActivityId = "productActivityId";

     private String pCount = "pCount";
     private String pStart = "pStart";
    private int participants;
    /**
     * Replaced with a new instance in each response callback before parsing.
     */
    private Gson gson;
    /**
     * Once getInfo builds the adapter, the adapter shows this list. Load-more appends to it in
     * place so the adapter sees the new rows.
     */
    private List<ProductDetailsBean.ListBean> list;
    private ProductDetailsAdapter productDetailsAdapter;
    /**
     * 1-based page counter. getInfo asks for the current page, load-more pre-increments it and
     * decrements it again on network failure. E.g. after page 1, a pull requests 2; if that call
     * fails the counter returns to 1, so the next pull asks for 2 again.
     */
    private int currentPage=1;
    private List<ProductDetailsBean.ListBean> moreList;

    /**
     * Kept so getToast can cancel the toast still on screen before showing a new one.
     */
    private Toast mToast;
    /**
     * Base address; each endpoint path is appended to it.
     */
    private String url="https://app.mall.example/";
    private static final String TAG = "ProductDetailsActivity";
    /**
     * Read once in onCreate from SPUtils. An empty string sends the cart actions to login.
     */
    private String token="";
    /**
     * The layout has to be set before ButterKnife.bind, which looks up the ids in it. getData runs
     * before the refresh listener is attached, so the first page is requested by getInfo, not by
     * the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_details);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        token = (String) SPUtils.get(this, "token","");
        getData();
        // Pull-down refresh is off; only pull-up triggers the load-more below.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the loading indicator after 500 ms whether or not the request below
                // succeeds.
                refreshlayout.finishLoadmore(500);
                // ++currentPage advances the counter before the request, so the form asks for the
                // next page.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add(productActivityId,activityId)
                        .build();
                // The callback runs off the main thread; list and adapter changes are posted with
                // runOnUiThread.
                HttpUtil.sendFormPostRequest(url + "participate/getProductPaticipateRecord", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                        // Undoes the increment above so the same page is requested on the next
                        // pull.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws  IOException {
                       gson = new Gson();
                        // Reads the whole body as one string; it can be read only once.
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: "+info);
                        if (info !=null){
                            // The reply is an envelope whose msg field is itself JSON text, parsed
                            // a second time into ProductDetailsBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            ProductDetailsBean bean = gson.fromJson(data, ProductDetailsBean.class);
                            moreList = bean.getList();
                            // A non-empty page is appended. An empty page means there are no more
                            // records, and a toast says so.
                            if (moreList.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                list.addAll(moreList);
                                                // The inserted range starts at the old size: e.g. 10
                                                // rows plus a page of 10 gives
                                                // notifyItemRangeInserted(10, 10).
                                                productDetailsAdapter.notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());
                                            }
                                        });
                                    }
                                });
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ProductDetailsActivity.this, "已加载出全部项目", Toast.LENGTH_SHORT).show();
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
     * Also runs again from onActivityResult, so it re-reads the intent and resets every view each
     * time. The sources are checked in a fixed order: search result, product, list bean, hot bean,
     * then practice bean. Each one present overwrites the fields the earlier ones set.
     */
    public void getData() {
        mBar.setTitleTv("商品详情");
        mIntent = getIntent();
        searchBean = (SearchBean.ListBean) mIntent.getSerializableExtra("searchbean");
        if (searchBean != null) {
            productId = searchBean.getProductId();
            productCode = searchBean.getProductCode();
            participateTimes = searchBean.getParticipateTimes();
            totalParticipant = searchBean.getTotalParticipant();
            onceExpense = searchBean.getOnceExpense();
            surplus = searchBean.getSurplus();
            imgUrl = searchBean.getImgUrl();
            issueNo = searchBean.getIssueNo();
            productName = searchBean.getProductName();
            title = searchBean.getTitle();
            activityId = searchBean.getActivityId();
            participatePercent = searchBean.getParticipatePercent();
        }
        // A product extra overrides anything taken from the search result.
        product = (ImmediatelyBean.ProductBean) mIntent.getSerializableExtra("product");
        if (product != null) {
            productId = product.getProductId();
            productCode = product.getProductCode();
            participateTimes = product.getParticipateTimes();
            totalParticipant = product.getTotalParticipant();
            onceExpense = product.getOnceExpense();
            surplus = product.getSurplus();
            imgUrl = product.getImgUrl();
            issueNo = product.getIssueNo();
            productName = product.getProductName();
            title = product.getTitle();
            activityId = product.getActivityId();
            participatePercent = product.getParticipatePercent();
        }
        listBean = (ALLProductBean.ListBean) mIntent.getSerializableExtra("listBean");
        if (listBean != null) {
            productId = listBean.getProductId();
            productCode = listBean.getProductCode();
            participateTimes = listBean.getParticipateTimes();
            totalParticipant = listBean.getTotalParticipant();
            onceExpense = listBean.getOnceExpense();
            surplus = listBean.getSurplus();
            imgUrl = listBean.getImgUrl();
            issueNo = listBean.getIssueNo();
            productName = listBean.getProductName();
            title = listBean.getTitle();
            activityId = listBean.getActivityId();
            participatePercent = listBean.getParticipatePercent();
        }
        // This source sets no title, so an earlier source's title or null stays. participateTimes
        // takes the bean's participant count here.
        mHotBean = (HotBean) mIntent.getSerializableExtra("hotbean");
        Log.i(TAG, "getData: "+mHotBean);
        if (mHotBean != null) {
            productId = mHotBean.getProductId();
            productCode = mHotBean.getProductCode();
            totalParticipant = mHotBean.getTotalParticipant();
            onceExpense = mHotBean.getOnceExpense();
            surplus = mHotBean.getSurplus();
            imgUrl = mHotBean.getImgUrl();
            issueNo = mHotBean.getIssueNo();
            productName = mHotBean.getProductName();
            activityId = mHotBean.getActivityId();
            participatePercent = mHotBean.getParticipatePercent();
            participateTimes = mHotBean.getParticipants();
        }
        // This extra supplies only the product id; every other field comes from the product view
        // endpoint.
        bean = (PracticeBean.ListBean) mIntent.getSerializableExtra("PracticeBean");
        if (bean != null) {
            productId = bean.getProductId();
            // The request runs on a worker thread and join makes getData wait for it, so the
            // fields below are filled before rendering.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    FormBody formBody = new FormBody.Builder()
                            .add("productId", productId)
                            .build();
                    String info = HttpUtil.sendsynchronizationFormPostRequest("https://app.mall.example/product/getProductViewById", formBody);
                    gson = new Gson();
                    // An empty reply leaves every field except productId at its earlier value.
                    if (!TextUtils.isEmpty(info)) {
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        String data = tbdBean.getMsg();
                        ImmediatelyBean bean = gson.fromJson(data, ImmediatelyBean.class);
                        ImmediatelyBean.ProductBean product = bean.getProduct();
                        productId = product.getProductId();
                        productCode = product.getProductCode();
                        totalParticipant = product.getTotalParticipant();
                        onceExpense = product.getOnceExpense();
                        surplus = product.getSurplus();
                        imgUrl = product.getImgUrl();
                        issueNo = product.getIssueNo();
                        productName = product.getProductName();
                        activityId = product.getActivityId();
                        participatePercent = product.getParticipatePercent();
                        participateTimes = product.getParticipateTimes();
                    }
                }
            };
            thread.start();
            try {
                // If the wait is interrupted, getData goes on with whatever fields the thread has
                // set so far.
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "getShopDetails: " + productCode);
        // Cart count stored under size, 0 when nothing is stored. A count of 0 hides the number.
        size = (int) SPUtils.get(this, "size", 0);
        if (size == 0) {
            mNumber.setVisibility(View.INVISIBLE);
        }
        mNumber.setText(size + "");

        // getInfo is asynchronous, so the records arrive after the fields below are already on
        // screen.
        getInfo();

        Glide.with(this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImg);
        // The issue number goes in the bracketed prefix ahead of the product name.
        mProductNameTV.setText("（第" + issueNo + "期）" + productName);
        Log.i(TAG, "getData: " + title);
        mTitle.setText(title);
        // The percentage is truncated, not rounded: 37.8 shows as 37.
        mProgress.setProgress((int) participatePercent);
        Log.i(TAG, "getData: participateTimes : " + participateTimes);
        mAlreadyJoinTV.setText(participateTimes + "");
        mAllNeed.setText(totalParticipant + "");
        // The cost is truncated to an int before the unit suffix: 1.5 shows as 1.
        mEachTime.setText((int) onceExpense + "刀");
        mSurplus.setText(surplus + "");
    }
    /**
     * Requests page currentPage, 1 on first load, of ten records for activityId. A non-empty page
     * creates a new adapter and layout manager, replacing any earlier adapter. An empty page
     * leaves the list view as it was.
     */
    private void getInfo() {
        Log.i(TAG, "getInfo: "+activityId);
        FormBody formBody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add(productActivityId,activityId)
                .build();
        HttpUtil.sendFormPostRequest(url + "participate/getProductPaticipateRecord", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
            }

            @Override
            public void onResponse(Call call, Response response) throws  IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: "+info);
                if (info !=null){
                    // Same two-step parse as in load-more: envelope first, then the JSON text held
                    // in msg.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    ProductDetailsBean bean = gson.fromJson(data, ProductDetailsBean.class);
                    list = bean.getList();
                    if (list.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                productDetailsAdapter = new ProductDetailsAdapter(list, ProductDetailsActivity.this);
                                LinearLayoutManager layout = new LinearLayoutManager(ProductDetailsActivity.this);
                                mRv.setLayoutManager(layout);
                                mRv.setAdapter(productDetailsAdapter);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Network state changes cause no action on this screen.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the pastLR launch of TowelfareActivity, and only RESULT_OK
        // reloads the screen.
        switch (requestCode) {
            // On RESULT_OK getData reruns with the same intent extras, and getInfo then requests
            // currentPage, which may be past 1 after earlier load-mores.
            case 1:if (resultCode == RESULT_OK) {
                getData();
            }
                break;

        }
    }

    /**
     * One handler for the seven clickable views, switching on the view id.
     */
    @OnClick({R.id.addShopCar, R.id.join, R.id.shopcarImg,R.id.detailLR, R.id.welfareLR, R.id.pastLR, R.id.shareLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detailLR:
                // The photo screen gets only the product code.
                Intent intent = new Intent(ProductDetailsActivity.this, ProducePhotoActivity.class);
                intent.putExtra("productCode",productCode);
                startActivity(intent);
                break;
            case R.id.welfareLR:
                // Login state here comes from Config's cached token, not from the token field read
                // in onCreate.
                if (TextUtils.isEmpty(Config.getCacheToken(this))) {
                    LoginActivity.start(this,"");
                } else {
                    LuckyNoActivity.start(this, Config.getCacheMemberId(this), activityId);
                }
                break;
            case R.id.pastLR:
                // Started with request code 1, which onActivityResult checks.
                Intent intent3 = new Intent(this, TowelfareActivity.class);
                intent3.putExtra("productId", productId);
                intent3.putExtra("listbean", listBean);
                startActivityForResult(intent3,1);
                break;
            case R.id.shareLayout:
                // Opens the main screen with argument 1.
                MainActivity.start(this, 1);
                break;
            case R.id.join://立即参与
                // No token: go to login and close this screen, so nothing is posted.
                if(token.equals("")){
                    LoginActivity.start(this,"");
                    finish();
                    return;
                }
                // Posts the same form to the same endpoint as addShopCar; only the handling of the
                // reply differs.
                FormBody formBody = new FormBody.Builder()
                        .add("access_token", token)
                        .add("productId", productId)
                        .build();
                HttpUtil.sendFormPostRequest(url + "cart/addToCart", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ------");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: "+info);
                        if(info!=null){
                            final ShopCarBean bean = gson.fromJson(info, ShopCarBean.class);
                            Log.i(TAG, "onResponse: "+bean.getMsg());
                            Log.i(TAG, "onResponse: "+bean.getStatus());
                            // Both success and warning statuses open the cart screen flagged join.
                            // size is raised in memory only, not stored as addShopCar does.
                            if(bean.getStatus().equals("success")||bean.getStatus().equals("warning")) {
                                ProductDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        size++;
                                        Intent intent=new Intent(ProductDetailsActivity.this, ShopCarActivity.class);
                                        intent.putExtra("flag","join");
                                        startActivity(intent);
                                    }
                                });
                            }else{
                                // Any other status shows the failure icon and message.
                                ProductDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getToast(R.drawable.failureicon,"已加入购物车,请勿重复加入！");
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.addShopCar:
                if(token.equals("")){
                    LoginActivity.start(this,"");
                    finish();
                    return;}
                addShopCar();
                break;
            case R.id.shopcarImg:
                // No token: go to login and close this screen.
                if(token.equals("")){
                    LoginActivity.start(this,"");
                    finish();
                    return;}
                // A count of 0 opens the empty-cart screen without a token. Otherwise
                // ShopCarActivity receives the token.
                if(size==0){
                    Intent intent1 = new Intent(this, NullShopCarActivity.class);
                    startActivity(intent1);}else{
                    Intent intent1 = new Intent(this, ShopCarActivity.class);
                    intent1.putExtra("token",token);
                    startActivity(intent1);}
                break;
        }
    }
    /**
     * Adds the product to the cart and updates the count. On success the count is raised, stored
     * under size and shown, e.g. 2 becomes 3 and the number becomes visible.
     */
    public void addShopCar(){
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .add("productId", productId)
                .build();
        HttpUtil.sendFormPostRequest(url + "cart/addToCart", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ------");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: "+info);
                if (info !=null){
                    final ShopCarBean bean = gson.fromJson(info, ShopCarBean.class);
                    Log.i(TAG, "onResponse: "+bean.getMsg());
                    // Success is decided by an exact match on the message text, not on a status
                    // field. Any other message, errors included, shows the duplicate toast.
                    if(bean.getMsg().equals("成功加入购物车！")) {
                        ProductDetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                size++;
                                Log.i(TAG, "run: "+size);
                                SPUtils.put(ProductDetailsActivity.this,"size",size);
                                mNumber.setText(size+"");
                                mNumber.setVisibility(View.VISIBLE);
                                getToast(R.drawable.winicon,"成功加入购物车！");
                            }
                        });
                    }else{
                        ProductDetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getToast(R.drawable.failureicon,"已加入购物车,请勿重复加入！");
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Re-reads the stored count whenever the screen returns to the front, such as after the cart
     * screen. A count of 0 hides the number.
     */
    @Override
    public void onResume() {
        super.onResume();
        size = (int) SPUtils.get(this, "size",0);
        mNumber.setText(size+"");
        if (size == 0) {
            mNumber.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Builds a centered short toast from the custom_toast layout, with the icon set as the image's
     * background.
     */
    public void getToast(int icon, String text) {
        View toastView = LayoutInflater.from(ProductDetailsActivity.this).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) toastView.findViewById(R.id.img);
        TextView textt = (TextView) toastView.findViewById(R.id.text);
        img.setBackgroundResource(icon);
        textt.setText(text);
        // Cancelling the previous toast first keeps quick repeat taps from queueing several
        // toasts.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = new Toast(ProductDetailsActivity.this);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(toastView);
        mToast.show();
    }
}
