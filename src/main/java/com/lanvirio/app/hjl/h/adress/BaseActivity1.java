/*
 * Base screen that, on creation, colours the status bar black, records itself with
 * ActivityCollcetor, starts JPush and registers a receiver for connectivity changes. Each change
 * updates haveMobileOrWifi, shows a toast when the connection is lost and is passed to the
 * subclass through networkChange. onDestroy unregisters the receiver that onCreate registered,
 * keeping the two calls paired.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lanvirio.app.hjl.h.receiver.NetWorkStateReceiver;
import com.lanvirio.app.hjl.h.util.ActivityCollcetor;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity1 extends AppCompatActivity {
    private static final String TAG = "BaseActivity1";
    /**
     * Stays false until the first connectivity callback arrives.
     */
    public  boolean haveMobileOrWifi;
   private NetWorkStateReceiver netWorkStateReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: "+this);
        StatusBarUtil.setColor(this, Color.BLACK);
        //把act加入到数组中
        ActivityCollcetor.addAllActivity(this);


        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //注册网络状态监听
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        //监听手机网络是否切换
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, intentFilter);
        // Receiver callbacks run on the main thread, which is busy with this onCreate. Installing
        // the listener after registerReceiver therefore still happens before any delivery.
        netWorkStateReceiver.setNetContentListener(new NetWorkStateReceiver.NetContentListener() {
            @Override
            public void netContent(boolean connected) {
                haveMobileOrWifi=connected;
                Log.i(TAG, "netContent: "+haveMobileOrWifi);
                if(haveMobileOrWifi==true){
                }else {
                    Log.i(TAG, "netContent: "+haveMobileOrWifi);
                    Toast.makeText(BaseActivity1.this,"请连接网络",Toast.LENGTH_SHORT).show();
                }
                networkChange(haveMobileOrWifi);
            }
        });


    }


    //在Activity恢复的时候调用
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //在Activity暂停的时候调用
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always registers the receiver, so it is registered here; unregistering it a
        // second time would throw IllegalArgumentException.
        unregisterReceiver(netWorkStateReceiver);
    }

   public void setDebugMode(boolean setDebugMode){}

    /**
     * 网络状态改变
     * @param haveMobileOrWifi
     */
    public abstract void networkChange(boolean haveMobileOrWifi);
}
