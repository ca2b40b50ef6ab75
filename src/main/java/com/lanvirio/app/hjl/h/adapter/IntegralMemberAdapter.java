/*
 * Lists points records in a RecyclerView with a single row layout. onCreateViewHolder inflates the
 * row, and its ViewHolder binds three text views. onBindViewHolder writes the signed amount, the
 * creation time and the remark of the record at that position. The list is held by reference, so
 * the row count follows it.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.model.IntegralBean;

import java.util.List;

public class IntegralMemberAdapter extends RecyclerView.Adapter<IntegralMemberAdapter.ViewHolder> {
    private List<IntegralBean.ListBean> list;
    private Context mContext;
    public IntegralMemberAdapter(List<IntegralBean.ListBean> list, Context context) {
        this.list = list;
        this.mContext = context;

    }

    @Override
    public IntegralMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; passing false for attachToRoot leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_membercenter_rv_item, parent, false);
        IntegralMemberAdapter.ViewHolder holder = new IntegralMemberAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralBean.ListBean bean = list.get(position);
        int integralNum = bean.getIntegralNum();
        // A record of type "expense" has its amount negated, so 30 shows as "-30"; any other type
        // shows a plus sign, so 30 shows as "+30". The type must be non-null, because equals is
        // called on it.
        if (bean.getIntegralType().equals("expense")) {
            integralNum = -integralNum;
            holder.mNumberTV.setText(""+integralNum);
        }else {
            holder.mNumberTV.setText("+"+integralNum);
        }
        holder.mTimeTV.setText(bean.getCreateTime());
        holder.mDetailsTV.setText(bean.getRemark());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the time, amount and detail text views; the constructor binds them through
     * ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.numberTV)
        TextView mNumberTV;
        @Bind(R.id.detailsTV)
        TextView mDetailsTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
