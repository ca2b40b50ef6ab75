/*
 * Holds two separate helpers: an image load that resizes its ImageView to the picture's aspect
 * ratio, and the gap in milliseconds between two "yyyy/MM/dd HH:mm:ss" timestamps. The image path
 * gives the url to Glide, and a listener changes the view's layout height once the picture
 * arrives. The time path parses both strings with a new formatter and subtracts them.
 */
package com.lanvirio.app.hjl.h.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Image and time helpers.
 */
public class SystemUtil {

    private static final String TAG = "SystemUtil";

    /**
     * Loads url into imageView and, once the image is ready, sets the view's height so the image
     * fills the view's width with its own aspect ratio.
     */
    public static void loadIntoUseFitWidth(Context context, final String url, final ImageView imageView) {
        // SOURCE caches the downloaded original on disk, so later loads of the same url can be
        // served from there.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.i(TAG, "loadIntoUseFitWidth: " + model + " " + e);
                        // Returning false lets Glide carry on with its own failure handling; here
                        // the failure is only logged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // Horizontal padding is subtracted because the image is drawn inside it.
                        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        // Before its first layout the view has width 0, and a drawable reports -1
                        // when it has no intrinsic size; in both cases the height is left
                        // unchanged.
                        if (intrinsicWidth > 0 && intrinsicHeight > 0 && viewWidth > 0) {
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                // FIT_XY stretches the image to the view bounds, and those bounds
                                // will now match its ratio.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            if (params != null) {
                                float scale = (float) viewWidth / (float) intrinsicWidth;
                                // A 1000x500 image in a view with 300 px of content width and 10
                                // px of top and bottom padding: scale 0.3, height 150 + 20 = 170
                                // px.
                                params.height = Math.round(intrinsicHeight * scale)
                                        + imageView.getPaddingTop() + imageView.getPaddingBottom();
                                imageView.setLayoutParams(params);
                            }
                        }
                        // Returning false lets Glide set the drawable on the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Milliseconds from startTime to endTime, both "yyyy/MM/dd HH:mm:ss" (negative when endTime
     * is earlier). Text that does not parse gives 0.
     */
    public static long timeDifference(String startTime, String endTime) {
        // A new formatter is made on each call because a SimpleDateFormat keeps parse state and
        // cannot be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            // Two times 90 seconds apart give 90000; swapping them gives -90000.
            return end - start;
        } catch (ParseException | RuntimeException e) {
            Log.i(TAG, "timeDifference: " + e);
            return 0;
        }
    }
}
