/*
 * Lists participation records for a product as a vertical timeline. Each row shows a round avatar,
 * the member name, visit city and IP, a participation count with the number coloured, and the
 * order time. Position decides which connector parts show: the first row hides mView and the last
 * row hides mLine. A list with one item hides both.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.GlideCircleTransform;
import com.lanvirio.app.hjl.h.model.ProductDetailsBean;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.MyViewHolder> {

    private List<ProductDetailsBean.ListBean> mDatas;
    private Context mContext;
    private String TAG = ProductDetailsAdapter.class.getSimpleName();

    public ProductDetailsAdapter(List<ProductDetailsBean.ListBean> listBeen, Context mContext) {
        mDatas = listBeen;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.productdetails_rv_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ProductDetailsBean.ListBean listBean = mDatas.get(position);

        // Both visibilities are set on every bind because holders are recycled. Otherwise a holder
        // last used for the first or last row would keep its hidden part.
        if (position==0){
            Log.i(TAG, "onBindViewHolder: -------------");
            holder.mView.setVisibility(View.INVISIBLE);
            holder.mLine.setVisibility(View.VISIBLE);
        }else {
            Log.i(TAG, "onBindViewHolder: *************");
            holder.mView.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // Runs after the branch above, so it overrides the VISIBLE set there. In a one-item list,
        // position 0 is both first and last.
        if (position==getItemCount()-1){
            holder.mLine.setVisibility(View.INVISIBLE);
        }


        // The loaded avatar goes through GlideCircleTransform, and SOURCE disk caching keeps the
        // original download.
        Glide.with(mContext).load(listBean.getMemberIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.mHeadPortrait);
        holder.mContentText.setText(listBean.getMemberName());
        // The city runs straight into "IP:" with no separator.
        holder.mIpText.setText("( "+listBean.getVisitCity()+"IP:"+listBean.getVisitIp()+")");
        int times = listBean.getPaticipateTimes();
        SpannableString spStr = new SpannableString("参与了"+times+"次");
        // Colours only the number. The prefix 参与了 is three characters, so the span starts at 3 and
        // covers as many characters as the number has digits. For 12 it covers characters 3 and 4
        // of "参与了12次" and leaves 次 uncoloured.
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#33bbff")), 3, 3+String.valueOf(times).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mJoinTimesTV.setText(spStr);
        holder.mTimeText.setText(listBean.getOrderTime());
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view)
        View mView;
        @Bind(R.id.headPortrait)
        ImageView mHeadPortrait;
        @Bind(R.id.line)
        View mLine;
        @Bind(R.id.rlTimeline)
        RelativeLayout mRlTimeline;
        @Bind(R.id.contentText)
        TextView mContentText;
        @Bind(R.id.ipText)
        TextView mIpText;
        @Bind(R.id.lr)
        LinearLayout mLr;
        @Bind(R.id.joinTimesTV)
        TextView mJoinTimesTV;
        @Bind(R.id.timeText)
        TextView mTimeText;
        @Bind(R.id.rl)
        RelativeLayout mRl;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
