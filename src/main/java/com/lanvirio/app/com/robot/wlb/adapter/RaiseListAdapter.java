/*
 * Shows project entries as cards in a RecyclerView and calls DetailProjectActivity.start when a
 * card is tapped. onCreateViewHolder inflates a card and lets the holder bind its views.
 * onBindViewHolder copies one ListBean into them and loads its icon with Glide. The click passes
 * the row's icon URL, base id and member id, along with the raisemoney given to the constructor.
 * The context comes from the first parent seen, so binding depends on a holder having been created
 * first.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.DetailProjectActivity;
import com.lanvirio.app.com.robot.wlb.entity.RaiseListEntity;

import java.util.List;

/**
 * 众筹项目列表适配器
 */
public class RaiseListAdapter extends RecyclerView.Adapter<RaiseListAdapter.ViewHolder> {
    /**
     * Shared by all rows and rewritten on each bind, so between binds it holds the icon URL of the
     * most recently bound row, not of any particular card.
     */
    String iconUrl;
    public List<RaiseListEntity.ListBean> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String raisemoney;

    public RaiseListAdapter(List<RaiseListEntity.ListBean> Datas, String raisemoney) {
        mDatas = Datas;
        this.raisemoney = raisemoney;
        Log.i("mDatas", "RaiseListdapter: "+mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_raise_list, parent, false);
        return new ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide.with(mContext) relies on mContext, which onCreateViewHolder set before any holder
        // could reach here.
        final RaiseListEntity.ListBean  datas = mDatas.get(position);
        Glide.with(mContext)
                .load(datas.getIconUrl())
                .into(holder.mIcon);
        holder.mMemberName.setText(datas.getMemberName());
        holder.mApplyTime.setText(datas.getApplyTime());
        holder.mSlogan.setText(datas.getSlogan());
        holder.mIssueno.setText(datas.getIssueNo());
        // The bar gets the percent cast to int while the label shows the full value. A fractional
        // percent such as 45.7 therefore sets the bar to 45 and the text to 45.7.
        holder.mpbParticipatePercent.setProgress((int) datas.getParticipatePercent());
        holder.mParticipatePercent.setText(String.valueOf(datas.getParticipatePercent()));
        holder.mTotalPart.setText(String.valueOf(datas.getTotalParticipant()));
        holder.mSurplus.setText(String.valueOf(datas.getSurplus()));

        iconUrl = datas.getIconUrl();
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reassigned here because another row's bind may since have overwritten the shared
                // field. datas is the final copy captured for this card.
                iconUrl = datas.getIconUrl();
                DetailProjectActivity.start(mContext, iconUrl, datas.getBaseId(), datas.getMemberId(), raisemoney);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cardview)
        CardView mCardView;
        @Bind(R.id.iv_icon)
        ImageView mIcon;

        @Bind(R.id.tv_member_name)
        TextView mMemberName;
        @Bind(R.id.tv_apply_time)
        TextView mApplyTime;
        @Bind(R.id.tv_slogan)
        TextView mSlogan;
        @Bind(R.id.tv_issueno)
        TextView mIssueno;
        @Bind(R.id.pb_participate_percent)
        ProgressBar mpbParticipatePercent;
        @Bind(R.id.tv_participate_percent)
        TextView mParticipatePercent;
        @Bind(R.id.tv_total_part)
        TextView mTotalPart;
        @Bind(R.id.tv_surplus)
        TextView mSurplus;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            // Fills the @Bind fields through RaiseListAdapter$ViewHolder$$ViewBinder. The fields
            // are not private so that binder can assign them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
