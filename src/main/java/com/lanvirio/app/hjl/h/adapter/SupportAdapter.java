/*
 * Shows SupportBean entries as RecyclerView rows. onCreateViewHolder inflates support_rv_item, and
 * ButterKnife fills the holder's fields. onBindViewHolder then writes the bean's name, reward
 * detail, date and counts into those fields. Only the support button reports clicks, and it
 * reports them to an optional OnItemClickListener.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.SupportBean;

import java.util.List;

public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.ViewHolder> {

    private List<SupportBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public SupportAdapter(List<SupportBean> data, Context context){
        this.mDatas=data;
        this.mContext=context;
    }


    @Override
    public SupportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_rv_item,parent, false);
        return new SupportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SupportAdapter.ViewHolder holder, final int position) {
          SupportBean  supportBean=mDatas.get(position);
          // The image is always the icon_line drawable; no field of the bean affects it.
          Glide.with(mContext).load(R.drawable.icon_line).into(holder.mImg);
          holder.mDangweiTV.setText(supportBean.getName());
          holder.mDescriptionTV.setText(supportBean.getRewardDetail());
          // getAssetOccupyDateCn() must not return null, because toString() is called on it. The
          // label reads "estimated return application time", then "order placed", followed by the
          // date.
          holder.mTimeTV.setText("预计回报申请时间:   "+"下单成功"+supportBean.getAssetOccupyDateCn().toString());
          // With 3 remaining out of a limit of 10, this reads 剩余3份,限额10份 (3 left, limit 10).
          holder.mSurplusTV.setText("剩余"+supportBean.getTotalSurplusTarget()+"份,限额"+supportBean.getTarget()+"份");
          holder.mSupportNumbetTV.setText("(已有"+supportBean.getJoinTarget()+"人支持)");
          holder.mSupportBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if (mOnItemClickListener!=null){
                      // The listener receives the button view and the position bound here, with
                      // null as the third argument.
                      mOnItemClickListener.OnItemClick(view,position,null);
                  }
              }
          });
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null; an empty list shows no rows.
        return mDatas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.dangweiTV)
        TextView mDangweiTV;
        @Bind(R.id.descriptionTV)
        TextView mDescriptionTV;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.lr)
        LinearLayout mLr;
        @Bind(R.id.supportBtn)
        Button mSupportBtn;
        @Bind(R.id.surplusTV)
        TextView mSurplusTV;
        @Bind(R.id.supportNumbetTV)
        TextView mSupportNumbetTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
