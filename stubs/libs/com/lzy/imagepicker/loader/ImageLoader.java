/* Stand-in for jeasonlzy ImagePicker 0.x (com.lzy.imagepicker), which is not served here: the
   loader the app gives to ImagePicker.setImageLoader; the picker screens and the app's adapters
   show a picked file through it. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /** path is an absolute file path; width / height are the wanted size in px. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
