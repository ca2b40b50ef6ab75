/*
 * Adapter over a list of string arrays that displays only the first array: row i shows element i
 * of it, and the row count is that array's length. Taps on a row's leftLayout pass the view and
 * position to the registered listener, if one is set.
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

public class AllAdapter extends CommonAdapter<String[]>{


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context mContext;
    public OnItemClickListener mOnItemClickListener;

    private String[] content;
    private List<String[]> mDatas;

    public AllAdapter(List<String[]> datas, Context context) {
        super(datas, context);
        mDatas = datas;
        // The constructor reads the first array at once, so an empty list throws here.
        content = mDatas.get(0);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recommand_rv_item;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position) {
        TextView textview = (TextView) holder.getView(R.id.nameTV);
        // position indexes the first array, which is valid because getItemCount is that array's
        // length.
        textview.setText(content[position]);

        holder.getView(R.id.leftLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (mOnItemClickListener != null){
                    // The third argument is always null here.
                    mOnItemClickListener.OnItemClick(view,position,null);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: for a list holding {"a","b","c"} and any later arrays, three rows show, with
        // the text a, b and c.
        return content.length;
    }
}
