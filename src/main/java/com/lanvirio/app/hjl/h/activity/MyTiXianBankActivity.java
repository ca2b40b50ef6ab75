/*
 * Shows the user's bank cards for withdrawal, after first checking identity verification. onCreate
 * binds the views, installs an adapter over an empty list on a vertical RecyclerView and calls
 * checkIdentity. If the first returned entry has legal flag 1, toMyBank loads the cards; any other
 * flag, status or failure shows the unverified panel. toMyBank either replaces the list and
 * adapter with the parsed cards or shows the no-card panel, whose button opens the add-card
 * screen. Each request builds its own Retrofit instance and sends the token from Config.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.BaseActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd1Activity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.CertifitionCheckEntity;
import com.lanvirio.app.com.robot.wlb.entity.MyBankListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.CertificationService;
import com.lanvirio.app.com.robot.wlb.network.api.MyBankService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.adapter.MyBankListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyTiXianBankActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.bank_no)
    LinearLayout mBankNo;
    @Bind(R.id.btn_go_bank)
    Button mGoBank;
    @Bind(R.id.bank_list)
    LinearLayout mBankList;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private static final String TAG=MyTiXianBankActivity.class.getSimpleName();
    MyBankListAdapter mAdapter;
    /**
     * Starts empty and is replaced, not appended to, when cards load. The adapter created in
     * onCreate keeps pointing at this first empty list.
     */
    List<MyBankListEntity> mList = new ArrayList<>();

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyTiXianBankActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identity request is only queued before super.onCreate. Its callback arrives later,
        // after creation has finished.
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The cast holds because mList is still the ArrayList created at its declaration.
        mAdapter = new MyBankListAdapter(MyTiXianBankActivity.this, (ArrayList<MyBankListEntity>) mList);
        mRecyclerView.setAdapter(mAdapter);
       checkIdentity();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {


    }

    /**
     * Asks the certification service whether the cached token's user is verified, and picks the
     * panel from the answer.
     */
    private void checkIdentity() {

        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl("https://app.service.example/")

                .addConverterFactory(GsonConverterFactory.create())

                .build();
        String token = Config.getCacheToken(MyTiXianBankActivity.this);

        CertificationService service = retrofit.create(CertificationService.class);
        retrofit2.Call<ResponseBean> call = service.checkIdentity(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A null body is mapped to an empty string, so it takes the default branch and
                // shows the unverified panel, just like any status other than "success".
                switch (bean == null ? "" : bean.getStatus().toString()) {
                    case "success":
                        if (bean != null) {
                            final String data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            Gson gson = new Gson();


                            // The message text is itself a JSON array of check entries, and only
                            // the first entry's legal flag decides the path.
                            final List<CertifitionCheckEntity> mDatas = gson.fromJson(data, new TypeToken<List<CertifitionCheckEntity>>() {
                            }.getType());
                            Log.i(TAG, "onResponse: " + mDatas.get(0).getLegalFlag());
                            // Flag 1 loads the cards. Flag 0 has no break and falls into default,
                            // so 0 and every other value, for example 2, show the unverified
                            // panel.
                            switch (mDatas.get(0).getLegalFlag()) {
                                case 1:
                                    toMyBank();
                                    break;


                                case 0:

                                default:
                                    showUnverified();
                                    break;

                            }
                        }
                        break;

                    default:
                        showUnverified();
                        break;
                }


            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
                // A failed request is treated as unverified, so no card list is shown.
                showUnverified();
            }
        });

    }

    /**
     * Shows the unverified panel. Tapping it explains that a card needs a verified identity.
     * Setting the listener replaces any earlier one, so repeated responses do not stack dialogs.
     */
    private void showUnverified() {
        mBankNo.setVisibility(View.VISIBLE);
        mBankList.setVisibility(View.GONE);
        mGoBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(MyTiXianBankActivity.this).builder()
                        .setTitle("提示")
                        .setContentMsg("您还未实名认证\n不能绑定银行卡")
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {
                                ToastUtils.showShort("取消");
                            }
                        })
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Fetches the card list and switches between the list panel and the no-card panel.
     */
    private void toMyBank() {

        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl("https://app.service.example/")

                .addConverterFactory(GsonConverterFactory.create())

                .build();
        String token = Config.getCacheToken(MyTiXianBankActivity.this);

        MyBankService service = retrofit.create(MyBankService.class);
        retrofit2.Call<ResponseBean> call = service.toMybank(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // As in checkIdentity, a null body becomes an empty string and takes the default
                // branch.
                switch (bean == null ? "" : bean.getStatus()) {
                    case "success":
                        if (bean != null) {
                            mBankList.setVisibility(View.VISIBLE);
                            mBankNo.setVisibility(View.GONE);
                            String data = bean.getMsg();
                            Gson gson = new Gson();

                            // Gson builds an ArrayList for a List type, which keeps the cast on
                            // the next line valid. A fresh adapter is installed, so the one from
                            // onCreate is dropped.
                            mList = gson.fromJson(data, new TypeToken<List<MyBankListEntity>>() {
                            }.getType());
                            mAdapter = new MyBankListAdapter(MyTiXianBankActivity.this, (ArrayList<MyBankListEntity>) mList);
                            mRecyclerView.setAdapter(mAdapter);


                        }
                        break;


                    // Any non-success status shows the no-card panel. Its button is rebound to
                    // open the add-card screen, replacing any listener set earlier.
                    default:
                        mBankList.setVisibility(View.GONE);
                        mBankNo.setVisibility(View.VISIBLE);

                        mGoBank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyBankCardAdd1Activity.start(MyTiXianBankActivity.this);

                            }
                        });
                        break;
                }


            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBean> call, Throwable t) {
                // A failed request is handled like a non-success status.
                mBankList.setVisibility(View.GONE);
                mBankNo.setVisibility(View.VISIBLE);

                mGoBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyBankCardAdd1Activity.start(MyTiXianBankActivity.this);

                    }
                });

            }
        });

    }

    @Override
    public void initTitle() {
        // Sets the title text and back drawable; the left control finishes the activity.
        mTitlebar.initTitleWithLeftTxtDrawable("银行卡", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new com.lanvirio.app.com.robot.wlb.widget.TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }


    /**
     * Required by View.OnClickListener; the buttons on this screen use their own anonymous
     * listeners instead.
     */
    @Override
    public void onClick(View v) {

    }
}
