/*
 * Provides a RecyclerView adapter skeleton. Subclasses choose the row layout for each view type
 * through getLayoutId and fill each row through convert. Holders are created by
 * BaseViewHolder.getHolder with the context given to the constructor, and getItemCount is left for
 * subclasses to supply.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<Object> extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<Object> mDatas;

    public BaseAdapter(List<Object> mDatas, Context context) {
        this.mDatas = mDatas;
        mContext = context;
    }

    /**
     * 交给子类实现
     * 作用是：让子类告诉父类
     * 使用哪个item的布局文件
     *
     * @return item的布局文件
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 填充数据
     *
     * @param baseViewHolder viewHolder对象
     * @param position       每条item对应的位置
     */
    public abstract void convert(BaseViewHolder baseViewHolder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        BaseViewHolder baseViewHolder = BaseViewHolder.getHolder(mContext, parent, layoutId);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Binding only forwards to convert, so each row's content comes entirely from the
        // subclass.
        convert(holder, position);
    }

}
