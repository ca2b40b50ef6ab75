/*
 * Lists TBDMiddleBean.ListBean projects in rows of activity_tbd_middle_rv_item. convert reads the
 * bean at the row's position. It writes the icon, name, minimum support price, progress,
 * participant count, raised amount and remaining days into the row's views. Tapping the RL view
 * forwards the position to the public OnItemClickListener, if one is set. All rows report one view
 * type and use the same layout.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.TBDMiddleBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class TbdMiddleAdapter extends CommonAdapter<TBDMiddleBean.ListBean> {
    private List<TBDMiddleBean.ListBean> mListBeanList;
    private Context mContext;
    private String TAG="TbdMiddleAdapter";
    public OnItemClickListener mOnItemClickListener;
    private int EMPTY=0;
    private int CONTENT=1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TbdMiddleAdapter(List<TBDMiddleBean.ListBean> data, Context ctx,boolean isClick) {
        super(data,ctx);
        Log.i(TAG, "TbdMiddleAdapter: ------------");
        this.mListBeanList=data;
        this.mContext=ctx;
    }

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.activity_tbd_middle_rv_item;

    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        Log.i(TAG, "convert: "+position);
        ImageView shopImg=holder.getView(R.id.shopImg);
        TextView shopName =holder.getView(R.id.shopName);
        TextView priceText =holder.getView(R.id.priceText);
        ProgressBar progressBar=holder.getView(R.id.progressBar);
        TextView progressTV=holder.getView(R.id.progressTV);
        TextView personTV=holder.getView(R.id.personTV);
        TextView moneyTV=holder.getView(R.id.moneyTV);
        TextView timeTV=holder.getView(R.id.timeTV);
        TBDMiddleBean.ListBean  listBean=mListBeanList.get(position);
        Glide.with(mContext).load(listBean.getProjectIconUrl()).into(shopImg);
        shopName.setText(listBean.getProjectName());
        priceText.setText("￥"+String.valueOf(listBean.getMinSupport()));
        // The bar gets the progress cast to int, so a fractional value such as 37.8 fills it to
        // 37. The label on the next line prints the value as String.valueOf renders it.
        progressBar.setProgress((int) listBean.getProgress());
        progressTV.setText(String.valueOf(listBean.getProgress())+"%");
        personTV.setText(String.valueOf(listBean.getParticipateTimes())+"人");
        // A remaining-day count of zero or less shows 已结束 (ended); a count of 5 shows 5天 (5 days).
        timeTV.setText(listBean.getSurplusDate()<=0? "已结束":String.valueOf(listBean.getSurplusDate())+"天");
        // The raised amount has the 万元 unit (ten thousand yuan) appended.
        moneyTV.setText(listBean.getTotalParticipateMoney()+"万元");
        holder.getView(R.id.RL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.OnItemClick(view,position,null);
                    }

            }
        });

    }




    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: "+mListBeanList.size());
            // The list must be non-null. For any list this returns its size, so an empty list
            // gives 0 rows.
            return mListBeanList.size()>0?mListBeanList.size():0;

    }
    @Override
    public int getItemViewType(int position) {
        // A single view type for every position, so all rows share holders of one kind.
        return CONTENT;
    }


}
