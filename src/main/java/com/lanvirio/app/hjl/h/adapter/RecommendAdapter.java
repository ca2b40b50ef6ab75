/*
 * Shows the strings of the first array in the data list as rows, one string per row. A tap on a
 * row's left layout is reported to the listener with that row's position. The constructor reads
 * mDatas.get(0) once, so replacing the list's first element afterwards is not seen by the adapter.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

public class RecommendAdapter extends CommonAdapter<String[]> {
    private List<String[]> mDatas;
    private String[] content;
    public OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public RecommendAdapter(List<String[]> mDatas, Context context) {
        super(mDatas, context);
        this.mDatas = mDatas;
        // An empty list throws IndexOutOfBoundsException here, so at least one array must be
        // present when the adapter is built.
        content = mDatas.get(0);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recommand_rv_item;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        TextView textView = (TextView) holder.getView(R.id.nameTV);
        // The row position indexes straight into the array, which matches the count getItemCount
        // gives.
        textView.setText(content[position]);
        View layout = holder.getView(R.id.leftLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the third argument passed is always
                // null.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the first array, not the size of the list; for example, a
        // list holding one five-string array gives five rows.
        return content.length;
    }

}
