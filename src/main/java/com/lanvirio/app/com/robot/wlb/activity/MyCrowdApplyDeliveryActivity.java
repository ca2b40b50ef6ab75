/*
 * Delivery request for one crowdfunding order. It shows the per-order amount from the launch
 * intent, loads a reward description for the order and a delivery address, and sends the request
 * with a remark. start passes orderId and the amount, and onCreate reads them. initData and
 * getAddInfo then fire Retrofit calls whose callbacks fill the TextViews. onResume takes addresId
 * from App, reloads the address and reattaches the apply button. Apply sends orderId, token,
 * remark and addresId to applyDeliver.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.com.robot.wlb.entity.RListEntity;
import com.lanvirio.app.com.robot.wlb.entity.SelectAddEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MyCrowdFunding1Service;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyCrowdApplyDeliveryActivity extends BaseActivity {

    private static final String TAG = MyCrowdApplyDeliveryActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.tv_phone)
    TextView mPhone;
    @Bind(R.id.tv_add)
    TextView mAdd;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_money)
    TextView mMoney;
    @Bind(R.id.et_remark)
    EditText mRemark;
    @Bind(R.id.btn_apply)
    Button mApply;
    @Bind(R.id.ll_select_address)LinearLayout mSelectAddress;

    /**
     * This screen's own order, read from the launching intent; it is the one Apply() sends.
     */
    private String orderId;
    /**
     * Holds the amount passed under the "once" extra key; it is shown in mMoney.
     */
    private String onceExpense;
    /**
     * Read from the remark field on each apply click, just before Apply, so Apply sends the text
     * as it stood at that moment.
     */
    private String remark;
    /**
     * Static and set only in onResume from App.getAddressId(). On the first onCreate in a process
     * it is still null, so the address requests made there go out with a null id.
     */
    private static String addresId;

    AddressListEntity.ListBean mDatas;

    /**
     * The extra keys "orderId" and "once" must match the reads in onCreate and initData.
     */
    public static void start(Context starter, String orderId, String onceExpense) {

            Intent intent = new Intent(starter, MyCrowdApplyDeliveryActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("once", onceExpense);
            starter.startActivity(intent);

    }

    @Override
    public void initTitle() {
        // Puts a back arrow on the left title text; tapping it finishes the screen.
        mTitlebar.initTitleWithLeftTxtDrawable("申请发货", "",R.drawable.btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }

        });
    }

    @Override
    public void initData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        String token = Config.getCacheToken(this);
        // Reads orderId from the intent directly rather than from the field, so the request uses
        // the extra whenever this runs.
        orderId = getIntent().getStringExtra("orderId");
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        // Only orderId goes with this request. A "success" reply has its msg parsed as
        // RListEntity, and the reward detail is written to mTitle; any other outcome ends in a
        // failure toast.
        Call<ResponseBean> call = myCrowdFunding1Service.getRecordInfo(orderId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                if (responseBean == null) {
                    showToastLong("获取数据失败");
                    return;
                }
                Log.i(TAG, "onResponse: " + responseBean.getStatus());
                switch (responseBean.getStatus()) {
                    case "success":
                        if (responseBean != null) {
                            String json = responseBean.getMsg();
                            Gson gson = new Gson();
                            Log.i(TAG, "onResponse: " + json);
                            RListEntity rListEntity = gson.fromJson(json, RListEntity.class);
                            Log.i(TAG, "onResponse: " + rListEntity.getRewardDetail());
                            mTitle.setText(rListEntity.getRewardDetail());
                        }
                        break;
                    default:
                        showToastLong("获取数据失败");
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                showToastLong("获取数据失败");
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before the extras are read, so mMoney can be set straight away.
        setContentView(R.layout.activity_apply_delivery);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        onceExpense = intent.getStringExtra("once");
        Log.i(TAG, "onCreate: " + orderId);
        Log.i(TAG, "onCreate: " + onceExpense);
        mMoney.setText(onceExpense);
        // getAddInfo runs twice here and again in onResume, so a first launch sends three address
        // requests. Each reply rewrites the same three TextViews, and the last one to arrive is
        // what stays on screen.
        getAddInfo();
        initData();
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remark = mRemark.getText().toString();
                Apply();
            }
        });
        getAddInfo();
    }

    /**
     * Requests the address for the token and addresId and parses msg as SelectAddEntity. The click
     * handler that opens the address picker is set once a non-null body arrives or the request
     * fails, so until then tapping the address row does nothing. A failure is logged.
     */
    private void getAddInfo() {

        // A new Retrofit instance is built for each call, as in initData and Apply; all of them
        // use the same base URL and the Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        String token = Config.getCacheToken(this);
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        Call<ResponseBean> call = myCrowdFunding1Service.getDefaultAddress(token, addresId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                // Any non-null body is taken as an address, without checking its status. Its msg
                // is parsed as SelectAddEntity, and province, city, area and detail are joined
                // with no separator, so "P"+"C"+"A"+"D" gives "PCAD".
                if (responseBean != null) {
                    String json = responseBean.getMsg();
                    Log.i(TAG, "onResponse: " + responseBean.getMsg());
                    Gson gson = new Gson();
                    SelectAddEntity selectAddEntity = gson.fromJson(json, SelectAddEntity.class);

                    mName.setText(selectAddEntity.getName());
                    mPhone.setText(selectAddEntity.getPhone());
                    mAdd.setText(selectAddEntity.getProvince()+selectAddEntity.getCity()+selectAddEntity.getArea()+selectAddEntity.getDetailAddress());
                    mSelectAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SelectAddressActivity.start(MyCrowdApplyDeliveryActivity.this);
                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
                mSelectAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectAddressActivity.start(MyCrowdApplyDeliveryActivity.this);
                    }
                });
            }
        });

    }

    public void Apply() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        String token = Config.getCacheToken(this);
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        // addresId is the value onResume last took from App, which is the same id the reloaded
        // address was requested with.
        Call<ResponseBean> call = myCrowdFunding1Service.applyDeliver(orderId, token, remark, addresId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                if (responseBean == null) {
                    showToastLong("申请发货失败");
                    return;
                }
               Log.i(TAG, "onResponse: "+responseBean.getStatus());
                // Only the status "success" counts and shows the success toast; any other status,
                // a null body or a network failure shows the failure toast. The screen stays open
                // in every case.
                switch (responseBean.getStatus()) {
                    case "success":
                        if (responseBean != null) {
                            String json = responseBean.getMsg();
                            Gson gson = new Gson();
                            showToastLong("申请发货成功");
                        }
                        break;
                    default:
                        showToastLong("申请发货失败");
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                showToastLong("申请发货失败");
            }
        });
    }
    /**
     * Every user message on this screen goes through this long toast.
     */
    private void showToastLong(String string) {
        Toast.makeText(MyCrowdApplyDeliveryActivity.this, string, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the address id from App on each resume, so both the reloaded address and the next
        // Apply use the id App holds at that point.
        addresId = App.getAddressId();
        getAddInfo();
        // Swaps in a listener equivalent to the one set in onCreate; either way a click reads the
        // remark and calls Apply.
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remark = mRemark.getText().toString();
                Apply();
            }
        });
    }
}
