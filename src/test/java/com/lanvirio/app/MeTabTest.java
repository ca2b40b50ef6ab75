/*
 * Tests the Me tab of MainActivity, the member center it links to, and the points menu. It also
 * supplies helpers that other test classes import statically. newMember and token set up and read
 * the logged-in member, and meTab opens MainActivity on tab index 2. find, dialogShowing and opens
 * let tests locate views by text or type, spot the dialog on show, and learn which screen a click
 * started. Most tests begin with a new member, so the balances and points they check are a fresh
 * account's values.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lanvirio.app.com.robot.wlb.activity.CalenderActivity;
import com.lanvirio.app.com.robot.wlb.activity.ContactActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.MemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineAdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineIntegrationActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyAssetActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdFundingActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingUserInfoActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareBigXianBingActivity;
import com.lanvirio.app.com.robot.wlb.activity.WebViewActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.GiftRecordActivity;
import com.lanvirio.app.hjl.h.activity.IntegralStoreActivity;
import com.lanvirio.app.hjl.h.activity.ParticipateInActivity;

/** The Me tab, the member center with its privilege pages, and the points menu. */
public class MeTabTest extends AppTest {

    /**
     * Supplies the random digits of each new member's phone, so repeated calls usually register
     * different members.
     */
    private static final Random RND = new Random();

    /** Registers a new member on the server and logs in as it; returns the phone. */
    static String newMember() throws Exception {
        // Puts eight zero-padded random digits after a fixed three-digit prefix, giving an
        // 11-character phone; for example, nextInt returning 42 gives the prefix followed by
        // 00000042.
        String phone = String.format("135%08d", RND.nextInt(100000000));
        // A code is requested first so that StubServer.smsCode can hand it to the register call
        // below.
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        // Logs in after registering so the token the app caches belongs to this member.
        login(phone, "pass1234");
        return phone;
    }

    /**
     * Reads the token the app has cached for the current login; server calls pass it as
     * access_token.
     */
    static String token() {
        return Config.getCacheToken(RuntimeEnvironment.getApplication());
    }

    static MainActivity meTab() {
        // The tab extra of 2 selects the Me tab.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", 2));
    }

    /** The first view under root that is a TextView showing the text, or of the given class. */
    static View find(View root, String text, Class<?> type) {
        // When a type is given, matches by class alone and ignores text. When it is null, matches
        // only a TextView whose text equals the string exactly.
        if (type != null ? type.isInstance(root)
                : root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // Searches depth-first through children in order, so the first match in layout order wins;
        // returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text, type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static Dialog dialogShowing(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing and contains a TextView with exactly this text.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text, null) != null ? d : null;
    }

    /** Clicks the view and returns the class name of the screen it started. */
    static String opens(Activity a, int id) {
        click(a, id);
        // Expects the click to have started an activity; the class name comes from that intent's
        // component.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void meTabShowsMemberLevelAndPointsAndLeadsToPrivilegePages() throws Exception {
        // The default nickname is a fixed prefix plus the phone's last four digits, taken from
        // index 7 of the 11-character phone.
        String name = "用户" + newMember().substring(7);
        // Signing in on the server first gives the member 5 points, which the points entry below
        // must show.
        post("signin/insert_signin", "access_token", token());
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tv_user_name).equals(name) && text(main, R.id.tv_member_level).equals("普通会员"));
        assertEquals("0.00", text(main, R.id.tv_asset));
        assertEquals("0.00", text(main, R.id.tv_balance));
        assertEquals("0.00", text(main, R.id.tv_cash));
        assertTrue(find(main.findViewById(R.id.mine_my_integration), "5刀", null) != null);

        click(main, R.id.iv_user_icon);
        // The intent is read rather than launched, so its member level extra can be checked before
        // the center is started with it.
        Intent next = nextStarted();
        assertEquals("普通会员", next.getStringExtra("levelname"));
        MemberCenterActivity center = start(MemberCenterActivity.class, next);
        waitFor(() -> text(center, R.id.user_name).equals(name));
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_common_level).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.ll_diam_level).getVisibility());
        // Tapping the diamond tab swaps which of the two level panels is visible.
        click(center, R.id.click_diam);
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_diam_level).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.ll_common_level).getVisibility());

        click(center, R.id.diam_club);
        // The club entry opens a web page; its WebView is found by type because it has no id
        // lookup here, and its last loaded URL is compared.
        WebViewActivity page = start(WebViewActivity.class, nextStarted());
        assertEquals("https://m.memberclub.example/benefit/privilegelist.htm?id=8d44f649c92e474298d6a1c6cfac5bff",
                shadowOf((WebView) find(page.getWindow().getDecorView(), null, WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void meTabEntriesOpenTheirScreens() throws Exception {
        newMember();
        MainActivity main = meTab();
        assertEquals(SettingActivity.class.getName(), opens(main, R.id.iv_settings));
        assertEquals(MyAssetActivity.class.getName(), opens(main, R.id.ll_total_assets));
        assertEquals(MyAssetActivity.class.getName(), opens(main, R.id.ll_available_balance));
        assertEquals(CalenderActivity.class.getName(), opens(main, R.id.mine_daily_signin));
        assertEquals(MyCrowdFundingActivity.class.getName(), opens(main, R.id.mine_my_crowd_funding));
        assertEquals(MineAdultOneselfActivity.class.getName(), opens(main, R.id.mine_adult_oneself));
        assertEquals(MineIntegrationActivity.class.getName(), opens(main, R.id.mine_my_integration));
        assertEquals(ShareBigXianBingActivity.class.getName(), opens(main, R.id.mine_share_bigxianbing));
        assertEquals(ContactActivity.class.getName(), opens(main, R.id.mine_contact_us));
    }

    @Test
    public void loggedOutMeTabLeadsToLogin() throws Exception {
        MainActivity main = meTab();
        // While logged out, the tab shows the expiry dialog and leaves the name empty; confirming
        // the dialog leads to login.
        waitFor(() -> dialogShowing("您的登录信息过期\n请重新登录") != null);
        assertEquals("", text(main, R.id.tv_user_name));
        find(dialogShowing("确定").getWindow().getDecorView(), "确定", null).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void meTabIsMadeAnewWithFreshDataEachTimeItIsShown() throws Exception {
        newMember();
        MainActivity main = meTab();
        waitFor(() -> text(main, R.id.tv_user_name).startsWith("用户"));
        SettingUserInfoActivity info = start(SettingUserInfoActivity.class);
        // Reaches the settings form by position under the content view: in its second child, the
        // first view is the name field and the second is the save control.
        ViewGroup form = (ViewGroup) ((ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        ((TextView) form.getChildAt(0)).setText("新名字");
        form.getChildAt(1).performClick();
        waitFor(info::isFinishing);
        // Switching away and back must rebuild the tab with fresh data, so the new name shows up.
        click(main, R.id.main_tab_home);
        click(main, R.id.main_tab_mine);
        waitFor(() -> text(main, R.id.tv_user_name).equals("新名字"));

        // Logging out from settings and then switching tabs again must bring back the expiry
        // dialog.
        click(start(SettingActivity.class), R.id.off_login);
        // Takes the screen started by logging out, so the check below sees the one the dialog
        // starts.
        nextStarted();
        click(main, R.id.main_tab_explore);
        click(main, R.id.main_tab_mine);
        waitFor(() -> dialogShowing("您的登录信息过期\n请重新登录") != null);
        find(dialogShowing("确定").getWindow().getDecorView(), "确定", null).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pointsMenuOpensRecordsStoreAndGuide() throws Exception {
        // Runs without logging in. Each entry's target is read from the intent it starts, and the
        // guide entry passes its page as the url extra.
        MineIntegrationActivity menu = start(MineIntegrationActivity.class);
        assertEquals(ParticipateInActivity.class.getName(), opens(menu, R.id.ci_participation_record));
        assertEquals(GiftRecordActivity.class.getName(), opens(menu, R.id.ci_gift_record));
        assertEquals(com.lanvirio.app.hjl.h.activity.MemberCenterActivity.class.getName(), opens(menu, R.id.ci_inter));
        assertEquals(IntegralStoreActivity.class.getName(), opens(menu, R.id.btn_go_inter));
        click(menu, R.id.ci_play);
        assertEquals("https://m.example-shop.example/help/raiders.htm", nextStarted().getStringExtra("url"));
    }
}
