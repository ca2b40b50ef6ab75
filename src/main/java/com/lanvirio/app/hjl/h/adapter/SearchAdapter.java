/*
 * Lists search results, one row per SearchBean.ListBean, each showing its product name. Tapping a
 * row's container opens ProductDetailsActivity with the bean attached. ViewHolder gets its views
 * through ButterKnife binding. The list passed to the constructor is read directly for both the
 * count and the binding.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.model.SearchBean;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<SearchBean.ListBean> list;
    private Context mContext;
    private static final String TAG = "SearchAdapter";

    public SearchAdapter(List<SearchBean.ListBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent but not attached (false), so the RecyclerView adds it
        // itself while the parent's layout params still apply.
        View inflate =   LayoutInflater.from(mContext).inflate(R.layout.search_item, parent, false);
       ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SearchBean.ListBean listBean = list.get(position);

        holder.mText.setText(listBean.getProductName());
        holder.mLr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up again at tap time using the position captured at bind, so
                // it is whatever the list holds at that index then.
                SearchBean.ListBean listBean1 = list.get(position);
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // Passing a bean to putExtra needs it to be Serializable or Parcelable; the
                // details screen reads it back under the "searchbean" key.
                intent.putExtra("searchbean", listBean1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: -----");
        int count = 0;
        // A null list counts as zero rows instead of throwing.
        if (list != null) {
            Log.i(TAG, "getItemCount: " + list.size());
            Log.i(TAG, "getItemCount: " + list);
            count = list.size();
        }
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView mText;
        @Bind(R.id.lr)
        LinearLayout mLr;

        ViewHolder(View view) {
            super(view);
                ButterKnife.bind(this, view);
        }
    }
}
