/*
 * Shows CityListEntity items as rows and keeps a single-choice check mark in step with them. The
 * checked state lives in each entity's ischeck flag rather than in the views, so onBindViewHolder
 * redraws the mark from the data every time a row is bound or rebound. A tap clears every flag and
 * sets the tapped one. It then stores the choice through Config and App, refreshes all rows and
 * opens SelectAreaActivity with the city's id.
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
import com.lanvirio.app.com.robot.wlb.entity.CityListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {

    private Context mContext;
    private List<CityListEntity> mDatas;

    public SelectCityAdapter(Context context, List<CityListEntity> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int ViewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_city_selected, viewGroup, false);
        SelectCityAdapter.ViewHolder holder = new SelectCityAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SelectCityAdapter.ViewHolder holder,final int position) {

        final CityListEntity datas = mDatas.get(position);

        holder.mTvCityName.setText(datas.getRegionName());
        holder.mLlSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting one keeps at most one city checked. For
                // example, tapping row 2 after row 0 leaves only row 2 true, and
                // notifyDataSetChanged then rebinds the rows so row 0 loses its mark.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIscheck(false);
                }
                mDatas.get(position).setIscheck(true);
                Config.cacheCityId(mContext,mDatas.get(position).getId());
                App.addAddresslists(mDatas.get(position).getRegionName());
                notifyDataSetChanged();
                SelectAreaActivity.start(mContext,String.valueOf(datas.getId()));

            }
        });

        // Both branches are needed because recycled holders keep the visibility from their
        // previous row. INVISIBLE still reserves the image's space, so the row layout does not
        // shift.
        if (datas.ischeck()) {
            holder.mIvSelectedImg.setVisibility(View.VISIBLE);
        } else{
            holder.mIvSelectedImg.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_city_name)
        TextView mTvCityName;
        @Bind(R.id.iv_selected_img)
        ImageView mIvSelectedImg;
        @Bind(R.id.content)
        LinearLayout mContent;
        @Bind(R.id.ll_select_city)
        LinearLayout mLlSelectCity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
