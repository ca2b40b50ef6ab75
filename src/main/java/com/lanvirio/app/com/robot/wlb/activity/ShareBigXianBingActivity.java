package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;

/**
 * "分享赚钱" (MineFragment) and the invitation entry of hjl MemberCenterActivity: the invite screen
 * of MyInviteActivity (invite count, invited members, their total investment) under this name.
 */
public class ShareBigXianBingActivity extends MyInviteActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareBigXianBingActivity.class);
        context.startActivity(intent);
    }
}
