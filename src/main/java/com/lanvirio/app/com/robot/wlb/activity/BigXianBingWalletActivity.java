/*
 * Opens a screen that only shows a fixed wallet layout. start launches it, and onCreate inflates
 * the layout and runs ButterKnife binding before the base class setup. It loads no data and
 * registers no listeners of its own.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanvirio.app.R;

public class BigXianBingWalletActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, BigXianBingWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bigxianbing_wallet);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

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
