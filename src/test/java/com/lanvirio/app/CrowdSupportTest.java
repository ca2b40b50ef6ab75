/*
 * Walks a member from a project detail through picking a plan, setting the share count, creating
 * the support order and paying it, then checks what the server records. Helpers read private
 * fields by reflection, wait for the next started Intent and unwrap the server envelope whose msg
 * holds JSON text. confirm chains PaymentActivity, which must first obtain a unionTradeNo, into
 * AddMoneyPaymentActivity with its three pay-method rows. Balance and integral are read through
 * member/toMemberCenter before and after paying, so the expected amounts are relative to whatever
 * the account held.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdFundingActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.AddMoneyPaymentActivity;
import com.lanvirio.app.hjl.h.activity.PaymentActivity;
import com.lanvirio.app.hjl.h.activity.SupportActivity;
import com.lanvirio.app.hjl.h.activity.TbdPaymentResultActivity;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;

/** A project's detail, choosing a plan, the support order and paying it (balance, Alipay stand-in). */
public class CrowdSupportTest extends AppTest {

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // Looks the field up on the runtime class only, so a field declared in a superclass is not
        // found; the cast is unchecked and a wrong T fails at the caller's assignment.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static Intent waitStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The Intent is stored inside the condition, so the one that ended the wait is the one
        // returned.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    static JsonObject msg(JsonObject envelope) {
        // Parses msg a second time and expects an object, so an array or a non-JSON msg throws
        // here.
        return new JsonParser().parse(envelope.get("msg").getAsString()).getAsJsonObject();
    }

    private static Intent project(String activityId, String projectId) {
        return new Intent().putExtra("activityId", activityId).putExtra("projectId", projectId);
    }

    /** The support sheet of SupportActivity after choosing the plan at the given row. */
    private static View choosePlan(SupportActivity s, int row, String price) throws Exception {
        RecyclerView rv = s.findViewById(R.id.supportRv);
        // Waits only for an adapter; the layout pass below then binds the row to click.
        waitFor(() -> rv.getAdapter() != null);
        CrowdBrowseTest.rows(rv);
        // Each plan row has its own support button; clicking it fills the sheet held in the
        // activity's private field named view.
        rv.getChildAt(row).findViewById(R.id.supportBtn).performClick();
        View sheet = field(s, "view");
        // Waiting until the sheet shows the given price, such as ￥59, confirms the chosen plan's
        // data reached the sheet before it is read.
        waitFor(() -> ((TextView) sheet.findViewById(R.id.moneyTV)).getText().toString().equals(price));
        return sheet;
    }

    private static String sheetText(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** Starts the payment screens for an order of the plan and returns the pay-method screen with its rows. */
    private static AddMoneyPaymentActivity confirm(Intent payment) throws Exception {
        PaymentActivity p = start(PaymentActivity.class, payment);
        // The payment screen requests an order on start; an empty unionTradeNo means none has
        // arrived yet, so the pay button is pressed only after it is set.
        waitFor(() -> !((String) field(p, "unionTradeNo")).isEmpty());
        click(p, R.id.paymentBtn);
        Intent payIntent = waitStarted();
        leaveBeforeAnswers(AddMoneyPaymentActivity.class, payIntent);
        AddMoneyPaymentActivity m = start(AddMoneyPaymentActivity.class, payIntent);
        LinearLayout rows = m.findViewById(R.id.main_layout);
        // Three method rows are expected; row 0, the balance method, is selected by default and
        // row 1 is Alipay.
        waitFor(() -> rows.getChildCount() == 3);
        return m;
    }

    @Test
    public void detailShowsTheProjectItsPicturesSharesAndLeadsToSupport() throws Exception {
        // Project p2 is expected to show a 5万 target, 12 days left and a single picture.
        TechnologyDetailActivity d = start(TechnologyDetailActivity.class, project("a2", "p2"));
        waitFor(() -> text(d, R.id.name).equals("手绘城市明信片"));
        assertEquals("十二座城市，十二位插画师的手绘明信片", text(d, R.id.title));
        assertEquals("5万", text(d, R.id.target));
        assertEquals("12", text(d, R.id.surplusDay));
        RecyclerView pictures = d.findViewById(R.id.projectRv);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        RecyclerView progress = d.findViewById(R.id.projectProgressRV); // 项目进展: the project's head
        assertTrue(CrowdBrowseTest.rows(progress).get(0).contains("手绘城市明信片"));

        click(d, R.id.shareLayout);
        // The share tap is followed by a settle before the toast is read.
        settle(100);
        assertEquals("分享成功", toast());

        click(d, R.id.supportBtn);
        // The support button carries projectId and the product name on to SupportActivity.
        Intent support = nextStarted();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("p2", support.getStringExtra("projectId"));
        assertEquals("手绘城市明信片", support.getStringExtra("productName"));
    }

    @Test
    public void supportPaidFromTheBalanceShowsInTheProjectAndInMyRecords() throws Exception {
        String token = login("13700000003", "qwer1234");
        // The baseline is taken before buying so the later checks hold whatever earlier tests
        // changed on this account.
        JsonObject was = msg(post("member/toMemberCenter", "access_token", token));
        SupportActivity s = start(SupportActivity.class, project("a4", "p4").putExtra("productName", "高山有机茶"));
        View sheet = choosePlan(s, 0, "￥59");
        // Plan 0 costs ￥59 with a limit of 10 per order; one tap on add makes 2 shares, so 2 × 59
        // = 118 yuan and 118 小刀.
        assertTrue(sheetText(sheet, R.id.xiangouTV).contains("每单限购10份"));
        sheet.findViewById(R.id.addBtn).performClick();
        assertEquals("支付118元,获得118小刀", sheetText(sheet, R.id.tbdTV));
        sheet.findViewById(R.id.confirmBtn).performClick();
        Intent payment = nextStarted();
        // The chosen share count travels to the payment screen as the number extra.
        assertEquals(2, payment.getIntExtra("number", 0));

        AddMoneyPaymentActivity m = confirm(payment);
        click(m, R.id.exchangeBtn); // 余额支付, the first method, is chosen
        Intent result = waitStarted();
        assertEquals("成功", result.getStringExtra("info"));
        TbdPaymentResultActivity r = start(TbdPaymentResultActivity.class, result);
        click(r, R.id.seeBtn);
        assertEquals(MyCrowdFundingActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject now = msg(post("member/toMemberCenter", "access_token", token));
        // Paying 118 from the balance lowers it by 118 and raises integral by 118; the doubles are
        // compared within 0.001.
        assertEquals(was.get("balance").getAsDouble() - 118, now.get("balance").getAsDouble(), 0.001);
        assertEquals(was.get("integral").getAsInt() + 118, now.get("integral").getAsInt());
        TechnologyDetailActivity d = start(TechnologyDetailActivity.class, project("a4", "p4"));
        // 88118 raised shows as 8.81万, and 88118 against 100000 gives 88.12%.
        waitFor(() -> text(d, R.id.money).equals("8.81万")); // 88000 + 118
        assertEquals("88.12%", text(d, R.id.complete));
        JsonObject records = msg(post("myproject/get_record_list", "access_token", token, "rewardFlag", "", "pStart", "1", "pCount", "20"));
        // The record at index 0 of the first page of 20 is expected to be this order, under plan
        // 一罐 and paid.
        JsonObject rec = records.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("一罐", rec.get("planName").getAsString());
        assertEquals("已支付", rec.get("statusCn").getAsString());
    }

    @Test
    public void supportSheetKeepsTheNumberOfSharesWithinOneAndTheOrderLimit() throws Exception {
        // Plan row 1 costs ￥599 and the count starts at 1, so reduce is refused; of the ten adds,
        // nine reach 10 and the tenth is refused, leaving 10 in the field.
        SupportActivity s = start(SupportActivity.class, project("a1", "p1"));
        View sheet = choosePlan(s, 1, "￥599");
        sheet.findViewById(R.id.reduceBtn).performClick();
        assertEquals("最低限购1份", toast());
        for (int i = 0; i < 10; i++) {
            sheet.findViewById(R.id.addBtn).performClick();
        }
        assertEquals("最多购买10份", toast());
        assertEquals("10", sheetText(sheet, R.id.ET));
    }

    @Test
    public void memberWithoutBalanceIsRefusedAndAlipayLeavesTheOrderUnpaid() throws Exception {
        // The last six digits of the clock give a fresh phone number so each run registers a new
        // member; StubServer.smsCode supplies the code the register call checks.
        String phone = String.format("13617%06d", System.currentTimeMillis() % 1000000);
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        login(phone, "pass1234");
        // The Intent carries what SupportActivity would pass: price 19, one share, and plan,
        // project and activity ids.
        Intent payment = new Intent().putExtra("price", 19).putExtra("number", 1).putExtra("planId", "pl4")
                .putExtra("projectId", "p2").putExtra("activityId", "a2").putExtra("productName", "手绘城市明信片");
        AddMoneyPaymentActivity m = confirm(payment);
        click(m, R.id.exchangeBtn);
        // Balance payment is refused with a toast and the screen stays, so the same order can be
        // retried with another method.
        waitFor(() -> "支付失败，余额不足".equals(toast()));

        LinearLayout rows = m.findViewById(R.id.main_layout);
        rows.getChildAt(1).findViewById(R.id.select).performClick(); // 支付宝
        click(m, R.id.exchangeBtn);
        Intent result = waitStarted();
        // Choosing row 1 and paying again leads to the result screen with info 失败, which shows
        // 支付失败.
        assertEquals("失败", result.getStringExtra("info"));
        TbdPaymentResultActivity r = start(TbdPaymentResultActivity.class, result);
        assertEquals("支付失败", text(r, R.id.text));
        // The order number read from the pay screen can still be started for payment afterwards,
        // which is how the test shows the order was left unpaid.
        String no = field(m, "unionTradeNo");
        assertEquals("success", post("project/order/start_payorder", "unionTradeNo", no).get("status").getAsString());
    }

    @Test
    public void loggedOutMemberIsSentToLoginBeforeTheOrderIsMade() throws Exception {
        // A token the server does not accept sends PaymentActivity to login with type 返回众筹支付界面,
        // and after settling no order number has been stored.
        Config.cacheToken(RuntimeEnvironment.getApplication(), "no-such-token");
        PaymentActivity p = start(PaymentActivity.class, new Intent().putExtra("price", 99).putExtra("number", 1)
                .putExtra("planId", "pl1").putExtra("projectId", "p1").putExtra("activityId", "a1"));
        Intent login = AccountBaseTest.waitStarted(LoginActivity.class);
        assertEquals("返回众筹支付界面", login.getStringExtra("type"));
        settle(300);
        assertEquals("", field(p, "unionTradeNo"));
    }
}
