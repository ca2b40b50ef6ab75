/*
 * Shows Balance2Entity.ListBean records in a RecyclerView, one row per record, with its freeze
 * amount, interest and expected unfreeze time. The list given to the constructor is kept by
 * reference in the public mDatas field. getItemCount and onBindViewHolder read that field
 * directly, so rows follow whatever the list holds when RecyclerView asks. Each row is inflated
 * from one layout, and its holder's constructor fills the text fields through ButterKnife.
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
import com.lanvirio.app.com.robot.wlb.entity.Balance2Entity;

import java.util.ArrayList;

public class Balance2Adapter extends RecyclerView.Adapter<Balance2Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ArrayList<Balance2Entity.ListBean> mDatas;

    public Balance2Adapter(ArrayList<Balance2Entity.ListBean> Datas) {
        mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent seen and is reused for every later row.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_balace2, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Balance2Entity.ListBean datas = mDatas.get(position);
        // The amount and interest pass through String.valueOf, so setText always receives text.
        holder.mMoney.setText(String.valueOf(datas.getFreezeMoney()));
        holder.mTime.setText(datas.getPreUnFreezeTime());
        holder.mInterest.setText(String.valueOf(datas.getInterest()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_money)
        TextView mMoney;
        @Bind(R.id.tv_interest)
        TextView mInterest;
        @Bind(R.id.tv_time)
        TextView mTime;

        ViewHolder(Context context, View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
