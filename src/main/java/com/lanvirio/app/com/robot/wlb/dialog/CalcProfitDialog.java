/*
 * Shows a dialog 90% of the screen wide that the back key and outside taps cannot close, and on
 * creation fetches the user's sign-in info with the cached token. onCreate sets the layout, then
 * finds the views, then starts the request, because the reply callback writes the server message
 * into the status view. When that message holds a number between "得" and "积", the callback also
 * shows that number as "+N" in a second view. Tapping the cancel area dismisses the dialog.
 */
package com.lanvirio.app.com.robot.wlb.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.service.CalenService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CalcProfitDialog extends ProgressDialog {
    private String TAG = "CalcProfitDialog";
    /**
     * This initializer runs after the super constructor has set the context, so getContext()
     * already returns it (a themed wrapper around the one passed in).
     */
    Context mContext = getContext();
    private float mScale = 0.9f;
    private LinearLayout mCancel;
    private Button mCalcEarningsBtn;
    TextView mStatus;
    TextView mCalen;
    /**
     * Points text cut from the reply; stays null until a reply contains both markers in the right
     * order.
     */
    private String mPoints;
    private String token;


    public CalcProfitDialog( Context context) {
        super(context);
    }

    public CalcProfitDialog(Context context, int theme)  {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Only the width changes; a 1080 px wide display gives (int)(1080 * 0.9) = 972 px, and the
        // window keeps its own height.
        p.width = (int) (dm.widthPixels * mScale);
        this.getWindow().setAttributes(p);
        setContentView(R.layout.dialog_cale);
        initData();
        initView();
    }

    private void initData() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mCancel = (LinearLayout) findViewById(R.id.cancel);
        mStatus = (TextView) findViewById(R.id.tv_status);
        mCalen = (TextView) findViewById(R.id.tv_calen);
        signinInfo();
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    public void show() {
        super.show();

    }
    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 查询签到信息
     */
    private void signinInfo() {
        // 把json格式转化成java对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The token is read once, when the dialog is created, and sent with this single request.
        token = Config.getCacheToken(getContext());
        Log.d("Token_main","签到信息");
        CalenService repos = retrofit.create(CalenService.class);
        // 异步的获取数据
        Call<ResponseBean> call = repos.signinInfo(token);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseModel = response.body();
                // A null body, as Retrofit gives for a non-2xx status, leaves both views with
                // their layout text.
                if (responseModel == null) {
                    return;
                }
                Log.d("签到信息","签到信息"+responseModel.getMsg());
                Log.d("签到信息","签到信息"+responseModel.getStatus());
                mStatus.setText(responseModel.getMsg());
                //截取字符串
                String str = responseModel.getMsg();
                // 只有消息中同时含有 "得" 和其后的 "积" 时才截取积分数
                if (str != null && str.indexOf("得") >= 0 && str.indexOf("积") > str.indexOf("得")) {
                    // Example: for "获得5积分", "得" is at index 1 and "积" at index 3, so substring(2,
                    // 3) gives "5" and the view shows "+5".
                    mPoints = responseModel.getMsg().substring(str.indexOf("得")+1,str.indexOf("积"));
                    mCalen.setText("+"+mPoints);
                }
            }
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // Network or parsing failures are only logged; no view text changes and the dialog
                // stays open until the user taps cancel.
                Log.d("签到信息", "failed:" + t.toString());
            }
        });
    }

}
