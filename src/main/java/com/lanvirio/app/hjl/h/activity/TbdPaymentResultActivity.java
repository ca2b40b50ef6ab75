/*
 * Shows the outcome of a payment passed in the "info" extra. The layout's own icon and text stay
 * unless the value differs from "成功"; then a failure icon and "支付失败" are shown. The activity
 * registers with ActivityCollcetor on create and calls its finishSupprtActivity on back. One
 * button opens MyCrowdFundingActivity, the other starts TBDActivity.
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
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdFundingActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;

/**
 *   支付结果页
 */
public class TbdPaymentResultActivity extends BaseActivity1 {
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout first, then binding, so the ids the binder looks up exist. initData runs after
        // ButterKnife.bind because it uses mTitleBar, mImg and mText.
        setContentView(R.layout.activity_tbd_payment_result);
        super.onCreate(savedInstanceState);
        ActivityCollcetor.addSupportActivity(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        mTitleBar.setTitleTv("支付结果");
        info = getIntent().getStringExtra("info");
        if (!info.equals("成功")){
            mImg.setBackgroundResource(R.drawable.failureicon);
            mText.setText("支付失败");
        }
    }

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.seeBtn)
    Button mSeeBtn;
    @Bind(R.id.continueBtn)
    Button mContinueBtn;

    @OnClick({R.id.seeBtn, R.id.continueBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeBtn:
                MyCrowdFundingActivity.start(this);
                break;
            case R.id.continueBtn:
                startActivity(new Intent(TbdPaymentResultActivity.this, TBDActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Called before super.onBackPressed, which then finishes this screen.
        ActivityCollcetor.finishSupprtActivity();
        super.onBackPressed();
    }
}
