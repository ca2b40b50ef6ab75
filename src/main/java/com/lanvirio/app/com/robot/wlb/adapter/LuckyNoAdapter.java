/*
 * Shows each lucky code of a LuckyNoEntity list as one centred TextView built in code, with no
 * layout file. The RecyclerView asks getItemCount for the size, creates cells through
 * onCreateViewHolder and fills them in onBindViewHolder by position.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.entity.LuckyNoEntity;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

import java.util.List;

/**
 * Grid cells of LuckyNoActivity, one centred lucky code per cell.
 */
public class LuckyNoAdapter extends RecyclerView.Adapter<LuckyNoAdapter.ViewHolder> {

    /**
     * This is the caller's list itself and must not be null, since getItemCount calls size on it.
     */
    private List<LuckyNoEntity.ListBean> mDatas;

    /**
     * The cells take their context from the RecyclerView, so context is not needed (LuckyNoActivity
     * passes null).
     */
    public LuckyNoAdapter(Context context, List<LuckyNoEntity.ListBean> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 8 dp converted to pixels for the current screen and used on all four sides of the cell.
        int padding = DensityUtils.dp2px(parent.getContext(), 8);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams, because the cell is a direct child of the RecyclerView;
        // MATCH_PARENT fills the column width.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's view is the TextView itself, so binding only swaps its text.
        holder.mLuckyNo.setText(mDatas.get(position).getLuckyNo());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLuckyNo;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The same object as itemView, kept as a TextView so onBindViewHolder needs no cast.
            mLuckyNo = itemView;
        }
    }
}
