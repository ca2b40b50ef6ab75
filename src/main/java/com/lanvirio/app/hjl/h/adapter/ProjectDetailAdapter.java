/*
 * Binds a list of ProjectTopicBean to RecyclerView rows, each a full-width TextView showing the
 * bean's title.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvirio.app.hjl.h.model.ProjectTopicBean;

import java.util.List;

/**
 * Project topic list of ProjectTopicFragment: one row per ProjectTopicBean, a plain text view
 * built in code (no item layout) that shows the topic's title.
 */
public class ProjectDetailAdapter extends RecyclerView.Adapter<ProjectDetailAdapter.ViewHolder> {

    private List<ProjectTopicBean> mList;
    private Context mContext;

    public ProjectDetailAdapter(List<ProjectTopicBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was given null.
        TextView textView = new TextView(mContext != null ? mContext : parent.getContext());
        // Match-parent width so each row spans the list; the height follows the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Sets the bound bean as the row's tag on every bind, since recycled rows otherwise keep
        // the tag of an earlier position.
        holder.itemView.setTag(mList.get(position));
        ((TextView) holder.itemView).setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
