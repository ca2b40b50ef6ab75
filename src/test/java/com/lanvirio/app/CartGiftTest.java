/*
 * Checks the won-gifts screens. CartTest.winRound first gives a member a won gift on the server;
 * the tests then walk GiftRecordActivity's tabs through CartExchangeTest.tab, on to ApplyActivity
 * and LogisticsActivity. Each tap is followed by taking the recorded intent with waitStarted and
 * starting the next screen from it. Tracking is checked by the URL last loaded into the screen's
 * WebView, which must be KUAIDI followed by the parcel number read from the list row. A direct
 * post then confirms that a second delivery request for the same gift is refused.
 */
package com.lanvirio.app;

import static com.lanvirio.app.CartExchangeTest.tab;
import static com.lanvirio.app.CartTest.msg;
import static com.lanvirio.app.CartTest.pickAddress;
import static com.lanvirio.app.CartTest.tap;
import static com.lanvirio.app.CartTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.ApplyActivity;
import com.lanvirio.app.hjl.h.activity.GiftRecordActivity;
import com.lanvirio.app.hjl.h.activity.LogisticsActivity;
import com.lanvirio.app.hjl.h.activity.QRcodeActivity;

/**
 * Won gifts (福利记录): applying for delivery to a picked address and tracking the parcel; the
 * exchange records tab; the QR code page, against stubs/server (participate/getWinRecordList,
 * participate/applyLogisitics, record/get_record).
 */
public class CartGiftTest extends AppTest {

    /**
     * Tracking pages load this prefix followed by the parcel number.
     */
    private static final String KUAIDI = "https://m.kuaidi100.com/result.jsp?nu=";

    @Test
    public void wonGiftIsShippedToThePickedAddressAndTracked() throws Exception {
        String token = login("13600000024", "cart1234");
        // Winning a round of sp3 leaves a 保温杯 gift row with no delivery address yet.
        CartTest.winRound(token, "sp3");
        GiftRecordActivity records = start(GiftRecordActivity.class);
        RecyclerView gifts = tab(records, 0);
        String row = CrowdBrowseTest.rows(gifts).get(0);
        assertTrue(row, row.contains("保温杯") && row.contains("收货地址 : 暂无"));
        AddressTest.row(gifts, 0).findViewById(R.id.btn).performClick();
        Intent applyIntent = waitStarted(ApplyActivity.class);
        ApplyActivity noAddress = start(ApplyActivity.class, applyIntent);
        java.lang.reflect.Field addressId = ApplyActivity.class.getDeclaredField("addressId");
        addressId.setAccessible(true);
        waitFor(() -> addressId.get(noAddress) != null); // the default-address answer has come
        assertTrue(text(noAddress, R.id.productNameTV), text(noAddress, R.id.productNameTV).endsWith("期保温杯"));
        // With no addresses, the apply tap only toasts 请选择收货地址.
        tap(noAddress, R.id.applyBtn);
        waitFor(() -> "请选择收货地址".equals(toast()));

        AddressTest.addAddress(token, "甲", "1");
        AddressTest.addAddress(token, "乙", "0");
        // The same apply intent is reused for a fresh screen now that addresses exist, so it shows
        // the default 甲 before the pick.
        ApplyActivity apply = start(ApplyActivity.class, applyIntent);
        waitFor(() -> "甲".equals(text(apply, R.id.nameTV)));
        pickAddress(apply, "乙");
        tap(apply, R.id.applyBtn);
        waitFor(() -> "申请发货成功".equals(toast()));

        GiftRecordActivity again = start(GiftRecordActivity.class, waitStarted(GiftRecordActivity.class));
        RecyclerView shipped = tab(again, 0);
        row = CrowdBrowseTest.rows(shipped).get(0);
        assertTrue(row, row.contains("收货地址 : 广东省深圳市南山区乙路1号") && row.contains("快递单号 : YT"));
        // "快递单号 : " is 7 characters long, so skipping them and cutting at the next "|" leaves the
        // number; for example "快递单号 : YT123|x" gives YT123.
        String expressNo = row.substring(row.indexOf("快递单号 : ") + 7).split("\\|")[0];
        AddressTest.row(shipped, 0).findViewById(R.id.findwuliu).performClick();
        LogisticsActivity track = start(LogisticsActivity.class, waitStarted(LogisticsActivity.class));
        assertEquals(KUAIDI + expressNo, shadowOf(StoreHomeTest.webView(track, R.id.ll)).getLastLoadedUrl());

        JsonObject gift = msg(post("participate/getWinRecordList", "pStart", "1", "pCount", "10", "access_token", token))
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Applying again for the same activityId, even with an empty address, is refused with
        // 该奖品已申请发货.
        assertEquals("该奖品已申请发货", post("participate/applyLogisitics", "addressId", "", "remark", "",
                "access_token", token, "activityId", gift.get("activityId").getAsString()).get("msg").getAsString());
    }

    @Test
    public void exchangeRecordIsTrackedAndEmptyTabsSayNoData() throws Exception {
        // This member's exchange tab ends with the 帆布袋 record, parcel YT0000012345, so the last
        // row is the one tracked.
        login("13800000001", "12345678");
        GiftRecordActivity records = start(GiftRecordActivity.class);
        RecyclerView exchanges = tab(records, 1);
        String row = CrowdBrowseTest.rows(exchanges).get(CrowdBrowseTest.rows(exchanges).size() - 1);
        assertTrue(row, row.contains("帆布袋") && row.contains("使用积分 : 200") && row.contains("快递单号 : YT0000012345"));
        AddressTest.row(exchanges, exchanges.getAdapter().getItemCount() - 1).findViewById(R.id.findwuliu).performClick();
        LogisticsActivity track = start(LogisticsActivity.class, waitStarted(LogisticsActivity.class));
        assertEquals(KUAIDI + "YT0000012345", shadowOf(StoreHomeTest.webView(track, R.id.ll)).getLastLoadedUrl());

        // For the member AddressTest.freshMember sets up, both tabs are expected to show their
        // no_data view.
        AddressTest.freshMember();
        GiftRecordActivity none = start(GiftRecordActivity.class);
        ViewPager pager = none.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            waitFor(() -> f.getView() != null && f.getView().findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void loggedOutMemberIsSentToLogin() throws Exception {
        // With an empty cached token, the screen finishes itself and LoginActivity is the next
        // activity started.
        Config.cacheToken(RuntimeEnvironment.getApplication(), "");
        GiftRecordActivity records = start(GiftRecordActivity.class);
        waitFor(() -> records.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qrCodePageShowsItsUrl() throws Exception {
        // The url extra must be loaded unchanged into the WebView inside lr.
        QRcodeActivity qr = start(QRcodeActivity.class, new Intent()
                .setClassName("com.lanvirio.app", QRcodeActivity.class.getName())
                .putExtra("url", "https://m.shop.example/qrcode.htm?id=1"));
        assertEquals("https://m.shop.example/qrcode.htm?id=1", shadowOf(StoreHomeTest.webView(qr, R.id.lr)).getLastLoadedUrl());
    }
}
