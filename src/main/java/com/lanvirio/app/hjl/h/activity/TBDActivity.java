/*
 * Shows a tabbed list of three category fragments, with header entries that lead to further lists.
 * onCreate reads the saved token, then builds views, click handlers and the pager with its tabs,
 * in that order. When the network returns, networkChange sets the pager adapter again and fetches
 * a domain URL on a background thread, saving it under "url". Header taps open TBDMiddleActivity
 * with code "tbd" or "preheat", or open FinishActivity.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.HomeViewPagerAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.fragment.AppliancesFragment;
import com.lanvirio.app.hjl.h.fragment.OtherFragment;
import com.lanvirio.app.hjl.h.fragment.TechnologyFragment;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.ScreenUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class TBDActivity extends BaseActivity1 implements View.OnClickListener {
    private TitleBar mTitleBar;
    private LinearLayout yureLayout, tbdLayout;
    private ViewPager mViewPager;
    private List<String> titles;
    private List<Fragment> mFragmentList;
    private HomeViewPagerAdapter homeViewPagerAdapter;
    private AppBarLayout app_bar;
    private LinearLayout finishLayout;
    private List<String> number = new ArrayList<>();
    private TabLayout tabLayout;
    String TAG = "TBDActivityT";
    private Gson gson = new Gson();
    private String url = "https://crowdfunding.example/";

    /**
     * Read once from SPUtils in onCreate; empty when nothing is stored.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind and initView so their view lookups find it.
        setContentView(R.layout.activity_tbd1);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        token = (String) SPUtils.get(this, "token", "");

        // bindListener and initData both use views found in initView, so it must run first.
        initView();
        bindListener();
        initData();

    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {
        // Nothing is done when the connection is lost; on regaining it the existing adapter is set
        // again and the URL is fetched anew.
        if (haveMobileOrWifi) {
            mViewPager.setAdapter(homeViewPagerAdapter);
            getIntentData();
        }
    }

    private void getIntentData() {
        final FormBody formBody = new FormBody.Builder().build();
        // The request is synchronous, so it runs on a new thread; the reply's msg field is stored
        // as the "url" preference.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String info = HttpUtil.sendsynchronizationFormPostRequest(url + "index/getDomainUrl", formBody);
                TBDBean bean = gson.fromJson(info, TBDBean.class);
                String msg = bean.getMsg();
                Log.i(TAG, "run: 4");
                SPUtils.put(TBDActivity.this, "url", msg);
            }
        }).start();

    }

    private void bindListener() {
        Log.i(TAG, "bindListener: 5");
        yureLayout.setOnClickListener(this);
        tbdLayout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }

    private void initView() {
        Log.i(TAG, "initView: 1");
        mTitleBar = (TitleBar) getView(R.id.titleBar);
        yureLayout = (LinearLayout) getView(R.id.yureLayout);
        tbdLayout = (LinearLayout) getView(R.id.tbdLR);
        tabLayout = (TabLayout) getView(R.id.tablayout);
        mViewPager = (ViewPager) getView(R.id.viewpager);
        app_bar = (AppBarLayout) getView(R.id.app_bar);
        Log.i(TAG, "initView: 2");
        finishLayout = (LinearLayout) getView(R.id.finishLayout);
        Log.i(TAG, "initView: 3");
        mTitleBar.setBackHome();

    }

    /**
     * 获取控件，并进行强制类型转换
     */
    public <T> T getView(int id) {
        // Unchecked cast: the return type is taken from the assigned variable, so a wrong type
        // fails with ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only logs the screen height once the window gains focus.
        if (hasFocus) {
            Log.i(TAG, "onWindowFocusChanged: " + ScreenUtils.getScreenHeight(this));

        }
    }

    public void initData() {

        // Titles and fragments are parallel lists: indices 0 to 2 pair each tab's text with its
        // page.
        titles = new ArrayList<>();
        titles.add("科技创新");
        titles.add("匠心设计");
        titles.add("其他");

        mFragmentList = new ArrayList<>();
        mTitleBar.setTitleTv("项目众筹");

        number.add("0");
        number.add("0");

        TechnologyFragment technologyFragment = TechnologyFragment.newInstance();//科技
        AppliancesFragment appliancesFragment = AppliancesFragment.newInstance();//生活
        OtherFragment otherFragment = OtherFragment.newInstance();
        mFragmentList.add(technologyFragment);
        mFragmentList.add(appliancesFragment);
        mFragmentList.add(otherFragment);

        //2.创建适配器
        homeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);

        //3.绑定适配器
        mViewPager.setAdapter(homeViewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive when switching tabs; the TabLayout
        // then takes its tab texts from the adapter's page titles.
        mViewPager.setOffscreenPageLimit(3);

        //4.TabLayout 绑定 ViewPager
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View view) {
        // Each header entry is told apart by its view id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tbdLR:
                Intent intent = new Intent(this, TBDMiddleActivity.class);
                intent.putExtra("code", "tbd");
                startActivity(intent);
                break;
            case R.id.yureLayout:
                Intent intent1 = new Intent(this, TBDMiddleActivity.class);
                intent1.putExtra("code", "preheat");
                startActivity(intent1);
                break;
            case R.id.finishLayout:
                Intent intent2 = new Intent(this, FinishActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
