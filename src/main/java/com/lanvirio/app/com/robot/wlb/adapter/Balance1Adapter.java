/*
 * Shows balance records in a RecyclerView, one row per entry of mDatas with its frozen amount and
 * creation time. The context comes from the parent the first time a holder is created and is used
 * to inflate every row.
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
import com.lanvirio.app.com.robot.wlb.entity.Balance1Entity;

import java.util.ArrayList;

public class Balance1Adapter extends RecyclerView.Adapter<Balance1Adapter.ViewHolder> {

    // 用于获取数据
    public ArrayList<Balance1Entity.ListBean> mDatas;

    // 上下文
    private Context mContext;

    // 获取LayoutInflater实例用于将XML实例化为View
    private LayoutInflater mLayoutInflater;

    // 适配器构造函数
    public Balance1Adapter(ArrayList<Balance1Entity.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    /**
     * The context is set lazily because the constructor gets only the list; every holder uses the
     * same list_item_balace1 layout whatever the view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 为获取上下文赋值
        if (mContext == null) {
            mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_balace1, parent,
                false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Balance1Entity.ListBean datas = mDatas.get(position);
        // String.valueOf shows a null value as the text "null".
        holder.mMoney.setText(String.valueOf(datas.getFreezeMoney()));
        holder.mTime.setText(datas.getCreateTime());

    }

    /**
     * The row count follows the shared list directly, so after the caller changes that list it
     * must notify the adapter for RecyclerView to redraw.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // 金额
        @Bind(R.id.tv_money)
        TextView mMoney;
        // 时间
        @Bind(R.id.tv_time)
        TextView mTime;

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
