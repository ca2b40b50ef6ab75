/*
 * Shows the member-center screen for one membership level, chosen by the level name passed in the
 * starting intent, and lets the user switch between three benefit panels and open benefit pages.
 * onCreate binds the views, enqueues one request, styles the header and shows the panel for the
 * passed name, then wires the three tabs; initData enqueues a second request to the same service
 * method. On a success status, each response parses its msg string as JSON into
 * MemberCenterEntity, for the icon or for the user name. Any other status shows a re-login dialog,
 * at most once per screen, guarded by the shared reLoginDialogShown flag. Both calls are kept in
 * fields so that onDestroy can cancel them.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.entity.MemberCenterEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MemberCenter;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Benefit rows report their clicks to this class's onClick, while the three tab rows use their own
 * anonymous listeners set in onCreate.
 */
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.ll_member_center_header)
    LinearLayout memberCenterHeader;
    @Bind(R.id.member_center_icon)
    ImageView memberCenterIcon;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.ll_common_level)
    LinearLayout commomLevel;
    @Bind(R.id.ll_gold_level)
    LinearLayout goldLevel;
    @Bind(R.id.ll_diam_level)
    LinearLayout diamLevel;
    @Bind(R.id.common_recommend_prize)
    LinearLayout cRecommendPrize;
    @Bind(R.id.common_birth)
    LinearLayout cBirth;
    @Bind(R.id.common_up_prize)
    LinearLayout cUpPrize;
    @Bind(R.id.gold_recommend_prize)
    LinearLayout gcRecommendPrize;
    @Bind(R.id.gold_level)
    LinearLayout gLevel;
    @Bind(R.id.gold_share_prize)
    LinearLayout gSharePrize;
    @Bind(R.id.gold_reward)
    LinearLayout gReward;
    @Bind(R.id.gold_user)
    LinearLayout gUser;
    @Bind(R.id.gold_upgrade)
    LinearLayout gUpGrade;
    @Bind(R.id.gold_birth)
    LinearLayout gBirth;
    @Bind(R.id.diam_recommend_prize)
    LinearLayout dRecommendPrize;
    @Bind(R.id.diam_level)
    LinearLayout dLevel;
    @Bind(R.id.diam_share_prize)
    LinearLayout dSharePrize;
    @Bind(R.id.diam_reward)
    LinearLayout dReward;
    @Bind(R.id.diam_birth)
    LinearLayout dBirth;
    @Bind(R.id.diam_club)
    LinearLayout dClub;
    @Bind(R.id.diam_user)
    LinearLayout dUser;
    /**
     * Level name read from the intent and compared against three fixed strings, both in onCreate
     * and again in the first response. A missing extra leaves it null, and the equals calls on it
     * then throw NullPointerException.
     */
    private String name;
    /**
     * Read from Config.getCacheToken just before each request and passed as the only argument to
     * toMemberCenter.
     */
    private String token;
    /**
     * This field and memberInfoCall are held only so that onDestroy can cancel the in-flight
     * requests.
     */
    private Call<ResponseBean> levelCall;
    private Call<ResponseBean> memberInfoCall;
    /**
     * Shared by both response callbacks and set before the dialog is built, so when both responses
     * carry a non-success status only the first one to arrive shows the dialog. Nothing resets it,
     * so the dialog can appear at most once per activity instance.
     */
    private boolean reLoginDialogShown;

    @Bind(R.id.click_normol)
    LinearLayout mClickNormol;
    @Bind(R.id.click_gold)
    LinearLayout mClickGold;
    @Bind(R.id.click_diam)
    LinearLayout mClickDiamond;

    @Bind(R.id.iv_click_normol)
    ImageView ivNormol;
    @Bind(R.id.iv_click_gold)
    ImageView ivGold;
    @Bind(R.id.iv_click_diam)
    ImageView ivDiam;


    /**
     * Stores the level name under "levelname", the key onCreate reads back. The string must equal
     * one of the three level names exactly for any panel to be shown.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        intent.putExtra("levelname", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view has to exist before ButterKnife.bind, because the binder looks each id
        // up inside it.
        setContentView(R.layout.activity_member_center);
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("levelname");
        }
        ButterKnife.bind(this);
        // This only enqueues the request. Its response arrives later, after the synchronous
        // styling below has already run.
        loadCurrentLoginMemberLevel();

        // The match is exact. A name that equals none of the three leaves the header and panels as
        // the layout defines them. Each branch only turns its own panel and marker on and hides
        // nothing, so the others keep their layout visibility.
        if (name.equals("普通会员")) {
            memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_normol));
            commomLevel.setVisibility(View.VISIBLE);
            ivNormol.setVisibility(View.VISIBLE);
        } else if (name.equals("黄金会员")) {
            memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_gold));
            goldLevel.setVisibility(View.VISIBLE);
            ivGold.setVisibility(View.VISIBLE);

        } else if (name.equals("钻石会员")) {
            memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_diam));
            diamLevel.setVisibility(View.VISIBLE);
            ivDiam.setVisibility(View.VISIBLE);
        }

        // Each tab listener shows one panel and its marker and hides the other two of each. For
        // example, tapping the gold tab leaves goldLevel and ivGold VISIBLE, and sets the common
        // and diamond panels and their markers to GONE.
        mClickNormol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commomLevel.setVisibility(View.VISIBLE);
                goldLevel.setVisibility(View.GONE);
                diamLevel.setVisibility(View.GONE);
                ivNormol.setVisibility(View.VISIBLE);
                ivDiam.setVisibility(View.GONE);
                ivGold.setVisibility(View.GONE);
            }
        });

        mClickGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commomLevel.setVisibility(View.GONE);
                goldLevel.setVisibility(View.VISIBLE);
                diamLevel.setVisibility(View.GONE);
                ivNormol.setVisibility(View.GONE);
                ivDiam.setVisibility(View.GONE);
                ivGold.setVisibility(View.VISIBLE);
            }
        });

        mClickDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commomLevel.setVisibility(View.GONE);
                goldLevel.setVisibility(View.GONE);
                diamLevel.setVisibility(View.VISIBLE);
                ivNormol.setVisibility(View.GONE);
                ivDiam.setVisibility(View.VISIBLE);
                ivGold.setVisibility(View.GONE);
            }
        });

        // super.onCreate is called only after the content view, the bindings and the tab listeners
        // are in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        loadMemberInfo();
    }

    /**
     * Builds a fresh Retrofit client on each call, with a Gson converter so the response body is
     * decoded into ResponseBean. It shares the endpoint and token with loadMemberInfo, and uses
     * the result only for the icon and for restyling.
     */
    private void loadCurrentLoginMemberLevel() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.memberclub.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        // Stored before enqueue so that onDestroy can cancel the call even when no response has
        // arrived yet.
        levelCall = call;
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Retrofit returns a null body for an unsuccessful HTTP response. Such responses
                // are dropped here with no UI change and no dialog.
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // The status must equal "success" exactly. Any other value, including the same
                // word in a different case, goes to the re-login branch.
                if (bean.getStatus().equals("success")) {
                    // msg carries the entity as JSON text, so parsing happens twice: first the
                    // HTTP body into ResponseBean, then this string into MemberCenterEntity.
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    final MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            Glide.with(MemberCenterActivity.this).load(mDatas.getMemberIconUrl()).into(memberCenterIcon);
                        }
                    });
                    // Restyles from name, the intent value, rather than from anything in the
                    // response, so it repeats what onCreate already set for the same name.
                    if (name.equals("普通会员")) {
                        memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_normol));
                        commomLevel.setVisibility(View.VISIBLE);
                        ivNormol.setVisibility(View.VISIBLE);
                    } else if (name.equals("黄金会员")) {
                        memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_gold));
                        goldLevel.setVisibility(View.VISIBLE);
                        ivGold.setVisibility(View.VISIBLE);

                    } else if (name.equals("钻石会员")) {
                        memberCenterHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.menber_center_header_diam));
                        diamLevel.setVisibility(View.VISIBLE);
                        ivDiam.setVisibility(View.VISIBLE);
                    }
                } else if (!reLoginDialogShown) {
                    reLoginDialogShown = true;
                    // The cancel button only shows a toast and leaves this screen open. The
                    // confirm button starts LoginActivity with an empty string and does not finish
                    // this activity.
                    new CommonDialog(MemberCenterActivity.this).builder().setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(MemberCenterActivity.this, "");
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network errors, and calls cancelled in onDestroy, only log under the tag "Test".
                // There is no retry and no message to the user.
                Log.d("Test", "failed:" + t.toString());
            }
        });

    }

    /**
     * Same client setup, endpoint and token as loadCurrentLoginMemberLevel. It differs only in
     * using the parsed entity's name.
     */
    private void loadMemberInfo() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.memberclub.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        MemberCenter service = retrofit.create(MemberCenter.class);
        Call<ResponseBean> call = service.toMemberCenter(token);
        memberInfoCall = call;
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getStatus().toString().equals("success")) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    final MemberCenterEntity mDatas = gson.fromJson(data, MemberCenterEntity.class);
                    // The text is set directly in the callback. A null name from the entity leaves
                    // the TextView empty.
                    mUserName.setText(mDatas.getName());
                } else if (!reLoginDialogShown) {
                    reLoginDialogShown = true;
                    new CommonDialog(MemberCenterActivity.this).builder().setTitle("提示")
                            .setContentMsg("您的登录信息过期\n请重新登录")
                            .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                @Override
                                public void onNegative(View view) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                @Override
                                public void onPositive(View view) {
                                    LoginActivity.start(MemberCenterActivity.this, "");
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps either callback from reaching onResponse after the screen is gone. The
        // null checks cover a destroy that happens before a request was ever made, for example
        // when initData has not run.
        if (levelCall != null) {
            levelCall.cancel();
        }
        if (memberInfoCall != null) {
            memberInfoCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Left empty because every listener is registered in onCreate, initTitle or initView.
     */
    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title with left text and the back drawable. Tapping the left text finishes this
        // activity, which returns to whatever screen started it.
        mTitleBar.initTitleWithLeftTxtDrawable("会员中心", "返回", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The three level panels get this listener, but their ll_ ids have no case in onClick, so
        // taps on them do nothing. Registering gBirth, goldLevel or diamLevel a second time just
        // replaces the identical listener.
        commomLevel.setOnClickListener(this);
        goldLevel.setOnClickListener(this);
        diamLevel.setOnClickListener(this);

        cBirth.setOnClickListener(this);
        cRecommendPrize.setOnClickListener(this);
        cUpPrize.setOnClickListener(this);

        gBirth.setOnClickListener(this);
        gcRecommendPrize.setOnClickListener(this);
        gLevel.setOnClickListener(this);
        gReward.setOnClickListener(this);
        goldLevel.setOnClickListener(this);
        gSharePrize.setOnClickListener(this);
        gUser.setOnClickListener(this);
        gBirth.setOnClickListener(this);
        gUpGrade.setOnClickListener(this);

        dBirth.setOnClickListener(this);
        dClub.setOnClickListener(this);
        diamLevel.setOnClickListener(this);
        dRecommendPrize.setOnClickListener(this);
        dLevel.setOnClickListener(this);
        dUser.setOnClickListener(this);
        dSharePrize.setOnClickListener(this);
        dReward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each benefit row's id to one page opened through WebViewActivity.loadUrl. Ids
        // without a case fall through the switch and nothing happens.
        switch (v.getId()) {
            // The common and gold recommend-prize rows open the same page.
            case R.id.common_recommend_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=4e0a7f289776418c92440fac92a84261");
                break;
            case R.id.common_up_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=6bf7d15aa7e646aeafff6716bf0c5c90");
                break;
            case R.id.common_birth:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=a39581ce2b5a43ae85bfac3c72445f99");
                break;
            case R.id.gold_recommend_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=4e0a7f289776418c92440fac92a84261");
                break;
            // This id belongs to the gLevel row, not to the goldLevel panel that is bound from
            // ll_gold_level.
            case R.id.gold_level:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=6edb2fe5a244440884ea1d23338399c6");
                break;
            case R.id.gold_share_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=fb3289e3818c44a888b499a923dd06fe");
                break;
            case R.id.gold_reward:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=7f7ca8c32cf8408db421515ffb0d34b8");
                break;
            case R.id.gold_upgrade:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=9a8ed26d8e3f4039aa46ce3fe18889ef");
                break;
            case R.id.gold_user:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=7e2dcbf20d5b46928ca7ef36af47b3e8");
                break;
            case R.id.gold_birth:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=670729d8e36c4dcc87b20e06a7de9f6c");
                break;
            case R.id.diam_recommend_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=c94c870169e042ab8845914ca6a4cacc");
                break;
            case R.id.diam_level:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=2d62e4b985394a07ba92cda9c753d69a");
                break;
            case R.id.diam_share_prize:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=60335c417aad41b9bf4cc07acc4a7a8b");
                break;
            case R.id.diam_reward:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=04eff0082bae43609fbcd73f5aa3a609");
                break;
            case R.id.diam_birth:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=4fe540387e95449299643b29e4d29138");
                break;
            case R.id.diam_club:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=8d44f649c92e474298d6a1c6cfac5bff");
                break;
            // The last diamond row. A new benefit row needs both a case here and a
            // setOnClickListener(this) in initView.
            case R.id.diam_user:
                WebViewActivity.loadUrl(this, "https://m.memberclub.example/benefit/privilegelist.htm?id=d8ea4f72b21347a2b4da39d58407acdf");
                break;
        }
    }
}
