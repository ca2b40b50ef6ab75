/*
 * Shows gift records in a RecyclerView, choosing one of two row layouts for each record.
 * getItemViewType returns 1 for records whose applied flag is set and 0 for all others.
 * onCreateViewHolder inflates the matching layout into a OneViewHolder or a TwoViewHolder, and
 * onBindViewHolder fills it from the record at that position. Both rows show the image, issue
 * title, lucky number, announce time and address. The second row also shows the express number, a
 * share button whose label follows the shared flag, and a logistics link. Clicks start
 * ApplyActivity, LogisticsActivity or the share screen with data from the bound record.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.ShareTextImgActivity;
import com.lanvirio.app.hjl.h.activity.ApplyActivity;
import com.lanvirio.app.hjl.h.activity.LogisticsActivity;
import com.lanvirio.app.hjl.h.model.ExpressNoBean;
import com.lanvirio.app.hjl.h.model.GiftRecordBean;

import java.util.List;

public class GiftRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "GiftRecordAdapter";
    /**
     * Type 0 gets the first layout and a OneViewHolder; saiguobing has the same value, so
     * getItemViewType returning either constant gives the same row.
     */
    public static final int shenqingfahuo = 0;
    public static final int saiguobing=0;
    /**
     * Any type other than 0 reaches the else branch of onCreateViewHolder and gets a
     * TwoViewHolder.
     */
    public static final int woyaosaibing = 1;

    /**
     * The list is held by reference, not copied, and the item count and every bind read it
     * directly, so changes to it appear only after a notify call on the adapter.
     */
    private List<GiftRecordBean.ListBean> list;
    /**
     * Used to inflate rows, to load images with Glide and to start activities from the click
     * handlers.
     */
    private Context mContext;


    public GiftRecordAdapter(List<GiftRecordBean.ListBean> list,Context context) {
        this.list = list;
        this.mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Type 0 gets the layout without shipping details; getItemViewType decides which records
        // map to it.
        if (viewType==shenqingfahuo){
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_giftrecord_rv_item, parent, false);
             holder = new OneViewHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_giftrecord_rv_item1, parent, false);
             holder = new TwoViewHolder(view);
        }
        return holder;
    }
    /**
     * Overwritten on every bind, so after several rows are bound it holds the last bound row's
     * title; the share click therefore captures its own local copy.
     */
    private String acTitle;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GiftRecordBean.ListBean bean = list.get(position);
        // With issue 12 and product name 手机, the title reads "(第12)期手机".
        acTitle="(第"+bean.getIssueNo()+")期"+bean.getProductName();
        // title of this item, kept for its share button
        final String itemTitle = acTitle;
        if (holder instanceof OneViewHolder){
            // DiskCacheStrategy.SOURCE keeps the downloaded source image on disk, so a recycled
            // row can reload it without another network fetch.
            Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((OneViewHolder) holder).mHeadImg);
            ((OneViewHolder) holder).mNameTV.setText("(第"+bean.getIssueNo()+")期"+bean.getProductName());

            String luckyNo = bean.getLuckyNo();
            // Empty or null lucky numbers show "暂无", so the span below always covers at least one
            // character.
            if (TextUtils.isEmpty(luckyNo)) {
                luckyNo="暂无";
            }

            SpannableString spannableString1 = new SpannableString("幸运号码 : "+luckyNo);
            // The prefix "幸运号码 : " is seven characters long, so the span starts at index 7; for
            // luckyNo "10086" it covers 7 to 12, coloring and bolding only the number.
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7,luckyNo.length()+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 7,luckyNo.length()+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((OneViewHolder) holder).mLuckyNo.setText(spannableString1);
            ((OneViewHolder) holder).mTimeTV.setText("揭晓时间 : "+bean.getAnnounceTime());
            String address = bean.getAddress();
            // A missing address also falls back to "暂无" before the prefix is added.
            if (TextUtils.isEmpty(address)) {
                address="暂无";
            }
            ((OneViewHolder) holder).mShouhuoTV.setText("收货地址 : "+address);

            ((OneViewHolder) holder).mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ApplyActivity.class);
                    // The whole record is passed under the key "bean", so ListBean has to be
                    // Serializable or Parcelable for this putExtra overload to compile.
                    intent.putExtra("bean",bean);
                    mContext.startActivity(intent);
                }
            });

        }else{
            Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((TwoViewHolder) holder).mHeadImg);
            ((TwoViewHolder) holder).mNameTV.setText("(第"+bean.getIssueNo()+")期"+bean.getProductName());
            Log.i(TAG, "onBindViewHolder: luckyno"+bean.getLuckyNo());
            String luckyNo = bean.getLuckyNo();
            if (TextUtils.isEmpty(luckyNo)) {
                luckyNo="暂无";
            }

            SpannableString spannableString1 = new SpannableString("幸运号码 : "+luckyNo);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 7,luckyNo.length()+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 7,luckyNo.length()+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TwoViewHolder) holder).mLuckyNo.setText(spannableString1);
            ((TwoViewHolder) holder).mTimeTV.setText("揭晓时间 : "+bean.getAnnounceTime());
            String address = bean.getAddress();
            if (TextUtils.isEmpty(address)) {
                address="暂无";
            }
            ((TwoViewHolder) holder).mShouhuoTV.setText("收货地址 : "+address);
            String expressNo = bean.getExpressNo();
            // The "暂无" fallback applies to the display only; the logistics click reads the raw
            // value from the record again.
            if (TextUtils.isEmpty(expressNo)) {
                expressNo="暂无";
            }
            ((TwoViewHolder) holder).mKuaidiTV.setText("快递单号 : "+(expressNo));

            // Only the label and background depend on the shared flag; the click handler below is
            // set in both cases, so a shared record still opens the share screen.
            if (bean.isSharedFlag()) {
                ((TwoViewHolder) holder).mBtn.setText("晒过饼咯");
                ((TwoViewHolder) holder).mBtn.setBackgroundResource(R.drawable.saiguobtn);

            }else{
                ((TwoViewHolder) holder).mBtn.setText("我要晒饼");
                ((TwoViewHolder) holder).mBtn.setBackgroundResource(R.drawable.btn);
            }
            ((TwoViewHolder) holder).mFindwuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw express number, which may be null or empty here, is wrapped in an
                    // ExpressNoBean and sent to LogisticsActivity under "expressNoBean".
                    String expressNo = bean.getExpressNo();
                    ExpressNoBean expressNoBean = new ExpressNoBean(expressNo);
                    Intent intent = new Intent(mContext, LogisticsActivity.class);
                    Log.i(TAG, "onClick: "+expressNoBean);
                    intent.putExtra("expressNoBean",expressNoBean);
                    mContext.startActivity(intent);

                }
            });

            ((TwoViewHolder) holder).mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                            // Uses the per-row title captured at bind time, not the shared field
                            // that later binds overwrite.
                            ShareTextImgActivity.start(mContext,bean.getActivityId(),itemTitle);



                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this for a position before choosing a holder; the applied flag is
        // checked first, so a record that is both applied and shared gets type 1.
        GiftRecordBean.ListBean bean = list.get(position);
        Log.i(TAG, "getItemViewType: "+bean.getProductName()+"  "+bean.isApplyed());
            if (bean.isApplyed()){
                return woyaosaibing;
            }else if (bean.isSharedFlag()){
                return saiguobing;
            }
            return shenqingfahuo;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
   static class OneViewHolder extends RecyclerView.ViewHolder{

       @Bind(R.id.headImg)
       ImageView mHeadImg;
       @Bind(R.id.nameTV)
       TextView mNameTV;
       @Bind(R.id.luckyNo)
       TextView mLuckyNo;
       @Bind(R.id.timeTV)
       TextView mTimeTV;
       @Bind(R.id.shouhuoTV)
       TextView mShouhuoTV;
       @Bind(R.id.btn)
       Button mBtn;
       @Bind(R.id.ll)
       LinearLayout mLl;
       @Bind(R.id.infoRL)
       RelativeLayout mInfoRL;

       OneViewHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);
       }
   }
    /**
     * Holds the twelve views of the second row layout, adding the express number, the text and
     * arrow views and the logistics row; its constructor fills them the same way.
     */
    static class TwoViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.headImg)
        ImageView mHeadImg;
        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.luckyNo)
        TextView mLuckyNo;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.shouhuoTV)
        TextView mShouhuoTV;
        @Bind(R.id.kuaidiTV)
        TextView mKuaidiTV;
        @Bind(R.id.btn)
        Button mBtn;
        @Bind(R.id.text)
        TextView mText;
        @Bind(R.id.arrow)
        ImageView mArrow;
        @Bind(R.id.findwuliu)
        RelativeLayout mFindwuliu;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.infoRL)
        RelativeLayout mInfoRL;

        TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
