/*
 * Drives a store screen as a RecyclerView with one row, whose layout holds a carousel, a flipping
 * notice bar, shortcut entries, three two-column product grids and a three-column welfare grid.
 * convert fills that row from the lists given to the constructor. The welfare grid is filled
 * instead by getInfoData, which posts a form on a background thread, turns each item's announce
 * time into an absolute end time and attaches a new WelfareAnnouncementAdapter on the UI thread.
 * That inner adapter shows a countdown row for items still publishing and a result row for the
 * rest. When a countdown finishes, the list is fetched again after five seconds.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.AllProductActivity;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ExchangeActivity;
import com.lanvirio.app.hjl.h.activity.ExchangeProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.WelfareAnnouncementActivity;
import com.lanvirio.app.hjl.h.custom.GlideImageLoader;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.model.HotBean;
import com.lanvirio.app.hjl.h.model.NoticeBean;
import com.lanvirio.app.hjl.h.model.StoreCarouselBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.WelfareBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.SystemUtil;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

/**
 * The String list passed up does not shape the list. getItemCount is fixed at one and every row
 * uses one layout, so position 0 is the whole screen.
 */
public class StoreAdapter extends CommonAdapter<String> {

    private static int clickposition = -1;
    private List<String> mStrings = new ArrayList<>();
    private List<Integer> mImgList = new ArrayList<>();
    private String TAG = "StoreAdapter";
    private List<String> mDatas;
    private Context mContext;
    private List<TextView> mTVlists;
    private List<NoticeBean> noteceList;
    private List<HomeBean.ListBean> list;
    private List<HotBean> list1;
    private List<HotBean> list2;
    private int integral;
    /**
     * Carousel image URLs, filled once by initData in the same order as mCarouselBeanList, so a
     * banner click index maps straight back to its bean.
     */
    private List<String> urlList = new ArrayList<>();
    private List<StoreCarouselBean> mCarouselBeanList;
    /**
     * The welfare grid from the latest convert. Refetches started when a countdown ends load into
     * this grid.
     */
    private RecyclerView mRv;
    private WelfareAnnouncementAdapter adapter;
    /**
     * Replaced by each successful fetch. An inner adapter keeps the list object it was built with.
     */
    private List<WelfareBean.ListBean> welfareList;
    private Gson gson;
    private String url = "http://192.168.1.240/";
    /**
     * Read once at construction, so a value saved to preferences later is not seen by this
     * adapter.
     */
    private final String token;
    /**
     * Welfare grid view types: publishing selects the countdown row, published the result row.
     */
    public static final int publishing = 0;
    public static final int published = 1;
    /**
     * Form field names for the page start and page size that getInfoData sends.
     */
    public String pStart = "pStart";
    public String pCount = "pCount";
    private StoreRvAdapter mStoreRvAdapter;

    /**
     * Lists are stored by reference, not copied. initData runs at once and iterates
     * mCarouselBeanList, so that list must be non-null here.
     */
    public StoreAdapter(List<String> data, Context context, List<NoticeBean> noticeBeenList, List<HomeBean.ListBean> list, List<HotBean> list1, List<HotBean> list2, int integral, List<StoreCarouselBean> mCarouselBeanList, List<WelfareBean.ListBean> welfareList) {
        super(data, context);
        token = (String) SPUtils.get(context, "token", "");
        this.mDatas = data;
        this.mContext = context;
        this.noteceList = noticeBeenList;
        this.list = list;
        this.list1 = list1;
        this.list2 = list2;
        this.integral = integral;
        this.mCarouselBeanList = mCarouselBeanList;
        this.welfareList = welfareList;
        Log.i(TAG, "StoreAdapter: "+noticeBeenList);
        initData();
    }

    /**
     * The new value is stored and the single row is rebound. Rebinding reruns convert, which
     * starts another welfare fetch and rebuilds the notice views in the flipper.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
        notifyDataSetChanged();
    }

    private void initData() {

        // Each carousel bean adds one URL, so an empty bean list gives the banner no images.
        for (StoreCarouselBean mCarouselBean : mCarouselBeanList) {
            urlList.add(mCarouselBean.getImgUrl());
        }

        mImgList.add(R.drawable.integral_mall_banner);


        mStrings.add("所有商品");
        mStrings.add("礼品记录");
        mStrings.add("参与记录");
        mStrings.add("福利揭晓");
        mStrings.add("幸运转盘");
        mStrings.add("折扣兑换");
        mStrings.add("0元兑换");
        mStrings.add("搜索");
    }


    /**
     * Every row uses the same layout, whatever the view type.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_store_rv_top;
    }

    @Override
    public void convert(CommonViewHolder holder, int position) {

        // Only position 0 occurs because getItemCount returns one. Any other position would bind
        // nothing.
        switch (position) {
            case 0:
                RecyclerView countDownRv = holder.getView(R.id.countDownRV);

                // Stored so later refetches reach this grid. Every bind of the row also starts a
                // fresh fetch.
                mRv = countDownRv;
                getInfoData(mRv);

                //福利揭晓
                holder.getView(R.id.welfareLR).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, WelfareAnnouncementActivity.class));
                    }
                });

                holder.getView(R.id.integralLr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ExchangeActivity.class);
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);

                    }
                });

                // This entry and the next both open AllProductActivity with no extras, so they
                // lead to the same screen.
                holder.getView(R.id.hotLr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, AllProductActivity.class));

                    }
                });

                holder.getView(R.id.newstLr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, AllProductActivity.class));

                    }
                });

                //初始化轮播图数据
                Banner twoBanner = holder.getView(R.id.twoBanner);
                // 预加载的页数
                twoBanner.setOffscreenPageLimit(3);
                // 设置一个透明度的切换效果
                twoBanner.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
                // 设置图片加载器
                twoBanner.setImageLoader(new GlideImageLoader());
                // 设置图片集合
                twoBanner.setImages(urlList);
                // 设置banner的样式
                twoBanner.setBannerStyle(0);
                // 开始调用的方法，启动轮播图。
                twoBanner.start();
                // The click position indexes mCarouselBeanList. This is valid because urlList was
                // built from that list in the same order. The bean id goes out as categoryId.
                twoBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        StoreCarouselBean bean = mCarouselBeanList.get(position);
                        String id = bean.getId();
                        Intent intent = new Intent(mContext, AllProductActivity.class);
                        intent.putExtra("categoryId", id);
                        mContext.startActivity(intent);
                    }
                });

                ViewFlipper viewFlipper = holder.getView(R.id.viewFlipper);

                // Must run before the loop below. It rebuilds mTVlists with one TextView per
                // notice, or none when there is no notice.
                getFlipperData();
                // Clearing first keeps a rebind from stacking a second set of notices in the
                // flipper.
                viewFlipper.removeAllViews();
                for (int i = 0; i < mTVlists.size(); i++) {
                    viewFlipper.addView(mTVlists.get(i));
                }
                viewFlipper.setInAnimation(mContext, R.anim.push_up_in);//实现视图进入的动画
                viewFlipper.setOutAnimation(mContext, R.anim.push_up_out);//视图退出的动画
                // Each notice stays 2000 ms before the next slides up. With no notices the flipper
                // stays empty.
                viewFlipper.setFlipInterval(2000);//视图停留的间隔
                viewFlipper.startFlipping();

                RecyclerView rv1 = holder.getView(R.id.rv1);
                GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
                rv1.setLayoutManager(manager1);
                // Clicks look up the bean in list by position, so list must keep the size it had
                // at bind time. The cost goes out both on its own as assetExpense and inside the
                // bean.
                IntegralStoreAdapter adapter = new IntegralStoreAdapter(list, mContext);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(View v, int position, String tag) {
                        HomeBean.ListBean bean = list.get(position);
                        double assetExpense = bean.getAssetExpense();
                        Intent intent = new Intent(mContext, ExchangeProductDetailsActivity.class);
                        intent.putExtra("assetExpense", assetExpense);
                        intent.putExtra("bean", bean);
                        mContext.startActivity(intent);
                    }
                });
                rv1.setAdapter(adapter);

                RecyclerView rv2 = holder.getView(R.id.rv2);
                GridLayoutManager manager2 = new GridLayoutManager(mContext, 2);
                rv2.setLayoutManager(manager2);
                // rv2 and rv3 share this adapter type, and both open ProductDetailsActivity with
                // the tapped HotBean. They differ only in the list they read.
                IntegralStoreTwoAdapter adapter1 = new IntegralStoreTwoAdapter(list1, mContext);
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(View v, int position, String tag) {
                        HotBean listBean = list1.get(position);
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        intent.putExtra("hotbean", listBean);
                        mContext.startActivity(intent);
                    }
                });
                rv2.setAdapter(adapter1);

                RecyclerView rv3 = holder.getView(R.id.rv3);
                GridLayoutManager manager3 = new GridLayoutManager(mContext, 2);
                rv3.setLayoutManager(manager3);
                IntegralStoreTwoAdapter adapter2 = new IntegralStoreTwoAdapter(list2, mContext);
                adapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(View v, int position, String tag) {
                        HotBean listBean = list2.get(position);
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        intent.putExtra("hotbean", listBean);
                        mContext.startActivity(intent);
                    }
                });
                rv3.setAdapter(adapter2);

                break;


        }

    }

    /**
     * Builds one 12sp TextView per notice title, in list order. A missing or empty noteceList
     * builds none.
     */
    private void getFlipperData() {

        // A new list on every call, so TextViews from an earlier bind are dropped, not reused.
        mTVlists = new ArrayList<>();
        if (noteceList == null || noteceList.isEmpty()) {
            return;
        }

        NoticeBean noticeBean1 = noteceList.get(0);

        String text = noticeBean1.getTitle();
        int startIndex = text.indexOf("");
        int endIndex = text.lastIndexOf("");
        for (int i = 0; i < noteceList.size(); i++) {

            NoticeBean noticeBean = noteceList.get(i);
            TextView textview = new TextView(mContext);
            textview.setTextSize(12);

            String title = noticeBean.getTitle();
            textview.setText(title);

            mTVlists.add(textview);
        }

    }


    /**
     * The parameter shadows the field. The UI task below attaches to the grid passed in here.
     */
    private void getInfoData(RecyclerView mRv) {
        // Asks for the first page with three results: pStart 1, pCount 3.
        FormBody formBody1 = new FormBody.Builder()
                .add(pStart, "1")
                .add(pCount, "3")
                .build();

        // The request is synchronous, so it runs on a plain thread. View changes return through
        // runOnUiThread, which needs mContext to be an Activity or the cast fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String info = HttpUtil.sendsynchronizationFormPostRequest("https://shop.example/product/getActivityResults", formBody1);

                // An empty reply leaves welfareList and the grid as they were.
                if (!info.equals("")) {
                    gson = new Gson();
                    // The reply is parsed in two steps: first the outer TBDBean, then its msg
                    // string, which carries the WelfareBean JSON.
                    TBDBean tbd = gson.fromJson(info, TBDBean.class);
                    String data = tbd.getMsg();
                    WelfareBean bean = gson.fromJson(data, WelfareBean.class);
                    welfareList = bean.getList();

                    // An empty list also leaves the grid with its current adapter, if it has one.
                    if (welfareList.size() > 0) {

                        for (WelfareBean.ListBean listBean : welfareList) {
                            // Each preAnnounceTime is expected as yyyy/MM/dd HH:mm:ss, the pattern
                            // both formatters use.
                            String preAnnounceTime = listBean.getPreAnnounceTime();

                            Log.i(TAG, "onResponse:  " + preAnnounceTime);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date d;
                            Long time = null;
                            try {
                                d = simpleDateFormat.parse(preAnnounceTime);
                                time = d.getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The current time is formatted in the same pattern, so
                            // SystemUtil.timeDifference compares two strings of one shape.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String str = formatter.format(curDate);
                            long diffMillis = SystemUtil.timeDifference(str, preAnnounceTime);
                            // The difference is added to the millisecond clock, so it is treated
                            // as milliseconds from now. For example, an announcement 90 s away
                            // gives a difference of 90000. A row bound 30 s later then counts down
                            // from about 60000.
                            long endTime = System.currentTimeMillis() + diffMillis;
                            // The end time is stored on the bean, so holders compute the time left
                            // from it on every bind or attach.
                            listBean.setEndTime(endTime);
                            Log.i(TAG, "onResponse: getTime " + listBean.getEndTime());
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs once per bean because the post sits inside the
                                    // loop. Each run builds a fresh adapter over the full list, so
                                    // the grid ends up with the adapter from the last run.
                                    adapter = new WelfareAnnouncementAdapter(welfareList, mContext);
                                    // Three columns, one for each item that pCount requests.
                                    mRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                                    mRv.setAdapter(adapter);
                                }
                            });
                        }


                    }
                }
            }
        }).start();
    }

    /**
     * Fixed at one: the whole store screen is a single row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * An inner, non-static class, so it can call getInfoData and use mRv and TAG of the enclosing
     * adapter.
     */
    class WelfareAnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<WelfareBean.ListBean> mList;
        private Context mContext;


        public WelfareAnnouncementAdapter(List<WelfareBean.ListBean> mList, Context mContext) {
            this.mList = mList;
            this.mContext = mContext;

        }

        @Override
        public int getItemViewType(int position) {
            // Any status other than exactly "publishing" maps to published. A null status throws
            // on the equals call.
            WelfareBean.ListBean listBean = mList.get(position);
            String activityStatus = listBean.getActivityStatus();
            if (activityStatus.equals("publishing"))
                return publishing;
            else
                return published;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder;
            // Each view type has its own layout and holder class. onBindViewHolder later tests the
            // holder class to pick its branch.
            if (viewType == publishing) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_welfare_announcement_integral_rv_item, parent, false);
                holder = new ViewHolderOne(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_welfare_announcement_integral_rv_item1, parent, false);
                holder = new ViewHolderTwo(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WelfareBean.ListBean bean = mList.get(position);


            // bindData starts the countdown or shows all zeros from the bean's end time before the
            // other views are filled.
            if (holder instanceof ViewHolderOne) {
                ((ViewHolderOne) holder).bindData(bean);

                Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ViewHolderOne) holder).mImg);
                ((ViewHolderOne) holder).mProductNameTV.setText(bean.getProductName());


                ((ViewHolderOne) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The remaining time is read when the row is clicked, so the details
                        // screen starts from what the row shows, not from the bean.
                        long leftTime = ((ViewHolderOne) holder).mCvCountdownView.getRemainTime(); //剩余时间

                        Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        intent.putExtra("productId", bean.getProductId());
                        intent.putExtra("productCode", bean.getProductCode());
                        intent.putExtra("remainTime", leftTime);
                        mContext.startActivity(intent);
                    }
                });


                ((ViewHolderOne) holder).mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(final CountdownView cv) {
                        // A finished countdown waits 5000 ms on a new thread and then refetches. A
                        // non-empty reply installs a new adapter, which binds every row again with
                        // fresh end times.
                        Thread thread = new Thread() {

                            @Override
                            public void run() {
                                try {
                                    sleep(5000);   //延时5秒

                                    getInfoData(mRv);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                });
            } else {

                Glide.with(mContext).load(bean.getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ViewHolderTwo) holder).mImg);
                ((ViewHolderTwo) holder).mProductNameTV.setText(bean.getProductName());
                ((ViewHolderTwo) holder).mPhoneTV.setText(bean.getLuckyNo().toString());
                ((ViewHolderTwo) holder).mIssuenoTv.setText("第(" + bean.getIssueNo() + ")期");
                // For a value shaped like yyyy/MM/dd HH:mm:ss, splitting on whitespace keeps only
                // the yyyy/MM/dd part for display.
                String preAnnounceTime = bean.getPreAnnounceTime();
                String[] time = preAnnounceTime.split("\\s+");
                ((ViewHolderTwo) holder).mTimeTV.setText(time[0]);

                ((ViewHolderTwo) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        intent.putExtra("productId", bean.getProductId());
                        intent.putExtra("productCode", bean.getProductCode());
                        mContext.startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Sized by the list this adapter was built with. A later fetch builds a new adapter
            // rather than changing this one.
            return mList.size();
        }

        /**
         * Restarts the countdown from the stored end time each time a row comes on screen.
         * Detaching stops it, so rows recycled during scrolling stay in step with the clock.
         */
        @Override
        public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {

            int pos = holder.getAdapterPosition();
            final WelfareBean.ListBean bean = mList.get(pos);
            if (holder instanceof ViewHolderOne) {
                Long endTime = bean.getEndTime();
                // endTime now holds the milliseconds left. A value of zero or less makes
                // refreshTime stop the timer and show all zeros.
                endTime = endTime - System.currentTimeMillis();
                ((ViewHolderOne) holder).refreshTime(endTime);
            }
        }

        /**
         * Stopping on detach keeps off-screen rows from ticking. onViewAttachedToWindow restarts
         * them.
         */
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ViewHolderOne) {
                ((ViewHolderOne) holder).getCvCountdownView().stop();
            }

        }

        /**
         * Row for items still publishing: an image, a name and a countdown to the announcement.
         */
        class ViewHolderOne extends RecyclerView.ViewHolder {
            @Bind(R.id.img)
            ImageView mImg;
            @Bind(R.id.productNameTV)
            TextView mProductNameTV;
            /**
             * Set by bindData and returned by getBean.
             */
            private WelfareBean.ListBean mBean;

            @Bind(R.id.cv_countdownView)
            CountdownView mCvCountdownView;


            ViewHolderOne(View itemView) {
                super(itemView);
                // Fills the @Bind fields through the generated ViewBinder for this holder class.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(WelfareBean.ListBean bean) {
                mBean = bean;
                Log.i(TAG, "bindData: mBean.getEndTime() " + bean.getEndTime());
                Log.i(TAG, "bindData: System.currentTimeMillis() " + System.currentTimeMillis());
                refreshTime(bean.getEndTime() - System.currentTimeMillis());
            }


            /**
             * Takes the milliseconds left. A positive value restarts the countdown from that
             * value, so a row rebound with 5000 starts again at five seconds. Zero or less stops
             * the countdown and shows all zeros.
             */
            public void refreshTime(long remainTime) {
                Log.i(TAG, "refreshTime: " + remainTime);
                if (remainTime > 0) {
                    //CountdownView允许被单独设置remainTime，每个Adapter中的item进行独立的重设是没问题的
                    Log.i(TAG, "refreshTime: 8");
                    mCvCountdownView.start(remainTime);
                } else {
                    //剩余时间不大于0，说明已结束，停止倒计时并全部显示为0
                    mCvCountdownView.stop();
                    mCvCountdownView.allShowZero();

                }
            }

            public WelfareBean.ListBean getBean() {
                return mBean;
            }

            public CountdownView getCvCountdownView() {
                return mCvCountdownView;
            }
        }

        /**
         * Row for published items: an image, a name, the lucky number, the announce date and the
         * issue number.
         */
        class ViewHolderTwo extends RecyclerView.ViewHolder {
            @Bind(R.id.img)
            ImageView mImg;
            @Bind(R.id.productNameTV)
            TextView mProductNameTV;
            @Bind(R.id.phoneTV)
            TextView mPhoneTV;
            @Bind(R.id.timeTV)
            TextView mTimeTV;
            @Bind(R.id.issuenoTv)
            TextView mIssuenoTv;

            ViewHolderTwo(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
