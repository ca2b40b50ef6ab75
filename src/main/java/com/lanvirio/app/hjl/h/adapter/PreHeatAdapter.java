/*
 * Shows PreHeat entries as rows of one layout. Each row has the project icon loaded by Glide, the
 * project name, the minimum support after a currency sign, and the remaining days. These rows have
 * no click handling.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.model.PreHeat;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class PreHeatAdapter extends CommonAdapter<PreHeat>{

    private List<PreHeat> mPreHeatBeanList;
    private Context mContext;

    public PreHeatAdapter(List<PreHeat> mDatas, Context context) {
        super(mDatas, context);
        mPreHeatBeanList = mDatas;
        mContext = context;

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_preheat_rv_item;
    }

    @Override
    public void convert(CommonViewHolder holder, int position) {

        PreHeat preHeat = mPreHeatBeanList.get(position);
        ImageView  shopImg = holder.getView(R.id.shopImg);
        TextView shopName = holder.getView(R.id.shopName);
        TextView priceText = holder.getView(R.id.priceText);
        TextView dayText = holder.getView(R.id.dayText);


        Glide.with(mContext).load(preHeat.getProjectIconUrl()).into(shopImg);
        shopName.setText(preHeat.getProjectName());
        // Unlike in OtherAdapter, the minimum support is not cast, so it prints exactly as
        // String.valueOf renders the getter's value.
        priceText.setText("￥"+String.valueOf(preHeat.getMinSupport()));
        // Shows only the number, with no unit after it.
        dayText.setText(preHeat.getSurplusDate()+"");

    }

    @Override
    public int getItemCount() {
        return mPreHeatBeanList.size();
    }
}
