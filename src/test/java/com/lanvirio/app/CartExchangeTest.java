/*
 * Drives the points-exchange flow against the stub server. Each test logs a member in, then
 * reaches OrderDetailsActivity in one of two ways: through openOrder (list, then detail, then
 * order) or by building the intents directly from a product fetched with item. Taps only record
 * the activity they start, so every step takes that intent with waitStarted and builds the next
 * screen from it with start. Points and exchange records are then read back through
 * asset/getAssetInfo and record/get_record, which confirms what the screens did or did not change
 * on the server. Type 0 and type 1 pick the two fixed category ids.
 */
package com.lanvirio.app;

import static com.lanvirio.app.CartTest.msg;
import static com.lanvirio.app.CartTest.pickAddress;
import static com.lanvirio.app.CartTest.points;
import static com.lanvirio.app.CartTest.tap;
import static com.lanvirio.app.CartTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvirio.app.hjl.h.activity.ExchangeActivity;
import com.lanvirio.app.hjl.h.activity.ExchangeAddMoneyPaymentActivity;
import com.lanvirio.app.hjl.h.activity.ExchangeProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.GiftRecordActivity;
import com.lanvirio.app.hjl.h.activity.OrderDetailsActivity;
import com.lanvirio.app.hjl.h.activity.PaymentResultActivity;
import com.lanvirio.app.hjl.h.model.HomeBean;

/**
 * Points exchange (折扣兑换 / 0元兑换): the lists by category, a product's detail, the order with its
 * address, the cash part through the payment stand-ins and the result, against stubs/server
 * (mall/*, mall/order/*, pay/aliPay, pay/lianlianPay, record/get_record).
 */
public class CartExchangeTest extends AppTest {

    @Test
    public void zeroCashExchangeGoesToThePickedAddressAndIsListed() throws Exception {
        String token = login("13600000022", "cart1234");
        // 甲 is added with default flag "1" and 乙 with "0", so the order screen first fills in 甲
        // and the picker has to switch it to 乙.
        AddressTest.addAddress(token, "甲", "1");
        AddressTest.addAddress(token, "乙", "0");
        // Points are read before ordering so the later check can expect exactly 150 fewer, the
        // points the row reports as used.
        int points = points(token);
        OrderDetailsActivity order = openOrder(1, "陶瓷马克杯");
        // The default-address answer arrives on another thread; the name field reads 甲 only once
        // it has been applied.
        waitFor(() -> "甲".equals(text(order, R.id.nameTV)));
        pickAddress(order, "乙");
        assertEquals("广东省深圳市南山区乙路1号", text(order, R.id.addressTV));
        // With no cash part, the exchange button asks for confirmation in an AlertDialog, and its
        // positive button sends the order.
        tap(order, R.id.exchangeBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        PaymentResultActivity result = start(PaymentResultActivity.class, waitStarted(PaymentResultActivity.class));
        assertEquals("兑换成功", text(result, R.id.text));
        assertEquals(points - 150, points(token));
        tap(result, R.id.see);
        GiftRecordActivity records = start(GiftRecordActivity.class, waitStarted(GiftRecordActivity.class));
        // Tab 1 of GiftRecordActivity lists exchanges, and row 0 is expected to be this order,
        // already carrying a YT parcel number.
        String row = CrowdBrowseTest.rows(tab(records, 1)).get(0);
        assertTrue(row, row.contains("陶瓷马克杯") && row.contains("使用积分 : 150") && row.contains("快递单号 : YT"));
        // The server record must hold the picked address, not the default one shown first.
        JsonObject made = exchanges(token).get(0).getAsJsonObject();
        assertEquals("广东省深圳市南山区乙路1号", made.get("address").getAsString());
    }

    @Test
    public void cashPartThroughLianlianAndAlipayStaysUnpaid() throws Exception {
        // This member has one address, 丙, as default, so no picking is needed.
        String token = login("13600000021", "cart1234");
        AddressTest.addAddress(token, "丙", "1");
        int points = points(token);
        OrderDetailsActivity order = openOrder(0, "移动电源");
        waitFor(() -> "丙".equals(text(order, R.id.nameTV)));
        // A category-0 product also costs ￥29.9 in cash, so the exchange button opens
        // ExchangeAddMoneyPaymentActivity instead of a dialog.
        assertEquals("￥29.9", text(order, R.id.moneyTV));
        tap(order, R.id.exchangeBtn);
        Intent payIntent = waitStarted(ExchangeAddMoneyPaymentActivity.class);
        String trade = payIntent.getStringExtra("unionTradeNo");
        // The first payment screen is destroyed before its payment-mode answer arrives, so that
        // answer reaches a dead screen; the test goes on with a fresh instance built from the same
        // intent.
        leaveBeforeAnswers(ExchangeAddMoneyPaymentActivity.class, payIntent);
        ExchangeAddMoneyPaymentActivity pay = start(ExchangeAddMoneyPaymentActivity.class, payIntent);
        LinearLayout modes = pay.findViewById(R.id.main_layout);
        // Two payment rows are expected once the modes answer is applied.
        waitFor(() -> modes.getChildCount() == 2);

        // Through the stub, 连连支付 ends in a 支付失败 dialog and 支付宝 in a 兑换失败 result screen.
        mode(modes, "连连支付").performClick();
        tap(pay, R.id.exchangeBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("支付失败", shadowOfDialogMessage());
        mode(modes, "支付宝").performClick();
        tap(pay, R.id.exchangeBtn);
        Intent failed = waitStarted(PaymentResultActivity.class);
        assertEquals("兑换失败", text(start(PaymentResultActivity.class, failed), R.id.text));

        // Neither attempt completed the trade: start_payorder still reports success for it, the
        // points are unchanged and no exchange record names 移动电源.
        assertEquals("success", post("mall/order/start_payorder", "unionTradeNo", trade).get("status").getAsString());
        assertEquals(points, points(token));
        for (int i = 0; i < exchanges(token).size(); i++) {
            assertFalse(exchanges(token).get(i).toString().contains("移动电源"));
        }
    }

    @Test
    public void exchangeNeedsPointsAndAnAddressAndAFailedOrderShowsFailure() throws Exception {
        // Member 23 holds 120 points (checked at the end), which is fewer than the mug's 150.
        String token = login("13600000023", "cart1234");
        ExchangeProductDetailsActivity detail = start(ExchangeProductDetailsActivity.class, detailIntent(item(1, "陶瓷马克杯")));
        Button btn = detail.findViewById(R.id.exchangeBtn);
        // The detail screen compares points with the cost and shows 积分不足 on a disabled button.
        waitFor(() -> "积分不足".equals(btn.getText().toString()));
        assertFalse(btn.isEnabled());

        OrderDetailsActivity order = start(OrderDetailsActivity.class, orderIntent(item(0, "电动牙刷")));
        // This member has no address yet, so after the screen settles the tap only toasts 请选择收货地址.
        settle(300);
        tap(order, R.id.exchangeBtn);
        assertEquals("请选择收货地址", toast());

        AddressTest.addAddress(token, "丁", "1");
        OrderDetailsActivity zero = start(OrderDetailsActivity.class, orderIntent(item(1, "陶瓷马克杯")));
        waitFor(() -> "丁".equals(text(zero, R.id.nameTV)));
        tap(zero, R.id.exchangeBtn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait accepts either outcome, so a wrongly started result screen fails the assertions
        // below rather than timing out.
        waitFor(() -> "积分不足".equals(toast()) || StoreRoundTest.started(PaymentResultActivity.class) != null);
        assertEquals("积分不足", toast());
        assertNull(StoreRoundTest.started(PaymentResultActivity.class));

        // The cash-part product still opens the payment screen even though points are short, and
        // its unionTradeNo extra carries the refusal text 积分不足 instead of a trade number.
        OrderDetailsActivity again = start(OrderDetailsActivity.class, orderIntent(item(0, "电动牙刷")));
        waitFor(() -> "丁".equals(text(again, R.id.nameTV)));
        tap(again, R.id.exchangeBtn);
        Intent payIntent = waitStarted(ExchangeAddMoneyPaymentActivity.class);
        assertEquals("积分不足", payIntent.getStringExtra("unionTradeNo"));
        ExchangeAddMoneyPaymentActivity pay = start(ExchangeAddMoneyPaymentActivity.class, payIntent);
        LinearLayout modes = pay.findViewById(R.id.main_layout);
        waitFor(() -> modes.getChildCount() == 2);
        mode(modes, "支付宝").performClick();
        tap(pay, R.id.exchangeBtn);
        Intent failed = waitStarted(PaymentResultActivity.class);
        assertEquals("兑换失败", text(start(PaymentResultActivity.class, failed), R.id.text));
        // Paying that intent fails and leaves all 120 points in place.
        assertEquals(120, points(token));
    }

    // ---- helpers ----

    /** Lists category `type` in ExchangeActivity, opens `name`'s detail, waits for its button and opens the order. */
    private static OrderDetailsActivity openOrder(int type, String name) throws Exception {
        // The type extra selects the category that ExchangeActivity lists.
        ExchangeActivity list = start(ExchangeActivity.class, new Intent()
                .setClassName("com.lanvirio.app", ExchangeActivity.class.getName()).putExtra("type", type));
        RecyclerView rv = list.findViewById(R.id.technologyRV);
        waitFor(() -> rv.getAdapter() != null);
        // The adapter must hold exactly as many rows as the server's first page of up to 10
        // products for that category.
        assertEquals(msg(post("mall/get_mallproductlist", "pStart", "1", "pCount", "10", "categoryId",
                type == 0 ? "aaa7f624134b408a955bca483ff51d37" : "f540d2a4473c46cdaeaa226e8b532c36"))
                .getAsJsonArray("list").size(), rv.getAdapter().getItemCount());
        // Row texts join their fields with "|", so a row whose text starts with the name followed
        // by "|" is that product; each matching row has its exchange view clicked.
        List<String> rows = CrowdBrowseTest.rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name + "|")) {
                AddressTest.row(rv, i).findViewById(R.id.activity_discount_exchange).performClick();
            }
        }
        ExchangeProductDetailsActivity detail = start(ExchangeProductDetailsActivity.class,
                waitStarted(ExchangeProductDetailsActivity.class));
        // The detail is loaded once the button reads 立即兑换 and lr holds one child; tapping earlier
        // would act on an unfilled screen.
        waitFor(() -> "立即兑换".equals(text(detail, R.id.exchangeBtn))
                && ((LinearLayout) detail.findViewById(R.id.lr)).getChildCount() == 1);
        tap(detail, R.id.exchangeBtn);
        return start(OrderDetailsActivity.class, waitStarted(OrderDetailsActivity.class));
    }

    /**
     * Fetches the same category page the app lists and maps the named product with Gson into the
     * bean the screens take as an extra; an absent name fails the test.
     */
    private static HomeBean.ListBean item(int type, String name) throws Exception {
        JsonArray all = msg(post("mall/get_mallproductlist", "pStart", "1", "pCount", "10", "categoryId",
                type == 0 ? "aaa7f624134b408a955bca483ff51d37" : "f540d2a4473c46cdaeaa226e8b532c36")).getAsJsonArray("list");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("name").getAsString().equals(name)) {
                return new Gson().fromJson(all.get(i), HomeBean.ListBean.class);
            }
        }
        throw new AssertionError("no item " + name);
    }

    /**
     * Builds the intent the list screen would send, carrying the bean and its assetExpense.
     */
    private static Intent detailIntent(HomeBean.ListBean bean) {
        return new Intent().setClassName("com.lanvirio.app", ExchangeProductDetailsActivity.class.getName())
                .putExtra("assetExpense", bean.getAssetExpense()).putExtra("bean", bean);
    }

    /**
     * Carries both the bean and its id, as the order screen reads them.
     */
    private static Intent orderIntent(HomeBean.ListBean bean) {
        return new Intent().setClassName("com.lanvirio.app", OrderDetailsActivity.class.getName())
                .putExtra("bean", bean).putExtra("id", bean.getId());
    }

    /** The checkbox of the payment row showing this name. */
    private static View mode(LinearLayout modes, String name) {
        // Each payment row has a text label and a select view; the select view of the row whose
        // label matches is returned, and an unknown name fails the test.
        for (int i = 0; i < modes.getChildCount(); i++) {
            View row = modes.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.text)).getText().toString())) {
                return row.findViewById(R.id.select);
            }
        }
        throw new AssertionError("no mode " + name);
    }

    private static String shadowOfDialogMessage() {
        // The message of the most recent AlertDialog, as Robolectric's shadow records it.
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The tab's list of GiftRecordActivity, once loaded. */
    static RecyclerView tab(Activity records, int tab) throws Exception {
        // Waits for the pager's adapter, moves to the tab, then waits until that tab's fragment
        // has a view whose technologyRV has an adapter, which means its list answer has been
        // applied.
        ViewPager pager = records.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.technologyRV)).getAdapter() != null);
        return f.getView().findViewById(R.id.technologyRV);
    }

    static JsonArray exchanges(String token) throws Exception {
        // First page of up to 10 exchange records for the member, unwrapped from the envelope's
        // msg.
        return msg(post("record/get_record", "pStart", "1", "pCount", "10", "access_token", token)).getAsJsonArray("list");
    }
}
