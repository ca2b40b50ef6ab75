/*
 * Shows a project's detail images as a list, one image per ProjectDetails entry, in a single row
 * layout. convert logs each entry's file URL and passes it, with the row's ImageView, to
 * SystemUtil.loadIntoUseFitWidth. How the image is sized depends on that helper.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.model.ProjectDetails;
import com.lanvirio.app.hjl.h.util.CommonAdapter;
import com.lanvirio.app.hjl.h.util.CommonViewHolder;
import com.lanvirio.app.hjl.h.util.SystemUtil;

import java.util.List;

public class ProjectDetailsAdapter extends CommonAdapter<ProjectDetails> {

    private String TAG = ProjectDetailsAdapter.class.getSimpleName();
    private List<ProjectDetails> projectDetailsList;
    private Context mContext;

    public ProjectDetailsAdapter(List<ProjectDetails> list, Context mContext) {
        super(list, mContext);
        this.mContext = mContext;
        projectDetailsList = list;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.project_details_fragment_item;
    }

    @Override
    public void convert(CommonViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.img);

        String iconUrl = projectDetailsList.get(position).getFileUrl();
        Log.i(TAG, "convert: " + iconUrl);
        SystemUtil.loadIntoUseFitWidth(mContext, iconUrl, img);

    }


    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which the adapter keeps by reference rather
        // than copying.
        return projectDetailsList.size();
    }


}
