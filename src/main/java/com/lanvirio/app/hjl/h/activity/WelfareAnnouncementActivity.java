/*
 * Shows a two-column grid of welfare activity results, fetched by form POST to
 * product/getActivityResults, with load-more paging but no pull-to-refresh. onCreate binds the
 * views, sets up the load-more listener and starts the first-page request. That request's response
 * replaces the shared list and builds a new adapter, while load-more responses append to the same
 * list. Rows with status "publishing" show a live countdown to an end time computed when the page
 * arrives; other rows show the lucky number and the announcement day. When a countdown finishes,
 * the first page is requested again after five seconds, which resets the paging state.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.WelfareBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SystemUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 福利公告
 */
public class WelfareAnnouncementActivity extends BaseActivity1 {

    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    /**
     * Base address; both requests append the endpoint path product/getActivityResults to it.
     */
    private String url = "https://api.shop.example/";
    /**
     * Replaced with a new Gson in every response callback.
     */
    private Gson gson;
    /**
     * Shared with the adapter, which is built from this field, so items load-more appends here
     * reach the grid once they are notified. Each first-page response reassigns it.
     */
    private List<WelfareBean.ListBean> list;
    private WelfareAnnouncementAdapter adapter;
    /**
     * Form field names for the page number and the page size sent with each request.
     */
    private String pStart = "pStart";
    private String pCount = "pCount";
    /**
     * Last page requested, starting at 1. Load-more raises it before sending, and a failed or
     * unusable reply lowers it back.
     */
    private int currentPage = 1;
    /**
     * View types from getItemViewType: publishing rows get the countdown layout and all others get
     * the announced layout.
     */
    public static final int publishing = 0;
    public static final int published = 1;
    String TAG = "WelfareActivity";

    /**
     * Order matters: ButterKnife.bind needs the content view to be set, and setLoreMore and
     * initData both use bound views, so they must come after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welfare_announcement);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setLoreMore();
        initData();
    }

    /**
     * Left empty, so connectivity changes start no reload here.
     */
    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    //加载更多
    private void setLoreMore() {

        // Pull-to-refresh and nested scrolling are switched off, which leaves the bottom load-more
        // gesture to fetch later pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the footer animation after 500 ms, whether or not the request below
                // succeeds.
                mRefreshLayout.finishLoadmore(500);
                // currentPage is raised before the request. The first page (currentPage 1) comes
                // from getInfoData, so the first load-more asks for page 2 with 40 items.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "40")
                        .build();
                HttpUtil.sendFormPostRequest(url + "product/getActivityResults", formBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Undoes the increment so the next load-more asks for the same page again;
                        // no message is shown.
                        WelfareAnnouncementActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                currentPage--;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        // string() reads and closes the body, so it can be called only once per
                        // response.
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The payload is decoded twice: the outer JSON gives a TBDBean whose
                            // msg is itself a JSON string, which is parsed again into WelfareBean.
                            TBDBean bean = gson.fromJson(info, TBDBean.class);
                            String msg = bean.getMsg();
                            WelfareBean bean1 = gson.fromJson(msg, WelfareBean.class);
                            final List<WelfareBean.ListBean> moreList = bean1.getList();

                            // An empty page is taken as the end of the data and only shows a
                            // toast.
                            if (moreList.size() > 0) {
                                WelfareAnnouncementActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The old size is the insert position. For example, 40
                                        // rows plus 40 new ones inserts at 40 with a count of 40.
                                        if (list == null || adapter == null) {
                                            // No first page has been shown yet, so there is
                                            // nothing to append to, and the page counter is rolled
                                            // back.
                                            currentPage--;
                                            return;
                                        }
                                        int start = list.size();
                                        list.addAll(moreList);
                                        // Notifying only the inserted range leaves existing rows
                                        // and their running countdowns bound instead of rebinding
                                        // the whole grid.
                                        adapter.notifyItemRangeInserted(start, moreList.size());
                                    }
                                });
                            } else {
                                WelfareAnnouncementActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(WelfareAnnouncementActivity.this, "已经加载完所有项目", Toast.LENGTH_SHORT).show();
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
     * Loads the first page with up to 40 items, replaces list and the adapter and resets
     * currentPage. It also runs again 5 s after any row's countdown ends.
     */
    public void getInfoData() {
        // Always asks for page 1, whatever the value of currentPage.
        FormBody body = new FormBody.Builder()
                .add(pStart, "1")
                .add(pCount, "40")
                .build();
        HttpUtil.sendFormPostRequest(url + "product/getActivityResults", body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only shows a toast; list and adapter keep their previous contents.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WelfareAnnouncementActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    // As in load-more, msg holds a second JSON document.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String msg = tbdBean.getMsg();
                    WelfareBean welfareBean = gson.fromJson(msg, WelfareBean.class);
                    // The field is replaced before the UI step runs, so the adapter created below
                    // wraps this new list.
                    list = welfareBean.getList();
                    // With an empty first page, no adapter is built or replaced.
                    if (list.size() > 0) {
                        for (WelfareBean.ListBean bean : list) {
                            String time = bean.getPreAnnounceTime();
                            Log.i(TAG, "onResponse:  " + time);
                            //把String转换为Date格式
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            // A pre-announce time that does not match yyyy/MM/dd HH:mm:ss is
                            // caught and printed here, and the loop carries on.
                            try {
                                Date date = simpleDateFormat.parse(time);
                                Long longTime = date.getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //获取当前时间
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            // The current time is formatted in the same pattern as the
                            // pre-announce time, so SystemUtil.timeDifference receives two strings
                            // of one format.
                            String currentTime = formatter.format(curDate);
                            long timeDifference = SystemUtil.timeDifference(currentTime, time);
                            // endTime is an absolute instant in milliseconds: the current time
                            // plus the returned difference. If timeDifference returned 60000, a
                            // row bound 10 s later counts down from 50000, because binding
                            // subtracts the clock again.
                            bean.setEndTime(System.currentTimeMillis() + timeDifference);
                            Log.i(TAG, "onResponse: getTime " + bean.getEndTime());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Resets paging to the first page and installs a new adapter
                                    // over the current list in a two-column grid. This runs on the
                                    // main thread because it touches mRv.
                                    currentPage = 1;
                                    adapter = new WelfareAnnouncementAdapter(list, WelfareAnnouncementActivity.this);
                                    mRv.setLayoutManager(new GridLayoutManager(WelfareAnnouncementActivity.this, 2));
                                    mRv.setAdapter(adapter);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the title and starts the first request; onCreate calls it once, after binding.
     */
    private void initData() {
        mTitleBar.setTitleTv("福利揭晓");
        getInfoData();
    }

    /**
     * Holds the list by reference without copying it, so items appended through the activity's
     * list field reach getItemCount once they are notified.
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

            WelfareBean.ListBean bean = mList.get(position);

            // A status of exactly "publishing" maps to type 0; any other value, including one that
            // differs only in case, maps to 1. The status must not be null.
            return bean.getActivityStatus().equals("publishing") ? publishing : published;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder;
            // Type 0 inflates the countdown layout into a ViewHolderOne; every other type inflates
            // the second layout into a ViewHolderTwo.
            if (viewType == publishing) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_welfare_announcement_rv_item, parent, false);
                holder = new ViewHolderOne(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_welfare_announcement_rv_item1, parent, false);
                holder = new ViewHolderTwo(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final WelfareBean.ListBean bean = mList.get(position);

            // bindData restarts the countdown from the row's stored endTime, so a recycled holder
            // shows the right remaining time for its new row.
            if (holder instanceof ViewHolderOne) {
                ((ViewHolderOne) holder).bindData(bean);
                Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ViewHolderOne) holder).mImg);
                ((ViewHolderOne) holder).mProductNameTV.setText(bean.getProductName());
                // Listeners are set again on every bind and replace those from the holder's
                // previous row, so a click uses the bean that was bound last.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The remaining time is read from the countdown at click time and sent as
                        // remainTime; the announced branch sends no such extra.
                        long time = ((ViewHolderOne) holder).mCvCountdownView.getRemainTime();
                        Intent intent = new Intent(WelfareAnnouncementActivity.this, AnnouncedDetailsActivity.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        intent.putExtra("productId", bean.getProductId());
                        intent.putExtra("productCode", bean.getProductCode());
                        intent.putExtra("remainTime", time);
                        startActivity(intent);
                    }
                });
                ((ViewHolderOne) holder).mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // The wait runs on a new thread so the main thread is not held up. After
                        // 5000 ms, getInfoData sends the first-page request again, and its UI step
                        // rebuilds the adapter. An interrupt skips the reload.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(5000);
                                    getInfoData();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                });
            } else {
                Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((ViewHolderTwo) holder).mImg);
                ((ViewHolderTwo) holder).mProductNameTV.setText(bean.getProductName());
                ((ViewHolderTwo) holder).mPhoneTV.setText((bean.getLuckyNo()).toString());
                // The time is split on runs of whitespace, and only the first token is shown,
                // which is the day part of the yyyy/MM/dd HH:mm:ss form.
                String t = bean.getPreAnnounceTime();
                String[] time = t.split("\\s+");
                ((ViewHolderTwo) holder).mTimeTV.setText(time[0]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WelfareAnnouncementActivity.this, AnnouncedDetailsActivity.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        intent.putExtra("productId", bean.getProductId());
                        intent.putExtra("productCode", bean.getProductCode());
                        startActivity(intent);
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Works out the remaining time again from endTime each time a publishing row comes on
         * screen, which resumes the countdown stopped on detach.
         */
        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

            int pos = holder.getAdapterPosition();
            WelfareBean.ListBean mBean = mList.get(pos);
            if (holder instanceof ViewHolderOne) {
                ((ViewHolderOne) holder).refreshTime(mBean.getEndTime() - System.currentTimeMillis());
            }
        }

        /**
         * Stops the countdowns of rows that leave the screen; onViewAttachedToWindow restarts
         * them, so off-screen rows do not keep ticking.
         */
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ViewHolderOne) {
                ((ViewHolderOne) holder).getCvCountdownView().stop();
            }
        }

        /**
         * Holder for publishing rows; it keeps the bound bean and drives its CountdownView from
         * the bean's endTime.
         */
        class ViewHolderOne extends RecyclerView.ViewHolder {
            private WelfareBean.ListBean mBean;
            @Bind(R.id.img)
            ImageView mImg;
            @Bind(R.id.productNameTV)
            TextView mProductNameTV;
            @Bind(R.id.cv_countdownView)
            CountdownView mCvCountdownView;

            ViewHolderOne(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(WelfareBean.ListBean mBean){
                this.mBean = mBean;
                Log.i(TAG, "bindData: mBean.getEndTime()" + " " + mBean.getEndTime());
                Log.i(TAG, "bindData: System.currentTimeMillis()" + " " + System.currentTimeMillis());
                refreshTime(mBean.getEndTime() - System.currentTimeMillis());
            }

            /**
             * For example, 90000 ms left starts the view at 90000, while zero or a negative value,
             * meaning the time has already passed, stops it and shows all zeros.
             */
            public void refreshTime(long leftTime){
                Log.i(TAG, "refreshTime: "+leftTime);
                if (leftTime > 0){

                    Log.i(TAG, "refreshTime: 8");
                    mCvCountdownView.start(leftTime);
                } else{
                    mCvCountdownView.stop();
                    mCvCountdownView.allShowZero();
                }
            }

            /**
             * Returns the last bean passed to bindData, or null before the first bind.
             */
            public WelfareBean.ListBean getBean() {
                return mBean;
            }
            public CountdownView getCvCountdownView(){
                return mCvCountdownView;
            }

        }

        /**
         * Holder for announced rows; it keeps no bean and has no countdown, so attach and detach
         * leave it alone.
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

            ViewHolderTwo(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

}
