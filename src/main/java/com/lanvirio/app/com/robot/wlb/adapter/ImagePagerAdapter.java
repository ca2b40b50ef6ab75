/*
 * Supplies one PhotoView page per URL to a ViewPager. instantiateItem builds the view, adds it to
 * the container and starts its Glide load, and destroyItem removes it again, so only the pages the
 * pager keeps alive exist.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pager of zoomable images, one page per image URL, loaded with Glide. A tap on a page goes to
 * the given listener (may be null).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private List<String> mUrls;
    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    public ImagePagerAdapter(List<String> urls, PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        mUrls = urls;
        mOnViewTapListener = onViewTapListener;
    }

    @Override
    public int getCount() {
        // The list is read live, so its size at each call is the page count.
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the key returned by instantiateItem, so pages are matched by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnViewTapListener(mOnViewTapListener);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // dontAnimate skips Glide's fade-in, so the image is set straight into the PhotoView.
        Glide.with(container.getContext()).load(mUrls.get(position)).dontAnimate().into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
