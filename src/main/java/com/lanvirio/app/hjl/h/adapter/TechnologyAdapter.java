/*
 * Builds technology-project rows in fragment_technology_item_contnet from TechnologyBean.ListBean
 * data. convert takes the bean at the row's position. It writes the organizer icon, activity type,
 * name, title, progress, target and raised amounts, completion percentage and remaining days into
 * the row's views. A click on main_layout passes the position to an optional OnItemClickListener.
 * getItemViewType gives each position its own type, while getLayoutId returns one layout for all
 * rows.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.TechnologyBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class TechnologyAdapter  extends CommonAdapter<TechnologyBean.ListBean> {

    private List<TechnologyBean.ListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener ;
    private String TAG=" TechnologyAdapter";
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public TechnologyAdapter(List<TechnologyBean.ListBean> data, Context ctx){
         super(data,ctx);
         this.mDatas=data;
         this.mContext=ctx;
    }

    @Override
    public int getLayoutId(int viewType) {
        Log.i(TAG, "getLayoutId: -------------------------");
        return R.layout.fragment_technology_item_contnet;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        Log.i(TAG, "convert: "+position);
        TechnologyBean.ListBean listBean=mDatas.get(position);
        ImageView shopImg=holder.getView(R.id.shopImg);
        TextView flagText =holder.getView(R.id.flagText);
        TextView shopNameText =holder.getView(R.id.shopNameText);
        TextView describeContentText =holder.getView(R.id.describeContentText);
        ProgressBar progress =holder.getView(R.id.progress);
        TextView target =holder.getView(R.id.target);
        TextView money =holder.getView(R.id.money);
        TextView complete =holder.getView(R.id.complete);
        TextView surplusDay =holder.getView(R.id.surplusDay);
        LinearLayout main_layout=holder.getView(R.id.main_layout);
        TextView moneyTv=holder.getView(R.id.moneyTV);
        String iconUrl=listBean.getOrganizerIconUrl();
        // The icon URL is stored as a tag under the imageloader_uri key on the image view before
        // Glide loads it with a cross-fade.
        shopImg.setTag(R.id.imageloader_uri, iconUrl);
        Glide.with(mContext).load(iconUrl).crossFade().into(shopImg);
        // The minimum support is cast to int, so a value like 99.9 shows as ￥99.
        int moneys=(int)listBean.getMinSupport();
         moneyTv.setText("￥"+moneys);
        Log.i(TAG, "convert: "+listBean.getProjectIconUrl());
        flagText.setText(listBean.getActivityTypeCn());
        shopNameText.setText(listBean.getProjectName());
        describeContentText.setText(listBean.getTitle());
        progress.setProgress((int)listBean.getProgress());
        target.setText(listBean.getTotalRaiseAsset()+"万");
        money.setText(listBean.getTotalParticipateMoney()+"万");

        // The bar and the percentage text both use the progress cast to int, so 62.5 displays as
        // 62% and fills the bar to 62.
        complete.setText((int)listBean.getProgress()+"%");
        surplusDay.setText(listBean.getSurplusDate()+"天");

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.OnItemClick(view,position,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
         return  mDatas.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row a distinct view type. RecyclerView therefore only
        // reuses a holder for a row at the same position.
        return position;
    }


}
