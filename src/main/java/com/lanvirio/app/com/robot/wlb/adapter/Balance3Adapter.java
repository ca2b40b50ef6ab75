/*
 * Shows Balance3Entity.ListBean records in a RecyclerView, with a freeze amount and an expected
 * unfreeze time in each row and no interest column. The caller's list is held by reference in
 * mDatas, and getItemCount and onBindViewHolder read it directly. A caller that changes the list
 * must therefore notify the adapter. Rows are inflated from one layout, and the holder binds its
 * views through ButterKnife.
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
import com.lanvirio.app.com.robot.wlb.entity.Balance3Entity;

import java.util.ArrayList;

public class Balance3Adapter extends RecyclerView.Adapter<Balance3Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ArrayList<Balance3Entity.ListBean> mDatas;

    public Balance3Adapter(ArrayList<Balance3Entity.ListBean> Datas) {
        mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is captured only once and then reused when inflating later rows.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_balace3, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this get stays in range as long as
        // the list does not change between the count and the bind.
        Balance3Entity.ListBean datas = mDatas.get(position);
        holder.mMoney.setText(String.valueOf(datas.getFreezeMoney()));
        holder.mTime.setText(datas.getPreUnFreezeTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that the matching ViewBinder in this package can
         * assign them.
         */
        @Bind(R.id.tv_money)
        TextView mMoney;
        @Bind(R.id.tv_time)
        TextView mTime;

        ViewHolder(Context context, View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
