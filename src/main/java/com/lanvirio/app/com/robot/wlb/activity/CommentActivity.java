/*
 * Lets the user type a comment on one share and post it. start puts the share id in the intent,
 * and onCreate binds the layout's views and reads that id before super runs the BaseActivity
 * hooks. The submit button's listener rejects empty text and otherwise calls comment. comment
 * sends the share id, the cached token and the text in an asynchronous Retrofit call, and the
 * reply either closes the screen or shows a toast.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.ShareDetailPageService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Writes a comment on a share (from ShareDetailPageActivity). Same layout as the reply screen
 * CommentRelaActivity; posts comment/comment {shareId, access_token, content}.
 */
public class CommentActivity extends BaseActivity {

    private TitleBarView mTitleBar;
    private EditText mContent;
    private Button mSubmit;
    /**
     * Id of the share being commented on, read once from the launching intent; it is null if the
     * screen was started without the extra.
     */
    private String shareId;

    public static void start(Context context, String shareId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("shareId", shareId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        mTitleBar = (TitleBarView) findViewById(R.id.titlebar);
        mContent = (EditText) findViewById(R.id.et_comment_content);
        mSubmit = (Button) findViewById(R.id.btn_submit);
        shareId = getIntent().getStringExtra("shareId");
        // This runs last so that initTitle and setListener, which are called from here, find the
        // views bound.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("评论", "", R.drawable.btn_back_sel, 5);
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
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mContent.getText().toString();
                // Only an empty box is stopped here; text made only of spaces is still sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(CommentActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                comment(content);
            }
        });
    }

    /**
     * "success" closes the screen; any other status shows the server's msg.
     */
    private void comment(String content) {
        // A new Retrofit client is built on every submit.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);
        // The token is taken from the app's cache through Config at the moment of sending.
        Call<ResponseBean> call = service.comment(shareId, Config.getCacheToken(this), content);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null when the server answers with an error status, and in that case no
                // toast is shown.
                ResponseBean bean = response.body();
                if (bean != null && "success".equals(bean.getStatus())) {
                    Toast.makeText(CommentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (bean != null) {
                    Toast.makeText(CommentActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Reached when the request could not be made or the reply could not be read into a
                // ResponseBean.
                Toast.makeText(CommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
