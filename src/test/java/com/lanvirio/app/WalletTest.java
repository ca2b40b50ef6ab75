/*
 * Walks the member's money screens against the stub server. Each case logs in or registers a fresh
 * member through the API, and optionally sets up server state with post. It then opens screens,
 * taps views, and checks the texts, toasts and dialogs they produce. Navigation is followed
 * through started, which drains started intents until one of the wanted class appears. Row texts
 * come from laying a RecyclerView out at a fixed size and joining the visible TextViews of each
 * bound row. The token field is shared within one test by login, newMember, verify and the direct
 * post checks.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.AccumulatedIncomeActivity;
import com.lanvirio.app.com.robot.wlb.activity.BalanceActivity;
import com.lanvirio.app.com.robot.wlb.activity.BigXianBingWalletActivity;
import com.lanvirio.app.com.robot.wlb.activity.Certification2Activity;
import com.lanvirio.app.com.robot.wlb.activity.ModifyPayPwdActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyAssetActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd1Activity;
import com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd2Activity;
import com.lanvirio.app.com.robot.wlb.activity.MyRechargeListActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyWallet1GetCodeActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyWallet2Activity;
import com.lanvirio.app.com.robot.wlb.activity.MyWalletActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyWalletSmsActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyWithDrawActivity;
import com.lanvirio.app.com.robot.wlb.activity.RechargeRecordsActivity;
import com.lanvirio.app.com.robot.wlb.activity.SelectAreaActivity;
import com.lanvirio.app.com.robot.wlb.activity.SelectCityActivity;
import com.lanvirio.app.com.robot.wlb.activity.SelectProvinceActivity;
import com.lanvirio.app.com.robot.wlb.fragment.Balance1Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.Balance2Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.Balance3Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.InCome1Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.InCome2Fragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawDoneFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawFalseFragment;
import com.lanvirio.app.com.robot.wlb.fragment.MyWithDrawIngFragment;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.MyCertificationActivity;
import com.lanvirio.app.hjl.h.activity.MyTiXianBankActivity;
import com.lanvirio.app.hjl.h.activity.TiXianActivity;
import com.lanvirio.app.hjl.h.activity.WithDrawActivity;

/**
 * Assets, balance details, income, recharge and withdrawal records, bank cards,
 * withdrawing and opening the pay wallet, through the app's screens against stubs/server.
 * 张三 (13800000001) has seeded records (stubs/server/data/wallet.json); 王五 (13700000003) has two
 * cards and withdraws; the other tests use fresh members.
 */
public class WalletTest extends AppTest {

    /**
     * Set by login in a test or by newMember; verify and the direct post checks read it, so they
     * must run after it is set.
     */
    private String token;

    // ---- my assets and the record screens ----

    @Test
    public void assetsShowMoneyLevelAndIncomeOfTheMember() throws Exception {
        token = login("13800000001", "12345678");
        JsonObject m = msg(post("member/toMemberCenter", "access_token", token));
        MyAssetActivity a = start(MyAssetActivity.class);
        // Waits until income reads "36.50" and the level and balance labels are no longer empty,
        // so the checks that follow see loaded values.
        waitFor(() -> text(a, R.id.tv_invest).equals("36.50") && !text(a, R.id.tv_member_level).isEmpty()
                && !text(a, R.id.tv_balance).isEmpty());
        assertEquals("黄金会员", text(a, R.id.tv_member_level));
        // Balance and total assets must equal the server's member-center values as strings, so
        // their formatting must match exactly.
        assertEquals(m.get("balance").getAsString(), text(a, R.id.tv_balance));
        assertEquals(m.get("totalAsset").getAsString(), text(a, R.id.tv_total_assets));
        assertEquals("张三", text(a, R.id.tv_user_name));

        leaveBeforeAnswers(MyAssetActivity.class, null);
    }

    @Test
    public void unknownTokenOffersLoginAgainAndShowsNoRecords() throws Exception {
        // A token the server does not know must bring up the dialog about expired login on the
        // asset screen and an empty recharge list.
        Config.cacheToken(RuntimeEnvironment.getApplication(), "no-such-token");
        start(MyAssetActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("您的登录信息过期"));
        MyRechargeListActivity r = start(MyRechargeListActivity.class);
        // The list container going GONE marks that the failed load was handled; no_data must then
        // be VISIBLE.
        waitFor(() -> r.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, r.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void balanceDetailTabsListTheMembersEntries() throws Exception {
        login("13800000001", "12345678");
        MyAssetActivity a = start(MyAssetActivity.class);
        click(a, R.id.btn_see_detail);
        BalanceActivity b = start(BalanceActivity.class, started(BalanceActivity.class));
        // Each expected string is one row's TextViews joined by spaces, as rows builds them, with
        // one list per balance tab.
        assertEquals(Arrays.asList("100.00 2024-03-01 10:00:00"), rows(list(b, Balance1Fragment.class)));
        assertEquals(Arrays.asList("200.00 6.00 2024-07-15"), rows(list(b, Balance2Fragment.class)));
        assertEquals(Arrays.asList("120.00 2024-01-01"), rows(list(b, Balance3Fragment.class)));
    }

    @Test
    public void accumulatedIncomeListsInterestAndProfitShares() throws Exception {
        login("13800000001", "12345678");
        MyAssetActivity a = start(MyAssetActivity.class);
        click(a, R.id.ll_see_invest);
        AccumulatedIncomeActivity in = start(AccumulatedIncomeActivity.class, started(AccumulatedIncomeActivity.class));
        List<String> interest = rows(list(in, InCome1Fragment.class));
        assertEquals(2, interest.size());
        // Only the first interest row is checked for its date and amount, and only the first
        // profit-share row for its amount.
        assertTrue(interest.get(0), interest.get(0).contains("2024-02-29") && interest.get(0).contains("24.00"));
        assertTrue(rows(list(in, InCome2Fragment.class)).get(0).contains("8.80"));
    }

    @Test
    public void rechargeRecordsListNewestFirst() throws Exception {
        login("13800000001", "12345678");
        MyAssetActivity a = start(MyAssetActivity.class);
        click(a, R.id.ll_chongzhi);
        MyRechargeListActivity r = start(MyRechargeListActivity.class, started(MyRechargeListActivity.class));
        // Rows come newest first, so the 800.00 recharge is row 0 and the 500.00 one is row 1.
        List<String> rows = rows(waitRows((RecyclerView) r.findViewById(R.id.recyclerView)));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("支付宝") && rows.get(0).contains("800.00"));
        assertTrue(rows.get(1), rows.get(1).contains("微信支付") && rows.get(1).contains("500.00"));
        // RechargeRecordsActivity only has to start with a RecyclerView in its layout.
        assertTrue(start(RechargeRecordsActivity.class).findViewById(R.id.recyclerView) instanceof RecyclerView);
    }

    @Test
    public void withdrawalRecordsAreSplitByState() throws Exception {
        login("13800000001", "12345678");
        MyAssetActivity a = start(MyAssetActivity.class);
        click(a, R.id.ll_tixian);
        MyWithDrawActivity w = start(MyWithDrawActivity.class, started(MyWithDrawActivity.class));
        assertTrue(rows(list(w, MyWithDrawDoneFragment.class)).get(0).contains("300.00 提现成功"));
        RecyclerView ing = list(w, MyWithDrawIngFragment.class);
        assertTrue(rows(ing).get(0).contains("80.00 审核中"));
        // A pull-up past the last page keeps the rows on screen.
        View refresh = (View) ing.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        // After a second of settling, the list must still be visible and the empty-state view must
        // stay gone.
        settle(1000);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, ((View) refresh.getParent()).findViewById(R.id.no_data).getVisibility());
        ((TabLayout) w.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertTrue(rows(list(w, MyWithDrawFalseFragment.class)).get(0).contains("150.00 提现失败"));
    }

    // ---- bank cards ----

    @Test
    public void verifiedMemberAddsABankCardAndSeesItListed() throws Exception {
        newMember();
        verify();
        MyBankActivity bank = start(MyBankActivity.class);
        // The click is retried inside the wait because nextIs consumes each start it reads. Each
        // poll taps again until the add-card screen is the next start.
        waitFor(() -> {
            click(bank, R.id.btn_go_bank);
            return nextIs(MyBankCardAdd1Activity.class) != null;
        });
        MyBankCardAdd1Activity add1 = start(MyBankCardAdd1Activity.class);
        type(add1, R.id.et_bank_no, "6222021234567890123");
        type(add1, R.id.et_user_name, "赵六");
        click(add1, R.id.btn_to_add_bank_card2);
        // A controller is kept so the screen can be paused and resumed after the region picker
        // returns.
        ActivityController<MyBankCardAdd2Activity> c = Robolectric.buildActivity(MyBankCardAdd2Activity.class,
                started(MyBankCardAdd2Activity.class)).setup();
        MyBankCardAdd2Activity add2 = c.get();
        assertEquals("中国工商银行", text(add2, R.id.tv_bank_name));
        assertEquals("借记卡", text(add2, R.id.tv_card_type));
        click(add2, R.id.tv_select_bank_address);
        pickRegion();
        // Pausing and resuming lets the screen show the picked region. The next assertion reads it
        // as province, city and area joined by spaces.
        c.pause().resume();
        assertEquals("北京市 北京市 东城区", text(add2, R.id.tv_select_bank_address));
        type(add2, R.id.et_bank_detail, "中关村支行");
        click(add2, R.id.btn_submit_bank);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("您的银行卡添加成功"));
        clickDialog("确定");
        MyBankActivity again = start(MyBankActivity.class, started(MyBankActivity.class));
        RecyclerView rv = again.findViewById(R.id.recyclerView);
        // Waits for two adapter items after one card was added. The first row must show the bank
        // and the number masked down to its first and last four digits.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(rows(rv).get(0), rows(rv).get(0).contains("中国工商银行 6222 **** **** 0123"));
    }

    @Test
    public void bankCardRulesStopTheUserWithAMessage() throws Exception {
        newMember();
        MyBankActivity bank = start(MyBankActivity.class);
        // Without identity verification the tap must only raise the dialog; it is retried until
        // the dialog with that text appears.
        waitFor(() -> {
            click(bank, R.id.btn_go_bank);
            return ShadowDialog.getLatestDialog() != null && dialogText().contains("您还未实名认证\n不能绑定银行卡");
        });
        MyBankCardAdd1Activity add1 = start(MyBankCardAdd1Activity.class);
        click(add1, R.id.btn_to_add_bank_card2);
        // Client-side checks come first, one toast per missing field, before any request is made.
        assertEquals("请输入银行卡号", toast());
        type(add1, R.id.et_bank_no, "6222021234567890123");
        click(add1, R.id.btn_to_add_bank_card2);
        assertEquals("请输入持卡人姓名", toast());
        type(add1, R.id.et_user_name, "赵六");
        click(add1, R.id.btn_to_add_bank_card2);
        // With both fields filled, the request goes to the server, whose refusal of an unverified
        // member shows as "添加失败".
        waitFor(() -> "添加失败".equals(toast()));
        // The same refusal is checked directly on checkBankInfo. After verify, a holder name that
        // differs from the verified name gets its own message.
        assertEquals("请先实名认证", post("bank/checkBankInfo", "access_token", token, "cardNo",
                "6222021234567890123", "name", "赵六").get("msg").getAsString());
        verify();
        assertEquals("持卡人姓名与实名认证姓名不一致", post("bank/checkBankInfo", "access_token", token, "cardNo",
                "6222021234567890123", "name", "别人").get("msg").getAsString());
        Intent i = new Intent().putExtra("name", "赵六").putExtra("cardno", "6222021234567890123");
        // Started with name and card number extras only, the second step still requires the branch
        // field.
        MyBankCardAdd2Activity add2 = start(MyBankCardAdd2Activity.class, i);
        click(add2, R.id.btn_submit_bank);
        assertEquals("请输入开户支行", toast());
    }

    // ---- withdrawing ----

    @Test
    public void withdrawOpenedWithoutACardAsksForOne() throws Exception {
        login("13700000003", "qwer1234");
        TiXianActivity t = start(TiXianActivity.class); // no "bankBean", as MyCertificationActivity starts it
        type(t, R.id.et_security_code, "100");
        type(t, R.id.et_pay_pwd, "654321");
        click(t, R.id.btn_submit);
        waitFor(() -> "请选择银行卡".equals(toast()));
    }

    @Test
    public void withdrawToAPickedCardLowersTheBalanceAndShowsInTheRecords() throws Exception {
        token = login("13700000003", "qwer1234");
        String before = msg(post("member/toMemberCenter", "access_token", token)).get("balance").getAsString();
        withdrawButton();
        Intent panel = started(TiXianActivity.class);
        TiXianActivity t = start(TiXianActivity.class, panel);
        assertEquals("中国建设银行", text(t, R.id.tv_bank_name));
        // Before any change, the withdrawable amount must equal the server balance followed by
        // "元".
        waitFor(() -> text(t, R.id.ketixianMoney).equals(before + "元"));

        click(t, R.id.layout);
        Intent pick = started(MyTiXianBankActivity.class);
        MyTiXianBankActivity cards = start(MyTiXianBankActivity.class, pick);
        RecyclerView rv = cards.findViewById(R.id.recyclerView);
        // Waits for three items in the card list, then taps row 1.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        clickRow(rv, 1);
        assertTrue(cards.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the picker's
        // code and intent are delivered to the withdraw screen by hand.
        shadowOf(t).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        waitFor(() -> text(t, R.id.tv_bank_name).equals("招商银行"));

        // Each failing submit changes one input: 5 is below the minimum, "000000" is a wrong
        // password, and 50000 exceeds the balance. The final submit of 100 keeps the correct
        // password typed just before.
        type(t, R.id.et_security_code, "5");
        type(t, R.id.et_pay_pwd, "654321");
        click(t, R.id.btn_submit);
        waitFor(() -> "提现金额不能低于10元！".equals(toast()));
        type(t, R.id.et_security_code, "100");
        type(t, R.id.et_pay_pwd, "000000");
        click(t, R.id.btn_submit);
        waitFor(() -> "密码不正确！".equals(toast()));
        type(t, R.id.et_security_code, "50000");
        type(t, R.id.et_pay_pwd, "654321");
        click(t, R.id.btn_submit);
        waitFor(() -> "余额不足".equals(toast()));
        type(t, R.id.et_security_code, "100");
        click(t, R.id.btn_submit);
        waitFor(() -> "提现成功".equals(toast()));
        MyWithDrawActivity records = start(MyWithDrawActivity.class, started(MyWithDrawActivity.class));
        // The new request must head the pending tab as "100.00 审核中".
        assertTrue(rows(list(records, MyWithDrawIngFragment.class)).get(0).contains("100.00 审核中"));
        double after = msg(post("member/toMemberCenter", "access_token", token)).get("balance").getAsDouble();
        // The server balance must drop by exactly the 100 withdrawn, within a 0.001 tolerance for
        // double arithmetic.
        assertEquals(Double.parseDouble(before) - 100, after, 0.001);
    }

    @Test
    public void withdrawPanelSendsTheMemberToTheMissingStep() throws Exception {
        newMember();
        // Each missing step leads somewhere different. Unverified goes to certification, and
        // verified without a card goes to the bank list. With a card but no pay password, the
        // member reaches the pay-password screen and the asset screen finishes.
        start(WithDrawActivity.class);
        started(Certification2Activity.class);
        verify();
        withdrawButton();
        started(MyBankActivity.class);
        // Saving the card straight through the API skips the add-card screens.
        post("bank/saveBank", "access_token", token, "name", "赵六", "cardNo", "6228481234567890", "subbranch",
                "东城支行", "bankAddress", "北京市 北京市 东城区", "bankName", "中国农业银行", "bankCode", "ABC");
        MyAssetActivity a = withdrawButton();
        started(ModifyPayPwdActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void certificationThenWithdrawLeadsToBindingACard() throws Exception {
        newMember();
        MyCertificationActivity c = start(MyCertificationActivity.class);
        // Submitting with both fields empty must fail verification with a toast.
        click(c, R.id.btn_submit);
        waitFor(() -> "身份验证失败".equals(toast()));
        type(c, R.id.et_identity_name, "赵六");
        type(c, R.id.et_identity_code, "110101199001011239");
        click(c, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("身份验证成功"));
        clickDialog("确定");
        // Confirming the success dialog leads on to the bank list, and the server then reports
        // legalFlag 1.
        started(MyBankActivity.class);
        assertEquals(1, msg(post("identity/toIdentityInfo", "access_token", token)).get("legalFlag").getAsInt());
    }

    // ---- pay wallet ----

    @Test
    public void openPayWalletWithSmsCodeAndDetails() throws Exception {
        newMember();
        String phone = freshPhone();
        MyWallet1GetCodeActivity w1 = start(MyWallet1GetCodeActivity.class);
        type(w1, R.id.et_phone, phone);
        click(w1, R.id.btn_get_security_code);
        waitFor(() -> "验证码已发至您手机，请注意查收！".equals(toast()));
        // Reads the code the server logged for this phone. The wrong code typed first is picked so
        // it always differs from the real one.
        String code = StubServer.smsCode(phone);
        type(w1, R.id.et_security_code, code.equals("000000") ? "111111" : "000000");
        click(w1, R.id.btn_submit);
        waitFor(() -> "验证码不正确".equals(toast()));
        type(w1, R.id.et_security_code, code);
        click(w1, R.id.btn_submit);
        // Kept as a controller so the form can be paused and resumed after the region picker.
        ActivityController<MyWallet2Activity> c = Robolectric.buildActivity(MyWallet2Activity.class,
                started(MyWallet2Activity.class)).setup();
        MyWallet2Activity w2 = c.get();
        click(w2, R.id.ll_select_address);
        pickRegion();
        c.pause().resume();
        type(w2, R.id.name_user, "赵六");
        type(w2, R.id.no_idcard, "110101199001011239");
        type(w2, R.id.pwd_pay, "123456");
        type(w2, R.id.addr_conn, "长安街1号");
        click(w2, R.id.ll_select_job);
        // A short settle lets the job picker dialog appear before its 确定 button is pressed.
        settle(100);
        clickDialog("确定");
        click(w2, R.id.btn_submit);
        // The first submit fails on the validity field. Toggling switch_transferr lets the second
        // submit succeed.
        assertEquals("有效期不能为空", toast());
        click(w2, R.id.switch_transferr);
        click(w2, R.id.btn_submit);
        waitFor(() -> "成功开户".equals(toast()));
        // A second open request for the same member must be refused with "您已开户".
        assertEquals("您已开户", post("mywallet/openUserInfo", "access_token", token).get("msg").getAsString());
    }

    @Test
    public void walletCodeNeedsAValidPhone() throws Exception {
        newMember();
        MyWallet1GetCodeActivity w1 = start(MyWallet1GetCodeActivity.class);
        click(w1, R.id.btn_get_security_code);
        assertEquals("请输入手机号", toast());
        // A seven-digit number fails the local format check at once. An eleven-digit number
        // starting with 2 is rejected only after a request, hence the wait.
        type(w1, R.id.et_phone, "1380000");
        click(w1, R.id.btn_get_security_code);
        assertEquals("请输入正确的手机格式", toast());
        type(w1, R.id.et_phone, "23800000000");
        click(w1, R.id.btn_get_security_code);
        waitFor(() -> "请输入正确的手机号".equals(toast()));
    }

    @Test
    public void walletServicesAreNotOpenYet() throws Exception {
        MyWalletActivity w = start(MyWalletActivity.class);
        GridView grid = w.findViewById(R.id.my_wallet_gridview);
        // The grid has six entries. Tapping the first only shows the dialog containing
        // "小蜜蜂正在努力升级中"; the other two screens only need to start.
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertTrue(dialogText().contains("小蜜蜂正在努力升级中"));
        start(BigXianBingWalletActivity.class);
        start(MyWalletSmsActivity.class);
    }

    // ---- helpers ----

    private static int counter;

    private static String freshPhone() {
        counter++;
        // Appends the current second mod 1000 and the counter, each padded to three digits. Second
        // 42 and counter 7 give the suffix "042007", so phones made in one run differ.
        return String.format("16814%03d%03d", (System.currentTimeMillis() / 1000) % 1000, counter);
    }

    /** Registers a fresh member on the server and logs it in (token cached for the screens). */
    private void newMember() throws Exception {
        String phone = freshPhone();
        // Asks for a code first so the server logs one, then registers with the code read back
        // from that log.
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        token = login(phone, "pass1234");
    }

    private void verify() throws Exception {
        // Applies for identity verification directly on the server, using the token set by
        // newMember or login.
        post("identity/applyidentity", "access_token", token, "identityCode", "110101199001011239", "identityName", "赵六");
    }

    /** Opens my assets, taps 提现 and the popup's withdraw button. */
    private static MyAssetActivity withdrawButton() throws Exception {
        MyAssetActivity a = start(MyAssetActivity.class);
        click(a, R.id.tixianLR);
        // The withdraw button sits in a popup window outside the activity's view tree, so
        // popupView finds it.
        popupView(R.id.tixianBtn).performClick();
        return a;
    }

    /** Picks the first province, city and area in the region picker that was just started. */
    private static void pickRegion() throws Exception {
        // The three pickers open one after another, each started by the row tap on the previous
        // one.
        Class<?>[] steps = {SelectProvinceActivity.class, SelectCityActivity.class, SelectAreaActivity.class};
        for (Class<?> step : steps) {
            @SuppressWarnings("unchecked")
            Activity p = start((Class<Activity>) step, started(step));
            RecyclerView rv = p.findViewById(R.id.recyclerView);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
            clickRow(rv, 0);
        }
    }

    private static JsonObject msg(JsonObject envelope) {
        return new JsonParser().parse(envelope.get("msg").getAsString()).getAsJsonObject();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The next started activity if it is of the type, else null (consumed either way). */
    private static Intent nextIs(Class<?> type) {
        Intent i = nextStarted();
        return i != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
    }

    /** Waits until an activity of the type is started, skipping others, and returns its intent. */
    private static Intent started(Class<?> type) throws Exception {
        // A one-element array carries the match out of the lambda, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains every queued start on each poll; non-matching ones are consumed and lost.
            while ((i = nextStarted()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The RecyclerView of the activity's fragment of that type, once it has rows. */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) throws Exception {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // If several fragments match, the last one with a view wins. The wait also
                // requires its adapter to have rows.
                if (type.isInstance(f) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return rv[0];
    }

    private static RecyclerView waitRows(RecyclerView rv) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920, so the RecyclerView binds holders for its
     * rows without a real window.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The texts of each row on screen, a row's TextViews joined by spaces. */
    private static List<String> rows(RecyclerView rv) {
        layout(rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Positions with no bound holder, or with no visible text, are left out, so the result
            // can be shorter than the item count.
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            String s = h == null ? "" : texts(h.itemView);
            if (!s.isEmpty()) {
                rows.add(s);
            }
        }
        return rows;
    }

    private static String texts(View v) {
        // Invisible or gone views add nothing, and neither do their children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView, which includes buttons and edit fields, yields its own text without looking
        // further.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = texts(((ViewGroup) v).getChildAt(i));
                if (!s.isEmpty()) {
                    // Non-empty child texts are joined depth-first with single spaces; a row with
                    // "80.00" and "审核中" gives "80.00 审核中".
                    b.append(b.length() > 0 ? " " : "").append(s);
                }
            }
        }
        return b.toString();
    }

    /** Taps the row: the first view of it that has a click listener. */
    private static void clickRow(RecyclerView rv, int position) {
        layout(rv);
        // Taps the first view with a click listener, searched depth-first from the row root.
        // clickable returns null when no view has one.
        View v = clickable(rv.findViewHolderForAdapterPosition(position).itemView);
        v.performClick();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog text is every visible TextView of its window joined by spaces, so one
        // contains check can span title and message.
        return texts(d.getWindow().getDecorView());
    }

    private static void clickDialog(String label) {
        // Finds the button by its exact label; a missing label yields null and the click throws.
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    private static Button findButton(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** A view of a popup window on screen (the windows are kept by WindowManagerGlobal). */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) throws Exception {
        // Reflection reads WindowManagerGlobal's private list of root views. Searching from the
        // end prefers the most recently added window, such as a popup just shown.
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        // Reached only when no window's view tree holds the id.
        throw new AssertionError("no popup with that view");
    }
}
