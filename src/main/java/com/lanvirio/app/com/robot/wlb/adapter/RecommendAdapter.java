/*
 * Shows RecommendInfo items in a RecyclerView, each row inflated from list_item_integral_mall with
 * a name and an image from a drawable resource id. The holder finds its three views once with
 * findViewById, so onBindViewHolder only sets text and image on the cached views.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.RecommendInfo;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private Context mContext;
    private List<RecommendInfo> mRecommendList;

    public RecommendAdapter(List<RecommendInfo> recommendList) {
        mRecommendList = recommendList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the first parent so LayoutInflater has a context without the constructor
        // needing one.
        if(mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_integral_mall,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendInfo recommendInfo = mRecommendList.get(position);
        holder.recommendName.setText(recommendInfo.getName());
        // getImgId must return a resource id. setImageResource decodes it on the calling thread,
        // which here is the main thread.
        holder.recommendImage.setImageResource(recommendInfo.getImgId());
    }

    @Override
    public int getItemCount() {
        return mRecommendList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        ImageView recommendImage;
        TextView recommendName;
        public ViewHolder(View view) {
            super(view);
            // Each cast fails with ClassCastException if the layout's view has another type. An id
            // missing from the layout leaves the field null, which fails later in
            // onBindViewHolder.
            cardView = (CardView) view.findViewById(R.id.recommend_cardview);
            recommendImage = (ImageView) view.findViewById(R.id.iv_recommend_product);
            recommendName = (TextView) view.findViewById(R.id.tv_recommend_product);
        }
    }

}
