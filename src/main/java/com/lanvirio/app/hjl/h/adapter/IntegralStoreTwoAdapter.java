/*
 * Turns a list of HotBean items into list rows through CommonAdapter. Every row uses one layout
 * and shows the product name, an image loaded by Glide and the once-expense value cut to a whole
 * number. Taps on a row's card go to an optional listener. The constructor keeps the same list and
 * context it hands to the superclass, and convert reads rows from that list.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.HotBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class IntegralStoreTwoAdapter extends CommonAdapter<HotBean>{

    private List<HotBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Optional; while no listener is set, taps on a row do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){

        this.mOnItemClickListener = mOnItemClickListener;
    }
    public IntegralStoreTwoAdapter(List<HotBean> datas, Context context) {
        super(datas, context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, whatever the view type.
        return R.layout.integral_exchange_rv_item1;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {

        HotBean hotBean = mDatas.get(position);
        TextView productNameTV = holder.getView(R.id.productNameTV);
        TextView knifeTV = holder.getView(R.id.knifeTV);

        ImageView img = holder.getView(R.id.img);
        productNameTV.setText(hotBean.getProductName());
        // The SOURCE strategy keeps the original downloaded image in Glide's disk cache rather
        // than resized copies.
        Glide.with(mContext).load(hotBean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);

        // The cast drops any fraction toward zero, so 12.9 shows as "12".
        int onceExpense = (int) hotBean.getOnceExpense();
        knifeTV.setText(onceExpense+"");
        holder.getView(R.id.cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // Passes the bound position, with null as the third argument.
                    mOnItemClickListener.OnItemClick(v,position,null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which the adapter keeps by reference rather
        // than copying.
        return mDatas.size();
    }
}
