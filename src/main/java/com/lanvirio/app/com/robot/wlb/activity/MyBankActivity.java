/*
 * Shows the user's bank cards, but first asks the server whether the user's identity has been
 * verified. onCreate and onResume both call checkIdentity. When the first record it returns has a
 * flag of 1, toMyBank fetches the card list and puts a new adapter on the RecyclerView. Otherwise
 * the empty panel is shown, and its button opens a dialog saying verification is missing. If the
 * card request fails or reports no success, that same button opens the add-card screen instead.
 * The lifecycle methods and the network callbacks share mList and mAdapter, and they always switch
 * the two panels' visibility as a pair.
 */
package com.lanvirio.app.com.robot.wlb.activity;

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
import com.lanvirio.app.com.robot.wlb.adapter.MyBankListAdapter;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.CertifitionCheckEntity;
import com.lanvirio.app.com.robot.wlb.entity.MyBankListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.CertificationService;
import com.lanvirio.app.com.robot.wlb.network.api.MyBankService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyBankActivity extends BaseActivity implements View.OnClickListener {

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

    private static final String TAG = MyBankActivity.class.getSimpleName();

    MyBankListAdapter mAdapter;
    /**
     * Starts as an empty ArrayList, so the adapter built in onCreate has a list before any
     * response arrives. toMyBank replaces it with the parsed list. The ArrayList cast matches what
     * Gson builds for a List type.
     */
    List<MyBankListEntity> mList = new ArrayList<>();


    /**
     * Launches the screen from any Context with no extras, so all the data it shows is fetched
     * from the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyBankActivity.class);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields are bound before super.onCreate runs, so they are
        // already set when the base class's onCreate executes.
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyBankListAdapter(MyBankActivity.this, (ArrayList<MyBankListEntity>) mList);
        mRecyclerView.setAdapter(mAdapter);
        // Android calls onResume right after onCreate, and onResume runs this check again, so a
        // first launch sends two identity requests.
        checkIdentity();
        super.onCreate(savedInstanceState);

    }


    /**
     * Builds a Retrofit client with a Gson converter and sends the cached token to the
     * identity-check endpoint. The callback then decides which panel to show. On Android, Retrofit
     * delivers enqueue callbacks on the main thread, so they can change views directly.
     */
    private void checkIdentity() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //获取Token
        String token = Config.getCacheToken(this);

        CertificationService service = retrofit.create(CertificationService.class);
        Call<ResponseBean> call = service.checkIdentity(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit gives a null body for a non-2xx reply, and in that case the screen is
                // left as it is.
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // Any status other than "success" goes to default and gets the unverified panel.
                // getStatus has to be non-null, or the toString call throws.
                switch (bean.getStatus().toString()) {
                    case "success":
                        if (bean == null) {
                            return;
                        } else {
                            String data = bean.getMsg();
                            Log.i(TAG, "onResponse: " + data);
                            Gson gson = new Gson();
                            // For this endpoint, msg holds a JSON array as a string. Only element
                            // 0 is read, so an empty array would throw an
                            // IndexOutOfBoundsException.
                            List<CertifitionCheckEntity> mDatas = gson.fromJson(data, new TypeToken<List<CertifitionCheckEntity>>() {
                            }.getType());
                            Log.i(TAG, "onResponse: " + mDatas.get(0).getLegalFlag());
                            // A flag of 1 goes on to load the cards. Any other value, for example
                            // 0, shows the empty panel whose button only explains that the user is
                            // not verified.
                            switch (mDatas.get(0).getLegalFlag()) {
                                //Flag=1 表示已经认证
                                case 1:
                                    // 跳转到银行卡页面
                                    toMyBank();

                                    break;
                                default:
                                    // The button's listener is replaced on each response, so
                                    // whichever response arrives last decides what a tap does.
                                    mBankNo.setVisibility(View.VISIBLE);
                                    mBankList.setVisibility(View.GONE);
                                    mGoBank.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new CommonDialog(MyBankActivity.this).builder()
                                                    .setTitle("提示")
                                                    .setContentMsg("您还未实名认证\n不能绑定银行卡")
                                                    .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                                        @Override
                                                        public void onNegative(View v) {
                                                            ToastUtils.showShort("取消");
                                                        }
                                                    }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                                @Override
                                                public void onPositive(View view) {
                                                }
                                            })
                                                    .show();

                                        }
                                    });


                                    break;
                            }

                        }
                        break;
                    // A non-success status gets the same panel and dialog as an unverified flag.
                    default:
                        mBankNo.setVisibility(View.VISIBLE);
                        mBankList.setVisibility(View.GONE);
                        mGoBank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new CommonDialog(MyBankActivity.this).builder()
                                        .setTitle("提示")
                                        .setContentMsg("您还未实名认证\n不能绑定银行卡")
                                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                            @Override
                                            public void onNegative(View v) {
                                                ToastUtils.showShort("取消");
                                            }
                                        }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View view) {
                                    }
                                })
                                        .show();

                            }
                        });
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A failed identity request is only logged, and both panels keep whatever
                // visibility they had before.
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Fetches the card list with the same token and client setup. It is only called after the
     * identity check returns a flag of 1.
     */
    private void toMyBank() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //获取Token
        String token = Config.getCacheToken(this);

        MyBankService service = retrofit.create(MyBankService.class);
        Call<ResponseBean> call = service.toMybank(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                switch (bean.getStatus()) {
                    case "success":
                        if (bean == null) {
                            return;
                        } else {
                            // The list panel is made visible before the data is parsed. If msg is
                            // "[]", the list shows but stays blank.
                            mBankList.setVisibility(View.VISIBLE);
                            mBankNo.setVisibility(View.GONE);
                            String data = bean.getMsg();
                            Gson gson = new Gson();
                            // mList is replaced rather than filled in place, so a new adapter has
                            // to be built and set. The adapter created in onCreate or onResume
                            // still holds the old list.
                            mList = gson.fromJson(data, new TypeToken<List<MyBankListEntity>>() {
                            }.getType());
                            mAdapter = new MyBankListAdapter(MyBankActivity.this, (ArrayList<MyBankListEntity>) mList);
                            mRecyclerView.setAdapter(mAdapter);

                        }

                        break;
                    default:
                        // The user is verified at this point, so the empty panel's button opens
                        // the first add-card step instead of the warning dialog.
                        mBankList.setVisibility(View.GONE);
                        mBankNo.setVisibility(View.VISIBLE);
                        mGoBank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 跳转到添加银行卡的申请界面
                                MyBankCardAdd1Activity.start(MyBankActivity.this);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A network failure is handled the same way as a non-success status: the user can
                // still start adding a card.
                mBankList.setVisibility(View.GONE);
                mBankNo.setVisibility(View.VISIBLE);
                mGoBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到添加银行卡的申请界面
                        MyBankCardAdd1Activity.start(MyBankActivity.this);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initTitle() {
        // Sets the bank card title with a back drawable on the left text; tapping that text
        // finishes this activity.
        mTitlebar.initTitleWithLeftTxtDrawable("银行卡", "", R.drawable.btn_back_sel, 5);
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

    @Override
    protected void onResume() {
        // Rebuilds the layout manager and an adapter over the current mList, then re-runs the
        // check. Coming back from the add-card screens therefore reloads the card state.
        super.onResume();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyBankListAdapter(MyBankActivity.this, (ArrayList<MyBankListEntity>) mList);
        mRecyclerView.setAdapter(mAdapter);
        checkIdentity();
    }

    @Override
    public void setListener() {

    }
}
