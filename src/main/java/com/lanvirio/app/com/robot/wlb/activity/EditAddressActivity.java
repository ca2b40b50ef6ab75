/*
 * Subclasses BaseActivity with all four setup hooks left empty, so it adds no behaviour.
 */
package com.lanvirio.app.com.robot.wlb.activity;

public class EditAddressActivity extends BaseActivity
{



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
