/* Stand-in for youth5201314 Banner 1.4.x (com.youth.banner), which is not served here: the image
   loader base class the app's loaders extend. The Banner asks it for one ImageView per page and
   has it show the image for that page. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    /** Shows path (whatever was put in the list given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view for one page; subclasses may return their own ImageView. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
