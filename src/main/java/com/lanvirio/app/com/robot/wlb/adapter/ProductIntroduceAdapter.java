/*
 * Shows product introduction pictures in a RecyclerView, one ProductIntroduceEntity per row.
 * onCreateViewHolder inflates list_item_product_introduce and keeps the Context of the first
 * parent. onBindViewHolder passes that Context to Glide, which loads the entity's file URL into
 * the row's image. ButterKnife fills the holder's image field when the holder is built.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.ProductIntroduceEntity;

import java.util.ArrayList;

/**
 * 产品介绍列表适配器
 */
public class ProductIntroduceAdapter extends RecyclerView.Adapter<ProductIntroduceAdapter.ProductIntroduceHolder> {
    /**
     * Backing list read directly by position and size; a caller that changes it needs a matching
     * notify call on the adapter.
     */
    public ArrayList<ProductIntroduceEntity> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public ProductIntroduceAdapter(ArrayList<ProductIntroduceEntity> Datas) {
        this.mDatas = Datas;
        Log.i("mDatas", "ProductIntroduceEntity: " + mDatas);
    }

    @Override
    public ProductIntroduceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent only, so onBindViewHolder uses it for every Glide load.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_product_introduce, parent, false);
        return new ProductIntroduceHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductIntroduceHolder holder, int position) {
        ProductIntroduceEntity datas = mDatas.get(position);
        // The file URL goes to Glide unchanged, and Glide downloads it off the main thread.
        Glide.with(mContext).load(datas.getFileUrl()).into(holder.productIntroduce);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ProductIntroduceHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_product_introduce)
        ImageView productIntroduce;

        ProductIntroduceHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
