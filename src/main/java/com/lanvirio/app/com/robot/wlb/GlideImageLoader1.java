package com.lanvirio.app.com.robot.wlb;

import android.app.Activity;
import android.widget.ImageView;

import com.lanvirio.app.hjl.h.custom.GlideImageLoader;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader handed to ImagePicker by ShareTextImgActivity: shows a picked file with the Glide
 * loading of hjl GlideImageLoader. Glide sizes the image to the view, so width and height are
 * not needed.
 */
public class GlideImageLoader1 extends GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        displayImage(activity, new File(path), imageView);
    }

    /**
     * Nothing to do: Glide trims its memory cache itself when the system runs low on memory.
     */
    @Override
    public void clearMemoryCache() {
    }
}
