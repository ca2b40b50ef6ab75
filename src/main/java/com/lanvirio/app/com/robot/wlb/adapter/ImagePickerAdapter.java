/*
 * Lays out picked images as square tiles for a RecyclerView. setImages copies the given list,
 * rewrites the static path list and refreshes the tiles. getItemCount adds an extra slot for the
 * add tile while the limit is not reached, and onBindViewHolder decides per position whether to
 * show a picked image or the add icon and label. Taps go to the single listener set through
 * setOnItemClickListener.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of the picked images (shown through ImagePicker's image loader), followed by an "add"
 * tile (icon_add with the word 添加图片) while fewer than maxImgCount are picked.
 * A tap on a picked image reports its position, a tap on the add tile reports IMAGE_ITEM_ADD (-1).
 * imgpathlist mirrors the file paths of the picked images after every setImages.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    /**
     * -1 can never be a tile position, so a listener can tell the add tile from a picked image.
     */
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
    /**
     * 80 dp in pixels, worked out once and used for the tile, its image and the loader's target
     * size.
     */
    private int mTileSize;

    public ImagePickerAdapter(Activity activity, ArrayList<ImageItem> images, int maxImgCount) {
        mActivity = activity;
        mMaxImgCount = maxImgCount;
        mTileSize = DensityUtils.dp2px(activity, 80);
        setImages(images);
    }

    public void setImages(ArrayList<ImageItem> images) {
        // A copy, so later changes to the caller's list do not change the tiles until setImages is
        // called again.
        mImages = new ArrayList<>(images);
        // Because the path list is static, it is shared: whichever adapter last called setImages
        // decides its contents.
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
        // Example: with a limit of 9, three picked images give 4 tiles (3 plus the add tile), and
        // nine picked images give 9 tiles with no add tile.
        return mImages.size() < mMaxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tile holds both the image and the label, and binding decides which one is used, so
        // one holder type serves both kinds of tile.
        FrameLayout tile = new FrameLayout(mActivity);
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(imageView, new FrameLayout.LayoutParams(mTileSize, mTileSize));
        TextView word = new TextView(mActivity);
        word.setText("添加图片");
        tile.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mTileSize, mTileSize);
        int margin = DensityUtils.dp2px(mActivity, 4);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        return new ViewHolder(tile, imageView, word);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position equals the image count only for the slot after the last image, and that slot
        // exists only while under the limit.
        final boolean isAddTile = position == mImages.size();
        if (isAddTile) {
            // Cancels any Glide load still pending on this recycled view, so a late picked image
            // cannot cover the add icon.
            Glide.clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.icon_add);
        } else {
            // Uses whatever loader was set on the ImagePicker singleton, so one must be set before
            // the first bind.
            ImagePicker.getInstance().getImageLoader().displayImage(mActivity, mImages.get(position).path,
                    holder.mImage, mTileSize, mTileSize);
        }
        holder.mWord.setVisibility(isAddTile ? View.VISIBLE : View.GONE);
        final int clickPosition = isAddTile ? IMAGE_ITEM_ADD : position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        TextView mWord;

        ViewHolder(View itemView, ImageView image, TextView word) {
            super(itemView);
            mImage = image;
            mWord = word;
        }
    }
}
