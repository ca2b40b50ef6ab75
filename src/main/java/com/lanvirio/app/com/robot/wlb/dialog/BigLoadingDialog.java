/*
 * The constructor only stores the window size. onCreate builds a padded FrameLayout with a large
 * centred ProgressBar, sets it as the content, and then writes the stored width and height into
 * the window attributes.
 */
package com.lanvirio.app.com.robot.wlb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

/**
 * Loading indicator: a large spinner in a dialog of the given window size (pixels or
 * ViewGroup.LayoutParams.WRAP_CONTENT / MATCH_PARENT) and theme, e.g. R.style.LoadingDialogLight.
 */
public class BigLoadingDialog extends Dialog {

    private int mWidth;
    private int mHeight;

    public BigLoadingDialog(Context context, int width, int height, int theme) {
        super(context, theme);
        mWidth = width;
        mHeight = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this comes before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        // 24 dp of padding keeps the spinner off the window edges when the size wraps its content.
        int padding = DensityUtils.dp2px(getContext(), 24);
        root.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // The stored width and height replace the window's own, so WRAP_CONTENT shrinks the window
        // to the spinner plus its padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = mWidth;
        params.height = mHeight;
        getWindow().setAttributes(params);
    }
}
