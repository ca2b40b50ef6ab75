/*
 * Shows product entries in a RecyclerView, one all_product_rv_item row per list element.
 * onCreateViewHolder inflates the row and lets MyViewHolder's ButterKnife binding fill its view
 * fields. onBindViewHolder copies the entry at the given position into those views and attaches
 * two click handlers. Both handlers report through the same optional OnItemClickListener, and the
 * tag string they pass tells a row click from a cart-icon click.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.ALLProductBean;

import java.util.List;

public class AllProductAdapter extends RecyclerView.Adapter<AllProductAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Stored as passed and read directly by onBindViewHolder and getItemCount, so it must not be
     * null, and later changes to it show in the rows.
     */
    private List<ALLProductBean.ListBean> mListBeen;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are silently ignored while it
     * is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public AllProductAdapter(List<ALLProductBean.ListBean> listBeen, Context context){
        mListBeen = listBeen;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_product_rv_item,parent,false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ALLProductBean.ListBean bean = mListBeen.get(position);
        Glide.with(mContext).load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mImg);
        // Puts the issue number before the name, e.g. issue 12 and name "Cup" give "(第12期)Cup".
        holder.mTitleTV.setText("(第"+bean.getIssueNo()+"期)"+bean.getProductName());
        // The cast drops the fraction, so a participation percent of 45.8 fills the bar to 45.
        holder.mProgress.setProgress((int)bean.getParticipatePercent());
        holder.mAlreadyJoinTV.setText(bean.getParticipateTimes()+"");
        holder.mSurplusTV.setText(bean.getSurplus()+"");
        String onceExpense = String.valueOf(bean.getOnceExpense());
        // split takes a regex, so the dot is escaped to mean a literal dot. Index 0 is the text
        // before the first dot, e.g. 10.0 gives "10" and then "10刀".
        String[] split = onceExpense.split("\\.");
        holder.mIntegralTV.setText(split[0]+"刀");
        // This tag reaches the listener as its third argument and marks a whole-row click, as
        // opposed to the cart tag set below.
        holder.mRl.setTag("item");
        // position is captured as it was at bind time, so the listener gets that index even if the
        // row moves later without being rebound.
        holder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null) {
                    //调用点击事件
                    mOnItemClickListener.OnItemClick(view,position,(String) holder.mRl.getTag());
                }
            }
        });
        // Cart clicks pass this tag, so the listener can tell them apart from "item".
        holder.mShopCartIV.setTag("购物车");
        holder.mShopCartIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null) {
                    //调用点击事件
                    mOnItemClickListener.OnItemClick(view,position,(String) holder.mShopCartIV.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBeen.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and each id must
     * exist in all_product_rv_item.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.titleTV)
        TextView mTitleTV;
        @Bind(R.id.progress)
        ProgressBar mProgress;
        @Bind(R.id.shopCartIV)
        ImageView mShopCartIV;
        @Bind(R.id.alreadyJoinTV)
        TextView mAlreadyJoinTV;
        @Bind(R.id.surplusTV)
        TextView mSurplusTV;
        @Bind(R.id.integralTV)
        TextView mIntegralTV;
        @Bind(R.id.rl)
        RelativeLayout mRl;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
