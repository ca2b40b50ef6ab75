/*
 * Lets the user change the nickname. onCreate builds the screen in code, a title bar over a padded
 * form that holds a single-line text box and a save button, then calls super so the BaseActivity
 * hooks run with the views in place. The save listener rejects an empty name and otherwise calls
 * modifyMemberName. That method sends the name with the cached token in an asynchronous Retrofit
 * call and answers the reply with a toast, closing the screen on success.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.UserInfoService;
import com.lanvirio.app.com.robot.wlb.util.DensityUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Profile setting from SettingActivity ("个人资料"): change the nickname through
 * member/modifyMemberName {name, access_token}. Views are built in code.
 */
public class SettingUserInfoActivity extends BaseActivity {

    private TitleBarView mTitleBar;
    private EditText mName;
    private Button mSave;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 16 dp is converted to pixels once and used for all four sides of the form's padding.
        int padding = DensityUtils.dp2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title bar is created in code like the rest of the screen, and initTitle styles it
        // later.
        mTitleBar = new TitleBarView(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        mName = new EditText(this);
        mName.setHint("请输入新昵称");
        // Keeps the nickname on one line, so Enter does not add a line break.
        mName.setSingleLine(true);
        form.addView(mName, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mSave = new Button(this);
        mSave.setText("保存");
        form.addView(mSave, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(form);
        setContentView(root);
        // This runs after setContentView and after the fields are set, because initTitle and
        // setListener, which are called from here, use mTitleBar and mSave.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("个人资料", "", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mName.getText().toString();
                // Only an empty box is stopped here; a name made only of spaces is still sent.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(SettingUserInfoActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                modifyMemberName(name);
            }
        });
    }

    /**
     * "success" closes the screen (SettingActivity reloads the name on resume); any other status
     * shows the server's msg.
     */
    private void modifyMemberName(String name) {
        // A new Retrofit client is built for every save.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UserInfoService service = retrofit.create(UserInfoService.class);
        // The token is read from Config's cache at send time and sent along with the name.
        Call<ResponseBean> call = service.modifyMemberName(name, Config.getCacheToken(this));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null when the server answers with an error status; nothing is shown
                // then, and the screen stays open.
                ResponseBean bean = response.body();
                if (bean != null && "success".equals(bean.getStatus())) {
                    Toast.makeText(SettingUserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (bean != null) {
                    Toast.makeText(SettingUserInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Reached when the request fails to go out or its reply cannot be read into a
                // ResponseBean; the screen stays open for another try.
                Toast.makeText(SettingUserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
