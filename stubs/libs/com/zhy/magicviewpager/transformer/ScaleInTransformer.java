/* Stand-in for hongyangAndroid MagicViewPager (com.zhy.magicviewpager), which is not served here:
   a ViewPager.PageTransformer that shrinks pages by their distance from the centre. */
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    public ScaleInTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - distance);
        page.setPivotY(page.getHeight() / 2f);
        // Pages on the left shrink towards their right edge and vice versa, so they stay close.
        if (position < 0) {
            page.setPivotX(page.getWidth());
        } else if (position > 0) {
            page.setPivotX(0);
        } else {
            page.setPivotX(page.getWidth() / 2f);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
