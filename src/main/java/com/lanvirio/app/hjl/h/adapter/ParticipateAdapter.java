/*
 * Shows a user's participation records in a RecyclerView, with three row layouts chosen from each
 * item's status string. getItemViewType maps the status to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder picks its branch by the holder's class. That
 * branch fills text, styled spans, the image and click listeners from the list item. The
 * lucky-number button opens LuckyNoActivity directly, while tapping the info area calls getStatus,
 * which posts the activity id, parses the nested JSON reply and, on success, opens
 * AnnouncedDetailsActivity with the clicked item.
 */
package com.lanvirio.app.hjl.h.adapter;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LuckyNoActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.model.DetailsBean;
import com.lanvirio.app.hjl.h.model.PracticeBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ParticipateAdapter";
    /**
     * These ints are the view types that getItemViewType returns. published and publishing match
     * the status strings of the same names, and every other status maps to running.
     */
    public static final int published = 0;//已揭晓
    public static final int publishing = 1;//揭晓中
    public static final int running = 2;//进行中

    private Context mContext;
    /**
     * The constructor stores the caller's list by reference, so changes the caller makes show up
     * on the next bind once the adapter is notified.
     */
    private List<PracticeBean.ListBean> mList;
    /**
     * gson is created anew in every onResponse, and tbdBean, bean and product are replaced by each
     * reply, so they hold only the most recent response.
     */
    private Gson gson;
    private TBDBean tbdBean;
    private DetailsBean bean;
    private DetailsBean.ProductBean product;

    public ParticipateAdapter(List<PracticeBean.ListBean> datas, Context context) {
        this.mList = datas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than published and publishing gets the running layout. This matches
        // the default of running returned by getItemViewType.
        if (viewType == published) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.participate_rv_item1, parent, false);
            holder = new PublishedViewHolder(view);
        } else if (viewType == publishing) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.participate_rv_item2, parent, false);
            holder = new PublishingViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.participate_rv_item, parent, false);
            holder = new RunningViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // activityId is read once here and captured by the lucky-number listener, while the
        // info-area listeners read it again from bean when clicked.
        final PracticeBean.ListBean bean = mList.get(position);
        final String activityId = bean.getActivityId();
        if (holder instanceof PublishedViewHolder) {
            // All three branches repeat the same image, title and order-count steps, and only the
            // target views differ.
            Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((PublishedViewHolder) holder).mHeadImg);
            ((PublishedViewHolder) holder).mNameTV.setText("(第" + bean.getIssueno() + ")期" + bean.getProductName());

            // The prefix "幸运号码 : " is seven characters, so the number starts at index 7. For lucky
            // number 10000012, the gray bold span covers [7, 15). getLuckyNo must not be null,
            // because its length sets the span end.
            SpannableString span = new SpannableString("幸运号码 : " + bean.getLuckyNo());
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7, 7 + bean.getLuckyNo().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 7, 7 + bean.getLuckyNo().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            ((PublishedViewHolder) holder).mLuckyNo.setText(span);

            // "中奖者 : " is six characters, so the blue span starts at 6 and covers only the member
            // name. getMemberName must be non-null for the same reason.
            SpannableString span2 = new SpannableString("中奖者 : " + bean.getMemberName());
            span2.setSpan(new ForegroundColorSpan(Color.parseColor("#33bbff")), 6, 6 + bean.getMemberName().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            ((PublishedViewHolder) holder).mLuckyPerson.setText(span2);

            ((PublishedViewHolder) holder).mTimeTV.setText("揭晓时间 : " + bean.getAnnounceTime());
            ((PublishedViewHolder) holder).mDatText.setText("投注期 : " + bean.getFreezeDate());
            // "朕本期参与 : " is eight characters. With 25 order times the text is "朕本期参与 : 25人次": the
            // gray span covers [8, 10), and the bold span, two characters longer, covers [8, 12)
            // to take in "人次" as well.
            SpannableString span3 = new SpannableString("朕本期参与 : " + bean.getOrderTimes() + "人次");
            span3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 8, 8 + String.valueOf(bean.getOrderTimes()).length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            span3.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + String.valueOf(bean.getOrderTimes()).length() + 2, SPAN_EXCLUSIVE_EXCLUSIVE);
            ((PublishedViewHolder) holder).mNumberTV.setText(span3);

            ((PublishedViewHolder) holder).mSeeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the member id cached by Config and the activity id captured at bind
                    // time.
                    LuckyNoActivity.start(mContext, Config.getCacheMemberId(mContext), activityId);
                }
            });

            ((PublishedViewHolder) holder).mInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String activityId = bean.getActivityId();
                    // position is the one captured when this row was bound, so the click reads
                    // whichever item sits at that index at click time. That item can differ from
                    // bean if the list changed without a rebind. Nothing happens on screen until
                    // getStatus gets a successful reply.
                    final PracticeBean.ListBean listBean = mList.get(position);
                    getStatus(activityId, listBean);

                }
            });

        } else if (holder instanceof PublishingViewHolder) {
            Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((PublishingViewHolder) holder).mHeadImg);
            ((PublishingViewHolder) holder).mNameTV.setText("(第" + bean.getIssueno() + ")期" + bean.getProductName());
            ((PublishingViewHolder) holder).mAllNeed.setText("本期共需参与" + bean.getNeedPeople() + "人次");
            ((PublishingViewHolder) holder).mMyJoin.setText("朕本期参与 : " + bean.getOrderTimes());
            // Uses the same eight-character prefix and span offsets as the published row. mMyJoin
            // above shows the count as plain text, and mNumberTV gets the styled version.
            SpannableString span = new SpannableString("朕本期参与 : " + bean.getOrderTimes() + "人次");
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 8, 8 + String.valueOf(bean.getOrderTimes()).length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + String.valueOf(bean.getOrderTimes()).length() + 2, SPAN_EXCLUSIVE_EXCLUSIVE);
            ((PublishingViewHolder) holder).mNumberTV.setText(span);

            ((PublishingViewHolder) holder).mSeeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LuckyNoActivity.start(mContext, Config.getCacheMemberId(mContext), activityId);
                }
            });

            ((PublishingViewHolder) holder).mInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String activityId = bean.getActivityId();
                    final PracticeBean.ListBean listBean = mList.get(position);
                    getStatus(activityId, listBean);
                }
            });


        } else {
            Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((RunningViewHolder) holder).mImg);
            ((RunningViewHolder) holder).mTitleTV.setText("(第" + bean.getIssueno() + ")期" + bean.getProductName());

            // surplus must be the decimal text of an int, or Integer.valueOf throws
            // NumberFormatException. For needPeople 200 and surplus "50", alreadyJoin is 150.
            String surplus = bean.getSurplus().toString();
            int alreadyJoin = bean.getNeedPeople() - Integer.valueOf(surplus);

            Log.i(TAG, "onBindViewHolder: " + Integer.valueOf(surplus) * 1.0 / bean.getNeedPeople());
            // Multiplying by 1.0 forces double arithmetic: with needPeople 200 and surplus 50 the
            // result is 150.0 / 200 * 100 = 75.0, and the bar is set to 75. Integer division would
            // have given 0 before the scaling. The log line before it prints the remaining
            // fraction, 0.25 in this example.
            double soldPercent = (bean.getNeedPeople() - Integer.valueOf(surplus) * 1.0) / bean.getNeedPeople() * 100;
            Log.i(TAG, "onBindViewHolder: " + soldPercent);
            ((RunningViewHolder) holder).mProgress.setProgress((int) soldPercent);
            ((RunningViewHolder) holder).mAlreadyJoinTV.setText("" + alreadyJoin);
            ((RunningViewHolder) holder).mSurplusTV.setText(surplus);
            ((RunningViewHolder) holder).mIntegralTV.setText(bean.getFreezeDate());

            SpannableString span = new SpannableString("朕本期参与 : " + bean.getOrderTimes() + "人次");
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 8, 8 + String.valueOf(bean.getOrderTimes()).length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 8, 8 + String.valueOf(bean.getOrderTimes()).length() + 2, SPAN_EXCLUSIVE_EXCLUSIVE);
            ((RunningViewHolder) holder).mNumberTV.setText(span);

            ((RunningViewHolder) holder).mSeeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LuckyNoActivity.start(mContext, Config.getCacheMemberId(mContext), activityId);
                }
            });

            ((RunningViewHolder) holder).mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String activityId = bean.getActivityId();
                    // Handles the click as the other two rows do, posting the status request for
                    // the item at the bound position.
                    final PracticeBean.ListBean listBean = mList.get(position);
                    getStatus(activityId, listBean);
                }
            });
        }
    }

    /**
     * Posts activityId as a form field and handles the reply in the callback. Only a reply whose
     * status is "success" leads to a screen change.
     */
    private void getStatus(String activityId, final PracticeBean.ListBean listBean) {
        FormBody build = new FormBody.Builder().add("activityId", activityId).build();
        HttpUtil.sendFormPostRequest("https://api.example/product/getProductActivityViewByActivityId", build, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                // A response body can be read only once, so the text is kept in s for both the log
                // and the parsing.
                String s = response.body().string();
                Log.i(TAG, "onResponse: " + s);
                if (s != null) {
                    //第一次解析
                    tbdBean = gson.fromJson(s, TBDBean.class);
                    // The reply is a JSON wrapper whose msg field is itself a JSON string. msg is
                    // parsed into DetailsBean only when the wrapper's status equals "success", and
                    // that status must be non-null for equals to be called on it.
                    String msg = tbdBean.getMsg();

                    if (tbdBean.getStatus().equals("success")) {
                        //第二次解析
                        bean = gson.fromJson(msg, DetailsBean.class);
                        product = bean.getProduct();
                        Log.i(TAG, "onResponse: " + gson.toJson(bean));

                        // Each of the three activity-status branches starts
                        // AnnouncedDetailsActivity with the clicked list item under the
                        // "PracticeBean" extra. putExtra accepting the item means ListBean is
                        // Serializable or Parcelable.
                        if (product.getActivityStatus().equals("published")) {
                            Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                            intent.putExtra("PracticeBean", listBean);
                            mContext.startActivity(intent);

                        } else if (product.getActivityStatus().equals("publishing")) {
                            Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                            intent.putExtra("PracticeBean", listBean);
                            mContext.startActivity(intent);

                        } else {
                            Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                            intent.putExtra("PracticeBean", listBean);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns published for status "published", publishing for "publishing" and running for
        // anything else. The status must be non-null, because equals is called on it.
        PracticeBean.ListBean bean = mList.get(position);
        if (bean.getStatus().equals("published"))
            return published;
        if (bean.getStatus().equals("publishing"))
            return publishing;
        return running;
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so items the caller adds appear once the
        // adapter is notified.
        return mList.size();
    }

    //已揭晓holder
    static class PublishedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.headImg)
        ImageView mHeadImg;
        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.luckyNo)
        TextView mLuckyNo;
        @Bind(R.id.luckyPerson)
        TextView mLuckyPerson;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.datText)
        TextView mDatText;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.numberTV)
        TextView mNumberTV;
        @Bind(R.id.seeBtn)
        Button mSeeBtn;
        @Bind(R.id.infoRL)
        RelativeLayout mInfoRL;

        /**
         * Binding in the constructor sets the fields once per holder, and RecyclerView reuses them
         * on every later rebind of that holder.
         */
        PublishedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //揭晓中holder
    static class PublishingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound from participate_rv_item2 rows, which onCreateViewHolder inflates only for the
         * publishing view type.
         */
        @Bind(R.id.headImg)
        ImageView mHeadImg;
        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.allNeed)
        TextView mAllNeed;
        @Bind(R.id.myJoin)
        TextView mMyJoin;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.numberTV)
        TextView mNumberTV;
        @Bind(R.id.seeBtn)
        Button mSeeBtn;
        @Bind(R.id.infoRL)
        RelativeLayout mInfoRL;

        PublishingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //进行中holder
    static class RunningViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound from participate_rv_item rows, which onCreateViewHolder inflates for every view
         * type other than published and publishing. mRl is the tap target that starts the detail
         * request.
         */
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.titleTV)
        TextView mTitleTV;
        @Bind(R.id.progress)
        ProgressBar mProgress;
        @Bind(R.id.alreadyJoinTV)
        TextView mAlreadyJoinTV;
        @Bind(R.id.surplusTV)
        TextView mSurplusTV;
        @Bind(R.id.integralTV)
        TextView mIntegralTV;
        @Bind(R.id.numberTV)
        TextView mNumberTV;
        @Bind(R.id.seeBtn)
        Button mSeeBtn;
        @Bind(R.id.rl)
        RelativeLayout mRl;

        RunningViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
