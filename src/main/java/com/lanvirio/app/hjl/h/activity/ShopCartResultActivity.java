/*
 * Shows the outcome of a payment: the title is set, and the "info" extra decides whether a failure
 * image and text replace what the layout shows. Its two buttons open either ParticipateInActivity
 * or IntegralStoreActivity, leaving this screen on the back stack.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class ShopCartResultActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.seeBtn)
    Button mSeeBtn;
    @Bind(R.id.returnStore)
    Button mReturnStore;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class already has a content view
        // when its own onCreate runs.
        setContentView(R.layout.activity_shop_cart_result);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        mTitleBar.setTitleTv("支付结果");
        info = getIntent().getStringExtra("info");
        // Only the exact string "成功" keeps the layout's image and text; any other value, including
        // an empty one, switches to the failure state.
        if (!info.equals("成功")) {
            mImg.setBackgroundResource(R.drawable.failureicon);
            mText.setText("支付失败");
        }
    }

    @OnClick({R.id.seeBtn, R.id.returnStore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeBtn:
                // Neither branch calls finish, so going back returns to this result screen.
                startActivity(new Intent(ShopCartResultActivity.this, ParticipateInActivity.class));
                break;
            case R.id.returnStore:
                startActivity(new Intent(ShopCartResultActivity.this, IntegralStoreActivity.class));
                break;
        }
    }
}
