/*
 * Shows a splash screen that counts down from 3 and then opens MainActivity. Meanwhile a
 * background thread posts an empty form to an open-screen endpoint, parses the reply's msg string
 * as a second JSON document, and loads its image URL into the image view. The countdown is a
 * Runnable that reposts itself on a main-thread Handler. Tapping the text, reaching the end of the
 * count, or destroying the activity removes that Runnable.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.hjl.h.model.KaiPingBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.FormBody;

public class AdvertisementActivity extends AppCompatActivity {
    private static final String TAG = "AdvertisementActivity";
    @Bind(R.id.text)
    TextView mText;
    @Bind(R.id.img)
    ImageView mImg;
    /**
     * Created while the activity is constructed on the main thread, so every post runs on the UI
     * thread and may touch the views.
     */
    private Handler mHandler=new Handler();
    private Runnable mRunnable;
    private Gson gson=new Gson();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);

        final FormBody formBody=new FormBody.Builder().build();

        // The request runs off the main thread, and the image is handed back to the UI thread
        // below while the countdown runs.
        Thread thread = new Thread() {
            @Override
            public void run() {
                String info = HttpUtil.sendsynchronizationFormPostRequest("https://app.shop.example/config/openScreen", formBody);
                if (!TextUtils.isEmpty(info)){
                    Log.i(TAG, "run: "+info);
                    KaiPingBean kaiPingBean = null;
                    try {
                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                        String msg = tbdBean.getMsg();
                        // The msg field holds JSON as a string, so the reply is parsed twice; only
                        // a JsonParseException is caught.
                        kaiPingBean = gson.fromJson(msg, KaiPingBean.class);
                    } catch (JsonParseException e) {
                        Log.i(TAG, "run: " + e);
                    }
                    // A reply without a screen image leaves the splash as it is.
                    if (kaiPingBean == null) {
                        return;
                    }
                    final String url = kaiPingBean.getImg();
                    AdvertisementActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Glide refuses a screen that skip or the countdown has closed.
                            if (isFinishing()) {
                                return;
                            }
                            Glide.with(AdvertisementActivity.this).load(url).crossFade().into(mImg);
                        }
                    });
                }
            }
        };
        thread.start();

        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick queues the next one before checking the count, so the removeCallbacks
                // below is what cancels that queued tick.
                mHandler.postDelayed(mRunnable, 1 * 1000);
                Log.i(TAG, "run: " + count);
                mText.setText(count + " 跳过");
                count--;
                Log.i(TAG, "run: " + count);
                // With count at 3 the text reads "3 跳过", then 2, 1 and 0. The tick that shows 0
                // drops count to -1 and leaves, about three seconds after the first tick.
                if (count == -1) {
                    startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                    mHandler.removeCallbacks(mRunnable);
                    finish();
                }
            }
        };

        mHandler.post(mRunnable);
    }

    /**
     * An instance field so the Runnable can decrement it. It is initialised during construction,
     * before onCreate posts the first tick.
     */
    private int count=3;

    /**
     * Skipping leaves at once and cancels the pending tick so MainActivity is not opened twice.
     */
    @OnClick(R.id.text)
    public void onViewClicked() {
        startActivity(new Intent(this,MainActivity.class));
        mHandler.removeCallbacks(mRunnable);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving by back also ends the countdown, so no later tick opens MainActivity.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
