/*
 * Lists income records in a RecyclerView, one list_item_income row per entry, showing the entry's
 * creation time, total trade money and interest. onCreateViewHolder keeps the Context from the
 * first parent and inflates a row whose three text views the ViewHolder binds through ButterKnife.
 * onBindViewHolder copies the entry at that position into those views.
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
import com.lanvirio.app.com.robot.wlb.entity.InCome1Entity;

import java.util.ArrayList;

public class InCome1Adapter extends RecyclerView.Adapter<InCome1Adapter.ViewHolder>{


    /**
     * Held by reference as passed. A null list makes getItemCount throw.
     */
    public ArrayList<InCome1Entity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public InCome1Adapter(ArrayList<InCome1Entity.ListBean> Datas) {
        mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The Context is taken once, from the first parent, and reused for every later inflate.
        if (mContext == null) {
            mContext = parent.getContext();

        }

        // 加载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_income, parent, false);

        // 利用view参数构造一个正式的viewHolder对象
        // 交给Android平台的RecyclerView控件去管理

        ViewHolder holder = new InCome1Adapter.ViewHolder(mContext, view);

        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

            final InCome1Entity.ListBean datas = this.mDatas.get(position);


        // A null time shows as empty text, because TextView treats null as empty.
        holder.mCreateTime.setText(datas.getCreateTime());

        // String.valueOf shows a null value as the text "null".
        holder.mTotalMoney.setText(String.valueOf(datas.getTotalTradeMoney()));

        holder.mInterest.setText(String.valueOf(datas.getInterest()));



    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three fields, and throws if the layout lacks
     * one of the ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        //时间
        @Bind(R.id.tv_create_time)
        TextView mCreateTime;

        //总额
        @Bind(R.id.tv_total_money)
        TextView mTotalMoney;

        //利息
        @Bind(R.id.tv_interest)
        TextView mInterest;
    }
}
