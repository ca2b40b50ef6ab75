/*
 * Supplies a ViewPager with one ImageView per StoreCarouselBean, loaded from the bean's image URL
 * through Glide. instantiateItem adds the new view to the container and returns it as the page
 * key. That is why isViewFromObject compares the two by identity and destroyItem removes that same
 * object.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvirio.app.hjl.h.model.StoreCarouselBean;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<StoreCarouselBean> mCarouselBeanList;

    private Context mContext;

    public MyPagerAdapter(List<StoreCarouselBean> list, Context context){
        mCarouselBeanList= list;
        mContext= context;

    }

    @Override
    public int getCount() {
        return mCarouselBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        StoreCarouselBean bean= mCarouselBeanList.get(position);
        // A new ImageView is built each time a page is created; page views are not reused.
        ImageView img= new ImageView(mContext);
        Glide.with(mContext).load(bean.getImgUrl()).into(img);
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
