/*
 * Fills each row from an OtherBean.ListBean. A row shows an icon loaded with Glide, text labels,
 * and a progress bar and percentage driven by the same progress value. Amounts carry fixed unit
 * suffixes. Taps on the row's main layout go to an optional listener along with the row position.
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
import com.lanvirio.app.hjl.h.model.OtherBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class OtherAdapter extends CommonAdapter<OtherBean.ListBean>{

    private List<OtherBean.ListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * May stay unset, in which case row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public OtherAdapter(List<OtherBean.ListBean> datas, Context context) {
        super(datas, context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_technology_item_contnet;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {

        OtherBean.ListBean listBean = mDatas.get(position);
        ImageView shopImg= holder.getView(R.id.shopImg);
        TextView flagText= holder.getView(R.id.flagText);
        TextView shopNameText= holder.getView(R.id.shopNameText);
        TextView describeContentText= holder.getView(R.id.describeContentText);
        ProgressBar progress= holder.getView(R.id.progress);
        TextView target= holder.getView(R.id.target);
        TextView money= holder.getView(R.id.money);
        TextView complete= holder.getView(R.id.complete);
        TextView surplusDay= holder.getView(R.id.surplusDay);
        LinearLayout main_layout= holder.getView(R.id.main_layout);
        TextView moneyTv= holder.getView(R.id.moneyTV);

        // Minimum support is cut to a whole number before the currency sign is added, so 9.99
        // shows as "￥9".
        int money1 = (int) listBean.getMinSupport();
        moneyTv.setText("￥"+money1);

        Glide.with(mContext).load(listBean.getOrganizerIconUrl()).into(shopImg);
        flagText.setText(listBean.getActivityTypeCn());
        shopNameText.setText(listBean.getProjectName());
        describeContentText.setText(listBean.getTitle());
        // The progress value is cut to an int for both the bar and the percent label, so 45.7 sets
        // the bar to 45 and shows "45%". Unless the layout sets another maximum, the bar's range
        // is 0 to 100.
        progress.setProgress((int) listBean.getProgress());
        // Amounts are shown exactly as the bean returns them, followed by the 万 unit; nothing is
        // scaled here.
        target.setText(listBean.getTotalRaiseAsset()+"万");
        money.setText(listBean.getTotalParticipateMoney()+"万");
        complete.setText((int)listBean.getProgress()+"%");
        // The remaining-days count gets a 天 suffix.
        surplusDay.setText(listBean.getSurplusDate()+"天");

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // The third argument is always null here.
                    mOnItemClickListener.OnItemClick(v,position,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
