/*
 * Lists gift-exchange records in a RecyclerView, one activity_giftrecord_exchange_rv_item row per
 * entry, with views bound by ButterKnife in ViewHolder. onBindViewHolder fills the image, the
 * name, a points line with the number in bold dark text, and the tracking number or "暂无". The
 * share button is a disabled-looking "晒过饼咯" button when the record is already shared; otherwise it
 * opens ShareTextImgActivity with the order id and a title. The logistics row opens
 * LogisticsActivity with an ExpressNoBean. acTitle and logisticsNo are adapter fields overwritten
 * on every bind, so click handlers do not read them later.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lanvirio.app.hjl.h.activity.LogisticsActivity;
import com.lanvirio.app.hjl.h.model.ExpressNoBean;
import com.lanvirio.app.hjl.h.model.GiftExchangeBean;
import com.google.gson.Gson;

import java.util.List;

public class GiftExchangeAdapter extends RecyclerView.Adapter<GiftExchangeAdapter.ViewHolder> {

    private Context mContext;
    private List<GiftExchangeBean.ListBean> list;
    /**
     * Rewritten on each bind and holds the title only for the row being bound, which is why the
     * share handler copies it into a local.
     */
    private String acTitle;
    private static final String TAG = "GiftExchangeAdapter";
    /**
     * Display text for the current bind, either the tracking number or "暂无". It is shared across
     * rows, so click handlers re-read the bean instead.
     */
    private String logisticsNo;
    private Gson gson = new Gson();

    public GiftExchangeAdapter(List<GiftExchangeBean.ListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than parent's context, and attaches to parent
        // only for layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_giftrecord_exchange_rv_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GiftExchangeBean.ListBean bean = list.get(position);
        // The prefix is added to the name, e.g. "Cup" gives "（积分兑换)Cup".
        acTitle = "（积分兑换)" + bean.getName();
        Glide.with(mContext).load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mHeadImg);
        holder.mNameTV.setText(bean.getName());
        SpannableString spannableString1 = new SpannableString("使用积分 : " + bean.getPayIntegral());
        // The span runs from the end of the prefix to the end of the whole text, so only the
        // points number is styled. The prefix "使用积分 : " is 7 characters, so 120 points gives a
        // span from 7 to 10.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), "使用积分 : ".length(), ("使用积分 : " + bean.getPayIntegral()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), "使用积分 : ".length(), ("使用积分 : " + bean.getPayIntegral()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mIntegral.setText(spannableString1);
        String logistics = bean.getLogisticsNo();
        // A null number shows "暂无", and any other value is shown as is.
        if (logistics == null) {
            logisticsNo = "暂无";
        } else {
            logisticsNo = bean.getLogisticsNo().toString();
        }
        SpannableString spannableString = new SpannableString("快递单号 : " + logisticsNo);
        holder.mKuaidiTV.setText(spannableString);
        if (bean.isSharedFlag() == true) {
            holder.mBtn.setText("晒过饼咯");
            holder.mBtn.setBackgroundResource(R.drawable.saiguobtn);
            // Clearing the listener matters because holders are recycled. Without it, a row that
            // once had sharing enabled would keep opening the share screen.
            holder.mBtn.setOnClickListener(null);
        } else {
            holder.mBtn.setText("我要晒饼");
            holder.mBtn.setBackgroundResource(R.drawable.btn);
            // the title of this item, not of the last bound one
            final String title = acTitle;
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id is read from the bean captured at bind time, so it matches the
                    // row that was clicked.
                    ShareTextImgActivity.start(mContext, bean.getOrderId(), title);
                }
            });
        }
        holder.mFindwuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw value is re-read from the bean, so ExpressNoBean gets null, not "暂无",
                // when there is no tracking number.
                String logisticsNo = bean.getLogisticsNo();
                ExpressNoBean expressNoBean = new ExpressNoBean(logisticsNo);
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                Log.i(TAG, "onClick: " + expressNoBean);
                // Passing it as an extra requires ExpressNoBean to be Serializable or Parcelable.
                intent.putExtra("expressNoBean",expressNoBean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * All ten annotated fields are filled in the constructor, and each id must exist in the
     * inflated row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.headImg)
        ImageView mHeadImg;
        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.integral)
        TextView mIntegral;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
