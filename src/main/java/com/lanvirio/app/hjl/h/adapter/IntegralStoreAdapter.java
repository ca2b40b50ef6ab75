/*
 * Displays exchangeable products as a CommonAdapter subclass, with one row layout for every item
 * type. For the record at a position, convert fills in the name, image, points cost and a price
 * tag. It then sets a click handler on the card view that reports the position to the listener
 * given through setOnItemClickListener.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class IntegralStoreAdapter extends CommonAdapter<HomeBean.ListBean> {
    private static final String TAG = "IntegralStoreAdapter";
    private Context mContext;
    /**
     * Set after construction; until it is set, clicks on a card are ignored.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The same list passed to the superclass; convert and getItemCount read it from here.
     */
    private List<HomeBean.ListBean> mDatas;
    public IntegralStoreAdapter(List<HomeBean.ListBean> datas, Context context) {
        super(datas, context);
        mDatas = datas;
        mContext = context;
    }
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.integral_exchange_rv_item;
    }
    @Override
    public void convert(CommonViewHolder holder, final int position) {
        HomeBean.ListBean bean = mDatas.get(position);

        TextView productNameTV = (TextView) holder.getView(R.id.productNameTV);
        TextView knifeTV = (TextView) holder.getView(R.id.knifeTV);
        TextView typeTV = (TextView) holder.getView(R.id.typeTV);
        ImageView view = (ImageView) holder.getView(R.id.img);

        productNameTV.setText(bean.getName());
        Glide.with(mContext).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        Log.i(TAG, "convert: " + bean.getImgUrl());
        // The points cost is turned into text by concatenation, because setText with a bare int
        // would be taken as a string resource id.
        knifeTV.setText(""+bean.getIntegralExpense());
        // A zero cash price shows "0元兑换" in red. A price of 5.0 shows "+5.0元" in blue.
        if (bean.getAssetExpense()==0){
            typeTV.setText("0元兑换");
            typeTV.setBackgroundResource(R.drawable.text_red);
        }else {
            typeTV.setText("+"+bean.getAssetExpense()+"元");
            typeTV.setBackgroundResource(R.drawable.text_blue);
        }
        // The listener field is read when the click happens, not at bind time, so a listener set
        // later still gets clicks from rows already shown; the third argument passed is always
        // null.
        holder.getView(R.id.cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, position,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }



}
