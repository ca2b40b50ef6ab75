/*
 * Collects account-opening details (name, ID number, ID expiry, a six-character trade password,
 * job, a province/city/district address and a detailed address) and posts them with two tokens
 * through a Retrofit service. onCreate binds the views and wires the address row to
 * SelectProvinceActivity and the job row to a wheel dialog. The chosen address comes back through
 * App.getAddLists(), which onResume reads and clears. Only the submit listener that onResume
 * installs after an address arrives validates the fields and calls submitAccount. The one set in
 * onCreate just reads the fields and re-attaches listeners, and all listeners and the request
 * share the activity's String fields.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.BaseWheelFragment;
import com.lanvirio.app.com.robot.wlb.dialog.CalcProfitDialog;
import com.lanvirio.app.com.robot.wlb.dialog.CommonWheelSelectedDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.MyWalletService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyWallet2Activity extends BaseActivity {
    /**
     * Form values copied from the inputs when submit is clicked; submitAccount sends whatever they
     * hold at that moment, and addr_pro, addr_city and addr_dist are set only in onResume.
     */
    private String name_user;
    private String no_idcard;
    private String exp_idcard,type_expidcard;
    private String pwd_pay;
    private String addr_pro;
    private String addr_city;
    private String addr_dist;
    private String addr_conn;

    private String access_token;

    @Bind(R.id.titlebar)
    TitleBarView mTitlebBar;
    @Bind(R.id.name_user)
    EditText mNameUser;
    @Bind(R.id.no_idcard)
    EditText mNoIdcard;
    @Bind(R.id.exp_idcard)
    EditText mExpIdcard;
    @Bind(R.id.pwd_pay)
    EditText mPwdPay;
    @Bind(R.id.ll_select_address)
    LinearLayout mSelectAddress;
    @Bind(R.id.addr_conn)
    EditText mAddrConn;
    /**
     * Holds the job text confirmed in the wheel dialog's sure callback; it stays null until a
     * choice is confirmed, and the submit checks reject that.
     */
    private String oid_job;
    @Bind(R.id.ll_select_job)
    LinearLayout mSelectJob;
    @Bind(R.id.btn_submit)
    Button mSubmit;
    @Bind(R.id.switch_transferr)
    CheckBox mSwitch;

    private CalcProfitDialog mCalcProfitDialog;

    /**
     * Stores the token under the extra key "token11", the same key onCreate reads into token1; a
     * token passed here is the only way one reaches that request slot.
     */
    public static void start(Context context, String token) {
        Intent intent = new Intent(context, MyWallet2Activity.class);
        intent.putExtra("token11", token);
        context.startActivity(intent);
    }

    /**
     * token is refreshed from Config.getCacheToken on each submit, while token1 holds the intent
     * extra and stays null if the activity was started without it.
     */
    private String token;
    private String token1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come before super.onCreate, so the bound fields are
        // already set when the base class's onCreate runs.
        setContentView(R.layout.activity_my_wallet2);
        ButterKnife.bind(this);
        //从其他activity中获取参数
        Intent intent = getIntent();
        if (intent != null) {
            token1 = intent.getStringExtra("token11");
        }

        mSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProvinceActivity.start(MyWallet2Activity.this);
            }
        });
        // This early read is overwritten before any request is built, because the validating
        // submit listener re-reads the detail-address box.
        addr_conn = mAddrConn.getText().toString();
        //选择职业
        mSelectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonWheelSelectedDialog mCommonWheelSelectedDialog = CommonWheelSelectedDialog.newInstance(MyWallet2Activity.this, null, ViewGroup.LayoutParams.WRAP_CONTENT, CommonWheelSelectedDialog.Type.JOB);
                mCommonWheelSelectedDialog.show(getSupportFragmentManager(), "CommonWheelSelectedDialog_job");
                mCommonWheelSelectedDialog.setSelection("请选择职业");
                // The confirmed text itself becomes oid_job, so the job sent is the label shown in
                // the dialog, which is also echoed in a short toast.
                mCommonWheelSelectedDialog.setOnSureListener(new BaseWheelFragment.OnSureListener() {
                    @Override
                    public void doSure(String text) {
                        ToastUtils.showShort(text);
                        oid_job = text;
                    }
                });
            }
        });

        super.onCreate(savedInstanceState);

        // This listener never calls submitAccount: on each click it refreshes fields and replaces
        // the checkbox, address and job listeners. It stays in effect until onResume finds a
        // selected address and swaps in the validating listener.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name_user = mNameUser.getText().toString();
                no_idcard = mNoIdcard.getText().toString();
                //开关选择证件有效期
                mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            exp_idcard = "99999999";
                            type_expidcard = "1";
                        } else {
                            exp_idcard = mExpIdcard.getText().toString();
                            type_expidcard = "0";
                        }
                    }
                });
                pwd_pay = mPwdPay.getText().toString();
                mSelectAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectProvinceActivity.start(MyWallet2Activity.this);
                    }
                });
                addr_conn = mAddrConn.getText().toString();

                //选择职业
                mSelectJob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonWheelSelectedDialog mCommonWheelSelectedDialog = CommonWheelSelectedDialog.newInstance(MyWallet2Activity.this, null, ViewGroup.LayoutParams.WRAP_CONTENT, CommonWheelSelectedDialog.Type.JOB);
                        mCommonWheelSelectedDialog.show(getSupportFragmentManager(), "CommonWheelSelectedDialog_job");
                        mCommonWheelSelectedDialog.setSelection("请选择职业");
                        mCommonWheelSelectedDialog.setOnSureListener(new BaseWheelFragment.OnSureListener() {
                            @Override
                            public void doSure(String text) {
                                ToastUtils.showShort(text);
                                oid_job = text;
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Builds a new Retrofit client on every call, with a Gson converter so that ResponseBean is
     * parsed from JSON, and reads the cached token just before the request.
     */
    private void submitAccount() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://wallet.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        token = Config.getCacheToken(this);

        MyWalletService userspace = retrofit.create(MyWalletService.class);
        // Arguments are positional and must match the parameter order of openUserInfo; token1 and
        // token are both sent, in different slots.
        final Call<ResponseBean> call = userspace.openUserInfo(addr_pro, type_expidcard, no_idcard, addr_dist, exp_idcard, oid_job, token1, addr_city, addr_conn, name_user, token, pwd_pay);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers both callbacks
        // on the main thread, so the toasts can be shown directly.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean mResponseBean = response.body();
                // A null body, which Retrofit returns for a non-2xx response, or any status other
                // than "success" leads to the failure toast.
                if (mResponseBean != null && mResponseBean.getStatus().equals("success")) {
                    if (mResponseBean != null) {
                        String msg = mResponseBean.getMsg();
                        new Gson();
                        Log.i("mywallet2", "onResponse: " + msg);

                        Log.i("mywallet2", "onResponse: " + mResponseBean.getStatus());

                        Toast.makeText(MyWallet2Activity.this, "成功开户", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyWallet2Activity.this, "未能成功开户", Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failures show the failure toast.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Toast.makeText(MyWallet2Activity.this, "未能成功开户", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //接收地址传过来的值
    @Override
    protected void onResume() {
        super.onResume();

        // The address picked after returning is read from this shared list, which must hold the
        // province, city and district at indices 0 to 2. An empty list means no new pick, so the
        // listener and address values from before stay in place.
        List<String> mAddLists = App.getAddLists();
        if (mAddLists.size() != 0) {

            addr_pro = App.getAddLists().get(0);
            addr_city = App.getAddLists().get(1);
            addr_dist = App.getAddLists().get(2);
            // Clearing after the read means each pick is consumed once; a later resume without a
            // new pick skips this whole block.
            App.getAddLists().clear();    //清空地址的值

            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    name_user = mNameUser.getText().toString();
                    no_idcard = mNoIdcard.getText().toString();
                    //开关选择证件有效期
                    mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                             exp_idcard = "99999999";
                             type_expidcard ="1";

                            } else {
                                exp_idcard = mExpIdcard.getText().toString();
                                type_expidcard ="0";
                            }
                        }
                    });
                    // The switch state is read directly here, so the expiry is set even if the
                    // switch was never toggled: checked gives the fixed "99999999" with type "1",
                    // and unchecked takes the typed text with type "0".
                    if (mSwitch.isChecked()) {
                        exp_idcard = "99999999";
                        type_expidcard ="1";
                    } else {
                        exp_idcard = mExpIdcard.getText().toString();
                        type_expidcard ="0";
                    }
                    pwd_pay = mPwdPay.getText().toString();
                    // Re-attaching the address and job listeners on each click swaps in equivalent
                    // handlers, so those rows behave the same afterwards.
                    mSelectAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SelectProvinceActivity.start(MyWallet2Activity.this);
                        }
                    });
                    addr_conn = mAddrConn.getText().toString();

                    //选择职业
                    mSelectJob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonWheelSelectedDialog mCommonWheelSelectedDialog = CommonWheelSelectedDialog.newInstance(MyWallet2Activity.this, null, ViewGroup.LayoutParams.WRAP_CONTENT, CommonWheelSelectedDialog.Type.JOB);
                            mCommonWheelSelectedDialog.show(getSupportFragmentManager(), "CommonWheelSelectedDialog_job");
                            mCommonWheelSelectedDialog.setSelection("请选择职业");
                            mCommonWheelSelectedDialog.setOnSureListener(new BaseWheelFragment.OnSureListener() {
                                @Override
                                public void doSure(String text) {
                                    ToastUtils.showShort(text);
                                    oid_job = text;
                                }
                            });
                        }
                    });

                    // Checks run in this order and stop at the first failure, so one click shows
                    // at most one toast. oid_job may still be null, so it and exp_idcard are
                    // null-checked. The trade password must be exactly six characters.
                    if (name_user.length() == 0) {  //   长度为0
                        showToastLong("姓名不能为空");
                    } else if (no_idcard.length() == 0) {
                        showToastLong("证件号不能为空");
                    } else if (exp_idcard == null || exp_idcard.length() == 0) {
                        showToastLong("有效期不能为空");
                    } else if (pwd_pay.length() == 0) {
                        showToastLong("交易密码不能为空");
                    } else if (pwd_pay.length() != 6) {
                        // For example, a pwd_pay of "12345" passes the empty check, has length 5
                        // and stops here with the format toast, while "123456" goes on to the job
                        // check.
                        showToastLong("交易密码格式错误");
                    } else if (oid_job == null || oid_job.length() == 0) {
                        showToastLong("职业类别不能为空");
                    } else if (addr_pro.length() == 0) {
                        showToastLong("请选择地址");
                    } else if (addr_city.length() == 0) {
                        showToastLong("请选择地址");
                    } else if (addr_dist.length() == 0) {
                        showToastLong("请选择地址");
                    } else if (addr_conn.length() == 0) {
                        showToastLong("请填写详细地址");
                    } else {
                        // Reached only when every check passes; each such click enqueues its own
                        // request.
                        submitAccount();
                    }
                }
            });
        }
    }


    /**
     * Left empty because this screen does its setup in onCreate and onResume.
     */
    @Override
    public void initData() {

    }


    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // Sets the title text and the left back drawable; the left-text listener below closes the
        // screen without submitting anything.
        mTitlebBar.initTitleWithLeftTxtDrawable("开户", "", R.drawable.btn_back_sel, 5);
        mTitlebBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {
    }



    /**
     * Validation messages use LENGTH_LONG, while the request outcome in submitAccount uses
     * LENGTH_SHORT.
     */
    private void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
