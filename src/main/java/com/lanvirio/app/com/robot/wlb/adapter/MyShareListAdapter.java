/*
 * Shows the user's shares in a RecyclerView and opens a share's detail screen when its row is
 * tapped. onBindViewHolder loads the first image with Glide, fills title, content and time, and
 * stores the share id as the row view's tag. The click listener, set once in the ViewHolder, reads
 * that tag back, so the holder and adapter share the id only through the view tag. The Context
 * from the first parent serves inflation, Glide and the launched activity.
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
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.entity.MyShareListEntity;

import java.util.ArrayList;

public class MyShareListAdapter extends RecyclerView.Adapter<MyShareListAdapter.ViewHolder> {
    public ArrayList<MyShareListEntity.ListBean> mDatas;

    private Context mContext;

    private static String shareId;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the caller's list; a null list makes getItemCount throw NullPointerException.
     */
    public MyShareListAdapter(ArrayList<MyShareListEntity.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "AdultOneselfAdapter: " + mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_share, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyShareListEntity.ListBean datas = mDatas.get(position);
        // Only the first image URL is used. An entry whose image list is empty makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        Glide.with(mContext).load(datas.getImgUrlList().get(0)).into(holder.mIcon);
        holder.mTitle.setText(datas.getShareTitle());
        holder.mDesc.setText(datas.getShareContent());
        holder.mTime.setText(datas.getShareTime());
        // The row keeps its own shareId on its tag, which the row click reads.
        holder.itemView.setTag(datas.getShareId());
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, which happens repeatedly during layout.
        Log.i("adapter", "getItemCount: " + mDatas.size());
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.desc)
        TextView mDesc;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.del)
        ImageView mDel;

        /**
         * context is final so the click listener can use it; it is the Context the adapter passed
         * in.
         */
        ViewHolder(final Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Reads the tag at click time, so a reused holder opens the share it currently
                    // shows. The cast needs getShareId to have given a String.
                    ShareDetailPageActivity.start(context,(String) v.getTag());
                    Log.d("ImageViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }
}
