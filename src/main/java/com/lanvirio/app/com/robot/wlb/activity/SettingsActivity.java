/*
 * Shows a settings screen with a title bar whose left text closes the screen, and a logout button
 * that clears the cached config and opens the login screen. On creation it sets the layout, binds
 * the views and sends an asynchronous Retrofit request with the cached token. It only logs the
 * result of that request. The base class onCreate runs last.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyCrowdFundingService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.titlebar) TitleBarView mTitleBar;
    @Bind(R.id.btn_off_login) Button mOffLogin;

    /**
     * Builds an explicit intent for this screen with no extras and starts it from the caller's
     * context.
     */
    public static void start(Context context) {
        Intent mIntent = new Intent(context,SettingsActivity.class);
        context.startActivity(mIntent);
    }

    private static final String TAG = SettingsActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so mTitleBar and mOffLogin
        // are already assigned when the base class runs.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        test();
        super.onCreate(savedInstanceState);
    }
    /**
     * Creates a fresh Retrofit client with Gson conversion on every call; enqueue sends the
     * request off the calling thread, so this returns before any reply arrives.
     */
    private void test(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.sample-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        String token = Config.getCacheToken(this);
        // Only record whether a token is present, never its value
        Log.d("Token_main","response:"+(token != null));
        MyCrowdFundingService myCrowdFundingService = retrofit.create(MyCrowdFundingService.class);
        // A null token, when nothing is cached, is passed to the request unchanged.
        Call<ResponseBean> call = myCrowdFundingService.getMemberProjectByMemberId(token);


        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean project = response.body();

                // body() is null for unsuccessful responses
                if (project != null) {
                    Log.d("zhongcho","response:"+project.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network and conversion errors end up here and are only logged; the screen does
                // not react.
                Log.d("zhong","failed:" +t.toString());

            }
        });



    }



    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("设置","", R.drawable.btn_back_sel,5);
        // Clicking the left text only finishes this activity.
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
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
        // The activity handles the button's clicks itself, and onClick chooses the action by view
        // id.
        mOffLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_off_login:
                // The cache is cleared before the login screen opens; this activity is not
                // finished, so it stays on the back stack.
                Config.clearCache(this);
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }

    }
}
