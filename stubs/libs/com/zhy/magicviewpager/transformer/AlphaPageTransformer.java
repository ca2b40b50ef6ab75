/* Stand-in for hongyangAndroid MagicViewPager (com.zhy.magicviewpager), which is not served here:
   a ViewPager.PageTransformer that fades pages by their distance from the centre and then applies
   the transformer it wraps. */
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.5f;

    private final ViewPager.PageTransformer mPageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(View page, float position) {
        // position: 0 = centred, -1 / 1 = one page to the left / right.
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * (1f - distance));
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
    }
}
