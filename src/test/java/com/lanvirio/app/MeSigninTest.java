/*
 * Exercises daily sign-in from start to finish. Each test sets up a member through the shared
 * helpers and drives CalenderActivity. It then checks both the screen and the server's own record
 * of points and sign-ins through post calls. The checks rely on a brand-new member starting with
 * zero points and zero consecutive days, so one sign-in yields exactly 5 points.
 */
package com.lanvirio.app;

import static com.lanvirio.app.MeTabTest.newMember;
import static com.lanvirio.app.MeTabTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.CalenderActivity;
import com.lanvirio.app.com.robot.wlb.dialog.CalcProfitDialog;

/** Daily sign-in (CalenderActivity and its CalcProfitDialog). */
public class MeSigninTest extends AppTest {

    /**
     * Reads the member's point total from the member-center answer. Its msg field carries a JSON
     * string that must be parsed a second time before integral can be read.
     */
    private static String integral() throws Exception {
        JsonObject o = post("member/toMemberCenter", "access_token", token());
        return new JsonParser().parse(o.get("msg").getAsString()).getAsJsonObject().get("integral").getAsString();
    }

    @Test
    public void signInShowsPointsAndStaysSignedForTheDay() throws Exception {
        newMember();
        CalenderActivity cal = start(CalenderActivity.class);
        LinearLayout rules = cal.findViewById(R.id.ll_calen_role);
        // Waits for the first load to finish: the button label, the four rule rows and the status
        // line only settle once the sign-in info has come back.
        waitFor(() -> text(cal, R.id.btn_calen).equals("签到") && rules.getChildCount() == 4
                && text(cal, R.id.cale_status).equals("您已连续签到0天，今日签到可获得5积分"));
        assertEquals("01", ((TextView) rules.getChildAt(0).findViewById(R.id.tv_calen_r1)).getText().toString());
        assertEquals("同一天内重复签到无效", ((TextView) rules.getChildAt(1).findViewById(R.id.tv_calen_r2)).getText().toString());

        click(cal, R.id.btn_calen);
        waitFor(() -> text(cal, R.id.btn_calen).equals("已签到") && !cal.findViewById(R.id.btn_calen).isEnabled()
                && text(cal, R.id.cale_status).equals("您已连续签到1天，今日签到获得5积分"));
        // Taken only after the screen shows the signed state, so the latest dialog is the one the
        // successful sign-in opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalcProfitDialog);
        waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_calen)).getText().toString().equals("+5"));
        assertEquals("5", integral());
        assertTrue(post("asset/getIntegralRecordList", "access_token", token(), "pStart", "1")
                .get("msg").getAsString().contains("每日签到"));

        // A second, fresh screen must read the signed state back from the server rather than from
        // the first screen's views.
        CalenderActivity again = start(CalenderActivity.class);
        waitFor(() -> text(again, R.id.btn_calen).equals("已签到"));
    }

    @Test
    public void signInIsRefusedTwiceADayAndWhenLoggedOut() throws Exception {
        CalenderActivity loggedOut = start(CalenderActivity.class);
        waitFor(() -> text(loggedOut, R.id.cale_status).equals("登录信息已过期，请重新登录后查看签到信息"));
        // Without an access_token the server itself refuses the sign-in, not just the screen.
        assertEquals("failure", post("signin/insert_signin").get("status").getAsString());

        newMember();
        CalenderActivity cal = start(CalenderActivity.class);
        waitFor(() -> text(cal, R.id.btn_calen).equals("签到"));
        // Signs in directly on the server while the screen still shows the unsigned state, so the
        // tap below hits an already-signed day.
        assertEquals("success", post("signin/insert_signin", "access_token", token()).get("status").getAsString());
        click(cal, R.id.btn_calen); // signed in elsewhere since the screen opened
        waitFor(() -> "今日已签到，请明天再来".equals(toast()));
        // A refused tap leaves the button enabled and opens no profit dialog.
        assertTrue(cal.findViewById(R.id.btn_calen).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CalcProfitDialog);
        JsonObject twice = post("signin/insert_signin", "access_token", token());
        assertEquals("failure", twice.get("status").getAsString());
        assertEquals("今日已签到，请明天再来", twice.get("msg").getAsString());
        // Still 5 after one accepted and two refused sign-ins, so the refused ones added nothing.
        assertEquals("5", integral());
    }

    @Test
    public void signInAnsweredAfterLeavingShowsNoDialog() throws Exception {
        newMember();
        // Built with a controller so the test can drive the lifecycle down to destroy while the
        // sign-in request is still in flight.
        ActivityController<CalenderActivity> c = Robolectric.buildActivity(CalenderActivity.class).setup();
        waitFor(() -> text(c.get(), R.id.btn_calen).equals("签到"));
        click(c.get(), R.id.btn_calen);
        c.get().finish();
        c.pause().stop().destroy();
        // Gives the pending answer time to arrive after the screen is gone. It must then open no
        // dialog, while the server still records the 5 points.
        settle(1000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CalcProfitDialog);
        assertEquals("5", integral());
    }
}
