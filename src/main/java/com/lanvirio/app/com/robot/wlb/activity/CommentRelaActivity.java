/*
 * Screen for writing a reply to a comment on a share: start packs the share, comment and
 * replied-to member data into Intent extras, onCreate reads them back and binds the views, and the
 * submit button runs comment(). comment() posts the reply through Retrofit using a cached token
 * and, when the server answers, shows a custom centred toast and closes the screen. The extras
 * read in onCreate are the state that comment() later sends, so the two must be kept in step with
 * start.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.ShareDetailPageService;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 回复
 */

public class CommentRelaActivity  extends BaseActivity {

    private static final String TAG = CommentRelaActivity.class.getSimpleName();

    @Bind(R.id.et_comment_content)
    EditText mContent;

    @Bind(R.id.btn_submit)
    Button mSubmit;

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;

    private String content;

    private String token;

    private String shareId;

    private String commentId;

    private String relamembername;

    private String relamembercontent;

    private String memberid;

    /**
     * Holds the last custom toast so getToast can cancel it before showing a new one.
     */
    private Toast mToast;

    /**
     * The extra keys ("commentid", "relacontent", "memberId") differ from the parameter names and
     * must match the keys read in onCreate exactly, or those fields stay null.
     */
    public static void  start(Context context, String shareid, String commentid, String relamembername, String relamembercontent, String membeid) {
        Intent intent = new Intent(context, CommentRelaActivity.class);
        intent.putExtra("shareId",shareid);
        intent.putExtra("commentid", commentid);
        intent.putExtra("relamembername", relamembername);
        intent.putExtra("relacontent", relamembercontent);
        intent.putExtra("memberId", membeid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // non-null for anything reached from the superclass.
        setContentView(R.layout.activity_comment);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent, or without an extra, the field stays null and is later sent as null
        // in the request.
        if (intent != null) {
            shareId = intent.getStringExtra("shareId");
            commentId = intent.getStringExtra("commentid");
            relamembername = intent.getStringExtra("relamembername");
            relamembercontent = intent.getStringExtra("relacontent");
            memberid = intent.getStringExtra("memberId");
         }
        // A null name is concatenated as the text "null" in the hint.
        mContent.setHint("回复:"+relamembername+"(回复将获得1认筹金)");

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty input is rejected; whitespace-only text passes and is sent as the
                // reply.
                if (!TextUtils.isEmpty(mContent.getText().toString())) {
                    content = mContent.getText().toString();
                } else {
                    Toast.makeText(CommentRelaActivity.this, "回复不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                comment();
            }
        });

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a fresh Retrofit client on each submit and enqueues the call, so the result arrives
     * later in the callbacks, not as a return value.
     */
    public void comment() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shopdemo.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The token is read from the cache at submit time, so a token refreshed while the screen
        // is open is still used.
        token = Config.getCacheToken(this);

        Log.d("CommentRela", "response:" + commentId);
        Log.d("CommentRela", "response:" + content);
        Log.d("CommentRela", "response:" + relamembercontent);
        Log.d("CommentRela", "response:" + relamembername);

        ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);

        // Arguments are positional and must follow relyComment's parameter order.
        Call<ResponseBean> call = service.relyComment(commentId, content, token, relamembercontent, shareId, memberid, relamembername);
        call.enqueue(new retrofit2.Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {

                ResponseBean bean = response.body();
                // A missing body, which Retrofit gives for non-2xx responses, returns silently and
                // leaves the screen open.
                if (bean == null) {
                    return;
                }
                Log.d(TAG, "response:" + bean.getMsg());

                Log.i(TAG,"onResponse: "+ bean.getStatus());
                // Only the exact status "success" shows the reward message; any other status shows
                // the server message; both paths close the screen.
                if (bean.getStatus().equals("success")) {
                    getToast(R.drawable.failureicon,"恭喜您获得1认筹金！");
                    finish();
                } else {
                    getToast(R.drawable.failureicon,bean.getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {

                Log.d("Test", "failed:" + t.toString());
                getToast(R.drawable.failureicon, "网络错误，回复失败");
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

        // Sets the title and a back drawable on the left; tapping the left text closes the screen.
        mTitleBar.initTitleWithLeftTxtDrawable("评论", "", R.drawable.btn_back_sel,5);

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


    /**
     * Inflates the custom toast layout, puts the icon and text into it and shows it centred for
     * the short duration.
     */
    public void getToast(int imgId, String tex){
        View view = LayoutInflater.from(this).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        img.setBackgroundResource(imgId);
        text.setText(tex);
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // them.
        if (mToast != null){
            mToast.cancel();
        }
        mToast = new Toast(CommentRelaActivity.this);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
        mToast.show();
    }
}
