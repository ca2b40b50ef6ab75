/*
 * Shows withdrawal records in a RecyclerView, using the same list_item_my_withdraw row as the
 * other withdrawal adapters, one row per entry of mDatas. onCreateViewHolder inflates a row and
 * binds its apply-time, amount and flag TextViews through ViewHolder. onBindViewHolder copies the
 * entry at the position into them, and getItemCount reports the list's size.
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
import com.lanvirio.app.com.robot.wlb.entity.MyWithDrawEntity;

import java.util.ArrayList;

/**
 * onBindViewHolder方法在每次有item出现在屏幕中的时候调用一次
 */
public class MyWithDrawFalseAdapter extends RecyclerView.Adapter<MyWithDrawFalseAdapter.ViewHolder> {
    /**
     * This field is public and read on every bind, so code that changes this list must tell the
     * adapter before the next layout pass.
     */
    public ArrayList<MyWithDrawEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    public MyWithDrawFalseAdapter(ArrayList<MyWithDrawEntity.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is taken from the parent on the first call and reused after that.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_withdraw, parent, false);
        return new ViewHolder(mContext, view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyWithDrawEntity.ListBean datas = mDatas.get(position);

        holder.mApplyTime.setText(datas.getApplyTime());
        // String.valueOf shows a null value as the text "null".
        holder.mWithdrawMoney.setText(String.valueOf(datas.getWithdrawMoney()));
        holder.mWithDrawFlag.setText(datas.getWithdrawFlagCn());



    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay package-private because the ViewBinder in this package assigns them
         * directly.
         */
        @Bind(R.id.tv_apply_time)
        TextView mApplyTime;
        @Bind(R.id.tv_withdraw_money)
        TextView mWithdrawMoney;
        @Bind(R.id.tv_withdraw_flag_cn)
        TextView mWithDrawFlag;


        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
