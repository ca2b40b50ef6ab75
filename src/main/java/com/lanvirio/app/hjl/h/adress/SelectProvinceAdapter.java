/*
 * Shows a list of provinces in a RecyclerView with a check mark on the chosen one. Clicking a row
 * clears every item's check flag and flags the tapped item. It then caches the item's name and id
 * through Config, passes its name to App.addAddresslists, redraws the list and opens
 * SelectCityActivity for that province's id. The constructor keeps the caller's list reference
 * rather than a copy, so the check flags the adapter changes are seen by the list's owner.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lanvirio.app.com.robot.wlb.entity.ProvinceListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;

import java.util.List;

public class SelectProvinceAdapter extends RecyclerView.Adapter<SelectProvinceAdapter.ViewHolder> {
    String TAG = "SelectProvinceAdapter";
    private Context mContext;

    private List<ProvinceListEntity> mDatas;


    private String province;

    public SelectProvinceAdapter(Context context, List<ProvinceListEntity> datas) {
        mContext = context;
        mDatas = datas;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_province_selected, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProvinceListEntity datas = mDatas.get(position);
        holder.mTvProvinceName.setText(datas.getRegionName());
        holder.mLlSelectProvince.setTag(position);
        holder.mLlSelectProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing all flags first keeps at most one province checked; with three rows and
                // a tap on row 2, the flags become false, false, true.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIscheck(false);
                }
                mDatas.get(position).setIscheck(true);

                Config.cacheProvince(mContext, mDatas.get(position).getRegionName());
                Config.cacheProvinceId(mContext, mDatas.get(position).getId());

                App.addAddresslists(mDatas.get(position).getRegionName());
                // Rebinds every row, so the previously chosen row hides its check mark and the
                // tapped row shows it.
                notifyDataSetChanged();
                SelectCityActivity.start(mContext, String.valueOf(datas.getId()));
            }
        });

        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // row left. INVISIBLE keeps the image's space, so the row text does not shift.
        if (datas.ischeck()) {
            holder.mIvSelectedImg.setVisibility(View.VISIBLE);

        } else {
            holder.mIvSelectedImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: " + mDatas.size());
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_province_name)
        TextView mTvProvinceName;
        @Bind(R.id.iv_selected_img)
        ImageView mIvSelectedImg;
        @Bind(R.id.content)
        LinearLayout mContent;
        @Bind(R.id.ll_select_province)
        LinearLayout mLlSelectProvince;

        /**
         * The fields above stay null until ButterKnife.bind fills them from itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
