package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;

/**
 * Entry for real-name verification from AccountAndSecurityActivity. The verification screen is
 * Certification2Activity, so start opens that.
 */
public class CertificationActivity {

    public static void start(Context context) {
        Certification2Activity.start(context);
    }
}
