/*
 * Fills a list of labelled tiles using the activity_store_top_rv_item layout. Each row shows the
 * string at its position in mDatas and an image resource from the imgId array at the same index.
 * Clicks on a row's lr view go to an optional OnItemClickListener set through
 * setOnItemClickListener; without one, clicks do nothing.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public  class StoreRvAdapter extends CommonAdapter<String> {
    private List<String> mDatas;
    private Context mContext;
    /**
     * Drawable resource ids that run parallel to mDatas. The array needs at least as many entries
     * as mDatas: four labels need imgId.length >= 4, or convert throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[]imgId;
    private String TAG="StoreRvAdapter";

    private OnItemClickListener mOnItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }


    public StoreRvAdapter(List<String> mDatas, Context mContext, int[] imgId) {
        super(mDatas, mContext);
        this.mDatas=mDatas;
        this.mContext=mContext;
        this.imgId=imgId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_store_top_rv_item;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
           ImageView img=holder.getView(R.id.img);
           TextView textView=holder.getView(R.id.tv);
            Glide.with(mContext).load(imgId[position]).into(img);
           textView.setText(mDatas.get(position));
            holder.getView(R.id.lr).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnItemClickListener!=null){
                        Log.i(TAG, "onClick: 点击");
                        // Reports the position captured when this row was bound, with null as the
                        // third argument.
                        mOnItemClickListener.OnItemClick(view,position,null);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: "+mDatas.size());
        // The row count follows the label list only, not imgId.
        return mDatas.size();
    }



}
