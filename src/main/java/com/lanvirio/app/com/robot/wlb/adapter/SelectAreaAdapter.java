/*
 * Lists AreaListEntity regions by name and records the choice when a row is tapped. A click shows
 * the row's selected image, caches the region name and id through Config, appends the name to
 * App's address list and then calls App.clearActivity. The context given to the constructor serves
 * both for inflating rows and for the Config caches.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_area_selected, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AreaListEntity datas = mDatas.get(position);
        holder.areaName.setText(datas.getRegionName());



        holder.selectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads mDatas at the position captured at bind time rather than
                // datas. It therefore takes whatever item sits at that index when tapped, and an
                // item moved without a rebind is read at its old index.
                holder.selectedImg.setVisibility(View.VISIBLE);
                Config.cacheArea(mContext,mDatas.get(position).getRegionName());
                Config.cacheAreaId(mContext,mDatas.get(position).getId());
                App.addAddresslists(mDatas.get(position).getRegionName());
                // Runs after both caches and the list append, so those values are in place before
                // App.clearActivity acts.
                App.clearActivity();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, and a null list makes this throw.
        return mDatas.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_area_name)
        TextView areaName;
        @Bind(R.id.iv_selected_img)
        ImageView selectedImg;
        @Bind(R.id.ll_select_area)
        LinearLayout selectArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
