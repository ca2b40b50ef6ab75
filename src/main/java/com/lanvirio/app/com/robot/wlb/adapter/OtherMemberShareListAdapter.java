/*
 * Lists another member's shares in a RecyclerView with the list_item_other_member_share layout,
 * one row per entry of mDatas. onCreateViewHolder inflates a row and lets ButterKnife bind its
 * icon and three text views. onBindViewHolder loads the entry's first image with Glide and writes
 * its title, content and time.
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
import com.lanvirio.app.com.robot.wlb.entity.OtherMemberShareListEntity;

import java.util.ArrayList;

/**
 * onBindViewHolder方法在每次有item出现在屏幕中的时候调用一次
 */
public class OtherMemberShareListAdapter extends RecyclerView.Adapter<OtherMemberShareListAdapter.ViewHolder> {
    public ArrayList<OtherMemberShareListEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String othermemberid;

    /**
     * Keeps a reference to the given list, not a copy, so the caller owns it and must notify the
     * adapter after changing it.
     */
    public OtherMemberShareListAdapter(ArrayList<OtherMemberShareListEntity.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberShareList: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the first parent's context is kept, and it is reused for inflating and for Glide in
        // every later row.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_other_member_share, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OtherMemberShareListEntity.ListBean datas = mDatas.get(position);

        // Only the first image of each share is shown. The list must hold at least one entry, or
        // get(0) throws IndexOutOfBoundsException.
        Glide.with(mContext).load(datas.getImgUrlList().get(0)).placeholder(R.drawable.ico_user_default).into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The title goes through String.valueOf, so a null title shows as "null", while the
        // content and time are passed to setText as they are.
        holder.mShareTitle.setText(String.valueOf(datas.getShareTitle()));
        holder.mShareContent.setText(datas.getShareContent());
        holder.mShareTime.setText(datas.getShareTime());

    }

    @Override
    public int getItemCount() {
        // This reads mDatas on each call, so the count always matches the list's current size.
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIcon;
        @Bind(R.id.tv_share_title)
        TextView mShareTitle;
        @Bind(R.id.tv_share_content)
        TextView mShareContent;
        @Bind(R.id.tv_share_time)
        TextView mShareTime;


        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
