/*
 * Shows the outcome of an exchange passed in as the "info" extra and offers two ways onward.
 * initData sets the title, then picks the text and icon. The exact value "成功" gives the success
 * pair, and any other value gives the failure pair. Clicks on either button reach onViewClicked,
 * which opens GiftRecordActivity or AllProductActivity by view id.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;

public class PaymentResultActivity extends BaseActivity1 {
    private static final String TAG = "PaymentResultActivity";
    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.see)
    Button mSee;
    @Bind(R.id.store)
    Button mStore;
    private String categoty;
    private String info;
    private String url="https://app.example/";
    private String token="";
    private String remark="";
    private Gson gson=new Gson();
    private String mallId;
    private String addressId;

    @Override
    public void networkChange(boolean isNetWorkAvailable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_result);
        super.onCreate(savedInstanceState);
        // Views are bound before initData, which writes to mText and mImg.
        ButterKnife.bind(this);
        Log.i(TAG, "onCreate: "+mallId);
        Log.i(TAG, "onCreate: "+addressId);
        initData();
    }

    private void initData() {
        mTitleBar.setTitleTv("支付结果");
        info = getIntent().getStringExtra("info");
        // The comparison is exact, so any other wording, including added spaces, counts as
        // failure.
        if (!info.equals("成功")) {
            mText.setText("兑换失败");
            mImg.setBackgroundResource(R.drawable.failureicon);
        } else {
            mText.setText("兑换成功");
            mImg.setBackgroundResource(R.drawable.winicon);
        }
    }

    @OnClick({R.id.see, R.id.store})
    public void onViewClicked(View view) {
        // Both buttons share this method; an id not listed here makes it do nothing.
        switch (view.getId()) {
            case R.id.see:
                Intent intent=new Intent(this, GiftRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.store:
                Intent storeIntent=new Intent(this, AllProductActivity.class);
                startActivity(storeIntent);
                break;
        }
    }
}
