/*
 * Renders share posts in a RecyclerView, one ShareListEntity.ListBean per row, using the
 * list_item_share layout. Each bind loads the author's icon and an image with Glide, fills the
 * text and counters, and attaches click listeners. The icon, name and try label open
 * OtherMemberCenterActivity for the author. The first two image slots open ShareDetailPageActivity
 * for the share. The data list is a public field held by reference, so a caller that changes it
 * must notify the adapter itself.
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
import com.lanvirio.app.com.robot.wlb.activity.OtherMemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.entity.ShareListEntity;

import java.util.ArrayList;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareListViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * May be null after construction. onCreateViewHolder then takes the parent's context, which
     * every later inflation, Glide load and activity start uses.
     */
    private Context mContext;
    public ArrayList<ShareListEntity.ListBean> mDatas;

    public ShareListAdapter(Context mContext, ArrayList<ShareListEntity.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        Log.i("mDatas", "TopShareListEntity: " + mDatas);
    }

    @Override
    public ShareListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_share,
                        parent,
                        false);
        return new ShareListViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ShareListViewHolder holder, int position) {
        // datas is final so the anonymous listeners can read this row's member and share ids when
        // they are tapped.
        final ShareListEntity.ListBean datas = mDatas.get(position);
        // The default user drawable is shown while the author's icon is loading.
        Glide.with(mContext)
                .load(datas.getIconUrl())
                .placeholder(R.drawable.ico_user_default)
                .into(holder.mIcon);
        // The icon and the name both open the same member page, giving the author two tap targets.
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

        Log.i("Im", "Image" + datas.getImgList().size());
        Log.i("00000000", "onBindViewHolder: " + datas.getImgList().size());
        for (int i = 1; i < datas.getImgList().size(); i++) {
            Glide.with(mContext).load((datas.getImgList().get(i))).into(holder.mImage1);
        }
        holder.mImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDetailPageActivity.start(mContext, datas.getShareId());
            }
        });
        holder.mImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDetailPageActivity.start(mContext, datas.getShareId());
            }
        });

        // get(0) requires at least one entry in the image list; an empty list throws here and the
        // row cannot bind.
        Glide.with(mContext).load(datas.getImgList().get(0).toString()).into(holder.mImage1);
        Log.i("jjjj", "kkk" + datas.getPraiseSum());
        // String.valueOf shows a null value as the text "null".
        holder.mPraise.setText(String.valueOf(datas.getPraiseSum()));
        holder.mDiscuss.setText(String.valueOf(datas.getDiscussSum()));
        // The try label's text is fixed and set on every bind. A tap on it opens the author's
        // member page, the same as the icon.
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
        // The count reads mDatas directly, so after changing that list the caller must notify the
        // adapter before the next layout pass.
        return mDatas.size();
    }

    /**
     * Holds one row's views for reuse. ButterKnife.bind fills the annotated fields from the view
     * through the matching ViewBinder.
     */
    public static class ShareListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_share_list_user_icon)
        ImageView mIcon;
        @Bind(R.id.tv_share_list_user_name)
        TextView mUserName;
        @Bind(R.id.tv_share_list_content)
        TextView mContent;
        @Bind(R.id.iv1_share_list)
        ImageView mImage1;
        @Bind(R.id.iv2_share_list)
        ImageView mImage2;
        @Bind(R.id.iv3_share_list)
        ImageView mImage3;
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
