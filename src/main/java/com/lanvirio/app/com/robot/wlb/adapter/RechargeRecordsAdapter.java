/*
 * Adapter for a RecyclerView of recharge records, held in a list given to the constructor.
 * onCreateViewHolder inflates list_item_recharge with the context of the first parent it sees, and
 * the holder looks up a LinearLayout in it. onBindViewHolder fetches the ListBean at the position.
 * The three @Bind TextViews belong to the adapter itself and are filled by
 * RechargeRecordsAdapter$$ViewBinder, not by the holder.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.RechargeRecordListEntity;

import java.util.List;

public class RechargeRecordsAdapter extends RecyclerView.Adapter<RechargeRecordsAdapter.ViewHolder> {


    private Context mContext;
    private List<RechargeRecordListEntity.ListBean> mRechargeRecord;

    public RechargeRecordsAdapter(List<RechargeRecordListEntity.ListBean> rechargeRecords) {
        mRechargeRecord = rechargeRecords;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_recharge,parent,false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeRecordListEntity.ListBean  bean = mRechargeRecord.get(position);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so items added to it later count here once the adapter is
        // notified. A null list makes this throw.
        return mRechargeRecord.size();
    }


    @Bind(R.id.tv_payway_cn)
    TextView mPayWayCn;
    @Bind(R.id.tv_create_time)
    TextView mCreateTime;
    @Bind(R.id.tv_trade_type)
    TextView mTradeType;
    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView paymentType;
        TextView paymentAmount;
        TextView paymentTime;
        LinearLayout linearLayout;
        public ViewHolder(View view) {
            super(view);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll_list_item_recharge_records);
        }
    }

}
