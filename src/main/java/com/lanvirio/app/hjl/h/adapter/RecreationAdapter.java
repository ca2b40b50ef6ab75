/*
 * Binds each RecreationBean.ListBean in the list to one row of a single layout. Each row gets an
 * organizer image, a type label, a name and title, a progress bar, and texts for the target
 * amount, the amount taken part, the percentage and the remaining days. Taps on the row's main
 * layout go to the listener with the row position. The row count is the list size and convert
 * reads the bean at the same position, so both use the list handed to the constructor.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.RecreationBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class RecreationAdapter extends CommonAdapter<RecreationBean.ListBean> {
    private List<RecreationBean.ListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public RecreationAdapter(List<RecreationBean.ListBean> mDatas, Context context) {
        super(mDatas, context);
        this.mDatas = mDatas;
        mContext = context ;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_technology_item_contnet;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        RecreationBean.ListBean bean = mDatas.get(position);
        ImageView shopImg = (ImageView) holder.getView(R.id.shopImg);
        TextView flagText = (TextView) holder.getView(R.id.flagText);
        TextView shopNameText = (TextView) holder.getView(R.id.shopNameText);
        TextView describeContentText = (TextView) holder.getView(R.id.describeContentText);
        ProgressBar progress = (ProgressBar) holder.getView(R.id.progress);
        TextView target = (TextView) holder.getView(R.id.target);
        TextView money = (TextView) holder.getView(R.id.money);
        TextView complete = (TextView) holder.getView(R.id.complete);
        TextView surplusDay = (TextView) holder.getView(R.id.surplusDay);
        LinearLayout main_layout = (LinearLayout) holder.getView(R.id.main_layout);
        Glide.with(mContext).load(bean.getOrganizerIconUrl()).into(shopImg);
        flagText.setText(bean.getActivityTypeCn());
        shopNameText.setText(bean.getProjectName());
        describeContentText.setText(bean.getTitle());
        // The progress value is cast to int, which truncates toward zero; for example, 66.8
        // becomes 66 on the bar and in the percentage text below.
        progress.setProgress((int) bean.getProgress());
        // Amounts are shown as stored with the 万 suffix appended; no scaling happens here.
        target.setText(bean.getTotalRaiseAsset() + "万");
        money.setText(bean.getTotalParticipateMoney() + "万");
        complete.setText((int) bean.getProgress() + "%");
        // The remaining time is shown with the 天 suffix appended to the bean's value.
        surplusDay.setText(bean.getSurplusDate() + "天");

        // A new listener is set on every bind, so it captures this bind's position instead of one
        // left on a recycled row.
        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the third argument is always null.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
