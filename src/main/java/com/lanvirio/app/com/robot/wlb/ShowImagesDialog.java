/*
 * Builds a full-screen black dialog in code. A ViewPager fills it with one zoomable page per URL,
 * and a white counter sits on top, centred near the top edge. The pager's page-change listener
 * keeps the counter in step with the swiped page, and a tap on any page dismisses the dialog. The
 * URL list is held as given and is read both when the pager is built and on each page change.
 */
package com.lanvirio.app.com.robot.wlb;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.adapter.ImagePagerAdapter;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen viewer for a share's images: swipe between them, pinch to zoom, tap to close. A
 * counter such as "2/4" shows the current image.
 */
public class ShowImagesDialog extends Dialog {

    private List<String> mImgUrls;

    public ShowImagesDialog(Context context, List<String> imgUrls) {
        // The fullscreen no-title theme hides the status bar and the title, so the pager and
        // counter get the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mImgUrls = imgUrls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new ImagePagerAdapter(mImgUrls, new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        }));
        root.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The pager opens on its first page, so the counter starts at 1 before any swipe.
        counter.setText(1 + "/" + mImgUrls.size());
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 24 dp is turned into pixels, so the gap from the top keeps the same physical size on
        // every screen density.
        counterParams.topMargin = DensityUtils.dp2px(getContext(), 24);
        root.addView(counter, counterParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based: swiping to the second of four images gives position 1,
                // which shows as "2/4".
                counter.setText((position + 1) + "/" + mImgUrls.size());
            }
        });
        setContentView(root);
    }
}
