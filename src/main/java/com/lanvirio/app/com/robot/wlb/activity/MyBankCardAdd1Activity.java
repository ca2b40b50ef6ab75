/*
 * Collects a card number and a cardholder name, asks the server to look up the card, and on
 * success opens the second add-card step with the bank details it returns. The button set up in
 * onCreate calls checkBankInfo. That method checks both fields locally before it sends anything. A
 * null body, a non-success status and a network failure all end in the same long failure toast.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.MyBankAddInfoEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.MyBankService;
import com.lanvirio.app.com.robot.wlb.util.TextViewUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyBankCardAdd1Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    @Bind(R.id.et_user_name)
    EditText mUserName;
    @Bind(R.id.et_bank_no)
    EditText mBankNo;
    @Bind(R.id.btn_to_add_bank_card2)
    Button mToAddBank2;

    private static final String TAG = MyBankCardAdd1Activity.class.getSimpleName();
    /**
     * These fields are filled partly from the form and partly from the lookup response, then
     * passed together to the next step. bankcode takes the response's sign type.
     */
    private String bankname;
    private String cardtype;
    private String bankcode;
    private String cardno;
    private String name;


    public static void start(Context context) {
        Intent starter = new Intent(context, MyBankCardAdd1Activity.class);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_card_add1);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The listener is attached only after ButterKnife.bind, since mToAddBank2 is null until
        // then.
        mToAddBank2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBankInfo();
            }
        });


    }

    @Override
    public void initData() {

    }

    /**
     * Only empty strings are rejected, so a single space passes. The card number is checked first,
     * so with both fields empty only the card-number prompt appears.
     */
    private void checkBankInfo() {
        cardno = mBankNo.getText().toString();
        name = mUserName.getText().toString();

        if (cardno.length() == 0) {
            showToastLong("请输入银行卡号");
        } else if (name.length() == 0) {
            showToastLong("请输入持卡人姓名");
        } else {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.service.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            String token = Config.getCacheToken(MyBankCardAdd1Activity.this);
            MyBankService service = retrofit.create(MyBankService.class);

            // Sends the token, card number and name asynchronously. A second tap before the reply
            // arrives sends a second request.
            Call<ResponseBean> call = service.checkBankInfo(token, cardno, name);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    ResponseBean bean = response.body();
                    // A null body, such as a non-2xx reply, counts as a failed add.
                    if (bean == null) {
                        showToastLong("添加失败");
                        return;
                    }
                    Log.i(TAG, "onResponse: " + bean.getStatus());
                    switch (bean.getStatus()) {
                        case "success":

                            if (bean == null) {
                                return;
                            } else {
                                String data = bean.getMsg();
                                Gson gson = new Gson();
                                Log.i(TAG, "onResponse: " + data);
                                // Here msg is a single JSON object string, not the array used on
                                // the card list screen.
                                MyBankAddInfoEntity entity = gson.fromJson(data, MyBankAddInfoEntity.class);
                                bankname = entity.getBank_name();
                                cardtype = entity.getCard_type();
                                bankcode = entity.getSign_type();
                                Log.i(TAG, "onResponse: " + name);
                                Log.i(TAG, "onResponse: " + bankcode);
                                // Passes name, card number, bank code, bank name and card type, in
                                // that order, to the second add-card step.
                                MyBankCardAdd2Activity.start(MyBankCardAdd1Activity.this, name, cardno, bankcode, bankname, cardtype);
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
    public void onClick(View view) {

    }

    @Override
    public void initTitle() {
        // The title has empty left and right texts. The back drawable is then put on the left text
        // view, and tapping it finishes this activity.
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
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Shows a long toast on this activity; it is used for the validation prompts and for every
     * failure path.
     */
    private void showToastLong(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }
}
