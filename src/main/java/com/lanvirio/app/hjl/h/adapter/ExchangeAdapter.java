/*
 * Lists HomeBean entries for exchange in discount_exchange_rv_item rows through CommonAdapter's
 * getLayoutId and convert. Each row shows the name, the image, the integral cost followed by "刀",
 * and a price label. The label is red "0元兑换" when the asset expense is exactly zero and blue
 * "+amount" otherwise. Tapping the row container opens ExchangeProductDetailsActivity with the
 * asset expense and the whole bean as extras.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.ExchangeProductDetailsActivity;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class ExchangeAdapter extends CommonAdapter<HomeBean.ListBean> {
    /**
     * The same list passed to super, indexed directly in convert and getItemCount.
     */
    private List<HomeBean.ListBean> mDatas;
    private Context mContext;

    public ExchangeAdapter(List<HomeBean.ListBean> listBeen, Context context) {
        super(listBeen, context);
        this.mDatas = listBeen;
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.discount_exchange_rv_item;
    }

    @Override
    public void convert(CommonViewHolder holder, int position) {
        final HomeBean.ListBean bean = mDatas.get(position);
        TextView productNameTV = holder.getView(R.id.productNameTV);
        TextView knifeTV = holder.getView(R.id.knifeTV);
        TextView typeTV = holder.getView(R.id.typeTV);
        ImageView img = holder.getView(R.id.img);
        // The row's root container, which is the click target for opening the details screen.
        RelativeLayout linearLayout = holder.getView(R.id.activity_discount_exchange);
        productNameTV.setText(bean.getName());//商品名
        Glide.with(mContext).load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
        knifeTV.setText(bean.getIntegralExpense() + "刀");
        // An exact comparison, e.g. 0.0 gives the red "0元兑换" label and 5.5 gives the blue "+5.5"
        // label.
        if (bean.getAssetExpense() == 0.0) {
            typeTV.setText("0元兑换");
            typeTV.setBackgroundResource(R.drawable.text_red);
        } else {
            typeTV.setText("+" + bean.getAssetExpense());
            typeTV.setBackgroundResource(R.drawable.text_blue);
        }
        Button btn = holder.getView(R.id.exchangeBtn);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double assetExpense = bean.getAssetExpense();
                // The bean is the one captured when this row was bound, so the click opens the
                // entry shown at that time.
                Intent intent = new Intent(mContext, ExchangeProductDetailsActivity.class);
                intent.putExtra("assetExpense", assetExpense);
                // Putting the bean in the intent requires it to be Serializable or Parcelable, as
                // putExtra accepts only those object types.
                intent.putExtra("bean", bean);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
