/*
 * Fills an asset screen from three independent Retrofit requests, each sending the cached token,
 * and writes each reply into its own set of views: avatar, name, total assets and balance; level
 * icon and level name; accumulated income. Each reply carries its payload as a JSON string in its
 * msg field, which is decoded a second time with Gson when status is "success"; any other status
 * shows a dialog that offers the login screen. mChongzhi, mTixian, mSeeDetail and mSeeInvest open
 * other activities. The R.id.tixianLR row checks the stored token on a background thread and opens
 * a popup; its withdraw button posts a form and picks one of four screens from the returned
 * status. All @Bind fields are filled by MyAssetActivity$$ViewBinder, so no method here may read
 * them before binding.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.AssEntity;
import com.lanvirio.app.com.robot.wlb.entity.CurrentLoginMemberLevelEntity;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.CircleImageView;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.AllProductActivity;
import com.lanvirio.app.hjl.h.activity.TBDActivity;
import com.lanvirio.app.hjl.h.activity.TiXianActivity;
import com.lanvirio.app.hjl.h.custom.CustomPopWindow;
import com.lanvirio.app.hjl.h.model.BankBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.lanvirio.app.hjl.h.util.TokenUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的资产
 */

public class MyAssetActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MyAssetActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.tv_total_assets)
    TextView mTotalAssets;
    @Bind(R.id.btn_see_detail)
    Button mSeeDetail;
    @Bind(R.id.iv_user_icon)
    CircleImageView mUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mUserName;
    @Bind(R.id.iv_member_level)
    ImageView mIconMemberLevel;
    @Bind(R.id.tv_member_level)
    TextView mMemberLevel;
    @Bind(R.id.tv_balance)
    TextView mBalance;
    @Bind(R.id.tv_invest)
    TextView mInvest;
    @Bind(R.id.ll_see_invest)
    LinearLayout mSeeInvest;
    @Bind(R.id.ll_my_coassert)
    LinearLayout mMycoassert;
    @Bind(R.id.tbdLR)
    LinearLayout mTbdLR;
    @Bind(R.id.tixianLR)
    LinearLayout mTixianLR;
    @Bind(R.id.ll_tixian)
    LinearLayout mTixian;
    @Bind(R.id.ll_chongzhi)
    LinearLayout mChongzhi;

    /**
     * Expects an Activity context: no FLAG_ACTIVITY_NEW_TASK is added, and Android can refuse to
     * start an activity this way from a non-Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyAssetActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so all fifteen @Bind fields
        // already hold their views while the base class's onCreate executes.
        setContentView(R.layout.activity_my_asset);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the two rows that get no other listener and starts the three loads. The loads run at
     * the same time and their replies can arrive in any order, which does no harm because each
     * reply writes only its own views.
     */
    @Override
    public void initData() {
        mChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRechargeListActivity.start(MyAssetActivity.this);
            }
        });
        mTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyWithDrawActivity.start(MyAssetActivity.this);
            }
        });
        //我的总资产
        loadMemberInfo();
        loadCurrentLoginMemberLevel();
        toassets();
    }

    /**
     * 获得用户登录等级
     */
    private void loadCurrentLoginMemberLevel() {

        // 创建 Retrofit 对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 获取本地存储的token
        String token = Config.getCacheToken(MyAssetActivity.this);

        // 创建 网络请求接口 的实例
        MemberCenter service = retrofit.create(MemberCenter.class);
        // The service comes from a Retrofit instance built just for this call. The same base URL
        // and converter are repeated in loadMemberInfo and toassets, so a change to the server
        // address must be made in all three.
        Call<ResponseBean> call = service.getCurrentLoginMemberLevel(token);
        // enqueue returns at once. On Android, Retrofit by default delivers onResponse and
        // onFailure on the main thread.
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body, for example on a non-2xx reply whose payload Retrofit puts in
                // errorBody instead, ends handling silently and leaves the level views as laid
                // out.
                final ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // Only the exact string "success" counts. Any other status, including a
                // differently cased one, falls through to the login-expired dialog.
                if (bean.getStatus().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        Log.i(TAG, "onResponse: " + data);
                        // msg holds JSON text, not an object. The converter has already decoded
                        // the envelope, and this inner string is decoded a second time into the
                        // level entity.
                        final CurrentLoginMemberLevelEntity mDatas = gson.fromJson(data, CurrentLoginMemberLevelEntity.class);
                        // The icon and the name are set together in one posted Runnable, which
                        // returns early without touching the views while the activity is
                        // finishing.
                        MyAssetActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide refuses a screen the user has left.
                                if (isFinishing()) {
                                    return;
                                }
                                //设置等级图标
                                Glide.with(MyAssetActivity.this)
                                        .load(mDatas.getIconUrl())
                                        .into(mIconMemberLevel);
                                //设置等级名称
                                mMemberLevel.setText(mDatas.getName());
                            }
                        });
                    }

                } else {
                    // The positive button opens LoginActivity with an empty second argument. The
                    // negative button only shows a toast and leaves this screen open without data.
                    new CommonDialog(MyAssetActivity.this).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                        @Override
                        public void onPositive(View view) {
                            LoginActivity.start(MyAssetActivity.this, "");
                        }
                    }).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network and conversion failures are only logged under the "Test" tag, so the
                // views keep whatever they showed before.
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    /**
     * 会员中心数据
     */
    private void loadMemberInfo() {

        // 创建 Retrofit 对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 获取本地存储的token
        String token = Config.getCacheToken(MyAssetActivity.this);

        // 创建 网络请求接口 的实例
        MemberCenter service = retrofit.create(MemberCenter.class);
        // Same flow as loadCurrentLoginMemberLevel, but calls toMemberCenter. The decoded entity
        // supplies the avatar, name, total assets and balance.
        Call<ResponseBean> call = service.toMemberCenter(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                final ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // The raw msg is logged before the status check, so replies that are not "success"
                // also appear in the log.
                Log.i(TAG, "onResponse: " + bean.getMsg());

                if (bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        final MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                        Log.d("MemberCenterInfo", "response:" + data);

                        // All four views change in one Runnable. String.valueOf shows the amounts
                        // in Java's default text form, with no rounding, grouping or currency
                        // added here.
                        MyAssetActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide refuses a screen the user has left.
                                if (isFinishing()) {
                                    return;
                                }
                                //设置头像
                                Glide.with(MyAssetActivity.this)
                                        .load(mDatas.getMemberIconUrl())
                                        .into(mUserIcon);
                                //设置名字
                                mUserName.setText(mDatas.getName());

                                //我的总资产
                                mTotalAssets.setText(String.valueOf(mDatas.getTotalAsset()));

                                //账户余额
                                mBalance.setText(String.valueOf(mDatas.getBalance()));

                            }
                        });
                    }
                } else {
                    // Same login-expired dialog as in the level load. With a stale token, each of
                    // the three loads can show its own copy.
                    new CommonDialog(MyAssetActivity.this).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                        @Override
                        public void onPositive(View view) {
                            LoginActivity.start(MyAssetActivity.this, "");
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * 获得我的资产
     */
    private void toassets() {
        // 创建 Retrofit 对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // 获取本地存储的token
        String token = Config.getCacheToken(MyAssetActivity.this);

        // 创建 网络请求接口 的实例
        MemberCenter service = retrofit.create(MemberCenter.class);
        // The third load, toAsset, supplies only the accumulated income shown in mInvest.
        Call<ResponseBean> call = service.toAsset(token);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                final ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }

                Log.i(TAG, "我的资产 " + bean.getMsg());
                if (bean.getStatus().toString().equals("success")) {
                    if (bean != null) {
                        String data = bean.getMsg();
                        Gson gson = new Gson();
                        // mInvest is set directly inside onResponse, which Retrofit's default
                        // Android callback executor runs on the main thread.
                        final AssEntity mDatas = gson.fromJson(data, AssEntity.class);

                        //累计收益
                        mInvest.setText(String.valueOf(mDatas.getInterestTotal()));
                    }

                } else {
                    // A status other than "success" leads to the same dialog and buttons as in the
                    // other two loads.
                    new CommonDialog(MyAssetActivity.this).builder()
                            .setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                        @Override
                        public void onPositive(View view) {
                            LoginActivity.start(MyAssetActivity.this, "");
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    /**
     * mSeeInvest and mSeeDetail share this activity as their listener, and onClick tells them
     * apart by view id.
     */
    @Override
    public void setListener() {
        mSeeInvest.setOnClickListener(this);
        mSeeDetail.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        // The title bar's left text only finishes this activity; nothing is returned to the
        // caller.
        mTitlebar.initTitleWithLeftTxtDrawable("总资产", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }


    /**
     * Empty because the views come from ButterKnife in onCreate, so there is nothing left to look
     * up.
     */
    @Override
    public void initView() {

    }

    /**
     * Only mSeeDetail and mSeeInvest are routed here. Any other id reaches default and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 余额明细
            case R.id.btn_see_detail:
                BalanceActivity.start(MyAssetActivity.this);
                break;
            // 累计收益
            case R.id.ll_see_invest:
                AccumulatedIncomeActivity.start(MyAssetActivity.this);


                break;
            default:
                break;
        }
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // WindowManager.LayoutParams.alpha runs from 0 (fully transparent) to 1 (opaque) and
        // applies to the whole window: 0.5f shows this screen at half opacity and 1f restores it.
        // The change takes effect only when the parameters are written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Reached through the debouncing listeners that MyAssetActivity$$ViewBinder attaches to mTbdLR
     * and mTixianLR. Any other id falls to default and does nothing.
     */
    @OnClick({R.id.tbdLR, R.id.tixianLR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tbdLR:
                //跳到提币地址管理
                startActivity(new Intent(MyAssetActivity.this, TBDActivity.class));
                break;
            case R.id.tixianLR:
                //跳到提币
                token = (String) SPUtils.get(this, "token", "");
                // The check runs on a separate thread; an invalid token opens login from the UI
                // thread once it ends. The popup below is shown either way.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        havetoken = TokenUtil.invalidToken(token);
                        if (!havetoken) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //跳到登录
                                    LoginActivity.start(MyAssetActivity.this, "");
                                }
                            });
                        }
                    }
                };
                // Nothing waits for this thread, and neither the popup nor its buttons read
                // havetoken.
                thread.start();
                // The popup view is inflated anew on each tap, so every tap builds its own
                // CustomPopWindow with its own listeners.
                View popupView = LayoutInflater.from(MyAssetActivity.this).inflate(R.layout.tixian_layout, null);
                ImageView img = (ImageView) popupView.findViewById(R.id.img);
                Button renchouBtn = (Button) popupView.findViewById(R.id.renchouBtn);
                Button tixianBtn = (Button) popupView.findViewById(R.id.tixianBtn);

                final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popupView)
                        .create();
                customPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                //关闭
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close image only dismisses the popup and sends no request.
                        customPopWindow.dissmiss();
                    }
                });
                //去认筹跳转
                renchouBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳到购买页面
                        startActivity(new Intent(MyAssetActivity.this, AllProductActivity.class));
                        // The popup is dismissed after AllProductActivity is started, and this
                        // activity stays open beneath it.
                        customPopWindow.dissmiss();
                    }
                });
                //提现
                tixianBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The token is read again when the button is tapped, not taken from the
                        // value read when the popup opened. A missing key yields "", which is
                        // still posted.
                        token = (String) SPUtils.get(MyAssetActivity.this, "token", "");
                        // The token is sent as the form field access_token in a POST body, not as
                        // a header or query parameter.
                        FormBody formBody = new FormBody.Builder()
                                .add("access_token", token)
                                .build();
                        HttpUtil.sendFormPostRequest("https://service.example/withdraw/toWithdrawPanel", formBody, new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                // A network error is only logged, and the popup has already been
                                // closed by then.
                                Log.i(TAG, "onFailure: ----------");
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                gson = new Gson();
                                // string() reads the whole body and closes it, so it is read once
                                // here and kept in info.
                                final String info = response.body().string();
                                Log.i(TAG, "onResponse: " + info);
                                // An empty body skips all navigation and leaves the user on this
                                // screen.
                                if (!TextUtils.isEmpty(info)) {
                                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                    //根据status判断跳到什么页面
                                    final String status = tbdBean.getStatus();
                                    MyAssetActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked in this order: "warningidentity",
                                            // "warningbank", "warningpaypwd", then anything else.
                                            // For example, "warningbank" opens MyBankActivity and
                                            // keeps this screen, while "warningidentity" and
                                            // "warningpaypwd" also finish it, so pressing back
                                            // does not return here.
                                            if (status.equals("warningidentity")) {
                                                //实名认证
                                                Certification2Activity.start(MyAssetActivity.this);
                                                finish();
                                            } else if (status.equals("warningbank")) {
                                                //绑定银行卡
                                                MyBankActivity.start(MyAssetActivity.this);
                                            } else if (status.equals("warningpaypwd")) {
                                                //设置密码
                                                ModifyPayPwdActivity.start(MyAssetActivity.this);
                                                finish();
                                            } else {
                                                //全部通过,跳到提现页面
                                                String msg = tbdBean.getMsg();
                                                // For any status other than the three warnings, msg
                                                // is decoded as JSON into the bank details using the
                                                // shared gson field set in onResponse above.
                                                BankBean bankBean = gson.fromJson(msg, BankBean.class);
                                                Intent intent = new Intent(MyAssetActivity.this, TiXianActivity.class);
                                                // Passed under the key "bankBean", which
                                                // TiXianActivity has to read with that same key.
                                                intent.putExtra("bankBean", bankBean);
                                                startActivity(intent);
                                            }
                                        }
                                    });

                                }
                            }
                        });
                        // Dismissed right after the request is sent and before any reply, so the
                        // popup closes whether the request later succeeds, fails or returns an
                        // empty body.
                        customPopWindow.dissmiss();

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * token is written on the UI thread; havetoken is written and read only by the token-check
     * thread. gson is replaced on every withdraw response and then reused by the posted Runnable.
     */
    private String token;
    private boolean havetoken;
    private Gson gson;
}
