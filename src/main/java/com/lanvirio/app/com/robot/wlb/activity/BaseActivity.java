package com.lanvirio.app.com.robot.wlb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvirio.app.com.robot.wlb.util.ToastUtils;

/**
 * Base of the wlb screens. Subclasses set their layout and bind their views before calling
 * super.onCreate; this then runs the hooks in the order initView, initTitle, initData,
 * setListener, so every hook finds the views bound.
 * (hjl BaseActivity1 is not used as the base: several subclasses override onResume as protected,
 * which BaseActivity1 declares public.)
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.init(this);
        initView();
        initTitle();
        initData();
        setListener();
    }

    public abstract void initView();

    public abstract void initTitle();

    public abstract void initData();

    public abstract void setListener();
}
