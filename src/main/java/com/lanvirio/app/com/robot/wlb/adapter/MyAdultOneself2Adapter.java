/*
 * Lists MineAdultOneself2 records, and each row shows an icon, organizer, reward name, freeze date
 * text and order date. Tapping a row posts that row's activityId as a form through HttpUtil,
 * parses the reply with Gson into TBDBean and then into DetailsBean, and picks the next screen
 * from the product's activity status. The parsed beans, the product and productId are adapter
 * fields, so each reply overwrites whatever the previous tap left in them. Rows use the context
 * taken from the first parent and held in mContext.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.MineAdultOneself2;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.activity.OfftheshelfActivity;
import com.lanvirio.app.hjl.h.model.DetailsBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class MyAdultOneself2Adapter extends RecyclerView.Adapter<MyAdultOneself2Adapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    public ArrayList<MineAdultOneself2> mDatas;
    /**
     * A new instance is created in each response handler, not once per adapter.
     */
    private Gson gson;
    private TBDBean tbdBean;
    private DetailsBean bean;
    private String productId;
    private DetailsBean.ProductBean product;
    public MyAdultOneself2Adapter(ArrayList<MineAdultOneself2> Datas){
        this.mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: "+mDatas);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null){

            mContext = parent.getContext();
        }
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        View rootView1 = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_adultoneself2, parent, false);
        ViewHolder vh = new ViewHolder(mContext ,rootView1 );
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        final MineAdultOneself2 datas = mDatas.get(position);

        Glide.with(mContext)
                .load(datas.getIconUrl())
                .into(holder.mIcon);//头像
        holder.mOrganizer.setText(String.valueOf(datas.getOrganizer()));
        holder.mRewardname.setText(datas.getRewardName());
        holder.mFree.setText(datas.getFreezeDateCn());
        holder.mOrderDate.setText(datas.getOrderDate());
        holder.mAo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form carries only the activityId of the record captured for this row.
                String activityId = datas.getActivityId();
                FormBody requestBody = new FormBody.Builder()
                        .add("activityId",activityId)
                        .build();
                HttpUtil.sendFormPostRequest("https://app.shop.example/product/getProductActivityViewByActivityId", requestBody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        gson = new Gson();
                        String responseData = response.body().string();
                        Log.i("GifHeaderParser", "onResponse: "+responseData);
                        //解析数据
                        if (responseData != null) {
                            // Parsing takes two stages: the outer TBDBean supplies status and msg,
                            // and msg holds a JSON string that is parsed again into DetailsBean.
                            tbdBean = gson.fromJson(responseData, TBDBean.class);
                            String msg = tbdBean.getMsg();
                            //得到认捐产品详情
                            if (tbdBean.getStatus().equals("success")) {
                                bean = gson.fromJson(msg, DetailsBean.class);
                                product = bean.getProduct();
                                productId = product.getProductId();
                                Log.i("GifHeaderParser", "onResponse: "+gson.toJson(bean));
                                //已结束/已下架/已删除
                                if (!product.getActivityStatus().equals("published")&&!product.getActivityStatus().equals("publishing")){
                                    //跳到下架界面
                                    mContext.startActivity(new Intent(mContext, OfftheshelfActivity.class));
                                    return;
                                }else {
                                    Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                                    // The tapped row's own record goes along as the extra, not the
                                    // parsed product, so the details screen gets the list data.
                                    intent.putExtra("MineAdultOneself2",datas);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.organizer)
        TextView mOrganizer;
        @Bind(R.id.rewardname)
        TextView mRewardname;
        @Bind(R.id.ll_ao2)
        LinearLayout mAo2;
        @Bind(R.id.free)
        TextView mFree;
        @Bind(R.id.orderdate)
        TextView mOrderDate;
        ViewHolder(Context context, View rootView) {
            super(rootView);
            // Fills the six @Bind fields from rootView through the matching ViewBinder.
            ButterKnife.bind(this, rootView);
        }
    }
}
