/*
 * Shows recharge records in a RecyclerView, one row per list entry, with pay method, creation time
 * and amount. Holders are built from list_item_my_recharge using the first parent's Context.
 * onBindViewHolder writes the entry at the given position into the three views. Row clicks only
 * log the holder's position.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.MyRechargeListEntity;

import java.util.ArrayList;

public class MyRechargeListAdapter extends RecyclerView.Adapter<MyRechargeListAdapter.ViewHolder> {
    public ArrayList<MyRechargeListEntity.ListBean> mDatas;

    private Context mContext;

    private static String shareId;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the list passed in, which must be non-null.
     */
    public MyRechargeListAdapter(ArrayList<MyRechargeListEntity.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "AdultOneselfAdapter: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_recharge, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyRechargeListEntity.ListBean datas = mDatas.get(position);

        holder.mPayWay.setText(datas.getPayWayCn());
        holder.mCreateTime.setText(datas.getCreateTime());
        // Trade money goes through String.valueOf because setText expects text, and an int
        // argument would instead be read as a resource id.
        holder.mtradeMoney.setText(String.valueOf(datas.getTradeMoney()));
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often during layout.
        Log.i("adapter", "getItemCount: " + mDatas.size());
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_pay_way)
        TextView mPayWay;
        @Bind(R.id.tv_create_time)
        TextView mCreateTime;
        @Bind(R.id.tv_trade_money)
        TextView mtradeMoney;

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder rather than on every bind. It reads the holder's
            // current position when clicked, so it stays correct after the row is reused.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Log.d("ImageViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }
}
