package com.lanvirio.app.com.robot.wlb.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of the picked images (shown through ImagePicker's image loader), followed by an "add"
 * tile while fewer than maxImgCount are picked.
 * A tap on a picked image reports its position, a tap on the add tile reports IMAGE_ITEM_ADD (-1).
 * imgpathlist mirrors the file paths of the picked images after every setImages.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Paths of the picked images, in tile order; ShareTextImgActivity uploads these.
     */
    public static List<String> imgpathlist = new ArrayList<>();

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private Activity mActivity;
    private ArrayList<ImageItem> mImages;
    private int mMaxImgCount;
    private OnRecyclerViewItemClickListener mListener;
    private int mTileSize;

    public ImagePickerAdapter(Activity activity, ArrayList<ImageItem> images, int maxImgCount) {
        mActivity = activity;
        mMaxImgCount = maxImgCount;
        mTileSize = DensityUtils.dp2px(activity, 80);
        setImages(images);
    }

    public void setImages(ArrayList<ImageItem> images) {
        mImages = new ArrayList<>(images);
        imgpathlist.clear();
        for (ImageItem image : mImages) {
            imgpathlist.add(image.path);
        }
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return mImages;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mImages.size() < mMaxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mTileSize, mTileSize);
        int margin = DensityUtils.dp2px(mActivity, 4);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final boolean isAddTile = position == mImages.size();
        if (isAddTile) {
            Glide.clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.icon_add);
        } else {
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, mImages.get(position).path,
                    holder.mImage, mTileSize, mTileSize);
        }
        final int clickPosition = isAddTile ? IMAGE_ITEM_ADD : position;
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        ViewHolder(ImageView itemView) {
            super(itemView);
            mImage = itemView;
        }
    }
}
