/*
 * Fills fragment_technology_item_contnet rows from a list of DesignBean entries by overriding
 * CommonAdapter's getLayoutId and convert. convert takes the entry at the position and sets the
 * image, type label, names, progress bar and the target, raised, percent, days-left and
 * minimum-support texts. A click on main_layout is sent to the optional OnItemClickListener with a
 * null tag. The same list is handed to the superclass and also kept here.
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
import com.lanvirio.app.hjl.h.model.DesignBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class AppliancesAdapter extends CommonAdapter<DesignBean.ListBean> {

    /**
     * The same list object given to super, kept so convert and getItemCount can index it directly.
     */
    private List<DesignBean.ListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public AppliancesAdapter(List<DesignBean.ListBean> datas, Context context) {
        super(datas, context);
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        // Every item type uses this one layout.
        return R.layout.fragment_technology_item_contnet;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        final DesignBean.ListBean listBean = mDatas.get(position);

        ImageView shopImg = holder.getView(R.id.shopImg);
        TextView flagText = holder.getView(R.id.flagText);
        TextView shopNameText = holder.getView(R.id.shopNameText);

        TextView describeContentText = holder.getView(R.id.describeContentText);
        ProgressBar progress = holder.getView(R.id.progress);

        TextView target = holder.getView(R.id.target);
        TextView money = holder.getView(R.id.money);
        TextView complete = holder.getView(R.id.complete);
        TextView surplusDay = holder.getView(R.id.surplusDay);

        LinearLayout main_layout = holder.getView(R.id.main_layout);
        TextView moneyTv = holder.getView(R.id.moneyTV);
        // The cast drops the fraction, e.g. a minimum support of 9.9 is shown as "￥9".
        int moneys = (int) listBean.getMinSupport();
        moneyTv.setText("￥" + moneys + "");

        // Glide loads the organizer icon into shopImg, using mContext to decide the lifecycle of
        // the request.
        Glide.with(mContext).load(listBean.getOrganizerIconUrl()).into(shopImg);
        flagText.setText(listBean.getActivityTypeCn());
        shopNameText.setText(listBean.getProjectName());
        describeContentText.setText(listBean.getTitle());
        // The bar and the percent text below both truncate the same value, e.g. 73.6 shows a 73
        // bar and "73%".
        progress.setProgress((int) listBean.getProgress());

        // The "万" suffix is appended to the raw value, and no scaling is done here.
        target.setText(listBean.getTotalRaiseAsset() + "万");
        money.setText(listBean.getTotalParticipateMoney() + "万");
        complete.setText((int) listBean.getProgress() + "%");
        surplusDay.setText(listBean.getSurplusDate() + "天");

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    //调用点击事件
                    mOnItemClickListener.OnItemClick(view, position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts from the locally kept list, which is the same object held by the superclass.
        return mDatas.size();
    }
}
