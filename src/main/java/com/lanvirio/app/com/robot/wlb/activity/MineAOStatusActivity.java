/*
 * Shows the status of one activity, keyed by a base id. The organizer and reward name come
 * straight from the launch intent, and the rest comes from two remote calls. initData fetches
 * published progress. A non-empty list picks between the apply-delivery and done buttons from its
 * first entry, while an exact "[]" shows the in-progress panel and chains initData2. initData2
 * fetches publishing progress and fills in the participation percent, surplus and total
 * participant texts. Each branch of initData makes one of the three panels visible and hides the
 * other two.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.StatusEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MineAdultOnselfService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Desc：${活动状态}
 */
public class MineAOStatusActivity extends BaseActivity {
    private static final String TAG = MineAOStatusActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.tv_organizer)
    TextView mOrganizer;
    @Bind(R.id.tv_rewardname)
    TextView mRewardName;
    @Bind(R.id.btn_apply_deli)
    Button mApplyDeli;
    @Bind(R.id.btn_done)
    Button mDone;
    @Bind(R.id.ll_status_ing)
    LinearLayout mStatusIng;
    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_participatePercent)
    TextView mParticipatePercent;
    @Bind(R.id.tv_surplus)
    TextView mSurplus;
    @Bind(R.id.tv_total_participant)
    TextView mtotalParticipant;

    /**
     * baseId is static, so all instances share it and it holds the value read by the most recent
     * onCreate. Both requests send whatever it holds when they run.
     */
    private static String baseId;
    private String organizer;
    private String rewardname;
    private String iconurl;
    private String token;

    /**
     * The extra keys here must match those read in onCreate.
     */
    public static void start(Context context, String baseId, String organizer, String rewardname) {
        Intent intent = new Intent(context, MineAOStatusActivity.class);
        intent.putExtra("baseId", baseId);
        intent.putExtra("organizer", organizer);
        intent.putExtra("rewardname", rewardname);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.view_adult_oneself_status_ing);
        // The views must be bound before the texts are set just below, since they are null until
        // then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent!=null) {
            baseId = intent.getStringExtra("baseId");
            organizer = intent.getStringExtra("organizer");
            rewardname = intent.getStringExtra("rewardname");
            iconurl = intent.getStringExtra("iconurl");
        }
        // A missing extra leaves null here, which the TextView shows as empty text.
        mOrganizer.setText(organizer);
        mRewardName.setText(rewardname);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setListener() {

    }

    /**
     * Sends the cached token and baseId. The callback runs on the main thread, so it can change
     * view visibility directly.
     */
    @Override
    public void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(this);
        MineAdultOnselfService service = retrofit.create(MineAdultOnselfService.class);
        Call<ResponseBean> call = service.getActivityPublishedProgress(token, baseId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A missing body, as with an unsuccessful HTTP status, leaves every panel as it
                // was.
                if (bean == null) {
                    return;
                }
                Log.i(TAG, "成人达己"+bean.getMsg());

                // msg is compared as raw JSON text, so only the exact string "[]" counts as an
                // empty list here.
                if (!bean.getMsg().equals("[]")) {
                    String Data = bean.getMsg();
                    Gson gson = new Gson();
                    List<StatusEntity> list = gson.fromJson(Data, new TypeToken<List<StatusEntity>>() {
                    }.getType());
                    StatusEntity mDatas;
                    mDatas = list.get(0);
                    // Only the first entry is read. With no application object it shows the
                    // apply-delivery button, and with any application it shows the done button.
                    if (mDatas.getApplication() == null) {
                        Log.i(TAG,"成人达己申请发货 "+bean.getMsg());
                        mApplyDeli.setVisibility(View.VISIBLE);
                        mStatusIng.setVisibility(View.GONE);
                        mDone.setVisibility(View.GONE);
                    } else {
                        Log.i(TAG,"成人达己已完成 "+bean.getMsg());
                        mDone.setVisibility(View.VISIBLE);
                        mApplyDeli.setVisibility(View.GONE);
                        mStatusIng.setVisibility(View.GONE);
                    }


                } else if (bean.getMsg().equals("[]")) {
                    mDone.setVisibility(View.GONE);
                    mApplyDeli.setVisibility(View.GONE);
                    mStatusIng.setVisibility(View.VISIBLE);
                    initData2();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Fills the in-progress panel's counts from the first entry of the publishing-progress list.
     */
    public void initData2() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(this);
        MineAdultOnselfService service = retrofit.create(MineAdultOnselfService.class);
        Call<ResponseBean> call = service.getActivityPublishingProgress(token, baseId);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                Log.i(TAG, "成人达己未筹集1"+bean.getMsg());
                if (bean.getMsg() != null) {
                    String Data = bean.getMsg();
                    Log.i(TAG, "成人达己未筹集"+bean.getMsg());
                    Gson gson = new Gson();
                    List<StatusEntity> list = gson.fromJson(Data, new TypeToken<List<StatusEntity>>() {
                    }.getType());
                    // An empty or unparseable-to-null list leaves the three count texts unchanged.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    StatusEntity mDatas;
                    mDatas =  list.get(0);
                    mParticipatePercent.setText(String.valueOf(mDatas.getParticipatePercent()));
                    // Surplus is shown as a whole number: a value of 3.0 comes out as "3", and
                    // 12.7 as "12", because intValue drops the fraction.
                    mSurplus.setText(String.valueOf(((Number) mDatas.getSurplus()).intValue()));
                    mtotalParticipant.setText(String.valueOf(mDatas.getTotalParticipant()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
        // Sets the title with a back drawable on the left, and tapping it finishes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("活动状态", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
