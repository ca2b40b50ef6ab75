/*
 * Fills this fragment's screen inside MainActivity: it inflates the layout, has ButterKnife fill
 * the view fields, then issues network requests and fills the lists, banner and notice ticker from
 * the replies. Each reply carries a msg string that is itself JSON and is parsed a second time
 * with Gson. OkHttp callbacks run off the main thread and hand view work to
 * mActivity.runOnUiThread, while Retrofit callbacks touch views directly. Taps go through onClick,
 * onViewClicked and onActivityResult to web pages or other activities, some only after a token
 * check on a worker thread. After onDestroyView the bound fields are null, which is why the
 * callbacks test them before use.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.AdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.CalenderActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.WebViewActivity;
import com.lanvirio.app.com.robot.wlb.adapter.AdultOneselfAdapter;
import com.lanvirio.app.com.robot.wlb.adapter.GlideImageLoader1;
import com.lanvirio.app.com.robot.wlb.adapter.ImagePagerAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AdultOnselfProject;
import com.lanvirio.app.com.robot.wlb.entity.SlideBanner;
import com.lanvirio.app.com.robot.wlb.entity.WinnerNotice;
import com.lanvirio.app.com.robot.wlb.network.api.HomeService;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;
import com.lanvirio.app.hjl.h.activity.IntegralStoreActivity;
import com.lanvirio.app.hjl.h.activity.TBDActivity;
import com.lanvirio.app.hjl.h.activity.TBDMiddleActivity;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.adapter.TechnologyAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.TechnologyBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself as the click listener for several tiles in initView, so onClick receives all of
 * them and dispatches on view id.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener{
    private String TAG="HomeFragment";
    Context context;
    @Bind(R.id.img1)
    ImageView mImg1;
    @Bind(R.id.banner)
    Banner mBanner;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.lr)
    LinearLayout mLr;
    @Bind(R.id.view_title_left)
    View mViewTitleLeft;
    @Bind(R.id.mTextSwitcher)
    TextSwitcher mMTextSwitcher;
    @Bind(R.id.tv_title_home_public)
    TextView mTvTitleHomePublic;
    @Bind(R.id.publicRecyclerView)
    RecyclerView mPublicRecyclerView;
    @Bind(R.id.tbdRV)
    RecyclerView mTbdRV;
    @Bind(R.id.login_confirm)
    Button mLoginConfirm;
    @Bind(R.id.linear)
    LinearLayout mLinear;
    @Bind(R.id.calen)
    ImageView mCalen;
    @Bind(R.id.mess)
    ImageView mMess;
    /**
     * Created in the getProjectByCategoryId callback of initData, and null until that reply
     * arrives.
     */
    private AdultOneselfAdapter mAdapter;
    private MainActivity mActivity;
    private RecyclerViewHeader mRecyclerHeader;
    /**
     * Pixel height of the banner from resources. Together with mTitleBarHeight,
     * mRecyclerHeaderHeight and the item margin it sets the scroll distance used in the list's
     * scroll listener.
     */
    private int mRecyclerHeaderBannerHeight;
    private int mTitleBarHeight;
    private int mRecyclerHeaderHeight;
    @Bind(R.id.ll_home_bigxianbing_guide)
    LinearLayout mLlHomeBigxianbingGuide;
    @Bind(R.id.ll_home_crowd_funding_product)
    LinearLayout mLlHomeCrowdFundingProduct;
    @Bind(R.id.ll_home_adult_oneself)
    LinearLayout mLlHomeAdultOneself;
    @Bind(R.id.ll_home_announced)
    LinearLayout mLlHomeAnnounced;
    @Bind(R.id.tbdRL)
    RelativeLayout mTbdRL;
    @Bind(R.id.recmmandRL)
    RelativeLayout mRecmmandRL;
    /**
     * Alias of the bound mMTextSwitcher, set in initView. The notice ticker writes through it.
     */
    private TextSwitcher mTextSwitcher;
    /**
     * Notices from the last getWinnernotice reply. The ticker reads this list each time it runs.
     */
    private List<WinnerNotice> winnerNoticeList;
    /**
     * Grows by one per tick and is reduced modulo the list size. With 3 notices the ticks show
     * indexes 0, 1, 2, 0, and so on. Because the reply has already shown index 0, that notice
     * appears twice in a row at the start.
     */
    private int winnerIndex = 0;
    private Gson gson;
    private TechnologyBean bean;
    private List<TechnologyBean.ListBean> list;
    private TechnologyAdapter technologyAdapter;
    private List<AdultOnselfProject.ListBean> mDatas = new ArrayList<>();
    /**
     * Keys for the project-list form post in initData. Each holds its own name as text.
     */
    public String status="status";
    public String pStart="pStart";
    public String pCount="pCount";
    /**
     * Read from SPUtils under key "token" with an empty string as default, and read again before
     * each check.
     */
    private String token = "";
    /**
     * Result of TokenUtil.invalidToken for the current token. It is written from worker threads in
     * initData and in the ll_home_announced branch of onClick.
     */
    private boolean havetoken;
    private boolean flag = true;
    private List<String> imageIdList;
    private ImagePagerAdapter mImagePagerAdapter;
    @Bind(R.id.ll_home_public_recommend)
    LinearLayout mLlHomePublicRecommend;


    /**
     * Takes no arguments and sets none, so a fragment from here is the same as one from the
     * constructor.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * The host is cast to MainActivity, so attaching to any other activity throws
     * ClassCastException. The reference is kept for the UI-thread hops and Intents in the
     * callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root returns the layout unattached, and the fragment machinery
        // adds it to the container.
        View view =  inflater.inflate(R.layout.fragment_home, null);
        // Must run before any bound field is read, because it fills them through
        // HomeFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Reads the stored token so the worker thread below can check it.
        token = (String) SPUtils.get(getActivity(), "token", "");
        Log
                .i(TAG, "initData");
        // The check runs beside the requests below; nothing here waits for havetoken.
        Thread thread = new Thread(){
            @Override
            public void run(){
                havetoken = TokenUtil.invalidToken(token);
            }
        };
        thread.start();
        // Values go as strings, and the keys come from the public fields status, pStart and
        // pCount.
        FormBody formBody = new FormBody.Builder()
                .add(status,"3")
                .add(pStart,"1")
                .add(pCount,"5")
                .build();

        // OkHttp calls back on its own thread, so the success path only parses here and moves
        // adapter setup to runOnUiThread.
        HttpUtil.sendFormPostRequest("https://app.platform.example/project/get_projectlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ------");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                // string() reads the whole body once, and it cannot be read again from this
                // response.
                String info =  response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null){
                    // The reply has two layers. The msg of TBDBean is itself a JSON string, which
                    // is parsed again into TechnologyBean; a null msg leaves the list as it is.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);

                    String data = tbdBean.getMsg();
                    bean = gson.fromJson(data, TechnologyBean.class);
                    if (bean == null) {
                        return;
                    }
                    list = bean.getList();


                    // Only a positive size from the reply fills the list. A size of 0 leaves the
                    // earlier adapter in place.
                    if (bean.getSize() > 0){
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                // The view is null when the reply lands after onDestroyView, and
                                // then nothing is set.
                                if ( mTbdRV != null){
                                    mTbdRV.setLayoutManager(linearLayoutManager);
                                    technologyAdapter = new TechnologyAdapter(list, mActivity);
                                    mTbdRV.setAdapter(technologyAdapter);
                                    technologyAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void OnItemClick(View v, int position, String tag) {

                                            // position comes from the adapter, which was built
                                            // from the same list, so it indexes the tapped row.
                                            // The two ids travel as extras to the detail screen.
                                            TechnologyBean.ListBean listBean = list.get(position);
                                            String activityId = listBean.getActivityId();
                                            String projectId = listBean.getProjectId();
                                            Log.i(TAG, "OnItemClick: " + projectId);
                                            Intent intent = new Intent(mActivity, TechnologyDetailActivity.class);
                                            intent.putExtra("activityId", activityId);
                                            intent.putExtra("projectId", projectId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        });
                    }


                }


            }
        });


        // GsonConverterFactory turns the reply into ResponseBean, whose msg is parsed again below
        // into AdultOnselfProject.
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl("https://app.platform.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HomeService homeService1 = retrofit1.create(HomeService.class);
        //成人自修
        retrofit2.Call<ResponseBean> call1 = homeService1.getProjectByCategoryId("","1","3");
        call1.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, retrofit2.Response<ResponseBean> response) {
                // Retrofit delivers this on the main thread on Android, so views are set directly.
                // A null body skips everything.
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("AdultOnselfProject", "onResponse: " + bean.getMsg());
                    Gson gson = new Gson();
                    AdultOnselfProject entity = gson.fromJson(data, AdultOnselfProject.class);
                    // The field is replaced with the new list rather than filled, and the adapter
                    // made next is built on this list.
                    mDatas = entity.getList();
                    Log.i("AdultOnselfProject", "onResponse: " + String.valueOf(mDatas));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);

                    // Skipped when the view is already unbound, while mDatas still keeps the data.
                    if (mPublicRecyclerView != null) {
                        mPublicRecyclerView.setLayoutManager(layoutManager);
                        mAdapter = new AdultOneselfAdapter((ArrayList<AdultOnselfProject.ListBean>) mDatas);
                        mPublicRecyclerView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());

            }
        });

    }

    /**
     * Left empty, because the fragment sets no title of its own.
     */
    @Override
    public void initTitle() {

    }

    /**
     * Assumes the bound views exist. Sets up the public list and its scroll listener, routes the
     * tiles to onClick, starts the notice ticker and requests banner slides.
     */
    @Override
    public void initView() {
        mPublicRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mPublicRecyclerView.setAdapter(mAdapter);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 180.6 px
        // becomes 180.
        mRecyclerHeaderBannerHeight = (int) mActivity.getResources().getDimension(R.dimen.home_page_banner_height);
        final int listItemMarginTop = (int) mActivity.getResources().getDimension(R.dimen.home_page_list_item_margin_top);
        // On each scroll it works out how far the list has moved and, below the threshold, the
        // share of it covered. For example, baseHeight 300 and scollY 150 give alpha 0.5.
        mPublicRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scollY = getScollY(true, mRecyclerHeaderHeight);
                // Distance over which the fraction runs from 0 to 1: the banner height less the
                // title bar height and the first item's top margin.
                int baseHeight = mRecyclerHeaderBannerHeight - mTitleBarHeight - listItemMarginTop;
                if (scollY < baseHeight) {
                    float alpha = scollY / (baseHeight * 1.0f);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mPublicRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each of these routes to onClick. The calen view is wired separately by the binder to
        // onViewClicked.
        mLlHomeBigxianbingGuide.setOnClickListener(this);
        mLlHomeCrowdFundingProduct.setOnClickListener(this);
        mLlHomeAdultOneself.setOnClickListener(this);
        mLlHomeAnnounced.setOnClickListener(this);
        mTbdRL.setOnClickListener(this);
        mRecmmandRL.setOnClickListener(this);
        mMess.setOnClickListener(this);
        // The banner needs a loader before images are set in the slide callback.
        mBanner.setImageLoader(new GlideImageLoader1());
        mTextSwitcher = mMTextSwitcher;
        nextInvestInfo();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.platform.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HomeService homeService = retrofit.create(HomeService.class);
        //轮播Banner
        retrofit2.Call<ResponseBean> call = homeService.getSlideBanner();
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, retrofit2.Response<ResponseBean> response) {
                // Runs on the main thread, and a null body leaves the banner empty.
                ResponseBean bean = response.body();
                Log.d("Test", "bean" + bean);
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<SlideBanner> element type
                    // that a plain class literal would lose.
                    List<SlideBanner> Bannerlist = gson.fromJson(data, new TypeToken<List<SlideBanner>>() {
                    }.getType());
                    Log.i(TAG, "onResponse: " + Bannerlist);
                    List<String> image = new ArrayList();
                    final List<String> linkurl = new ArrayList();
                    // For each slide, both lists grow by one and the banner is reset to the images
                    // so far and restarted, so after 3 slides it holds all 3. Indexes in image and
                    // linkurl stay paired, so click i opens the link of image i.
                    for (SlideBanner entity : Bannerlist) {
                        Log.d("Test1", "responseSortNo:" + entity.getSortNo());
                        image.add(entity.getImgUrl());
                        linkurl.add(entity.getLinkurl());
                        if (mBanner != null) {
                            mBanner.setImages(image);
                            mBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int i) {
                                    WebViewActivity.loadUrl(getActivity(), linkurl.get(i));
                                }
                            }).start();

                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }

        });


    }

    /**
     * Estimates the list's scroll offset from the first visible row, taking every row to be as
     * tall as that one. For example, position 2, row height 200, header 100 and row top -50 give
     * 2*200 + 100 + 50 = 550, or 450 without the header.
     */
    public int getScollY(boolean hasHead, int headerHeight) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mPublicRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return hasHead ? (position) * itemHeight + headerHeight - firstVisiableChildView.getTop() : (position) * itemHeight  - firstVisiableChildView.getTop();
    }

    /**
     * No extra listeners are added here, since initView already wires the clicks.
     */
    @Override
    public void setListener() {

    }

    /**
     * Fetches the getWinnernotice list and shows the first entry at once. It then posts a Runnable
     * that replaces the text every 1500 ms and posts itself again.
     */
    public void nextInvestInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.platform.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HomeService homeService = retrofit.create(HomeService.class);
        retrofit2.Call<ResponseBean> call = homeService.getWinnernotice();
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            // Kept on the callback object so the Runnable below reuses them across ticks.
            String titleContent = null;
            SpannableString spannableString;

            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, retrofit2.Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                Log.d("Test", "bean" + bean);
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    List<WinnerNotice> notices = gson.fromJson(data, new TypeToken<List<WinnerNotice>>() {
                    }.getType());
                    // The first notice is shown at once; with none there is nothing to cycle.
                    if (notices == null || notices.isEmpty()) {
                        return;
                    }
                    winnerNoticeList = notices;
                    WinnerNotice entity = winnerNoticeList.get(0);
                    Log.d("Test1", "responseSortNo:" + entity.getTitle());
                    titleContent = entity.getTitle();
                    spannableString = new SpannableString(titleContent);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
                    mTextSwitcher.setText(spannableString);
                    mTextSwitcher.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Returning without posting again ends the loop once the host activity
                            // is gone or finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            int mNumber = winnerIndex++ % winnerNoticeList.size();
                            WinnerNotice entity = winnerNoticeList.get(mNumber);
                            titleContent = entity.getTitle();
                            spannableString = new SpannableString(titleContent);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
                            // AbsoluteSizeSpan(int) takes pixels, so the value comes from
                            // DensityUtils.sp2px with 9.
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(getActivity(), 9));
                            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at index 0 would take
                            // the size, but text appended at the end would not.
                            spannableString.setSpan(absoluteSizeSpan, 0, titleContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            mTextSwitcher.setText(spannableString);
                            // Schedules this same Runnable again, so each call to nextInvestInfo
                            // that gets notices runs one chain of ticks.
                            mTextSwitcher.postDelayed(this, 1500);
                        }
                    }, 1500);

                }
            }

            // Failures are ignored, so the switcher keeps whatever it shows and no ticker starts.
            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {

            }

        });
    }

    /**
     * Dispatches taps by view id from the views registered in initView. Ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // This case and the next open a page in WebViewActivity.
            case R.id.mess:
                WebViewActivity.loadUrl(getActivity(), "https://m.platform.example/index/notice.htm");
                break;
            case R.id.ll_home_bigxianbing_guide:
                WebViewActivity.loadUrl(getActivity(), "https://m.platform.example/help/raiders.htm ");
                break;
            case R.id.ll_home_crowd_funding_product:
                // This tile opens TBDActivity with no token check.
                startActivity(new Intent(getActivity(), TBDActivity.class));
                break;
            case R.id.ll_home_adult_oneself:
                AdultOneselfActivity.start(getActivity());
                break;
            case R.id.ll_home_announced:
                token = (String) SPUtils.get(getActivity(), "token", "");
                // Captured on the main thread so the worker's Runnable has a fixed activity to
                // post to and start from.
                final Activity activity = getActivity();
                Thread thread = new Thread(){
                    @Override
                    public void run(){
                        havetoken = TokenUtil.invalidToken(token);
                        // The branch below reads havetoken on the UI thread once it is set.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A false result opens login with request code 1. When login
                                // succeeds, onActivityResult opens the store.
                                if (!havetoken){
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    intent.putExtra("type", "积分商城");
                                    // Called on the fragment, so the result returns to this
                                    // fragment's onActivityResult with request code 1.
                                    startActivityForResult(intent, 1);
                                }else {
                                    startActivity(new Intent(activity, IntegralStoreActivity.class));
                                }
                            }
                        });
                    }
                };
                thread.start();
                break;
            // Unlike the ll_home_crowd_funding_product tile, this one goes through
            // TBDMiddleActivity and passes an extra named code.
            case R.id.tbdRL:
                Intent intent1 = new Intent(getActivity(), TBDMiddleActivity.class);
                intent1.putExtra("code", "tbd");
                startActivity(intent1);
                break;
            // Same target as the ll_home_adult_oneself tile.
            case R.id.recmmandRL:
                AdultOneselfActivity.start(getActivity());
                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "initData");
        // Only a login that the store tile asked for, and that succeeded, opens the store.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), IntegralStoreActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so replies that arrive later find null views and skip their UI
        // work.
        ButterKnife.unbind(this);
    }


    /**
     * Reached through the binder's debounced listener on calen. The token check runs on a new
     * thread. A true result opens CalenderActivity, otherwise LoginActivity with an empty string,
     * and both are started from that thread through getActivity().
     */
    @OnClick(R.id.calen)
    public void onViewClicked() {
        // Read into a final local so the Runnable can capture it.
        final String token = (String) SPUtils.get(getActivity(), "token", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TokenUtil.invalidToken(token)){
                    CalenderActivity.start(getActivity());
                }else {
                    LoginActivity.start(getActivity(), "");
                }
            }
        }).start();

    }
}
