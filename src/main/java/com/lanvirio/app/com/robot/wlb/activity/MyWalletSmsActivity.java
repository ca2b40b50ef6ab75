/*
 * Overrides the base activity's setup hooks with empty bodies, so it adds no layout, views or
 * behavior of its own.
 */
package com.lanvirio.app.com.robot.wlb.activity;

public class MyWalletSmsActivity extends BaseActivity {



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
}
