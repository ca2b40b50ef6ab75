/*
 * Builds the points-mall screen: three product-list fragments in a tabbed ViewPager, each created
 * with the category id and product name from the starting Intent. The login token is read from
 * shared preferences when the activity is created. If the token is empty, a login screen is
 * started for a result with request code 1, and onActivityResult rereads the token once login
 * returns RESULT_OK. The tabs are built either way, so the pages exist when login returns.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adapter.HomeViewPagerAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.fragment.EachtimeFragment;
import com.lanvirio.app.hjl.h.fragment.LatestFragment;
import com.lanvirio.app.hjl.h.fragment.PopularityFragment;
import com.lanvirio.app.hjl.h.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class AllProductActivity extends BaseActivity1 {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private String categoryId = "";
    private String productName = "";
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_product);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, replacing the "" defaults, and the
        // fragments then receive null.
        categoryId = getIntent().getStringExtra("categoryId");
        productName = getIntent().getStringExtra("productName");
        token = (String) SPUtils.get(this, "token", "");
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only a successful login refreshes the token. A cancelled login leaves it
                    // empty.
                    token = (String) SPUtils.get(this, "token", "");
                }
                break;

            default:
                break;
        }
    }

    private void initData() {

        if (token.equals("")) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The "type" extra tells the login screen which action asked for it.
            intent.putExtra("type", "兑换");
            startActivityForResult(intent, 1);
        }


        mTitleBar.setTitleTv("积分商城");

        mFragmentList = new ArrayList<>();
        // Fragment order must match the titles below, since page i gets title i.
        mFragmentList.add(PopularityFragment.newInstance(categoryId, productName));
        mFragmentList.add(LatestFragment.newInstance(categoryId, productName));
        mFragmentList.add(EachtimeFragment.newInstance(categoryId, productName));

        mTitles = new ArrayList<>();
        mTitles.add("人气");
        mTitles.add("最新");
        mTitles.add("每人次");

        // Three is more than the two other pages, so every tab stays alive while the user switches
        // between them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // The tab layout takes its tabs and labels from the pager's adapter, so it must come after
        // setAdapter.
        mTablayout.setupWithViewPager(mViewpager);
    }


    @OnClick(R.id.titleBar)
    public void onViewClicked() {
    }
}
