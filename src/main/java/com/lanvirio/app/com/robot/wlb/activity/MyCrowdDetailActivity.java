/*
 * Shows the details of one crowdfunding order on a screen with three alternative panels, chosen
 * from the launch intent's "type" and "reward_flag" extras. start packs the order id, support
 * tier, type and flag into the intent, and onCreate reads them back, shows one panel and calls the
 * matching loader. Each of loadData1, loadData2 and loadData3 fetches the same record by order id,
 * parses the JSON held in the response's msg field into MyCrowdDetailEntity, and fills only the
 * views whose ids end in 1, 2 or 3. The pending request is kept in mCall so that onDestroy can
 * cancel it, and a canceled call ends silently in onFailure.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyCrowdDetailEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MyCrowdFunding1Service;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 众筹订单详情
 */

public class MyCrowdDetailActivity extends BaseActivity  {
    private static final String TAG=MyCrowdDetailActivity.class.getSimpleName();
    @Bind(R.id.titlebar) TitleBarView titleBar;
    @Bind(R.id.detail_done) LinearLayout mCrowdDetailDone;
    @Bind(R.id.detail_ing_wait) LinearLayout mCrowdDetailIngWait;
    @Bind(R.id.detail_ing_apply) LinearLayout mCrowdDetailIngApply;
    @Bind(R.id.project_icon_url1) ImageView mProIconUrl1;
    @Bind(R.id.project_icon_url2) ImageView mProIconUrl2;
    @Bind(R.id.project_icon_url3) ImageView mProIconUrl3;
    @Bind(R.id.project_title1) TextView mProTitle1;
    @Bind(R.id.project_title2) TextView mProTitle2;
    @Bind(R.id.project_title3) TextView mProTitle3;
    @Bind(R.id.onceexpense1) TextView mOnceExpense1;
    @Bind(R.id.onceexpense2) TextView mOnceExpense2;
    @Bind(R.id.onceexpense3) TextView mOnceExpense3;
    @Bind(R.id.rewardtime) TextView mRewardTime;
    @Bind(R.id.money_onceexpense1) TextView mMoneyOnceExp1;
    @Bind(R.id.money_onceexpense2) TextView mMoneyOnceExp2;
    @Bind(R.id.money_onceexpense3) TextView mMoneyOnceExp3;
    @Bind(R.id.times1) TextView mTimes1;
    @Bind(R.id.times2) TextView mTimes2;
    @Bind(R.id.times3) TextView mTimes3;
    @Bind(R.id.rewarddetail1) TextView mRewarddetail1;
    @Bind(R.id.rewarddetail2) TextView mRewarddetail2;
    @Bind(R.id.rewarddetail3) TextView mRewarddetail3;
    @Bind(R.id.paymoney1) TextView mPayMoney1;
    @Bind(R.id.paymoney2) TextView mPayMoney2;
    @Bind(R.id.paymoney3) TextView mPayMoney3;
    @Bind(R.id.paymenttime1) TextView mPayMentTime1;
    @Bind(R.id.paymenttime2) TextView mPayMentTime2;
    @Bind(R.id.paymenttime3) TextView mPayMentTime3;
    @Bind(R.id.presentrewardmoney1) TextView mPresentReMoney;
    @Bind(R.id.btn_fahuo) Button mFahuo;
    @Bind(R.id.btn_tuikuan) Button mTuikuan;
    @Bind(R.id.unionNo3) TextView mUnionNo3;
    @Bind(R.id.unionNo2) TextView mUnionNo2;


    private int type;
    private String remark;
    /**
     * Static, so it is shared by every instance of this screen. The delivery and refund buttons
     * read it when clicked, not when their listeners are created.
     */
    private static String orderId;
    private String onceExpense;

    private int crowdtype;
    private boolean flag;
    private boolean rewardApplyFlag;
    private String unionTradeNo;
    /**
     * Holds the most recently enqueued request. Only one loader runs per onCreate, so this is the
     * one that onDestroy cancels.
     */
    private Call<ResponseBean> mCall;

    private static String addresId;

    /**
     * Launches the screen with the order id, the support tier ("once"), the order type and the
     * reward-applied flag. The extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String orderId, String onceExpense, int type,boolean isRewardApplyFlag) {
        Intent intent = new Intent(context, MyCrowdDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("once",onceExpense);
        intent.putExtra("type",type);
        intent.putExtra("reward_flag",isRewardApplyFlag);
        context.startActivity(intent);
    }


    /**
     * setContentView and ButterKnife.bind run before super.onCreate, so the bound views, including
     * titleBar used by initTitle, are already set when the base class starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_crowd_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // onceExpense comes only from the intent; the buttons in loadData3 forward this value, not
        // the amount returned by the server.
        orderId=intent.getStringExtra("orderId");
        onceExpense=intent.getStringExtra("once");
        // A missing extra defaults to 0, so an intent without "type" is treated as in progress.
        crowdtype=intent.getIntExtra("type",0);//0:众筹进行中 1.众筹已结束
        // The default is true, so an intent with neither extra lands in the applied branch and
        // loadData3.
        rewardApplyFlag=intent.getBooleanExtra("reward_flag",true);//true:已申请 false：未申请
        Log.i(TAG, "onCreate: "+orderId);
        Log.i(TAG, "onCreate: "+onceExpense);
        Log.i(TAG, "onCreate: "+crowdtype);
        Log.i(TAG, "onCreate: "+rewardApplyFlag);
        // Any type other than 0 or 1 matches no branch: the panels keep the visibility set in the
        // layout, and no request is made.
        if(crowdtype==1){
            mCrowdDetailDone.setVisibility(View.VISIBLE);
            mCrowdDetailIngWait.setVisibility(View.GONE);
            mCrowdDetailIngApply.setVisibility(View.GONE);
            loadData1();
        }else if(crowdtype==0&&rewardApplyFlag){//已申请
            mCrowdDetailDone.setVisibility(View.GONE);
            mCrowdDetailIngWait.setVisibility(View.GONE);
            mCrowdDetailIngApply.setVisibility(View.VISIBLE);
            loadData3();
        }else if (crowdtype==0&&!rewardApplyFlag){//未申请
            mCrowdDetailDone.setVisibility(View.GONE);
            mCrowdDetailIngWait.setVisibility(View.VISIBLE);
            mCrowdDetailIngApply.setVisibility(View.GONE);
            loadData2();
        }


    }

    @Override
    public void initData() {
    }
    /**
     * Loads the record for an in-progress order whose reward has not been applied for, and fills
     * the suffix-2 views plus the single reward-time view.
     */
    public void loadData2(){//众筹进行中
        // A new Retrofit instance is built on every call. The path and the query come from
        // MyCrowdFunding1Service, and Gson converts the top-level response into ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.crowdshop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String token= Config.getCacheToken(MyCrowdDetailActivity.this);
        // Re-reads the order id from the intent and overwrites the shared static field.
        orderId=getIntent().getStringExtra("orderId");
        Log.i(TAG, "initData: "+ orderId);
        Log.i(TAG, "initData: token present "+ (token != null));
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        Call<ResponseBean> call = myCrowdFunding1Service.getRecordInfo(orderId);


        // Stored before enqueueing, so a destroy that happens while the request is in flight can
        // cancel it.
        mCall = call;
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                // Retrofit's body() is null for a non-2xx status or an unparseable body; both
                // cases show the same failure toast as a bad status.
                ResponseBean body = response.body();
                if (body == null) {
                    showToastLong("获取数据失败");
                    return;
                }
                Log.i(TAG, "onResponse: "+body.getStatus());
                // Only the literal status "success" fills the screen; any other value falls to the
                // default toast.
                switch (body.getStatus()){
                    case "success":
                        if (body != null) {
                            String msg=body.getMsg();
                            Gson gson=new Gson();
                            Log.i(TAG, "订单详情"+msg);
                            // msg holds a JSON string that is parsed a second time into the detail
                            // entity. The outer ResponseBean conversion does not do this.
                            MyCrowdDetailEntity myCrowdDetailEntity = gson.fromJson(msg, MyCrowdDetailEntity.class);
                            Glide.with(MyCrowdDetailActivity.this)
                                    .load(myCrowdDetailEntity.getProjectIconUrl()).placeholder(R.drawable.bitmap1)
                                    .into(mProIconUrl2);//众筹进行中
                            mProTitle2.setText(myCrowdDetailEntity.getProjectName());
                            mRewardTime.setText(String.valueOf(myCrowdDetailEntity.getRewardTime()));
                            // The tier is shown twice: if getOnceExpense() returns 50, this view
                            // reads "支持档位:¥50" and the next one reads "¥50".
                            mOnceExpense2.setText("支持档位:¥"+String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            mMoneyOnceExp2.setText("¥"+ String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            // For a count of 3, this shows "x3".
                            mTimes2.setText("x"+myCrowdDetailEntity.getTimes());
                            mRewarddetail2.setText(myCrowdDetailEntity.getRewardDetail());
                            mPayMoney2.setText("¥"+ String.valueOf(myCrowdDetailEntity.getPayMoney()));
                            mPayMentTime2.setText("下单时间:"+ myCrowdDetailEntity.getPaymentTime());
                            mUnionNo2.setText("订单编号:"+myCrowdDetailEntity.getUnionTradeNo());
                            }
                        break;
                    default:
                        showToastLong("获取数据失败");
                        break;
                }

            }


            // Cancellation through onDestroy is delivered here, and the isCanceled check keeps it
            // from toasting on a closing screen. Network and conversion errors do show the toast.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showToastLong("获取数据失败");
            }
        });

    }
    /**
     * Loads the record for an in-progress order whose reward has been applied for, fills the
     * suffix-3 views and wires the delivery and refund buttons.
     */
    public void loadData3(){//众筹进行中
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.crowdshop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String token= Config.getCacheToken(MyCrowdDetailActivity.this);
        orderId=getIntent().getStringExtra("orderId");
        Log.i(TAG, "initData: "+ orderId);
        Log.i(TAG, "initData: token present "+ (token != null));
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        Call<ResponseBean> call = myCrowdFunding1Service.getRecordInfo(orderId);


        mCall = call;
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                ResponseBean body = response.body();
                if (body == null) {
                    showToastLong("获取数据失败");
                    return;
                }
                Log.i(TAG, "onResponse: "+body.getStatus());
                switch (body.getStatus()){
                    case "success":
                        if (body != null) {
                            String msg=body.getMsg();
                            Gson gson=new Gson();
                            Log.i(TAG, "订单详情"+msg);
                            MyCrowdDetailEntity myCrowdDetailEntity =gson.fromJson(msg, MyCrowdDetailEntity.class);
                            Glide.with(MyCrowdDetailActivity.this)
                                    .load(myCrowdDetailEntity.getProjectIconUrl()).placeholder(R.drawable.bitmap1)
                                    .into(mProIconUrl3);
                            mProTitle3.setText(myCrowdDetailEntity.getProjectName());
                            mOnceExpense3.setText("支持档位:¥"+String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            mMoneyOnceExp3.setText("¥"+ String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            mTimes3.setText("x"+myCrowdDetailEntity.getTimes());
                            mRewarddetail3.setText(myCrowdDetailEntity.getRewardDetail());
                            mUnionNo3.setText("订单编号:"+myCrowdDetailEntity.getUnionTradeNo());
                            mPayMoney3.setText("¥"+ String.valueOf(myCrowdDetailEntity.getPayMoney()));
                            mPayMentTime3.setText("下单时间:"+ myCrowdDetailEntity.getPaymentTime());
                            // The listeners are attached only after a successful response, so
                            // before that, or after a failed load, both buttons do nothing when
                            // tapped.
                            mFahuo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the static orderId and the intent's onceExpense as
                                    // they are at the moment of the click.
                                    MyCrowdApplyDeliveryActivity.start(MyCrowdDetailActivity.this, orderId,onceExpense);
                                }
                            });
                                mTuikuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MyCrowdApplyReFundActivity.start(MyCrowdDetailActivity.this, orderId,onceExpense);
                                    }
                                });
                            }
                        break;
                    default:
                            showToastLong("获取数据失败");
                        break;
                }

            }


            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showToastLong("获取数据失败");
            }
        });

    }
    /**
     * Loads the record for an ended order and fills the suffix-1 views. This is the only loader
     * that shows the present reward amount, and it shows no order number.
     */
    public void loadData1(){//众筹已结束
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.crowdshop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String token= Config.getCacheToken(MyCrowdDetailActivity.this);
        orderId=getIntent().getStringExtra("orderId");
        Log.i(TAG, "initData: "+ orderId);
        Log.i(TAG, "initData: token present "+ (token != null));
        MyCrowdFunding1Service myCrowdFunding1Service = retrofit.create(MyCrowdFunding1Service.class);
        Call<ResponseBean> call = myCrowdFunding1Service.getRecordInfo(orderId);


        mCall = call;
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide refuses a screen the user has left.
                if (isFinishing()) {
                    return;
                }
                ResponseBean body = response.body();
                if (body == null) {
                    showToastLong("获取数据失败");
                    return;
                }
                Log.i(TAG, "onResponse: "+body.getStatus());
                switch (body.getStatus()){
                    case "success":
                        if (body != null) {
                            String msg=body.getMsg();
                            Gson gson=new Gson();
                            Log.i(TAG, "订单详情"+msg);
                            MyCrowdDetailEntity myCrowdDetailEntity =gson.fromJson(msg, MyCrowdDetailEntity.class);
                            Glide.with(MyCrowdDetailActivity.this)
                                    .load(myCrowdDetailEntity.getProjectIconUrl()).placeholder(R.drawable.bitmap1)
                                    .into(mProIconUrl1);
                            mProTitle1.setText(myCrowdDetailEntity.getProjectName());
                            mOnceExpense1.setText("支持档位:¥"+String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            mMoneyOnceExp1.setText("¥"+ String.valueOf(myCrowdDetailEntity.getOnceExpense()));
                            mTimes1.setText("x"+myCrowdDetailEntity.getTimes());
                            mRewarddetail1.setText(myCrowdDetailEntity.getRewardDetail());
                            mPayMoney1.setText("¥"+ String.valueOf(myCrowdDetailEntity.getPayMoney()));
                            // If getPresentRewardMoney() returns 120, this view reads "¥120".
                            mPresentReMoney.setText("¥"+ String.valueOf(myCrowdDetailEntity.getPresentRewardMoney()));
                            mPayMentTime1.setText("下单时间:"+ myCrowdDetailEntity.getPaymentTime());
                        }
                        break;
                    default:
                        showToastLong("获取数据失败");
                        break;
                }

            }


            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showToastLong("获取数据失败");
            }
        });

    }



    @Override
    public void setListener() {
    }

    @Override
    public void initTitle() {
        // Sets the title "订单详情" with a back drawable on the left text. The empty string and the 5
        // are passed through to TitleBarView unchanged.
        titleBar.initTitleWithLeftTxtDrawable("订单详情","",R.drawable.btn_back_sel, 5);
        titleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                // Closing goes through finish, so any pending request is canceled in onDestroy.
                finish();
            }
        });

    }

    @Override
    public void initView() {


    }

    /**
     * All load failures, whether transport, HTTP or status failures, share this single long toast.
     */
    private void showToastLong(String string) {
        Toast.makeText(MyCrowdDetailActivity.this, string, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the static address id from App on each resume.
        addresId=App.getAddressId();
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate chose no branch, because each loader assigns mCall before
        // enqueueing.
        if (mCall != null) {
            // Canceling makes Retrofit deliver onFailure with the call marked as canceled, which
            // the callbacks check so they return without touching the UI.
            mCall.cancel();
        }
        super.onDestroy();
    }

}
