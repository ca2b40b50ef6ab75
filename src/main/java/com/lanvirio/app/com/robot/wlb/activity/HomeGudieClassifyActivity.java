/*
 * Subclasses BaseActivity and declares itself a click listener, but every hook and onClick is
 * empty, so it sets up nothing.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;

/**
 * 首页分类
 */

public class HomeGudieClassifyActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {

    }
}
