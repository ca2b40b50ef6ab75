/*
 * Shows the refund details of one crowdfunding order and lets the user request a refund for it.
 * start passes an order id and a cost string as extras. onCreate shows the cost, then calls
 * initData, which fetches the order's record and fills the title, times, total invested and
 * present reward views. The apply button calls Apply, which sends the order id with the cached
 * token and closes the screen on a "success" status. Both requests are asynchronous Retrofit
 * calls; on Android, Retrofit runs their callbacks on the main thread, so they may touch the views
 * directly.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.RListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MyCrowdFunding1Service;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyCrowdApplyReFundActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.tv_project)
    TextView mProject;
    @Bind(R.id.tv_money)
    TextView mMoney;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_times)
    TextView mTimes;
    @Bind(R.id.tv_refund)
    TextView mReFund;
    @Bind(R.id.tv_refund_money)
    TextView mRefundMoney;
    @Bind(R.id.btn_apply)
    Button mApply;

    private String orderId;
    private static String addresId;
    private String remark;
    /**
     * Holds the "once" extra exactly as passed; it is shown in mMoney without parsing or
     * formatting.
     */
    private String onceExpense;

    private static final String TAG = MyCrowdApplyReFundActivity.class.getSimpleName();

    /**
     * The once argument is a display string, not a number; it goes straight into the money view.
     */
    public static void start(Context context, String orderId,String once) {
        Intent intent = new Intent(context, MyCrowdApplyReFundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("once",once);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_refund);
        // The layout must be set before ButterKnife.bind, and bind must run before initTitle uses
        // mTitlebar, or the view fields would still be null.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        //获取从上个页面传过来值
        Intent intent=getIntent();
        // orderId belongs to this instance of the screen, so each open screen keeps its own order.
        // Apply() reads it.
        orderId = intent.getStringExtra("orderId");
        onceExpense=intent.getStringExtra("once");
        Log.i(TAG, "onCreate: "+orderId);
        Log.i(TAG, "onCreate: "+onceExpense);

        //显示数据
        mMoney.setText(onceExpense);

        initData();
        // onResume installs an equivalent listener again, so this one is replaced each time the
        // screen resumes.
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Apply();
            }
        });
    }
    @Override
    public void initData() {
        //Gson 解析
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //获取从上个页面传过来值
        Intent intent=getIntent();
        orderId = intent.getStringExtra("orderId");
        Log.i(TAG, "initData: "+orderId);
        //使用动态代理,代理接口
        MyCrowdFunding1Service paymentService = retrofit.create(MyCrowdFunding1Service.class);
        // The record request sends only the order id; unlike applyRefund, it carries no token.
        Call<ResponseBean> call = paymentService.getRecordInfo(orderId);
        //异步请求
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors reach this
                // toast as well as replies that have no status.
                if (bean == null || bean.getStatus() == null) {
                    showToastLong("获取数据失败");
                    return;
                }
                Log.i(TAG, "onResponse: "+bean.getStatus());
                // Only the exact string "success" fills the views; any other status, for example
                // "fail", falls through to default and shows the error toast.
                switch (bean.getStatus()) {
                    case "success":
                        if (bean!=null) {
                            String data = bean.getMsg();
                            Gson gson = new Gson();
                            Log.i(TAG, "onResponse: "+data);
                            // msg carries a second JSON document as a string, which is parsed
                            // again here into RListEntity.
                            RListEntity entity = gson.fromJson(data, RListEntity.class);
                            Log.i(TAG, "onResponse: "+entity.getRewardDetail());
                            mTitle.setText(entity.getRewardDetail());
                            mTimes.setText(String.valueOf(entity.getTimes()));
                            // The tv_refund_money view shows the total invested amount, while
                            // tv_refund below shows the present reward money.
                            mRefundMoney.setText(String.valueOf(entity.getTotalInvestMoney()));
                            mReFund.setText(String.valueOf(entity.getPresentRewardMoney()));
                            }
                        break;
                    default:
                        showToastLong("获取数据失败");
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Reached when the request fails in transport or its body cannot be converted; the
                // views keep their previous text.
                showToastLong("获取数据失败");
            }
        });
    }

    //申请退款按钮申请事件
    public void Apply(){
        //Gson 解析
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取到token
        String token = Config.getCacheToken(this);
        //使用动态代理,代理接口
        MyCrowdFunding1Service paymentService = retrofit.create(MyCrowdFunding1Service.class);
        // The refund request sends the order id read in onCreate together with the token cached by
        // Config.
        Call<ResponseBean> call = paymentService.applyRefund(orderId,token);
        //异步请求
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null || bean.getStatus() == null) {
                    showToastLong("申请退款失败");
                    return;
                }
                Log.i(TAG, "onResponse: "+bean.getStatus());
                switch (bean.getStatus()) {
                    case "success":
                        if (bean!=null) {
                            String data = bean.getMsg();
                            Gson gson = new Gson();
                            showToastLong("申请退款成功");
                            // The screen closes only after a "success" status; on any failure it
                            // stays open, so the user can press apply again.
                            finish();
                        }
                        break;
                    default:
                        showToastLong("申请退款失败");
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                showToastLong("申请退款失败");
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title text and a back drawable on the left of the title bar; tapping that left
        // item finishes the activity.
        mTitlebar.initTitleWithLeftTxtDrawable("申请退款", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


    @Override
    public void initView() {

    }

    private void showToastLong(String string) {
        // Every toast here uses LENGTH_LONG and this activity as its context.
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        addresId= App.getAddressId();
        // Re-registers the apply click handler on each resume; it has the same effect as the one
        // set in onCreate.
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apply();
            }
        });
    }
}
