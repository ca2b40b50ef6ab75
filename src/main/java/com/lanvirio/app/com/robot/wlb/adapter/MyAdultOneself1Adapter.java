/*
 * Shows a list of MineAdultOneself1 records in a RecyclerView, one row per record, with an icon,
 * organizer and reward name. The list comes in through the constructor, rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder, and tapping a row opens MineAOStatusActivity
 * for that record. All of these steps share mContext, which is taken from the first parent.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MineAOStatusActivity;
import com.lanvirio.app.com.robot.wlb.entity.MineAdultOneself1;

import java.util.ArrayList;

public class MyAdultOneself1Adapter extends RecyclerView.Adapter<MyAdultOneself1Adapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The caller's list is kept as given and getItemCount reads its size directly, so a caller
     * that changes this list must also notify the adapter.
     */
    public ArrayList<MineAdultOneself1> mDatas;
    public MyAdultOneself1Adapter(ArrayList<MineAdultOneself1> Datas){
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: "+mDatas);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent only, then reused for every later row, every
        // Glide load and every activity start.
        if (mContext == null){

            mContext = parent.getContext();
        }
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_adultoneself1, parent, false);
        ViewHolder vh = new ViewHolder(mContext ,rootView );
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){

        final MineAdultOneself1 datas = mDatas.get(position);
        Glide.with(mContext)
                .load(datas.getIconUrl())
                .into(holder.mIcon);//头像
        holder.mOrganizer.setText(String.valueOf(datas.getOrganizer()));
        holder.mRewardname.setText(datas.getRewardName());
        // The listener captures this row's record, so a recycled holder gets a new listener on
        // each bind and never opens the record it showed before.
        holder.mMyAo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineAOStatusActivity.start(mContext,datas.getBaseId(),datas.getOrganizer(),datas.getRewardName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.organizer)
        TextView mOrganizer;
        @Bind(R.id.rewardname)
        TextView mRewardname;
        @Bind(R.id.ll_my_ao1)
        LinearLayout mMyAo1;
        ViewHolder(Context context, View rootView) {
            super(rootView);
            // Fills the four @Bind fields from rootView through the matching ViewBinder.
            ButterKnife.bind(this, rootView);
        }
    }
}
