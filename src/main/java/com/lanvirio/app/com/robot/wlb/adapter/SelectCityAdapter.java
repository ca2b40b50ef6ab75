/*
 * Shows cities in a RecyclerView, one row per CityListEntity, and shows a check image on the row
 * whose entity is flagged as checked. Tapping a row moves the flag to that row, stores its id
 * through Config and records its name in App's address list. It then redraws all rows and opens
 * SelectAreaActivity for that city. The list passed in is kept by reference, and its entities are
 * changed in place.
 */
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
import com.lanvirio.app.com.robot.wlb.activity.SelectAreaActivity;
import com.lanvirio.app.com.robot.wlb.entity.CityListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {
    private Context mContext;
    private List<CityListEntity> mDatas;

    public SelectCityAdapter(Context mContext, List<CityListEntity> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_city_selected,
                        parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listener below captures position and datas, so a tap acts on the entity bound
        // to this holder at this moment.
        final CityListEntity datas = mDatas.get(position);
        holder.cityName.setText(datas.getRegionName());
        holder.selectCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing every flag first leaves exactly one entity checked after a tap. With
                // three cities and a tap on index 1, the flags end as false, true, false.
                for(int i=0;i<mDatas.size();i++){
                    mDatas.get(i).setIscheck(false);
                }
                mDatas.get(position).setIscheck(true);
                Config.cacheCityId(mContext,mDatas.get(position).getId());
                App.addAddresslists(mDatas.get(position).getRegionName());
                // Every row must be rebound because the row that was checked before can sit at any
                // position and must now hide its image.
                notifyDataSetChanged();
                SelectAreaActivity.start(mContext,String.valueOf(datas.getId()));
            }
        });
        // Visibility is set in both branches on every bind, because a recycled holder may still
        // show the previous row's state.
        if(datas.ischeck()){
            holder.selectedImg.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the image's space, so city names stay aligned whether
            // a row is checked or not.
            holder.selectedImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_select_city)
        LinearLayout selectCity;
        @Bind(R.id.tv_city_name)
        TextView cityName;
        @Bind(R.id.iv_selected_img)
        ImageView selectedImg;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
