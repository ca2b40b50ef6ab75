/*
 * Lists announced results as RecyclerView rows in towelfare_rv_item, with views bound by
 * ButterKnife. Each TowelfareBean.ListBean supplies the issue number, announce time, winner's
 * icon, name and lucky number. Tapping a row's ll view opens AnnouncedDetailsActivity. The intent
 * carries that row's activity id plus the product data the adapter was built with.
 */
package com.lanvirio.app.hjl.h.adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.model.ALLProductBean;
import com.lanvirio.app.hjl.h.model.TowelfareBean;

import java.util.List;

public class ToWelfareAdapter extends RecyclerView.Adapter<ToWelfareAdapter.ViewHolder> {
    private List<TowelfareBean.ListBean> mList;
    private Context mContext;
    private ALLProductBean.ListBean listBean;
    private String TAG="ToWelfareAdapter";
    private String productId;
    /**
     * listBean and productId are the same for every row and are forwarded on each click.
     */
    public ToWelfareAdapter(List<TowelfareBean.ListBean> list, Context context, ALLProductBean.ListBean listBean, String productId) {
        this.mList = list;
        this.mContext = context;
        this. listBean= listBean;
        this.productId=productId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.towelfare_rv_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TowelfareBean.ListBean bean = mList.get(position);
        // Final so the anonymous listener below can capture it; each row's listener keeps its own
        // activity id.
        final String activityId = bean.getActivityId();
        // An issue number of 12 reads 第12期 (issue 12). The time line is prefixed with 揭晓时间
        // (announce time).
        holder.mNumberTV.setText("第" + bean.getIssueNo() + "期");
        holder.mTimeTV.setText("揭晓时间：" + bean.getAnnounceTime());
        // DiskCacheStrategy.SOURCE makes Glide keep the originally downloaded image data on disk
        // instead of resized copies.
        Glide.with(mContext).load(bean.getLuckyMemberIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mImg);
        holder.mName.setText(""+bean.getLuckyMemberName());
        holder.mPhone.setText(bean.getLuckyNo());
        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AnnouncedDetailsActivity.class);
                // The extras are keyed listbean, activityId and productId. listBean must be
                // Serializable or Parcelable, since those are the only object overloads of
                // putExtra.
                intent.putExtra("listbean", listBean);
                intent.putExtra("activityId", activityId);
                intent.putExtra("productId",productId);
                Log.i(TAG, "onClick: "+listBean);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; its size alone sets the row count.
        return mList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.numberTV)
        TextView mNumberTV;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.lr)
        LinearLayout mLr;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.ll)
        LinearLayout mLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
