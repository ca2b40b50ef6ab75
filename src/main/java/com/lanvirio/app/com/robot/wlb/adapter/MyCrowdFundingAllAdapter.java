/*
 * Shows a user's crowdfunding records in a RecyclerView, choosing one of two row layouts for each
 * item. getItemViewType maps each ListBean's reward flag to the in-progress or finished type.
 * onCreateViewHolder inflates the matching layout into an INGViewHolder or DONEViewHolder, and
 * onBindViewHolder fills the row's icon and text and attaches click handlers that open the detail,
 * delivery or refund screens. The list is held by reference from the caller. The Context taken
 * from the first parent is reused for image loading and for starting those screens.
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

public class MyCrowdFundingAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and kept by reference: rows are read from the caller's own list, so it must not be
     * null. Changes to it reach the screen only after the adapter is notified.
     */
    public ArrayList<MyCrowdFundingEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * Set lazily from the first parent in onCreateViewHolder and null before that.
     * onBindViewHolder relies on it being set, which RecyclerView ensures by creating a holder
     * before binding one.
     */
    private Context mContext;
    private static final String TAG = "MyCrowdFunding";

    /**
     * These type codes are returned by getItemViewType and are also passed to
     * MyCrowdDetailActivity.start as the row kind.
     */
    private static int type_ing = 0;
    private static int type_done = 1;

    /**
     * Stores the given list without copying it.
     */
    public MyCrowdFundingAllAdapter(ArrayList<MyCrowdFundingEntity.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    /**
     * Example: rewardFlag 1 gives type_done (1), while 0, or any other value such as 2, gives
     * type_ing (0). The layout and holder class chosen in onCreateViewHolder follow directly from
     * this mapping.
     */
    @Override
    public int getItemViewType(int position) {
        MyCrowdFundingEntity.ListBean listBean = mDatas.get(position);
        int rewardFlag = listBean.getRewardFlag();
        Log.i(TAG, "getItemViewType: " + rewardFlag);
        return rewardFlag == 1 ? type_done : type_ing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; later parents are not compared against it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Any viewType other than type_ing falls through to the finished layout and holder.
        if (viewType == type_ing) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_crowd_funding_ing, parent, false);
            return new INGViewHolder(mContext, view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_crowd_funding_done, parent, false);
            return new DONEViewHolder(mContext, view);
        }
    }

    /**
     * The branch below is chosen by holder class, not by viewType. The two agree because
     * onCreateViewHolder pairs each type with exactly one class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This final local is captured by every click listener below, so a click acts on the item
        // bound to this holder at that time.
        final MyCrowdFundingEntity.ListBean datas = mDatas.get(position);
        if (holder instanceof INGViewHolder) {
            // Glide shows bitmap1 until the icon URL loads. Loading into the same ImageView of a
            // recycled holder replaces the earlier request for that view.
            Glide.with(mContext)
                    .load(datas.getProjectIconUrl())
                    .placeholder(R.drawable.bitmap1)
                    .into(((INGViewHolder) holder).mIcon);
            ((INGViewHolder) holder).mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ((INGViewHolder) holder).mProjectName.setText(String.valueOf(datas.getProjectName()));
            ((INGViewHolder) holder).mPlanName.setText(String.valueOf(datas.getPlanName()));
            ((INGViewHolder) holder).mStatusCn.setText(datas.getStatusCn());
            ((INGViewHolder) holder).mTimes.setText(String.valueOf(datas.getTimes()));
            ((INGViewHolder) holder).mTotalInvestMoney.setText(String.valueOf(datas.getTotalInvestMoney()));
            ((INGViewHolder) holder).mPaymentTime.setText(String.valueOf(datas.getPaymentTime()));

            //设置奖励时间
            ((INGViewHolder) holder).tvRewardTime.setText(datas.getRewardTime());
            //投资人是否申请奖励
            if (datas.isRewardApplyFlag()) {
                ((INGViewHolder) holder).llBtn.setVisibility(View.VISIBLE);
                ((INGViewHolder) holder).llRewardTime.setVisibility(View.GONE);
                ((INGViewHolder) holder).btnFahuo.setOnClickListener(new View.OnClickListener() {
                    // The delivery and refund listeners are set only when the reward-apply flag is
                    // true. In the other branch llBtn is GONE, so a listener left over from an
                    // earlier item on a recycled holder cannot be tapped.
                    @Override
                    public void onClick(View view) {
                        // Opens the delivery-application screen with this item's id and its
                        // onceExpense converted to a String.
                        MyCrowdApplyDeliveryActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()));
                    }
                });
                ((INGViewHolder) holder).btnTuiKuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the same arguments as the delivery screen but opens the
                        // refund-application screen.
                        MyCrowdApplyReFundActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()));
                    }
                });
            } else {
                ((INGViewHolder) holder).llRewardTime.setVisibility(View.VISIBLE);
                ((INGViewHolder) holder).llBtn.setVisibility(View.GONE);
            }

            ((INGViewHolder) holder).mllMyCrowdIng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with type_ing and the item's reward-apply flag, so
                    // the detail view knows the row's kind and state.
                    MyCrowdDetailActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()), type_ing, datas.isRewardApplyFlag());
                }
            });
        } else {
            // Any holder that is not an INGViewHolder is cast to DONEViewHolder. This holds
            // because onCreateViewHolder creates only these two classes.
            Glide.with(mContext)
                    .load(datas.getProjectIconUrl())
                    .placeholder(R.drawable.bitmap1)
                    .into(((DONEViewHolder) holder).mIcon);
            ((DONEViewHolder) holder).mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ((DONEViewHolder) holder).mProjectName.setText(String.valueOf(datas.getProjectName()));
            ((DONEViewHolder) holder).mPlanName.setText(String.valueOf(datas.getPlanName()));
            ((DONEViewHolder) holder).mProjectName.setText(String.valueOf(datas.getProjectName()));
            ((DONEViewHolder) holder).mStatusCn.setText(datas.getStatusCn());
            ((DONEViewHolder) holder).mTimes.setText(String.valueOf(datas.getTimes()));
            ((DONEViewHolder) holder).mTotalInvestMoney.setText(String.valueOf(datas.getTotalInvestMoney()));
            ((DONEViewHolder) holder).mPaymentTime.setText(String.valueOf(datas.getPaymentTime()));

            ((DONEViewHolder) holder).mllMyCrowdDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same detail screen as the in-progress branch but passes type_done.
                    MyCrowdDetailActivity.start(mContext, datas.getId(), String.valueOf(datas.getOnceExpense()), type_done, datas.isRewardApplyFlag());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size each time RecyclerView asks for it.
        Log.i(TAG, "getItemCount: " + mDatas.size());
        return mDatas.size();
    }

    /**
     * Fields are package-private so the binder class in this package can assign them directly.
     * Each id here must match the binder and the in-progress layout.
     */
    public static class INGViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.ll_btn_layout)
        LinearLayout llBtn;
        @Bind(R.id.btn_tuikuan)
        Button btnTuiKuan;
        @Bind(R.id.btn_fahuo)
        Button btnFahuo;
        @Bind(R.id.ll_my_crowd_ing)
        LinearLayout mllMyCrowdIng;

        /**
         * ButterKnife.bind fills every annotated field from view after super has stored that view
         * as itemView.
         */
        INGViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the fields shared with the in-progress row plus the clickable root
     * mllMyCrowdDone. It has no reward-time or button views.
     */
    static class DONEViewHolder extends RecyclerView.ViewHolder {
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
        LinearLayout mllMyCrowdDone;

        DONEViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
