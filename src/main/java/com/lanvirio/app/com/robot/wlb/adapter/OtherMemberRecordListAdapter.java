/*
 * Lists another member's records in a RecyclerView with the list_item_other_member_record layout,
 * one row per entry of mDatas. onCreateViewHolder inflates a row and has ButterKnife bind its ten
 * views. onBindViewHolder fills them from the entry at that position, loads its picture with Glide
 * and wires the lucky-number button to open LuckyNoActivity. The member id given to the
 * constructor is shared by every row and sent along with each row's activity id.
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
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberRecordListEntity;

import java.util.ArrayList;

/**
 * onBindViewHolder方法在每次有item出现在屏幕中的时候调用一次
 */
public class OtherMemberRecordListAdapter extends RecyclerView.Adapter<OtherMemberRecordListAdapter.ViewHolder> {
    public ArrayList<OtherMemberRecordListEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * This is set once by the constructor and passed unchanged to LuckyNoActivity from every row's
     * button.
     */
    private String othermemberid;

    public OtherMemberRecordListAdapter(ArrayList<OtherMemberRecordListEntity.ListBean> Datas, String otherid) {
        this.mDatas = Datas;
        this.othermemberid = otherid;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context is stored on the first call and used for every later row, for Glide
        // and for starting LuckyNoActivity.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_other_member_record, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OtherMemberRecordListEntity.ListBean datas = mDatas.get(position);
        Log.i("OtherMember", "onBindViewHolder: " + datas);
        // Glide shows ico_user_default until the image arrives, and because the target is the
        // recycled ImageView, a new load replaces any earlier one for that view.
        Glide.with(mContext).load(datas.getImgUrl()).placeholder(R.drawable.ico_user_default).into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.mIssueNo.setText(String.valueOf(datas.getIssueno()));
        holder.mProductName.setText(datas.getProductName());
        // String.valueOf turns a null name into the text "null", so the check below must come
        // after it to replace that text with "暂无". The same pattern covers the announce time and
        // the lucky number.
        holder.mMemberName.setText(String.valueOf(datas.getMemberName()));
        if (datas.getMemberName() == null) {//显示暂无
            holder.mMemberName.setText("暂无");
        }
        holder.mLuckyMemberTimes.setText(datas.getLuckyMemberTimes());
        holder.mAnnounceTime.setText(String.valueOf(datas.getAnnounceTime()));
        if (datas.getAnnounceTime() == null) {//显示暂无
            holder.mAnnounceTime.setText("暂无");
        }
        holder.mOnceExpense.setText(String.valueOf(datas.getOnceExpense()));
        holder.mOrderTimes.setText(String.valueOf(datas.getOrderTimes()));
        holder.mLuckyNo.setText(String.valueOf(datas.getLuckyNo()));
        if (datas.getLuckyNo() == null) {//显示暂无
            holder.mLuckyNo.setText("暂无");
        }

        //进入获取幸运码的界面
        holder.mGetLuckyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击获取幸运码
                Log.i("OtherMember", "onClick: " + othermemberid);
                LuckyNoActivity.start(mContext, othermemberid, datas.getActivityId());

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
        @Bind(R.id.tv_member_name)
        TextView mMemberName;
        @Bind(R.id.tv_lucky_member_times)
        TextView mLuckyMemberTimes;
        @Bind(R.id.tv_announce_time)
        TextView mAnnounceTime;
        @Bind(R.id.tv_once_expense)
        TextView mOnceExpense;
        @Bind(R.id.tv_order_times)
        TextView mOrderTimes;
        @Bind(R.id.tv_lucky_no)
        TextView mLuckyNo;
        @Bind(R.id.btn_lucky_no)
        TextView mGetLuckyNo;


        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
