/*
 * Shows a list of AreaListEntity items as RecyclerView rows and turns a tap on a row into a stored
 * area choice. Each row is inflated from list_item_area_selected, and its views are attached by
 * ButterKnife in the ViewHolder. onBindViewHolder then fills in the name and sets the click
 * handler. The list passed to the constructor is kept by reference, so the adapter reads whatever
 * that list holds when a row is bound.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.App;
import com.lanvirio.app.com.robot.wlb.entity.AreaListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.ViewHolder> {

    private Context mContext;
    private List<AreaListEntity> mDatas;

    public SelectAreaAdapter(Context context, List<AreaListEntity> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int ViewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_area_selected, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        final AreaListEntity datas = mDatas.get(position);

        holder.mTvAreaName.setText(datas.getRegionName());
        holder.mLlSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the mark on this row, passes the area name and id to Config, and
                // appends the name through App.addAddresslists, the same call SelectCityAdapter
                // makes with a city name. App.clearActivity is called last, after every value has
                // been stored.
                holder.mIvSelectedImg.setVisibility(View.VISIBLE);
                Config.cacheArea(mContext, mDatas.get(position).getRegionName());
                Config.cacheAreaId(mContext, mDatas.get(position).getId());
                App.addAddresslists(mDatas.get(position).getRegionName());
                App.clearActivity();

            }
        });
    }
    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list, so an empty list shows no rows.
        return mDatas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_area_name)
        TextView mTvAreaName;
        @Bind(R.id.iv_selected_img)
        ImageView mIvSelectedImg;
        @Bind(R.id.content)
        LinearLayout mContent;
        @Bind(R.id.ll_select_area)
        LinearLayout mLlSelectArea;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
