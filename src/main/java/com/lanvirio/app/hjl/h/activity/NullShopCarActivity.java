/*
 * Empty shopping-cart screen: it sets the layout, binds the views, sets the title text and sends
 * the user to the product list from the go button.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;

public class NullShopCarActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    Button mImg;
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.goBtn)
    Button mGoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_null_shop_car);
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so mTitleBar is set only from this line on.
        ButterKnife.bind(this);
        mTitleBar.setTitleTv("购物车");

    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }


    /**
     * Starts the product list screen and leaves this one on the back stack.
     */
    @OnClick(R.id.goBtn)
    public void onViewClicked() {
        startActivity(new Intent(this,AllProductActivity.class));
    }
}
