package com.lanvirio.app.com.robot.wlb.adapter;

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
import com.lanvirio.app.com.robot.wlb.activity.SelectCityActivity;
import com.lanvirio.app.com.robot.wlb.entity.ProvinceListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.List;

/**
 * Lists provinces in a RecyclerView and shows a visible check image on the one flagged as checked.
 * A tap clears every flag and sets it on the tapped entity. It then caches that province's name
 * and id through Config, appends the name to App's address list, redraws all rows and opens
 * SelectCityActivity with the province id as a string. Entities in the caller's list are changed
 * in place.
 */
public class SelectProvinceAdapter extends RecyclerView.Adapter<SelectProvinceAdapter.ViewHolder> {
    private Context mContext;
    private List<ProvinceListEntity> mDatas;
    private String province;

    public SelectProvinceAdapter(Context mContext, List<ProvinceListEntity> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_province_selected,
                        parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // datas is final so the anonymous click listener can use this row's id when it is tapped.
        final ProvinceListEntity datas = mDatas.get(position);
        holder.provinceName.setText(datas.getRegionName());
        holder.selectProvince.setTag(position);
        holder.selectProvince.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The loop followed by setting one entry leaves exactly one province checked after
                // any tap, whatever was checked before.
                for(int i=0;i<mDatas.size();i++){
                    mDatas.get(i).setIscheck(false);
                }
                mDatas.get(position).setIscheck(true);
                // Name and id are both cached before SelectCityActivity starts, so they are
                // already stored when that screen opens.
                Config.cacheProvince(mContext,mDatas.get(position).getRegionName());
                Config.cacheProvinceId(mContext,mDatas.get(position).getId());
                App.addAddresslists(mDatas.get(position).getRegionName());
                // A full refresh is needed because the previously checked row can be at any
                // position and must hide its image.
                notifyDataSetChanged();
                SelectCityActivity.start(mContext,String.valueOf(datas.getId()));

            }
        });
        // Both branches run on every bind, so a recycled holder never keeps the visibility of the
        // row it showed before.
        if(datas.ischeck()){
            holder.selectedImg.setVisibility(View.VISIBLE);
        }else{
            holder.selectedImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_select_province)
        LinearLayout selectProvince;
        @Bind(R.id.tv_province_name)
        TextView provinceName;
        @Bind(R.id.iv_selected_img)
        ImageView selectedImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
