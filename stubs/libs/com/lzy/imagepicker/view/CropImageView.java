/* Stand-in for jeasonlzy ImagePicker 0.x (com.lzy.imagepicker), which is not served here: the
   crop view; the app only uses its Style enum to configure ImagePicker. Cropping is not done. */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
