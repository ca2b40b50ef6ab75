/*
 * Adapter over TBDBean items built on CommonAdapter, using the activity_tbd_middle_rv_item layout.
 * convert looks up each row's shop image and its name, price and day text views.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class TBDAdapter extends CommonAdapter<TBDBean> {
    private List<TBDBean> mTbdBeanList;
    private Context mContext;


    public TBDAdapter(List<TBDBean> data, Context ctx) {
        super(data, ctx);
        this.mTbdBeanList=data;
        this.mContext=ctx;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_tbd_middle_rv_item;
    }

    @Override
    public void convert(final CommonViewHolder holder, final int position) {
            ImageView shopImg=holder.getView(R.id.shopImg);
            TextView shopNameText =holder.getView(R.id.shopNameText);
            TextView priceText =holder.getView(R.id.priceText);
            TextView dayText =holder.getView(R.id.dayText);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 10, whatever the size of the list passed to the constructor.
        return 10;
    }

}
