/*
 * Tests browsing raise projects, supporting and paying for a raise, and launching a member's own
 * raise. It also covers the member's own raise and support lists and a raise's progress. Tests
 * move between screens by taking the intent each click starts, using started, and launching the
 * next screen with it, so each step gets the extras the app itself built. Server state is checked
 * directly through raiseDetail and balance. The helpers row, count and text read RecyclerView rows
 * and their views without the rows being on screen.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.AdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.ApplyProjectActivity;
import com.lanvirio.app.com.robot.wlb.activity.DetailProjectActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineAOStatusActivity;
import com.lanvirio.app.com.robot.wlb.activity.MineAdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.OrganizeActivity;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ChengRenDaJiPayResultActivity;
import com.lanvirio.app.hjl.h.activity.ChengRenDaJiZhiFuActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 成人达己: browse the projects and a member's raise, support one and pay it, launch my own raise,
 * and my 成人达己 (my raises, my supports, a raise's progress).
 */
public class OrganizeTest extends AppTest {

    @Test
    public void browseProjectsThenAProjectThenOneRaise() throws Exception {
        AdultOneselfActivity list = start(AdultOneselfActivity.class);
        RecyclerView projects = list.findViewById(R.id.recyclerView);
        // count is -1 until an adapter exists, so waiting for an exact size also waits for the
        // load.
        waitFor(() -> count(projects) == 3);
        assertEquals("东北五常稻田认养计划", text(row(projects, 0), R.id.tv_detail_title));
        // Tapping a project's icon opens the list of its raises.
        row(projects, 0).findViewById(R.id.iv_icon).performClick();

        OrganizeActivity org = start(OrganizeActivity.class, started(OrganizeActivity.class));
        RecyclerView raises = org.findViewById(R.id.recyclerView);
        // Waits for the raise list and the header fields together, so the checks below see both
        // loaded.
        waitFor(() -> count(raises) == 2 && text(org, R.id.tv_organizer).equals("五常农场")
                && !text(org, R.id.tv_community_title).isEmpty());
        assertEquals("支持即得新米5斤", text(org, R.id.tv_support_title));
        View newest = row(raises, 0);
        assertEquals("李四", text(newest, R.id.tv_member_name));
        // The percent shows without a percent sign in the list, while the detail screen below adds
        // one.
        assertEquals("20.0", text(newest, R.id.tv_participate_percent));
        assertEquals("8", text(newest, R.id.tv_surplus));
        newest.findViewById(R.id.cardview).performClick();

        DetailProjectActivity detail = start(DetailProjectActivity.class, started(DetailProjectActivity.class));
        waitFor(() -> text(detail, R.id.tv_member_name).equals("发起者: 李四")
                && count((RecyclerView) detail.findViewById(R.id.recyclerView)) == 2);
        assertEquals("第2期", text(detail, R.id.tv_issueno));
        assertEquals("20.0%", text(detail, R.id.tv_participate_percent));
        assertEquals("8", text(detail, R.id.tv_surplus));
        assertEquals("社区积分100", text(detail, R.id.tv_community_title));
    }

    @Test
    public void supportARaiseAndPayFromTheBalance() throws Exception {
        String token = login("13700000003", "qwer1234");
        // Balance before paying, to check that exactly o1's raise money of 100 leaves it.
        double before = balance(token);
        // Only created, not yet started or resumed, so the support tap below lands before the
        // detail has answered.
        ActivityController<DetailProjectActivity> opening = Robolectric.buildActivity(DetailProjectActivity.class,
                detailIntent("o1", "10001")).create();
        click(opening.get(), R.id.supportBtn); // before the detail, and so the order, has answered
        // Agreeing before the order exists gives a retry toast instead of opening payment.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.agreeLayout).performClick();
        assertEquals("正在创建订单，请稍后再试", toast());
        // Completes the lifecycle, then waits, by reading the private status field through
        // reflection, until order creation succeeds.
        DetailProjectActivity detail = opening.start().postCreate(null).resume().visible().get();
        waitFor(() -> "success".equals(field(detail, "status")));
        agree(detail);
        Intent payIntent = started(ChengRenDaJiZhiFuActivity.class);
        leaveBeforeAnswers(ChengRenDaJiZhiFuActivity.class, payIntent);
        // The payment is made on this fresh screen, started with the same intent.
        ChengRenDaJiZhiFuActivity pay = start(ChengRenDaJiZhiFuActivity.class, payIntent);
        LinearLayout modes = pay.findViewById(R.id.main_layout);
        // Three payment modes load. The first, balance, is the one used when exchangeBtn is
        // tapped, since the balance then falls.
        waitFor(() -> modes.getChildCount() == 3);
        assertEquals("认筹支付金额: ￥100", text(pay, R.id.moneyTV));
        assertEquals("余额支付", text(modes.getChildAt(0), R.id.text));
        click(pay, R.id.exchangeBtn);

        Intent result = started(ChengRenDaJiPayResultActivity.class);
        assertEquals("成功", result.getStringExtra("info"));
        assertEquals("支付成功", text(start(ChengRenDaJiPayResultActivity.class, result), R.id.text));
        // The balance fell by o1's raise money of 100, and the raise's participant count is now 7.
        assertEquals(before - 100, balance(token), 0.001);
        assertEquals(7, raiseDetail("o1", "10001").get("totalParticipant").getAsInt());

        // A fresh detail for the same raise gets failure from its order request, so supporting
        // again only shows a toast.
        DetailProjectActivity again = start(DetailProjectActivity.class, detailIntent("o1", "10001"));
        waitFor(() -> "failure".equals(field(again, "status")) && text(again, R.id.tv_total_part).equals("7"));
        agree(again);
        assertEquals("已经支持过了，不能再支持了", toast());

        // Tab 1 lists supports; tapping the new one opens that round's announced detail.
        RecyclerView supports = tab(start(MineAdultOneselfActivity.class), 1);
        waitFor(() -> count(supports) > 0);
        row(supports, 0).findViewById(R.id.ll_ao2).performClick();
        AnnouncedDetailsActivity round = start(AnnouncedDetailsActivity.class, started(AnnouncedDetailsActivity.class));
        waitFor(() -> text(round, R.id.productNameTV).equals("(第1期)智能手环"));
    }

    @Test
    public void unpaidPaymentsLeaveTheOrderOpen() throws Exception {
        // A freshly registered member has zero balance, so paying from the balance fails.
        String token = freshMember("13612340007");
        // Creates the order directly on the server; its msg is the trade number the pay screen is
        // given.
        JsonObject order = post("organizeorder/createOrder", "activityId", "ra4", "access_token", token, "baseId", "o3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChengRenDaJiZhiFuActivity.class)
                .putExtra("raiseMoney", "200").putExtra("unionTradeNo", order.get("msg").getAsString());
        ChengRenDaJiZhiFuActivity pay = start(ChengRenDaJiZhiFuActivity.class, intent);
        LinearLayout modes = pay.findViewById(R.id.main_layout);
        waitFor(() -> modes.getChildCount() == 3);
        click(pay, R.id.exchangeBtn);
        assertEquals("失败", started(ChengRenDaJiPayResultActivity.class).getStringExtra("info"));

        // Selecting the second mode switches away from the balance, and that payment also reports
        // failure here.
        modes.getChildAt(1).findViewById(R.id.select).performClick();
        assertEquals("支付宝", text(modes.getChildAt(1), R.id.text));
        click(pay, R.id.exchangeBtn);
        Intent result = started(ChengRenDaJiPayResultActivity.class);
        assertEquals("失败", result.getStringExtra("info"));
        assertEquals("支付失败", text(start(ChengRenDaJiPayResultActivity.class, result), R.id.text));
        // The server still accepts startPayOrder for the trade, showing the order stayed open, and
        // the raise's participant count is 3.
        assertEquals("success", post("organizeorder/startPayOrder", "unionTradeNo", order.get("msg").getAsString())
                .get("status").getAsString());
        assertEquals(3, raiseDetail("o3", "10001").get("totalParticipant").getAsInt());
    }

    @Test
    public void projectWithNoRaisesShowsAnEmptyList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizeActivity.class).putExtra("projectId", "o4")
                .putExtra("projectCode", "CRDJ004").putExtra("raiseMoney", "30");
        leaveBeforeAnswers(OrganizeActivity.class, intent);
        OrganizeActivity org = start(OrganizeActivity.class, intent);
        RecyclerView raises = org.findViewById(R.id.recyclerView);
        // count 0 requires an adapter to be set, so this waits for a loaded empty list rather than
        // a missing one.
        waitFor(() -> count(raises) == 0 && text(org, R.id.tv_organizer).equals("皂之坊"));
        assertEquals("手工皂2块", text(org, R.id.tv_support_title));
    }

    @Test
    public void launchMyOwnRaiseThenItIsListed() throws Exception {
        login("13900000002", "abcd1234");
        OrganizeActivity org = start(OrganizeActivity.class, organizeIntent());
        // Waits until the button has its listener, so the click below is not lost on a button that
        // is not yet wired.
        waitFor(() -> org.findViewById(R.id.floatBtn).hasOnClickListeners());
        click(org, R.id.floatBtn);
        ApplyProjectActivity form = start(ApplyProjectActivity.class, started(ApplyProjectActivity.class));
        // The form arrives prefilled with the project name and the member's name.
        waitFor(() -> text(form, R.id.tv_name).equals("咖啡豆订阅") && text(form, R.id.et_member_name).equals("李四"));
        ((EditText) form.findViewById(R.id.et_contact_tel)).setText("13900000002");
        ((EditText) form.findViewById(R.id.et_slogan)).setText("一起喝好咖啡");
        click(form, R.id.btn_apply);
        // A successful launch finishes the form and leaves a success toast.
        waitFor(form::isFinishing);
        assertEquals("发起项目成功", toast());

        OrganizeActivity again = start(OrganizeActivity.class, organizeIntent());
        RecyclerView raises = again.findViewById(R.id.recyclerView);
        // Afterwards the new raise heads the list and the launch button is hidden.
        waitFor(() -> count(raises) == 2 && again.findViewById(R.id.floatBtn).getVisibility() == View.GONE);
        assertEquals("一起喝好咖啡", text(row(raises, 0), R.id.tv_slogan));
        // The new raise is issue 2 of its project.
        assertEquals("2", text(row(raises, 0), R.id.tv_issueno));

        // Tab 0, my raises, now holds two, with the new one first.
        RecyclerView mine = tab(start(MineAdultOneselfActivity.class), 0);
        waitFor(() -> count(mine) == 2);
        assertEquals("山谷咖啡", text(row(mine, 0), R.id.organizer));
        assertEquals("咖啡豆一年份", text(row(mine, 0), R.id.rewardname));
    }

    @Test
    public void applyChecksItsFieldsAndRefusesASecondRaise() throws Exception {
        login("13700000003", "qwer1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyProjectActivity.class).putExtra("baseId", "o2");
        ApplyProjectActivity form = start(ApplyProjectActivity.class, intent);
        waitFor(() -> text(form, R.id.et_member_name).equals("王五"));
        // Fields are checked in order, phone then slogan; each empty one stops the submit with its
        // own toast.
        click(form, R.id.btn_apply);
        assertEquals("手机号不能为空", toast());
        ((EditText) form.findViewById(R.id.et_contact_tel)).setText("13700000003");
        click(form, R.id.btn_apply);
        assertEquals("我的心语不能为空", toast());
        ((EditText) form.findViewById(R.id.et_slogan)).setText("再来一期");
        click(form, R.id.btn_apply);
        // This member already has a raise on o2, so the server refuses it and the form stays open.
        waitFor(() -> "发起项目失败".equals(toast()));
        assertTrue(!form.isFinishing());

        DetailProjectActivity detail = start(DetailProjectActivity.class, detailIntent("o2", "10003"));
        // The detail screen's launch link also gives the repeat-limit toast for that project.
        click(detail, R.id.tv_apply_project);
        waitFor(() -> "该项目限制重复发起".equals(toast()));
    }

    @Test
    public void myRaisesSupportsAndProgress() throws Exception {
        login("13800000001", "12345678");
        MineAdultOneselfActivity mine = start(MineAdultOneselfActivity.class);
        RecyclerView raises = tab(mine, 0);
        RecyclerView supports = tab(mine, 1);
        // Both tabs load within one activity; this waits until each holds its seeded count.
        waitFor(() -> count(raises) == 2 && count(supports) == 1);
        assertEquals("五常农场", text(row(raises, 1), R.id.organizer));
        assertEquals("读书公益", text(row(supports, 0), R.id.organizer));
        assertEquals("公益证书", text(row(supports, 0), R.id.rewardname));
        row(raises, 0).findViewById(R.id.ll_my_ao1).performClick();

        // Tapping my first raise opens its progress screen.
        MineAOStatusActivity status = start(MineAOStatusActivity.class, started(MineAOStatusActivity.class));
        waitFor(() -> text(status, R.id.tv_total_participant).equals("3"));
        assertEquals("山谷咖啡", text(status, R.id.tv_organizer));
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_status_ing).getVisibility());
        assertEquals("15.0", text(status, R.id.tv_participatePercent));
        assertEquals("17", text(status, R.id.tv_surplus));

        login("13700000003", "qwer1234");
        Intent done = new Intent(RuntimeEnvironment.getApplication(), MineAOStatusActivity.class).putExtra("baseId", "o2");
        MineAOStatusActivity complete = start(MineAOStatusActivity.class, done);
        // For a completed raise, the in-progress panel hides, the apply-delivery button shows, and
        // the done button stays hidden.
        waitFor(() -> complete.findViewById(R.id.ll_status_ing).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, complete.findViewById(R.id.btn_apply_deli).getVisibility());
        assertEquals(View.GONE, complete.findViewById(R.id.btn_done).getVisibility());

        Intent none = new Intent(RuntimeEnvironment.getApplication(), MineAOStatusActivity.class).putExtra("baseId", "o1");
        MineAOStatusActivity noRaise = start(MineAOStatusActivity.class, none);
        waitFor(() -> noRaise.findViewById(R.id.ll_status_ing).getVisibility() == View.VISIBLE);
        settle(500); // the in-progress figures' answer is "[]" too
        // With no raise on o1, the participant count field stays empty.
        assertEquals("", text(noRaise, R.id.tv_total_participant));
    }

    @Test
    public void loggedOutMemberSeesNoRaises() throws Exception {
        MineAdultOneselfActivity mine = start(MineAdultOneselfActivity.class);
        View page = fragment(mine, 0).getView();
        // While logged out, tab 0 shows its empty view.
        waitFor(() -> page.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    // ---- helpers ----

    /** Row i of the list, bound as the list would show it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        // Creates and binds a fresh holder outside the RecyclerView's own layout, so any index can
        // be read whether or not it is on screen. The warning is suppressed because the adapter is
        // used raw.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(vh, i);
        return vh.itemView;
    }

    static int count(RecyclerView rv) {
        // Returns -1 for no list or no adapter yet, so it can never equal a real size such as 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the screen under test starts an activity of the type, and returns its intent. */
    static Intent started(Class<?> type) throws Exception {
        // A one-cell array lets the lambda store the intent it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll takes the next started intent and keeps it only if its class matches, so
            // intents of other types started earlier are consumed on the way.
            Intent i = nextStarted();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps 支持 and agrees to the protocol in the pop-up. */
    private static void agree(DetailProjectActivity detail) {
        click(detail, R.id.supportBtn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Checks the popup is the support agreement before tapping agree.
        assertTrue(text(popup.getContentView(), R.id.content).startsWith("支持者自愿参与本活动"));
        popup.getContentView().findViewById(R.id.agreeLayout).performClick();
    }

    private static Intent detailIntent(String baseId, String memberId) {
        // raiseMoney is 100 for o1 and 50 for every other base id.
        return new Intent(RuntimeEnvironment.getApplication(), DetailProjectActivity.class).putExtra("baseId", baseId)
                .putExtra("memberId", memberId).putExtra("raiseMoney", baseId.equals("o1") ? "100" : "50");
    }

    private static Intent organizeIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), OrganizeActivity.class).putExtra("projectId", "o3")
                .putExtra("projectCode", "CRDJ003").putExtra("raiseMoney", "200");
    }

    /** Tab i's fragment (Glide may add a fragment of its own to the same manager). */
    private static Fragment fragment(MineAdultOneselfActivity a, int i) throws Exception {
        // Keeps only fragments whose class name contains MineAdultOneself, and retries until
        // exactly two are found and tab i has its view.
        final List<Fragment> tabs = new java.util.ArrayList<>();
        waitFor(() -> {
            tabs.clear();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getName().contains("MineAdultOneself")) {
                    tabs.add(f);
                }
            }
            return tabs.size() == 2 && tabs.get(i).getView() != null;
        });
        return tabs.get(i);
    }

    private static RecyclerView tab(MineAdultOneselfActivity a, int i) throws Exception {
        return fragment(a, i).getView().findViewById(R.id.recyclerView);
    }

    private static JsonObject raiseDetail(String baseId, String memberId) throws Exception {
        String msg = post("organize/getRaiseDetail", "baseId", baseId, "memberId", memberId).get("msg").getAsString();
        // Parses msg and returns its organize object, which holds fields such as totalParticipant.
        return new JsonParser().parse(msg).getAsJsonObject().getAsJsonObject("organize");
    }

    private static double balance(String token) throws Exception {
        String msg = post("member/toMemberCenter", "access_token", token).get("msg").getAsString();
        return new JsonParser().parse(msg).getAsJsonObject().get("balance").getAsDouble();
    }

    /** Registers a new member (balance 0) through the server and logs in. */
    private static String freshMember(String phone) throws Exception {
        // Registers the same way as MeTabTest.newMember, but with a phone the caller chooses, and
        // returns the token from login.
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        return login(phone, "pass1234");
    }
}
