/*
 * Fills a BaseAdapter-based list with project story images. getLayoutId returns one row layout for
 * every view type. For each position, convert loads the entity's file URL into that row's img view
 * through Glide as a bitmap. getItemCount is read from the same list that is handed to the
 * superclass.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.entity.ProjectStoryEntity;

import java.util.List;

/**
 * 项目详情展示adapter
 */
public class ProjectStoryAdapter extends BaseAdapter<ProjectStoryEntity> {

    private String TAG = "ProjectDetailsAdapter";
    private Context mContext;
    /**
     * This is the same list instance given to super; convert and getItemCount index into it by
     * position.
     */
    private List<ProjectStoryEntity> projectSDetailsList;

    public ProjectStoryAdapter(List<ProjectStoryEntity> mDatas, Context mContext) {
        super(mDatas, mContext);
        this.mContext = mContext;
        this.projectSDetailsList = mDatas;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_project_story;
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        String iconUrl = projectSDetailsList.get(position).getFileUrl();
        // asBitmap makes Glide decode a still bitmap, so an animated image shows only a single
        // frame.
        Glide.with(mContext).load(iconUrl).asBitmap().into(img);
    }

    @Override
    public int getItemCount() {
        return projectSDetailsList.size();
    }
}
