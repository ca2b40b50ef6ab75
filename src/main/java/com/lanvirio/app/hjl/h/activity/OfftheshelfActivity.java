/*
 * Product-detail screen that only sets its layout, binds the title bar and sets the title text;
 * network change events are ignored here.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class OfftheshelfActivity extends BaseActivity1 {

    @Bind(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offtheshelf);
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so mTitlebar is usable only from here on.
        ButterKnife.bind(this);
        mTitlebar.setTitleTv("商品详情");
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }
}
