/*
 * Screen that asks the server for the withdrawal panel state and sends the user on according to
 * the returned status. onCreate sets the layout, binds views and then calls initData, which posts
 * the stored token with OkHttp. The reply arrives on a background thread, is parsed with Gson into
 * TBDBean, and the routing decision is posted back to the main thread with runOnUiThread. The user
 * is sent to identity certification, shown the add-bank prompt, or sent to pay-password setup. The
 * bank button opens the bank-card add screen.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.Certification2Activity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyPayPwdActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd1Activity;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class WithDrawActivity extends BaseActivity1 {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bank_list)
    LinearLayout mBankList;
    @Bind(R.id.btn_go_bank)
    Button mBtnGoBank;
    @Bind(R.id.bank_no)
    LinearLayout mBankNo;
    private String TAG = "WithDrawActivity";
    private String token;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_bank);
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the binder's findRequiredView throws when an
        // id is not yet in the view tree.
        ButterKnife.bind(this);
        // initData must run after binding because it writes the title into mTitlebar at once.
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void initData() {
        mTitlebar.setTitle("绑定银行卡");
        // When no token is stored the default empty string is still sent as access_token.
        token = (String) SPUtils.get(this, "token", "");
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest("https://api.example/withdraw/toWithdrawPanel", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, so the screen stays as laid out with no prompt
                // shown.
                Log.i(TAG, "onFailure: ----------");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Created on the OkHttp callback thread, before any parsing happens.
                gson = new Gson();
                // string() reads the whole body and the body can be consumed only once, so the
                // text is kept in info.
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                // An empty body leaves the screen unchanged.
                if (!TextUtils.isEmpty(info)) {
                    TBDBean tbdBean;
                    try {
                        tbdBean = gson.fromJson(info, TBDBean.class);
                    } catch (JsonParseException e) {
                        Log.i(TAG, "onResponse: unparseable body");
                        return;
                    }
                    // A reply without a status field is ignored the same way as an empty one.
                    if (tbdBean == null || tbdBean.getStatus() == null) {
                        return;
                    }
                    final String status = tbdBean.getStatus();
                    // The status is copied into a final local so the main-thread Runnable can read
                    // it; views may only be touched on that thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (status.equals("warningidentity")) {                                            //没实名认证跳入实名认证界面
                                Certification2Activity.start(WithDrawActivity.this);
                                // finish removes this screen so Back does not return to it after
                                // certification.
                                WithDrawActivity.this.finish();
                            } else if (status.equals("warningbank")) {                               //添加银行卡标签显示
                                mBankNo.setVisibility(View.VISIBLE);
                            } else {                                                                           //设置支付密码
                                ModifyPayPwdActivity.start(WithDrawActivity.this);
                                WithDrawActivity.this.finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.btn_go_bank)
    public void onViewClicked() {
        MyBankCardAdd1Activity.start(WithDrawActivity.this);
    }
}
