package com.lanvirio.app.hjl.h.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter base of the hjl lists. Subclasses give the item layout per view type and
 * fill each row in convert; they usually override getItemCount as well.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private Context mContext;
    private List<T> mDatas;

    public CommonAdapter(List<T> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /**
     * @return the item layout for this view type
     */
    public abstract int getLayoutId(int viewType);

    /**
     * Fills the row at position.
     */
    public abstract void convert(CommonViewHolder holder, int position);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        Context context = mContext != null ? mContext : parent.getContext();
        return CommonViewHolder.getHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
