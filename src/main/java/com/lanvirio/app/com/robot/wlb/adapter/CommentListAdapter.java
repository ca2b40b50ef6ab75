/*
 * Lists comments in a RecyclerView. Each row shows the author's avatar loaded through Glide, the
 * name, time and text, an optional quoted comment, and a floor number taken from the row position.
 * The caller's list is held by reference in mDatas. Each bind installs a click listener on the
 * reply view. It sends a user with no cached token to LoginActivity, and otherwise opens
 * CommentRelaActivity with the tapped comment's share id, comment id, author name, content and
 * member id.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lanvirio.app.com.robot.wlb.activity.CommentRelaActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.entity.CommetListEntitiy;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ArrayList<CommetListEntitiy.ListBean> mDatas;

    public CommentListAdapter(ArrayList<CommetListEntitiy.ListBean> Datas) {
        mDatas = Datas;
        Log.i("mDatas", "AdultOneselfAdapter: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the first parent and is used later by Glide and by the
        // reply click handler.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_comment_list, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentListAdapter.ViewHolder holder, final int position) {
        // datas is final because the anonymous click listener below reads it after this method has
        // returned.
        final CommetListEntitiy.ListBean datas = mDatas.get(position);
        Glide.with(mContext).load(datas.getMemberIconUrl()).into(holder.mMemberIcon);
        holder.mMemberName.setText(datas.getMembeName());
        holder.mCommentTime.setText(datas.getCommentTime());
        holder.mContent.setText(datas.getContent());
        //判断当前评论是否引用了其他的评论
        if (datas.getRelaCommentFlag() == 1) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.mRelaMemberName.setText("@"+datas.getRelaMemberName());
            holder.mRelaContent.setText(String.valueOf(datas.getRelaContent()));
        } else {
            holder.mLinearLayout.setVisibility(View.GONE);
        }
        // Floors count from one: position 0 shows 1楼 and position 4 shows 5楼.
        holder.mLou.setText(String.valueOf(position+1)+"楼");
        // A new listener replaces the previous one on each bind, so a recycled row always acts on
        // the comment it currently shows.
        holder.mRela.setOnClickListener(new View.OnClickListener() {
            @Override
              public void onClick(View v) {
                // TextUtils.isEmpty treats both a null and an empty cached token as not logged in.
                if (TextUtils.isEmpty(Config.getCacheToken(mContext))) {
                    LoginActivity.start(mContext, "");
                } else {
                    CommentRelaActivity.start(mContext,datas.getShareId(),datas.getId(),datas.getMembeName(),datas.getContent(),datas.getMemberId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_member_icon)
        ImageView mMemberIcon;
        @Bind(R.id.tv_member_name)
        TextView mMemberName;
        @Bind(R.id.tv_comment_time)
        TextView mCommentTime;
        @Bind(R.id.tv_content)
        TextView mContent;
        @Bind(R.id.tv_rela_member_name)
        TextView mRelaMemberName;
        @Bind(R.id.tv_rela_content)
        TextView mRelaContent;
        @Bind(R.id.ll3)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_rela)
        TextView mRela;
        @Bind(R.id.tv_lou)
        TextView mLou;

        ViewHolder(final Context context, View view) {

            super(view);
            // This whole-row listener only logs the holder's position; taps on the reply view are
            // handled in onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ImageViewHolder", "onClick--> position = " + getPosition());

                }
            });
            ButterKnife.bind(this, view);
        }
    }
}
