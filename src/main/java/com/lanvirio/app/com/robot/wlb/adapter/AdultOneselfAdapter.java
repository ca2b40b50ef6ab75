/*
 * Lists projects in a RecyclerView, one card per entry of mDatas, showing organizer icon and name,
 * project image, reward text and title. The context is taken from the parent on the first
 * onCreateViewHolder and then reused for inflation, for Glide image loads and for the click that
 * opens OrganizeActivity with the project's id, code and raised amount.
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
import com.lanvirio.app.com.robot.wlb.activity.OrganizeActivity;
import com.lanvirio.app.com.robot.wlb.entity.AdultOnselfProject;

import java.util.ArrayList;

public class AdultOneselfAdapter extends RecyclerView.Adapter<AdultOneselfAdapter.ProjectViewHolder> {

    // 用于获取数据
    public ArrayList<AdultOnselfProject.ListBean> mDatas;

    // 上下文
    private Context mContext;

    // 获取LayoutInflater实例用于将XML实例化为View
    private LayoutInflater mLayoutInflater;

    // 适配器构造函数
    public AdultOneselfAdapter(ArrayList<AdultOnselfProject.ListBean> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "AdultOneselfAdapter: " + mDatas);
    }

    /**
     * mContext is filled here because the constructor receives none; onCreateViewHolder always
     * runs for a holder before it is bound, so onBindViewHolder can rely on it.
     */
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 为获取上下文赋值
        if (mContext == null) {
            mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_public_recommendation, parent,
                false);
        return new ProjectViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        final AdultOnselfProject.ListBean datas = mDatas.get(position);
        // Glide replaces any earlier load on the same ImageView, so a recycled holder does not end
        // up with the previous project's picture.
        Glide.with(mContext).load(datas.getOrganizerIconUrl()).into(holder.mOrganizerIcon);
        holder.mOrganizer.setText(datas.getOrganizer());
        Glide.with(mContext).load(datas.getIconUrl()).into(holder.mIcon);
        holder.mSuppportReward.setText(datas.getSupportReward());
        holder.mDetailTitle.setText(datas.getTitle());
        Log.i("getCode", "onBindViewHolder: " + datas.getCode());
        // Only the project image is clickable; the new listener captures this entry, so it opens
        // the project the holder shows now.
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("getCode", "onBindViewHolder: " + datas.getRaiseMoney());
                // The cast keeps only the integer part, e.g. 1250.75 is passed on as "1250".
                int money = (int) datas.getRaiseMoney();
                String raiseMoney = String.valueOf(money);
                Log.i("getCode", "onBindViewHolder: " + raiseMoney);
                OrganizeActivity.start(mContext, datas.getId(), datas.getCode(), raiseMoney);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // ViewHolder
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        // 发起者 顶部组织资料
        @Bind(R.id.iv_title_organizer_icon)
        ImageView mOrganizerIcon;
        @Bind(R.id.tv_title_organizer)
        TextView mOrganizer;

        // 底部项目资料
        // 发起图片
        @Bind(R.id.iv_icon)
        ImageView mIcon;
        // 底部简介
        @Bind(R.id.tv_support_reward)
        TextView mSuppportReward;
        // 底部头部主要捐赠内容
        @Bind(R.id.tv_detail_title)
        TextView mDetailTitle;


        ProjectViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
