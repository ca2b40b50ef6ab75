/*
 * Lets a user set a new login password for the phone number passed in through the launching
 * Intent. onCreate inflates and binds the views, then wires the button to modifyPass. That method
 * rereads both text fields, checks locally that they match and are not empty, then sends the phone
 * number and both values to the server with Retrofit. An asynchronous callback shows a success
 * dialog or a failure toast. From the success dialog, the positive button opens the login screen.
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
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.network.api.ModifyLoginPasswordService;
import com.lanvirio.app.com.robot.wlb.util.ToastUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyLoginPasswordActivity extends BaseActivity {
    private static final String TAG = ModifyLoginPasswordActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.et_new_password)
    EditText mNewPassword;
    @Bind(R.id.et_new_password_repeat)
    EditText mNewPasswordRep;
    /**
     * Overwritten from the EditTexts on every submit, so these only hold the most recently read
     * values.
     */
    private String newpassword;
    private String newpassword2;
    @Bind(R.id.btn_modify_password)
    Button mModifyPass;
    /**
     * Read from the "phone" extra in onCreate; null if the launcher did not supply it.
     */
    private String phone;

    /**
     * The "phone" extra key must match the key read in onCreate.
     */
    public static void start(Context context,String phoneNo) {
        Intent intent = new Intent(context, ModifyLoginPasswordActivity.class);
        intent.putExtra("phone",phoneNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_password);

        phone = getIntent().getStringExtra("phone");
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
        // Logs and reads the initial field contents, but modifyPass reads both fields again, so
        // only the values at click time are sent.
        Log.i(TAG, "onCreate: "+ newpassword);
        newpassword = mNewPassword.getText().toString();
        newpassword2 = mNewPasswordRep.getText().toString();
        // Each click runs the full validation and may send another request.
        mModifyPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPass();

            }
        });
    }


    /**
     * 修改密码，请求服务器
     */
   private void modifyPass() {
        // Runs on each button press and keeps no result state beyond the two password strings.
        Log.i(TAG, "modifyPass: "+phone);
        newpassword = mNewPassword.getText().toString();
        newpassword2 = mNewPasswordRep.getText().toString();
        Log.i(TAG, "modifyPass: length "+newpassword.length());
        // Mismatch is checked first. For example, "abc" against "abd" gives the mismatch toast.
        // Two empty fields are equal, so they fall through to the length check and give the
        // "请输入新密码" prompt.
        if (!newpassword.equals(newpassword2)) {
            Toast.makeText(ModifyLoginPasswordActivity.this,"确认密码输入不一致",Toast.LENGTH_SHORT).show();
        }else if(newpassword.length()==0){
            Toast.makeText(ModifyLoginPasswordActivity.this,"请输入新密码",Toast.LENGTH_SHORT).show();
        }else{
            // A new Retrofit client is built on each submit, with Gson converting the JSON reply
            // into ResponseBean.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example-shop.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ModifyLoginPasswordService service = retrofit.create(ModifyLoginPasswordService.class);
            // The server receives the phone number plus both the password and its confirmation.
            Call<ResponseBean> call = service.modifyLoginPassword(phone,newpassword,newpassword2);
            call.enqueue(new Callback<ResponseBean>() {
                @Override
                //请求成功时回调
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    ResponseBean bean = response.body();
                    // A null body or a null status is mapped to an empty string, so both reach the
                    // default branch and show the failure toast.
                    String status = bean != null ? bean.getStatus() : null;
                    switch (status != null ? status : "") {
                        // Only an exact "success" status counts as success; any other value is
                        // treated as failure.
                        case "success":
                            if (bean != null) {
                                String data = bean.getMsg();
                                Log.i(TAG, "onResponse: "+data);
                                // The activity stays open under the dialog. The positive button
                                // starts LoginActivity with an empty argument, and the negative
                                // button only shows a toast.
                                new CommonDialog(ModifyLoginPasswordActivity.this).builder()
                                        .setTitle("提示")
                                        .setContentMsg("重置密码成功")
                                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                            @Override
                                            public void onNegative(View view) {
                                                ToastUtils.showShort("取消");
                                            }
                                        })
                                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                            @Override
                                            public void onPositive(View view) {
                                                LoginActivity.start(ModifyLoginPasswordActivity.this,"");
                                            }
                                        })
                                        .show();
                            }
                            break;
                        default:
                            Toast.makeText(ModifyLoginPasswordActivity.this,"重置失败",Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                //请求失败时候的回调
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    Log.d("Test","failed:" + t.toString());
                    Toast.makeText(ModifyLoginPasswordActivity.this,"重置失败",Toast.LENGTH_SHORT).show();
                }
            });
        }

   }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        // The title reads "找回密码", and the back text finishes the screen without sending anything.
        mTitleBar.initTitleWithLeftTxtDrawable("找回密码", "", R.drawable.btn_back_sel, 5);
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


}
