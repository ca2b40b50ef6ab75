/*
 * Displays a product passed in the "bean" extra. Once a token exists, it loads the product's photo
 * strip and the user's asset info to set up the exchange button. onCreate binds views and calls
 * initData, which fills the fixed texts from the bean and then either calls getInfo or starts
 * LoginActivity with request code 1. A RESULT_OK for that code comes back through onActivityResult
 * and calls getInfo. getInfo sends two independent POSTs: one appends an image row per photo to
 * mLr, the other shows the button and sets its state. Tapping the button opens
 * OrderDetailsActivity with the bean.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.HomeBean;
import com.lanvirio.app.hjl.h.model.PersonalBean;
import com.lanvirio.app.hjl.h.model.PhotoBean1;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Shows one product passed as the "bean" extra, along with its photo list. The exchange button is
 * enabled only when the user's integral covers the product's cost.
 */
public class ExchangeProductDetailsActivity extends BaseActivity1 {

    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.productNameTV)
    TextView mProductNameTV;
    @Bind(R.id.knifeTV)
    TextView mKnifeTV;
    @Bind(R.id.moneyTV)
    TextView mMoneyTV;
    @Bind(R.id.OriginalPriceTV)
    TextView mOriginalPriceTV;
    @Bind(R.id.lr)
    LinearLayout mLr;
    @Bind(R.id.activity_exchange_product_details)
    LinearLayout mActivityExchangeProductDetails;
    @Bind(R.id.exchangeBtn)
    Button mExchangeBtn;
    private String url="https://mall.example/";
    /**
     * Read from SPUtils under "token". An empty string is treated as not logged in.
     */
    private  String token = "";
    private String id;
    private Gson gson;
    private static final String TAG = "ExchangeProductDetails";
    /**
     * Defaults to 0.0 when the extra is absent. It only chooses which price label initData shows.
     */
    private double assetExpense;
    private HomeBean.ListBean bean;
    /**
     * Set in initData before getInfo can run, then compared with the integral in the asset
     * response.
     */
    private int integralExpense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_product_details);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityCollcetor.addActivity(this);
        // The default passed is the field's own initial value, 0.0, so a missing extra selects the
        // plain label.
        assetExpense = getIntent().getDoubleExtra("assetExpense", assetExpense);
        // initData dereferences bean at once, so the extra must be present.
        bean = (HomeBean.ListBean) getIntent().getSerializableExtra("bean");
        initData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the login started from initData or getInfo. Only RESULT_OK retries getInfo;
        // otherwise no photos or asset info are loaded.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    getInfo();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Re-reads the token after a login. It does not return after starting the login screen, so
     * both requests below are still sent, the second with whatever token was read.
     */
    public void getInfo() {
        token = (String) SPUtils.get(ExchangeProductDetailsActivity.this,"token","");
        if (token.equals("")) {
            Intent intent = new Intent(ExchangeProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("type", "兑换");
            startActivityForResult(intent, 1);
        }
        // id comes from bean.getId() in initData, so getInfo only works after initData has run.
        FormBody formBody = new FormBody.Builder()
                .add("mallId", id)
                .build();
        HttpUtil.sendFormPostRequest(url + "mall/get_introduce", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: " + "---");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    //解析第一层
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    //从第一层中取出msg
                    String data = tbdBean.getMsg();
                    //组装成bean
                    final List<PhotoBean1> photos = gson.fromJson(data, new TypeToken<List<PhotoBean1>>(){}.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            // Adds one photo_item row per photo in response order. mLr is not
                            // cleared first, so each getInfo call appends another set.
                            if (photos.size()>0) {
                                for (PhotoBean1 photo : photos) {
                                    // Passing mLr supplies the layout params, and false leaves
                                    // attaching to the addView call below.
                                    View view = LayoutInflater.from(ExchangeProductDetailsActivity.this).inflate(R.layout.photo_item, mLr, false);
                                    ImageView img = (ImageView) view.findViewById(R.id.img);
                                    Glide.with(ExchangeProductDetailsActivity.this).load(photo.getFileUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
                                    mLr.addView(view);
                                }
                            }
                        }
                    });
                }
            }
        });

        FormBody formBody1 = new FormBody.Builder()
                .add("access_token", token)
                .build();
        // Runs independently of the photo request. Either response may arrive first, and each
        // updates different views.
        HttpUtil.sendFormPostRequest(url + "asset/getAssetInfo", formBody1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: " + "---");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                if (info != null) {
                    // This endpoint wraps its payload in ShopCarBean, not TBDBean. Its msg is then
                    // parsed into PersonalBean for the integral.
                    ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopBean.getMsg();
                    final PersonalBean bean = gson.fromJson(msg, PersonalBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int integral = bean.getIntegral();
                            // The button is made visible only once the asset info has arrived.
                            mExchangeBtn.setVisibility(View.VISIBLE);
                            // A balance equal to the cost is enough: 100 against a cost of 100
                            // enables the button.
                            if (integral >= integralExpense) {
                                mExchangeBtn.setEnabled(true);
                                mExchangeBtn.setText("立即兑换");
                                mExchangeBtn.setBackgroundResource(R.drawable.btn);
                            }else {
                                mExchangeBtn.setEnabled(false);
                                mExchangeBtn.setText("积分不足");
                                mExchangeBtn.setBackgroundResource(R.drawable.btnn);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the fixed product texts from bean, then either loads the details or sends the user to
     * log in.
     */
    private void initData() {
        token = (String) SPUtils.get(ExchangeProductDetailsActivity.this,"token","");
        mTitleBar.setTitleTv("商品详情");
        Glide.with(this).load(bean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImg);
        mProductNameTV.setText(bean.getName());
        integralExpense = bean.getIntegralExpense();
        mKnifeTV.setText(String.valueOf(integralExpense));
        // The extra decides the label form, while the amount shown comes from
        // bean.getAssetExpense(), placed between "刀+" and "元".
        if (assetExpense == 0.0) {
            mMoneyTV.setText("刀");
        }else {
            mMoneyTV.setText("刀+"+bean.getAssetExpense()+"元");
        }
        // setFlags replaces the paint's whole flag set, leaving strike-through so the original
        // price is drawn crossed out.
        mOriginalPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginalPriceTV.setText("￥"+String.valueOf(bean.getPrice()));
        // Must be set before getInfo below, which sends it as mallId.
        id = bean.getId();


        // With no token, details wait for the login result on request code 1; otherwise they load
        // at once.
        if (token.equals("")) {
            Intent intent = new Intent(ExchangeProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("type", "折扣兑换");
            startActivityForResult(intent, 1);
        } else {
            getInfo();
        }
    }

    /**
     * Sends the product on as the "bean" extra and its id as "id". The local id shadows the field
     * but holds the same value from bean.
     */
    @OnClick(R.id.exchangeBtn)
    public void onViewClicked() {
        Intent intent = new Intent(this,OrderDetailsActivity.class);
        String id = bean.getId();
        intent.putExtra("bean",bean);
        intent.putExtra("id",id);
        this.startActivity(intent);
    }

    /**
     * Network changes are ignored here; the empty body only meets BaseActivity1's requirement.
     */
    @Override
    public void networkChange(boolean have) {

    }
}
