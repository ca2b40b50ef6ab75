/*
 * Turns connectivity broadcasts into a yes/no callback: on API 21 and above, an active Wi-Fi or
 * mobile network reports true and no active network reports false. The callback is stored by
 * setNetContentListener and is used without a null check, so it must be set before any broadcast
 * reaches that branch.
 */
package com.lanvirio.app.hjl.h.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

/**
 * 监听网络状态
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Holds the single callback; each call to setNetContentListener replaces the previous one.
     */
    private NetContentListener netContentListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast, this notification action included, goes on to the network check below;
        // the match only adds a log line.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("GifHeaderParser", "[MyReceiver] 用户点击打开了通知");

        }
        System.out.println("网络状态发生变化");
        // 检测API是不是小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo dataNetworkInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A missing mobile NetworkInfo counts as not connected.
            boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();

            if ((wifiNetworkInfo.isConnected() && dataConnected)
                    || (wifiNetworkInfo.isConnected() && !dataConnected) || wifiNetworkInfo.isConnected()) {

            } else if (!wifiNetworkInfo.isConnected()
                    && dataConnected) {

            } else {

            }
        } else {
            System.out.println("API level 大于23");

            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // This is null when no network is active, which is reported as false below.
            NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();

            StringBuilder sb = new StringBuilder();
            if (activeNetInfo != null) {
                // Only Wi-Fi and mobile types report true; any other active type, such as
                // Ethernet, triggers no callback at all.
                if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
                    Log.i("NetWorkStateReceiver", "onReceive: ------88888888888");
                    netContentListener.netContent(true);
                } else  if(activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                    Log.i("NetWorkStateReceiver", "onReceive: ------7777777777777");
                    netContentListener.netContent(true);
                }
            }else{
                netContentListener.netContent(false);
            }

        }
    }

    //监听网络变化
    public interface NetContentListener{
        /**
         * Receives true when a Wi-Fi or mobile network is active and false when none is.
         */
        public void netContent(boolean flag);
    }
    public void setNetContentListener(NetContentListener netContentListener){
        this.netContentListener = netContentListener;
    }
}
