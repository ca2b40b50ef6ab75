/*
 * Shows the outcome of a payment: it reads an "info" string from the launching intent and switches
 * the layout's default image and text to a failure state unless that string equals "成功". Views
 * arrive through the generated binder, and the back button opens AdultOneselfActivity and closes
 * this screen.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.AdultOneselfActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class ChengRenDaJiPayResultActivity extends BaseActivity1 {
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.seeBtn)
    Button mSeeBtn;
    @Bind(R.id.backBtn)
    Button mBackBtn;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheng_ren_da_ji_pay_result);
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because lookups search the content view, and must
        // precede initData, which uses the fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTitleBar.setTitleTv("支付结果");
        info = getIntent().getStringExtra("info");
        // Only the exact "成功" value keeps the layout's default look; any other value switches to
        // the failure image and text.
        if (!info.equals("成功")){
            mImg.setBackgroundResource(R.drawable.failureicon);
            mText.setText("支付失败");
        }
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
            //跳转查看
        AdultOneselfActivity.start(this);
        // Finishing removes this screen, so leaving AdultOneselfActivity does not return here.
        finish();
    }
}
