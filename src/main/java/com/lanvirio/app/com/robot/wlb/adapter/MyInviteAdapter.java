/*
 * Lists invited users in a RecyclerView, one row per entry, showing registration date, name and
 * total invested amount. Rows are inflated from list_item_my_invite with the Context of the first
 * parent. ButterKnife fills the three text views, which onBindViewHolder then sets from the entry
 * at that position.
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
import com.lanvirio.app.com.robot.wlb.entity.MyInviteEntity;

import java.util.ArrayList;

public class MyInviteAdapter extends RecyclerView.Adapter<MyInviteAdapter.ViewHolder> {
    public ArrayList<MyInviteEntity.ViewBean.ListBean> mDatas;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the caller's list itself. It must not be null, since getItemCount reads its size.
     */
    public MyInviteAdapter(ArrayList<MyInviteEntity.ViewBean.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_invite, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows have no listeners, so binding only copies text. All three views are set on every
        // bind, so a recycled holder shows nothing from its previous entry.
        final MyInviteEntity.ViewBean.ListBean datas = mDatas.get(position);

        holder.mDate.setText(datas.getRegistDate());
        holder.mName.setText(datas.getName());
        // The amount is shown as a ¥ sign followed by String.valueOf of the total. For example, a
        // total of 500 from an integer getter shows as ¥500.
        holder.mCount.setText("¥" + String.valueOf(datas.getTotalInvest()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_invite_date)
        TextView mDate;
        @Bind(R.id.tv_invite_name)
        TextView mName;
        @Bind(R.id.tv_invite_count)
        TextView mCount;

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
