/*
 * Drives a list whose first row is a header showing the image at url through GlideCircleTransform,
 * along with the title text. Later rows use a second layout. getItemViewType maps position 0 to
 * HEAD, 1 to CONTENT1 and anything else to CONTENT2, and getLayoutId picks the header layout only
 * for HEAD. convert branches on the position itself rather than on the view type. Because
 * getItemCount returns 1, only the header row is reported to the list.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.custom.GlideCircleTransform;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.TechnologyBean;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;

import java.util.List;

/**
 * 项目进度
 */
public class ProjectProgressAdapter extends CommonAdapter {
    private  String TAG = "ProjectProgressAdapter";
    private List<TechnologyBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public static final int HEAD = 0;
    public static final int CONTENT1 = 1;
    public static final int CONTENT2 = 2;

    /**
     * Header image address and header text; only the four-argument constructor sets them.
     */
    private String url , title;
    private Context mContext ;
    /**
     * Starts true and nothing in this class changes it, so the row at position 1 always hides its
     * R.id.view.
     */
    private boolean isVisible = true ;
    public ProjectProgressAdapter(List mDatas, Context context) {
        super(mDatas, context);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * This constructor also keeps the context in mContext, which the header's image load in
     * convert uses.
     */
    public ProjectProgressAdapter(List mDatas, Context context, String url,String title) {
        super(mDatas, context);
        this.url = url ;
        this.title =  title;
        this.mContext = context ;
    }

    @Override
    public int getLayoutId(int viewType) {
        //加载布局文件
        if (viewType == HEAD) {
            return R.layout.fragment_projectprogress_rv_item1;
        }
        return R.layout.fragment_projectprogress_rv_item;
    }

    @Override
    public void convert(final CommonViewHolder holder, final int position) {
        Log.i(TAG, "convert: "+position);
        // Position is compared with HEAD (0), so this branch runs for the first row only.
        if (position == HEAD) {
            TextView dayText = (TextView) holder.getView(R.id.dayText);
            ImageView shopImg = (ImageView) holder.getView(R.id.shopImg);
            TextView shopNameText = (TextView) holder.getView(R.id.shopNameText);
            Glide.with(mContext).load(url).transform(new GlideCircleTransform(mContext)).into(shopImg);
            shopNameText.setText(title);
        } else if(position == 1){
            if (isVisible){
                Log.i(TAG, "convert: ------------");
                // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
                holder.getView(R.id.view).setVisibility(View.INVISIBLE);
            }
        }else {
            ImageView tvDot = (ImageView) holder.getView(R.id.tvDot);
            TextView contentText = (TextView) holder.getView(R.id.contentText);
            ImageView contnetImg = (ImageView) holder.getView(R.id.contnetImg);

        }
    }

    @Override
    public int getItemCount() {
        // A single row is reported, so only position 0, the header, is ever bound.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives HEAD, 1 gives CONTENT1, and 5 gives CONTENT2.
        if (position == HEAD) {
            return HEAD;
        }
        if (position == CONTENT1) {
            return CONTENT1;
        } else {
            return CONTENT2;
        }
    }

}
