/*
 * Feeds a RecyclerView with the win records of another member, one row per ListBean in mDatas,
 * inflated from list_item_other_member_win_record. onCreateViewHolder takes the Context from the
 * first parent it sees and reuses it for inflation, Glide loading and starting LuckyNoActivity, so
 * binding depends on a holder having been created first. ViewHolder has ButterKnife fill its
 * fields when it is built. onBindViewHolder then writes the record's fields into them as text and
 * wires the lucky-number button to LuckyNoActivity.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LuckyNoActivity;
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberWinRecordListEntity;

import java.util.ArrayList;

/**
 * 获奖纪录详情
 */
public class OtherMemberWinRecordListAdapter extends RecyclerView.Adapter<OtherMemberWinRecordListAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Public backing list: getItemCount reads its size directly, so a caller that changes it must
     * notify the adapter, and a null list makes getItemCount throw.
     */
    public ArrayList<OtherMemberWinRecordListEntity.ListBean> mDatas;
    private Context mContext;
    /**
     * Member id handed to LuckyNoActivity.start for every row.
     */
    private String othermemberid;

    public OtherMemberWinRecordListAdapter(ArrayList<OtherMemberWinRecordListEntity.ListBean> Datas,String id) {
        this.mDatas = Datas;
        othermemberid = id;
        Log.i("mDatas", "OtherMemberWinRecordList: " + mDatas);
    }

    @Override
    public OtherMemberWinRecordListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set only once from the first parent; later parents never replace it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.list_item_other_member_win_record,
                parent,
                false);
        return new ViewHolder(mContext,view);
    }

    @Override
    public void onBindViewHolder(OtherMemberWinRecordListAdapter.ViewHolder holder, int position) {
        // Declared final so the button listener below can capture this row's record.
        final OtherMemberWinRecordListEntity.ListBean datas = mDatas.get(position);
        // ico_user_default stays in place until the member image has loaded.
        Glide.with(mContext)
                .load(datas.getImgUrl())
                .placeholder(R.drawable.ico_user_default)
                .into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Log.i("OtherMemberWin", "onBindViewHolder: "+datas.getLuckyNo());
        // String.valueOf shows a null value as the text "null".
        holder.mIssueNo.setText(String.valueOf(datas.getIssueNo()));
        holder.mLuckyNum.setText(String.valueOf(datas.getLuckyNo()));
        holder.mProductName.setText(datas.getProductName());
        holder.mLuckyNum.setText(String.valueOf(datas.getLuckyNo()));
        holder.mAnnounceTime.setText(String.valueOf(datas.getAnnounceTime()));
        holder.mOnceExpense.setText(String.valueOf(datas.getOnceExpense()));
        holder.mTimes.setText(String.valueOf(datas.getTimes()));
        // A recycled holder gets a new listener here, which replaces the old one, so a click
        // always uses the record bound last.
        holder.mGetLuckyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuckyNoActivity.start(mContext,othermemberid,datas.getActivityId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mIcon;
        @Bind(R.id.tv_issueno)
        TextView mIssueNo;
        @Bind(R.id.tv_product_name)
        TextView mProductName;
        @Bind(R.id.tv_lucky_number)
        TextView mLuckyNum;
        @Bind(R.id.tv_announce_time)
        TextView mAnnounceTime;
        @Bind(R.id.tv_once_expense)
        TextView mOnceExpense;
        @Bind(R.id.tv_times)
        TextView mTimes;
        @Bind(R.id.btn_lucky_no)
        TextView mGetLuckyNo;

        ViewHolder(Context context,View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so every listed id must
            // exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
