/*
 * Shows the daily sign-in screen: it reports whether today's sign-in is done, lets the user sign
 * in, shows the streak text, lists the sign-in rules and links to three other screens. Each server
 * call builds its own Retrofit client for the same base address, reads the cached token into the
 * shared token field and enqueues a CalenService request whose callback updates views. onCreate
 * binds the views, creates the profit dialog, then checks sign-in state and loads the rules.
 * onResume requests the streak text and the sign-in state again each time the screen returns. The
 * sign-in button gets a click handler only when the check reports that today is not yet signed.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CalcProfitDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.CalenService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.GongLueActivity;
import com.lanvirio.app.hjl.h.activity.IntegralStoreActivity;
import com.lanvirio.app.hjl.h.activity.LuckdrawActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener to route taps on the three link rows, while the sign-in button
 * gets its own anonymous listener.
 */
public class CalenderActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = CalenderActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.btn_calen)
    Button mCalen;
    @Bind(R.id.cale_status)
    TextView mCaleStatus;
    @Bind(R.id.ll_mall)
    LinearLayout mMall;
    @Bind(R.id.ll_strategy)
    LinearLayout mStrategy;
    @Bind(R.id.ll_raffle)
    LinearLayout mRaffle;


    private String token;
    @Bind(R.id.ll_calen_role)
    LinearLayout mCalenRole;
    /**
     * Starts empty and is replaced wholesale by the parsed rule list in signinRole.
     */
    private List<String> SigninRoleList = new ArrayList<>();
    /**
     * mCalenRole1 and mCalenRole2 end up pointing at the text views of the most recently inflated
     * rule row.
     */
    TextView mCalenRole1;
    TextView mCalenRole2;

    /**
     * Launches this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CalenderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        // Only the three link rows are wired here; the sign-in button gets its listener from
        // checkSignin once the server reports today as not yet signed.
        mMall.setOnClickListener(this);
        mStrategy.setOnClickListener(this);
        mRaffle.setOnClickListener(this);
    }

    /**
     * 标题设置
     */
    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("签到", "  ", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before any view is touched, and before
        // super.onCreate runs.
        setContentView(R.layout.activity_calen);
        ButterKnife.bind(this);
        // Created ahead of any network call, so the dialog exists before a sign-in response can
        // show it.
        mCalcProfitDialog = new CalcProfitDialog(this, R.style.LoadingDialogDark);

        // checkSignin also runs from onResume, so on first start the state request is sent twice.
        checkSignin();
        signinRole();


        super.onCreate(savedInstanceState);
    }

    /**
     * 检查是否签到
     */
    private void checkSignin() {
        // A new Retrofit client is built for each call, and Gson turns the response body into a
        // ResponseBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        Log.d("Token_main", "检查是否签到");
        CalenService service = retrofit.create(CalenService.class);
        Call<ResponseBean> call = service.checkSignin(token);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // change views directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                // A null body, as with an HTTP error status, leaves the button as it was.
                if (bean == null) {
                    return;
                }
                Log.d(TAG, "检查是否签到:" + bean.getMsg());
                Log.d(TAG, "检查是否签到:" + bean.getStatus());
                String msg = bean.getMsg();
                // Status "failure" means not yet signed in today; every other status, including
                // "success", is treated as already signed in.
                switch (bean.getStatus()) {
                    case "failure":
                        //未签到
                        mCalen.setText("签到");
                        // A tap sends signinInfo and insertSignin together; insertSignin requests
                        // the streak text once more after a successful sign-in.
                        mCalen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /**
                                 * 签到
                                 */
                                signinInfo();
                                insertSignin();
                            }
                        });


                        break;
                    default:
                        //已签到
                        mCalen.setText("已签到");
                        // Only the text and background change in this branch; no click listener is
                        // set here.
                        mCalen.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_calen_btn2));
                        break;
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
            }
        });


    }

    /**
     * 签到
     */
    private void insertSignin() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        CalenService service = retrofit.create(CalenService.class);
        Call<ResponseBean> call = service.insertSignin(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                // A screen the user has left shows no dialog.
                if (bean == null || isFinishing()) {
                    return;
                }
                Log.d(TAG, "签到:" + bean.getMsg());
                Log.d(TAG, "签到:" + bean.getStatus());
                // Only a "success" sign-in shows the dialog and marks the button as signed in; a
                // refusal shows the server's message.
                if (!"success".equals(bean.getStatus())) {
                    Toast.makeText(CalenderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                mCalcProfitDialog.show();

                mCalen.setText("已签到");
                mCalen.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_calen_btn2));
                // Disabling the button blocks a second sign-in request from the same screen.
                mCalen.setEnabled(false);
                // Requests the streak text again after the sign-in has been accepted.
                signinInfo();
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
            }
        });
    }


    /**
     * 连续签到
     */
    private void signinInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        CalenService service = retrofit.create(CalenService.class);
        Call<ResponseBean> call = service.signinInfo(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // The server's message is shown word for word as the streak text.
                mCaleStatus.setText(bean.getMsg());
                // The length check keeps substring(15, 17) from throwing: a 17-character message
                // logs its characters at indexes 15 and 16, while a 16-character one logs nothing.
                if (bean.getMsg().length() >= 17) {
                    Log.i(TAG, "onResponse: " + bean.getMsg().substring(15, 17));
                }

            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
            }
        });

    }

    /**
     * 签到规则
     */
    private void signinRole() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rewards.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);
        Log.d("Token_main", "签到规则");
        CalenService service = retrofit.create(CalenService.class);
        // This is the only request in this screen sent without the token.
        Call<ResponseBean> call = service.signinRole();
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                if (bean == null) {
                    return;
                }
                Log.d(TAG, "签到规则  " + bean.getMsg());

                Gson gson = new Gson();
                // The message field itself carries a JSON array of strings; for example ["a","b"]
                // becomes a two-item list.
                SigninRoleList = gson.fromJson(bean.getMsg(), new TypeToken<List<String>>() {
                }.getType());
                Log.i(TAG, "onResponse: " + SigninRoleList.size());
                // The container is looked up again by the same id, replacing the bound reference.
                mCalenRole = (LinearLayout) findViewById(R.id.ll_calen_role);
                // One row per rule is inflated with attachToRoot false and then added by hand, so
                // rows appear in list order.
                for (int i = 0; i < SigninRoleList.size(); i++) {
                    // 创建一个View
                    View view2 = LayoutInflater.from(CalenderActivity.this).inflate(R.layout.list_item_calender_role, mCalenRole, false);
                    // 为这个view设定内容
                    mCalenRole1 = (TextView) view2.findViewById(R.id.tv_calen_r1);
                    mCalenRole2 = (TextView) view2.findViewById(R.id.tv_calen_r2);
                    // The number is built by string concatenation: i = 0 gives "01" and i = 2
                    // gives "03".
                    mCalenRole1.setText("0" + (i + 1));
                    mCalenRole2.setText(SigninRoleList.get(i));

                    // 将动态生成的视图添加到根视图里面去
                    mCalenRole.addView(view2);
                }


            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d(TAG, "failed:" + t.toString());
            }
        });

    }


    /**
     * Built in onCreate and shown only after a successful sign-in.
     */
    private CalcProfitDialog mCalcProfitDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The streak text is requested before the state check, and both run on every resume,
        // including right after onCreate.
        signinInfo();
        checkSignin();

    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in setListener reach this switch; the strategy row opens
        // LuckdrawActivity and the raffle row opens GongLueActivity.
        switch (v.getId()) {
            case R.id.ll_mall:
                startActivity(new Intent(this, IntegralStoreActivity.class));
                break;
            case R.id.ll_strategy:
                startActivity(new Intent(this, LuckdrawActivity.class));
                break;
            case R.id.ll_raffle:
                startActivity(new Intent(this, GongLueActivity.class));
                break;
        }
    }
}
