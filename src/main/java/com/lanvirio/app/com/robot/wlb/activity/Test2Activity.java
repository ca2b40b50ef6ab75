/*
 * Screen with three swipeable tabs of crowd-funding pages. Each tab is described by a PageModel
 * that pairs a layout resource with a title string. A FragmentPagerAdapter builds a
 * MyCrowdFundingFragment from each layout, and the TabLayout takes its tab labels from the
 * adapter's page titles.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.fragment.MyCrowdFundingFragment;

import java.util.ArrayList;
import java.util.List;

public class Test2Activity extends BaseActivity {
    TabLayout mtabLayout;
    ViewPager pager;

    /**
     * Pairs the layout a page fragment inflates with the string resource shown as its tab label.
     */
    private class PageModel {
        @LayoutRes
        int sampleLayoutRes;
        @StringRes
        int titleRes;

        PageModel(@LayoutRes int sampleLayoutRes, @StringRes int titleRes) {
            this.sampleLayoutRes = sampleLayoutRes;
            this.titleRes = titleRes;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, Test2Activity.class);
        context.startActivity(intent);
    }

    List<PageModel> pageModels = new ArrayList<>();

    /**
     * The page list is filled in the constructor, before onCreate, so the adapter's count and
     * titles are ready as soon as it is attached.
     */
    public Test2Activity() {
        pageModels.add(new PageModel(R.layout.view_my_crowd_funding_all, R.string.my_crowd_funding_all));
        pageModels.add(new PageModel(R.layout.view_my_crowd_funding_ing, R.string.my_crowd_funding_ing));
        pageModels.add(new PageModel(R.layout.view_my_crowd_funding_done, R.string.my_crowd_funding_done));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and bound before super.onCreate. The pager and tab views are then looked
        // up after super.onCreate returns.
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        pager = (ViewPager) findViewById(R.id.view_pager);
        // Pages come from pageModels by index, so the tab order is all, in progress, then done;
        // getCount returns the list size, which is 3.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PageModel pageModel = pageModels.get(position);
                return MyCrowdFundingFragment.newInstance(pageModel.sampleLayoutRes);
            }

            @Override
            public int getCount() {
                return pageModels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(pageModels.get(position).titleRes);
            }
        });
        mtabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Creates one tab per adapter page using getPageTitle, and keeps the tab selection and the
        // pager position in step.
        mtabLayout.setupWithViewPager(pager);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

    }
}
