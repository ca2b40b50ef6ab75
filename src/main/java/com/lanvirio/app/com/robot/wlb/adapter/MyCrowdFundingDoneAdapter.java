/*
 * Lists finished crowdfunding records in a RecyclerView using a single row layout.
 * onCreateViewHolder inflates the finished layout into a ViewHolder, and onBindViewHolder fills
 * its icon and text from the ListBean at that position. Each row root opens the detail screen,
 * always passing type_done. The list is held by the caller's reference, and the Context comes from
 * the first parent.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdDetailActivity;
import com.lanvirio.app.com.robot.wlb.entity.MyCrowdFundingEntity;

import java.util.ArrayList;

/**
 * Every row uses the same layout, so there is no getItemViewType override and the adapter is typed
 * to its own ViewHolder.
 */
public class MyCrowdFundingDoneAdapter extends RecyclerView.Adapter<MyCrowdFundingDoneAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. It must be non-null, because onBindViewHolder and
     * getItemCount read it directly.
     */
    public ArrayList<MyCrowdFundingEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private static int type_ing = 0;
    private static int type_done = 1;

    public MyCrowdFundingDoneAdapter(ArrayList<MyCrowdFundingEntity.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached once from the first parent and later reused for Glide and for
        // starting the detail screen.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_crowd_funding_done, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Captured by the click listener below, so a tap uses the item that was bound to this
        // holder most recently.
        final MyCrowdFundingEntity.ListBean datas = mDatas.get(position);
        // The placeholder bitmap1 is shown until the URL loads. Rebinding a recycled holder starts
        // a new load into the same ImageView.
        Glide.with(mContext)
                .load(datas.getProjectIconUrl())
                .placeholder(R.drawable.bitmap1)
                .into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.mProjectName.setText(String.valueOf(datas.getProjectName()));

        holder.mPlanName.setText(String.valueOf(datas.getPlanName()));
        holder.mStatusCn.setText(datas.getStatusCn());
        holder.mTimes.setText(String.valueOf(datas.getTimes()));
        holder.mTotalInvestMoney.setText(String.valueOf(datas.getTotalInvestMoney()));
        holder.mPaymentTime.setText(String.valueOf(datas.getPaymentTime()));

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // type_done is always passed here, together with the item's id, its onceExpense as
                // a String and its reward-apply flag.
                MyCrowdDetailActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()), type_done, datas.isRewardApplyFlag());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Fields are package-private so the binder in this package can assign them. The ids must stay
     * in step with that binder and the finished layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_project_icon)
        ImageView mIcon;
        @Bind(R.id.tv_project_name)
        TextView mProjectName;
        @Bind(R.id.btn_project_atatus)
        Button mProjectStatus;
        @Bind(R.id.tv_plan_name)
        TextView mPlanName;
        @Bind(R.id.tv_status_cn)
        TextView mStatusCn;
        @Bind(R.id.tv_times)
        TextView mTimes;
        @Bind(R.id.tv_total_invest_money)
        TextView mTotalInvestMoney;
        @Bind(R.id.tv_payment_time)
        TextView mPaymentTime;
        @Bind(R.id.ll_my_crowd_done)
        LinearLayout mLinearLayout;

        /**
         * ButterKnife.bind fills the annotated fields from view after super stores it as itemView.
         */
        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
