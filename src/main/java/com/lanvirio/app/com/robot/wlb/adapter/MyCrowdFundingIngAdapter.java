/*
 * Shows crowdfunding orders in a RecyclerView, with one inflated row per entry of mDatas.
 * onCreateViewHolder inflates the row and ButterKnife fills the holder's view fields.
 * onBindViewHolder copies the entry's values into those views, loads its icon with Glide and wires
 * clicks that open the detail, delivery or refund screen for that entry's id. The Context is taken
 * from the first parent seen and reused for inflation, Glide and every launched screen. orderId
 * and onceExpense are shared across rows and are overwritten by each button click just before it
 * starts an activity.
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
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyDeliveryActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyReFundActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdDetailActivity;
import com.lanvirio.app.com.robot.wlb.entity.MyCrowdFundingEntity;

import java.util.ArrayList;

public class MyCrowdFundingIngAdapter extends RecyclerView.Adapter<MyCrowdFundingIngAdapter.ViewHolder> {
    /**
     * Backing list, read by position. It must be non-null because getItemCount calls size() on it,
     * and changes made by callers only show once the adapter is notified.
     */
    public ArrayList<MyCrowdFundingEntity.ListBean> mDatas;

    /**
     * type_ing is the type value passed to MyCrowdDetailActivity.start for every row.
     */
    private static int type_ing = 0;
    private static int type_done = 1;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set from the clicked entry just before a delivery or refund screen starts, so it holds the
     * last click's values rather than any particular row's.
     */
    private String orderId;
    private String onceExpense;

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show after a
     * notify call.
     */
    public MyCrowdFundingIngAdapter(ArrayList<MyCrowdFundingEntity.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is captured once, from the first parent. Later calls keep it even if a
        // different parent is passed.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        // With attachToRoot false, RecyclerView adds the row itself, while passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_crowd_funding_ing, parent, false);

        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes mDatas directly, so the list must not shrink without notifying the
        // adapter, or get throws IndexOutOfBoundsException.
        final MyCrowdFundingEntity.ListBean datas = mDatas.get(position);
        // Glide shows bitmap1 while the URL loads. Because the request is tied to holder.mIcon, a
        // recycled row's earlier load is replaced.
        Glide.with(mContext).load(datas.getProjectIconUrl()).placeholder(R.drawable.bitmap1).into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
        holder.mProjectName.setText(String.valueOf(datas.getProjectName()));
        holder.mPlanName.setText(String.valueOf(datas.getPlanName()));
        holder.mStatusCn.setText(datas.getStatusCn());
        holder.mTimes.setText(String.valueOf(datas.getTimes()));
        holder.mTotalInvestMoney.setText(String.valueOf(datas.getTotalInvestMoney()));
        holder.mPaymentTime.setText(String.valueOf(datas.getPaymentTime()));
        holder.tvRewardTime.setText(datas.getRewardTime());

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's listener captures its own datas. The detail screen therefore gets
                // that entry's id, its onceExpense as text, type_ing and its reward flag.
                MyCrowdDetailActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()), type_ing,datas.isRewardApplyFlag());
            }
        });

        // With the reward flag set, the button row is shown and both buttons get listeners for
        // this entry. Otherwise the button row is hidden and the reward-time row is shown. A
        // reused holder keeps its old button listeners, but they sit inside the now hidden llBtn.
        if (datas.isRewardApplyFlag()){
            holder.llBtn.setVisibility(View.VISIBLE);
            holder.btnFahuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes the shared fields and then passes them on, so each click starts its
                    // screen with its own row's id and expense, while the fields keep only the
                    // latest values.
                    orderId = datas.getId();
                    onceExpense = String.valueOf(datas.getOnceExpense());
                    Log.i("position------", "onBindViewHolder: " + position);
                    MyCrowdApplyDeliveryActivity.start(mContext,orderId,onceExpense);
                }
            });
            holder.btnTuiKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderId = datas.getId();
                    onceExpense = String.valueOf(datas.getOnceExpense());
                    MyCrowdApplyReFundActivity.start(mContext,orderId,onceExpense);

                }
            });
        }else {
            holder.llBtn.setVisibility(View.GONE);
            holder.llRewardTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no rows.
        return mDatas.size();
    }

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
        @Bind(R.id.ll_reward_time)
        LinearLayout llRewardTime;
        @Bind(R.id.tv_reward_time)
        TextView tvRewardTime;
        @Bind(R.id.ll_my_crowd_ing)
        LinearLayout mLinearLayout;
        @Bind(R.id.ll_btn_layout)
        LinearLayout llBtn;
        @Bind(R.id.btn_tuikuan)
        Button btnTuiKuan;
        @Bind(R.id.btn_fahuo)
        Button btnFahuo;
        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
