/*
 * Contact screen whose four rows each start a different way of reaching support: copying an
 * account name and opening WeiXin, a confirmed phone call, or an email. onCreate sets the layout
 * and binds the rows, setListener makes the activity itself the click handler for all four, and
 * onClick picks the action by the clicked view's id.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.util.ClipboardUtils;
import com.lanvirio.app.com.robot.wlb.util.IntentUtils;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

/**
 * 联系我们
 */

public class ContactActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = ContactActivity.class.getSimpleName();

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    @Bind(R.id.weixin_customer_service)
    RelativeLayout mWeixinCust;

    @Bind(R.id.phone_customer_service)
    RelativeLayout mPhoneCust;

    @Bind(R.id.official_accounts)
    RelativeLayout mOfficial;

    @Bind(R.id.mail)
    RelativeLayout mMail;

    public static void start(Context context) {

        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Binding happens before super.onCreate, so the rows are non-null for anything reached
        // from the superclass.
        setContentView(R.layout.activity_contact);

        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {


    }

    @Override
    public void setListener() {

        // All four rows share this activity as listener; onClick tells them apart only by view id.
        mWeixinCust.setOnClickListener(this);
        mPhoneCust.setOnClickListener(this);
        mOfficial.setOnClickListener(this);
        mMail.setOnClickListener(this);
    }

    @Override
    public void initTitle() {


    }

    @Override
    public void initView() {


    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.weixin_customer_service:
                ClipboardUtils.copyToClipboard(ContactActivity.this, "shopdemo001");
                Toast.makeText(ContactActivity.this, "复制微信客服号码成功！", Toast.LENGTH_SHORT).show();
                IntentUtils.gotoWeiXin(ContactActivity.this);
                break;
            case R.id.phone_customer_service:
                // The call starts only from the positive button; the negative button gets a null
                // listener and just dismisses.
                CommonDialog commonDialog = new CommonDialog(ContactActivity.this).builder()
                        .setTitle("提示")
                        .setContentMsg("拨打示例商城客服电话")
                        .setNegativeBtn("取消", null)
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {

                            @Override
                            public void onPositive(View view) {

                                IntentUtils.gotoCall(ContactActivity.this, "4000000000");
                            }
                        });
                commonDialog.show();
                break;
            // Unlike the customer-service row, this copies without showing a confirmation toast.
            case R.id.official_accounts:
                ClipboardUtils.copyToClipboard(ContactActivity.this, "shopdemo");
                IntentUtils.gotoWeiXin(ContactActivity.this);
                break;
            case R.id.mail:
                IntentUtils.sendEmail(this);
                break;

        }
    }
}
