/*
 * Second step of adding a bank card: shows the bank name and card type passed in the launch
 * intent, lets the user pick an address through SelectProvinceActivity and type a branch, then
 * submits everything with Retrofit. start packs five extras, and onCreate and onResume read them
 * back into fields. onResume also turns the list held by App into the address text and then clears
 * that list. saveBank checks the branch and the holder name, sends the fields and the cached token
 * to MyBankService.saveBank, and answers with a dialog on "success" or with a toast otherwise.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyBankService;
import com.lanvirio.app.com.robot.wlb.util.TextViewUtils;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyBankCardAdd2Activity extends BaseActivity implements View.OnClickListener{

        private static final String TAG = MyBankCardAdd2Activity.class.getSimpleName();
        @Bind(R.id.titlebar)
        TitleBarView mTitlebar;
        @Bind(R.id.tv_bank_name)
        TextView mBankName;
        @Bind(R.id.tv_card_type)
        TextView mCardType;
        @Bind(R.id.tv_select_bank_address)
        TextView mBankAddress;
        @Bind(R.id.et_bank_detail)
        EditText mBankDetail;
        @Bind(R.id.btn_submit_bank)
        Button mSubmitBank;

        /**
         * These are filled from the intent extras, the branch EditText and the picked address;
         * saveBank sends all of them except cardtype.
         */
        private String bankname, subbranch, name, cardno, cardtype,bankcode,bankaddress;
        private String token;
        /**
         * This is static, so the last joined address outlives this instance and is shown again on
         * a later resume when App's list is empty.
         */
        private static String selectAddres;

        /**
         * The extra keys here must match the getStringExtra keys in onCreate and onResume; any of
         * the five left out reads back as null.
         */
        public static void start(Context context, String name, String cardno, String bankcode,String bankname, String cardtype) {
            Intent starter = new Intent(context, MyBankCardAdd2Activity.class);
            starter.putExtra("name", name);
            starter.putExtra("cardno", cardno);
            starter.putExtra("bankcode", bankcode);
            starter.putExtra("bankname", bankname);
            starter.putExtra("cardtype", cardtype);
            context.startActivity(starter);
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_bank_card_add2);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cardno = intent.getStringExtra("cardno");
        bankcode = intent.getStringExtra("bankcode");
        bankname = intent.getStringExtra("bankname");
        cardtype = intent.getStringExtra("cardtype");
        // The @Bind fields stay null until this runs, so it has to come before the setText calls
        // and the listener setup below.
        ButterKnife.bind(this);
        Log.i(TAG, "onCreate: " + cardtype);
        Log.i(TAG, "onCreate: " + bankname);
        mBankName.setText(bankname);
        mCardType.setText(cardtype);

        mBankAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectProvinceActivity.start(MyBankCardAdd2Activity.this);
            }
        });
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mSubmitBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBank();
            }
        });
    }

    /**
     * The checks run in order: an empty branch gives one toast, then an empty holder name gives
     * another. The request is enqueued only when both are non-empty.
     */
    private void saveBank() {
        subbranch = mBankDetail.getText().toString();
        if (subbranch.length() == 0) {
            showToastLong("请输入开户支行");
        } else if(name.length() == 0) {
            showToastLong("请输入持卡人姓名");
        } else {
            Retrofit retrofit = new Retrofit.Builder() .baseUrl("https://app.example/" ) .addConverterFactory(GsonConverterFactory. create()) .build();
            String token = Config.getCacheToken(this);
            MyBankService myBankService = retrofit.create(MyBankService.class);
            // The reply arrives in Retrofit's callback. A null body, a status other than "success"
            // and a network failure all end in the same failure toast.
            Call<ResponseBean> call = myBankService.saveBank(name, subbranch, token, bankaddress, bankname, bankcode, cardno);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    ResponseBean responseBean = response.body();
                    if (responseBean == null) {
                        showToastLong("添加失败");
                        return;
                    }
                    Log.i(TAG, "onResponse: "+responseBean.getStatus());
                    switch (responseBean.getStatus()) {
                        case "success":
                            if (responseBean != null) {
                                String json = responseBean.getMsg();
                                Gson gson = new Gson();
                                Log.i(TAG, "onResponse: " + json);
                                // On success a dialog confirms the card. Its positive button opens
                                // MyBankActivity, while the negative one only shows a short toast;
                                // finish is not called here in either case.
                                new CommonDialog(MyBankCardAdd2Activity.this).builder().setTitle("提示").setContentMsg("您的银行卡添加成功").setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                    @Override
                                    public void onNegative(View view) {
                                       ToastUtils.showShort("取消");
                                    }
                                }).setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View v) {

                                        MyBankActivity.start(MyBankCardAdd2Activity.this);
                                    }
                                }).show();
                            }
                            break;
                        default:
                            showToastLong("添加失败");
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    showToastLong("添加失败");
                }
            });

        }
    }

    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtRightTxt("添加银行卡", "", "");
        TextViewUtils.setLeftImage(mTitlebar.getLeftTxtView(), R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cardno = intent.getStringExtra("cardno");
        bankcode = intent.getStringExtra("bankcode");
        bankname = intent.getStringExtra("bankname");
        cardtype = intent.getStringExtra("cardtype");
        // Each pass assigns the same string: entries 0, 1 and 2 joined by spaces, so [A, B, C]
        // gives "A B C". The body therefore needs at least three entries in the list. With an
        // empty list the body never runs, and selectAddres keeps its old value.
        for (int i = 0; i < App.getAddLists().size(); i++) {
            selectAddres = App.getAddLists().get(0) + " " + App.getAddLists().get(1) + " " + App.getAddLists().get(2);
        }
        Log.i(TAG, "显示的地址 "+ selectAddres);
        Log.i(TAG, "onResume: " + new Gson().toJson(App.getAddLists()));
        mBankAddress.setText(selectAddres);
        bankaddress = selectAddres;
        // Clearing the shared list means a later resume with no new pick keeps showing
        // selectAddres, which is also what bankaddress and saveBank then use.
        App.getAddLists().clear();
        subbranch = mBankDetail.getText().toString();
        // Replaces the submit listener set in onCreate with an equivalent one, so a click calls
        // saveBank either way.
        mSubmitBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBank();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every user-facing message on this screen goes through this long toast.
     */
    private void showToastLong(String string) {
        Toast.makeText(MyBankCardAdd2Activity.this, string, Toast.LENGTH_LONG).show();
    }

}
