/*
 * Renders top share posts in a RecyclerView from the list_item_share_top layout, one
 * TopShareListEntity.ListBean per row. Instead of fixed image slots, each bind inflates one image
 * view per URL in the post's image list and appends it to the row's LinearLayout, loading each
 * with Glide. Taps on the author icon, name or try label open OtherMemberCenterActivity for the
 * member. Taps on the image strip or the discuss count open ShareDetailPageActivity for the share.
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
import com.lanvirio.app.com.robot.wlb.activity.OtherMemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.entity.TopShareListEntity;

import java.util.ArrayList;

public class TopShareListAdapter extends RecyclerView.Adapter<TopShareListAdapter.ShareListViewHolder> {
    /**
     * The constructor does not set this. The first onCreateViewHolder takes it from the parent,
     * and that call always happens before any bind or click that uses it.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ArrayList<TopShareListEntity.ListBean> mDatas;

    /**
     * Only the list is taken here. The context comes later from the RecyclerView the adapter is
     * attached to.
     */
    public TopShareListAdapter(ArrayList<TopShareListEntity.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "TopShareListEntity: " + mDatas);
    }

    @Override
    public ShareListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_share_top,
                        parent,
                        false);
        return new ShareListViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ShareListViewHolder holder, final int position) {
        // datas is final so every listener below reads the member and share ids of the entity
        // bound at this moment.
        final TopShareListEntity.ListBean datas = mDatas.get(position);
        Glide.with(mContext)
                .load(datas.getIconUrl())
                .placeholder(R.drawable.ico_user_default)
                .into(holder.mIcon);
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherMemberCenterActivity.start(mContext, datas.getMemberId());
            }
        });
        holder.mUserName.setText(datas.getName());
        holder.mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherMemberCenterActivity.start(mContext, datas.getMemberId());
            }
        });
        holder.mContent.setText(datas.getContent());
        // For a post with three URLs, this pass inflates three image views and appends them to
        // mLinearLayout in list order.
        for (int i = 0; i < datas.getImgList().size(); i++) {
            // Passing the container as parent gives the inflated view its layout params.
            // attachToRoot is false, so addView below is what actually adds the view.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.imageview,
                            holder.mLinearLayout,
                            false);
            ImageView imageView = (ImageView) view.findViewById(R.id.share_list_image);
            // The drawable a is shown as a placeholder until each image finishes loading.
            Glide.with(mContext)
                    .load((datas.getImgList().get(i)))
                    .placeholder(R.drawable.a)
                    .into(imageView);
            holder.mLinearLayout.addView(imageView);
            // The listener sits on the whole strip, so a tap on any image opens the detail page.
            // Setting it inside the loop replaces it with an equivalent listener on each pass.
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareDetailPageActivity.start(mContext, datas.getShareId());
                }
            });
        }
        // get(0) needs a non-empty image list. With no URLs the loop adds nothing and this call
        // throws.
        Log.i("Im", "Image" + datas.getImgList().get(0));
        Log.i("jjjj", "kkk" + datas.getPraiseSum());
        holder.mPraise.setText(String.valueOf(datas.getPraiseSum()));
        holder.mDiscuss.setText(String.valueOf(datas.getDiscussSum()));
        // The discuss count also opens the share's detail page, just as a tap on the images does.
        holder.mDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDetailPageActivity.start(mContext, datas.getShareId());
            }
        });
        // The try label's text is fixed and set on every bind. A tap on it opens the member's
        // page.
        holder.mTry.setText("我也试试");
        holder.mTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherMemberCenterActivity.start(mContext, datas.getMemberId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads mDatas directly, so a caller that changes the public list must notify
        // the adapter afterwards.
        return mDatas.size();
    }

    /**
     * Keeps the image container so that each bind can add views to it. ButterKnife fills all seven
     * annotated fields from the row view.
     */
    public static class ShareListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_share_list_user_icon)
        ImageView mIcon;
        @Bind(R.id.tv_share_list_user_name)
        TextView mUserName;
        @Bind(R.id.tv_share_list_content)
        TextView mContent;
        @Bind(R.id.ll_share_list_img)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_praise)
        TextView mPraise;
        @Bind(R.id.tv_discuss)
        TextView mDiscuss;
        @Bind(R.id.tv_try)
        TextView mTry;

        ShareListViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
