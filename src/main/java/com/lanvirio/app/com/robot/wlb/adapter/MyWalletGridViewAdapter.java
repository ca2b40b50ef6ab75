/*
 * Supplies GridView cells for a list of maps, each cell a vertical LinearLayout with an icon over
 * a label, built in code. getView builds a cell only when no recycled view is offered and stores a
 * ViewHolder in its tag. On every call it fills both views from the map at that position.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

import java.util.List;
import java.util.Map;

/**
 * Cells of the wallet grid: each map holds "images" (a drawable id) and "titles" (the label shown
 * under the icon).
 */
public class MyWalletGridViewAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> mList;

    public MyWalletGridViewAdapter(Context context, List<Map<String, Object>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the slot and not the map within it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell to reuse, so a new one is built and
        // tagged.
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // 12 dp in pixels pads the cell top and bottom; the label gets half of that above it,
            // so if 12 dp is 36 px the label gets 18 px.
            int padding = DensityUtils.dp2px(mContext, 12);
            cell.setPadding(0, padding, 0, padding);
            holder = new ViewHolder();
            holder.mImage = new ImageView(mContext);
            cell.addView(holder.mImage);
            holder.mTitle = new TextView(mContext);
            holder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.mTitle.setPadding(0, padding / 2, 0, 0);
            cell.addView(holder.mTitle);
            cell.setTag(holder);
            convertView = cell;
        } else {
            // A recycled cell already carries its holder, so no view lookups or new views are
            // needed.
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> item = mList.get(position);
        // A missing "images" key gives null, which throws when unboxed for setImageResource; a
        // value that is not an Integer throws ClassCastException.
        holder.mImage.setImageResource((Integer) item.get("images"));
        holder.mTitle.setText((String) item.get("titles"));
        return convertView;
    }

    private static class ViewHolder {
        ImageView mImage;
        TextView mTitle;
    }
}
