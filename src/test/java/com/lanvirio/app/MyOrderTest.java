/*
 * Covers a member's crowdfunding orders: the tabbed list in MyCrowdFundingActivity, the detail
 * screen, and the delivery and refund applications. Each is checked against what the server
 * returns for the same order. Tests log in as seeded members and drive a screen. They then read
 * the order back with info or the money with balance; both parse the JSON string carried in a
 * response's msg field. rows and detail build what the list and detail screens consume, and list
 * rows are bound through AddressTest.row.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.App;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyDeliveryActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdApplyReFundActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdDetailActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyCrowdFundingActivity;
import com.lanvirio.app.com.robot.wlb.activity.SelectAddressActivity;

/**
 * My crowdfunding orders (tabs by rewardFlag, detail) and applying for the reward's delivery or a
 * refund, against stubs/server (myproject/*, project/reward/*). Seeded orders: data/myorders.json.
 */
public class MyOrderTest extends AppTest {

    @Test
    public void supportedOrderIsListedUnderAllAndNotEndedTabs() throws Exception {
        // Places and pays a new order so that a paid order exists beside the seeded ones.
        String token = login("13800000001", "12345678");
        // add_order answers with the trade number in msg, and balancePay takes it as unionTradeNo.
        String trade = post("project/order/add_order", "planId", "pl6", "activityId", "a3", "projectId", "p3",
                "times", "1", "access_token", token).get("msg").getAsString();
        assertEquals("success", post("pay/balancePay", "unionTradeNo", trade, "access_token", token)
                .get("status").getAsString());

        MyCrowdFundingActivity a = start(MyCrowdFundingActivity.class);
        // Fragment order is taken to match tab order: all, ended, then in progress.
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        List<String> all = rows(tabs.get(0));
        List<String> done = rows(tabs.get(1));
        List<String> ing = rows(tabs.get(2));
        // The newly paid order shows under all and in progress. The seeded completed order shows
        // under all and ended only.
        assertTrue(all.contains("城市露营音乐节 已支付") && all.contains("木作台灯 已完成"));
        assertTrue(done.contains("木作台灯 已完成") && !done.contains("城市露营音乐节 已支付"));
        assertTrue(ing.contains("城市露营音乐节 已支付") && ing.contains("手绘城市明信片 待发货"));
        assertFalse(ing.contains("木作台灯 已完成"));

        RecyclerView allList = tabs.get(0).getView().findViewById(R.id.recyclerView);
        // Finds the paid order's row by its label and taps that row's delivery button.
        AddressTest.row(allList, all.indexOf("城市露营音乐节 已支付")).findViewById(R.id.btn_fahuo).performClick();
        Intent next = nextStarted();
        assertEquals(MyCrowdApplyDeliveryActivity.class.getName(), next.getComponent().getClassName());
        // The orderId passed on must belong to the same project, checked through the server's
        // record.
        assertEquals("城市露营音乐节", info(next.getStringExtra("orderId")).get("projectName").getAsString());
    }

    @Test
    public void detailShowsTheOrderInThePanelOfItsState() throws Exception {
        login("13800000001", "12345678");
        // The type and reward_flag extras choose which panel shows: type 0 with the flag set shows
        // the applying panel, whose view ids end in 3.
        MyCrowdDetailActivity applied = start(MyCrowdDetailActivity.class, detail("m1001", "599.00", 0, true));
        waitFor(() -> text(applied, R.id.project_title3).length() > 0);
        assertEquals(View.VISIBLE, applied.findViewById(R.id.detail_ing_apply).getVisibility());
        assertEquals("智能空气净化器", text(applied, R.id.project_title3));
        assertEquals("支持档位:¥599.00", text(applied, R.id.onceexpense3));
        assertEquals("订单编号:TBD20240510120000001", text(applied, R.id.unionNo3));
        click(applied, R.id.btn_fahuo);
        Intent next = nextStarted();
        assertEquals(MyCrowdApplyDeliveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1001", next.getStringExtra("orderId"));

        // Type 1 without the flag shows the ended panel, whose view ids end in 1.
        MyCrowdDetailActivity ended = start(MyCrowdDetailActivity.class, detail("m1003", "399.00", 1, false));
        waitFor(() -> text(ended, R.id.project_title1).length() > 0);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.detail_done).getVisibility());
        assertEquals("木作台灯", text(ended, R.id.project_title1));
        assertEquals("下单时间:2024-03-01 18:00:00", text(ended, R.id.paymenttime1));
    }

    @Test
    public void deliveryIsAppliedToThePickedAddress() throws Exception {
        login("13700000003", "qwer1234");
        // Clears any address id left in App by an earlier test, so the pick below is the only one
        // set.
        App.setAddressId(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCrowdApplyDeliveryActivity.class)
                .putExtra("orderId", "m3001").putExtra("once", "128.00");
        // Built with a controller so the test can pause and resume it once the address is picked.
        ActivityController<MyCrowdApplyDeliveryActivity> c = Robolectric.buildActivity(MyCrowdApplyDeliveryActivity.class, intent).setup();
        MyCrowdApplyDeliveryActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_name).length() > 0 && "单日门票一张".equals(text(a, R.id.tv_title)));

        click(a, R.id.ll_select_address);
        SelectAddressActivity select = start(SelectAddressActivity.class, nextStarted());
        RecyclerView rv = select.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        // Binds every row and clicks the one with the wanted name. Picking stores that address's
        // id in App and finishes the picker.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = AddressTest.row(rv, i);
            if ("王小五".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.rl_address_list).performClick();
            }
        }
        assertEquals("a3002", App.getAddressId());
        assertTrue(select.isFinishing());
        // Pausing and resuming makes the screen show the newly stored address.
        c.pause().resume();
        waitFor(() -> "浙江省杭州市西湖区文三路20号".equals(text(a, R.id.tv_add)));

        ((EditText) a.findViewById(R.id.et_remark)).setText("工作日送");
        click(a, R.id.btn_apply);
        waitFor(() -> "申请发货成功".equals(toast()));
        JsonObject rec = info("m3001");
        // After applying, the server record holds the picked address and the awaiting-delivery
        // status, and its apply flag is false.
        assertEquals("待发货", rec.get("statusCn").getAsString());
        assertEquals("a3002", rec.get("addressId").getAsString());
        assertFalse(rec.get("rewardApplyFlag").getAsBoolean());

        // A second application for the same order is refused.
        click(a, R.id.btn_apply);
        waitFor(() -> "申请发货失败".equals(toast()));
    }

    @Test
    public void refundEndsTheOrderAndReturnsTheMoney() throws Exception {
        String token = login("13700000003", "qwer1234");
        // Balance before the refund, so the rise can be measured exactly.
        double before = balance(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCrowdApplyReFundActivity.class)
                .putExtra("orderId", "m3002").putExtra("once", "59.00");
        MyCrowdApplyReFundActivity a = start(MyCrowdApplyReFundActivity.class, intent);
        waitFor(() -> "春茶一罐".equals(text(a, R.id.tv_title)));
        assertEquals("3", text(a, R.id.tv_times));
        // The refund shown equals the once amount times the count, 59.00 × 3 = 177.00, and is the
        // amount the balance must rise by.
        assertEquals("177.00", text(a, R.id.tv_refund_money));

        click(a, R.id.btn_apply);
        waitFor(() -> "申请退款成功".equals(toast()));
        assertTrue(a.isFinishing());
        JsonObject rec = info("m3002");
        assertEquals("已退款", rec.get("statusCn").getAsString());
        // The order's rewardFlag becomes 1, and the balance rises by exactly 177, compared within
        // 0.001 because it is a double.
        assertEquals(1, rec.get("rewardFlag").getAsInt());
        assertEquals(before + 177, balance(token), 0.001);
    }

    @Test
    public void ordersNeedTheirOwnerAndALogin() throws Exception {
        // While logged out, the all tab shows its empty view.
        MyCrowdFundingActivity a = start(MyCrowdFundingActivity.class);
        View all = a.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> all.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);

        // An unknown order id makes the detail load fail with a toast.
        start(MyCrowdDetailActivity.class, detail("nope", "1", 1, false));
        waitFor(() -> "获取数据失败".equals(toast()));

        // Logs in as a different member from the one whose order m3003 is, so the refund is
        // refused and the order keeps its status.
        login("13800000001", "12345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCrowdApplyReFundActivity.class)
                .putExtra("orderId", "m3003").putExtra("once", "99.00");
        MyCrowdApplyReFundActivity refund = start(MyCrowdApplyReFundActivity.class, intent);
        click(refund, R.id.btn_apply);
        waitFor(() -> "申请退款失败".equals(toast()));
        assertEquals("已完成", info("m3003").get("statusCn").getAsString());
    }

    // ---- helpers ----

    /** "projectName statusCn" of every row of a tab, once its list has come. */
    private static List<String> rows(Fragment tab) throws Exception {
        // Waits only for the adapter to be set, then reads every item it holds.
        RecyclerView rv = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = AddressTest.row(rv, i);
            // Joins project name and status with one space, the form the tests compare against.
            out.add(((TextView) row.findViewById(R.id.tv_project_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_status_cn)).getText());
        }
        return out;
    }

    /** The intent the order lists start MyCrowdDetailActivity with. */
    private static Intent detail(String orderId, String once, int type, boolean applyFlag) {
        // reward_flag carries the applyFlag argument; type and once are passed through unchanged.
        return new Intent(RuntimeEnvironment.getApplication(), MyCrowdDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("once", once).putExtra("type", type)
                .putExtra("reward_flag", applyFlag);
    }

    private static JsonObject info(String orderId) throws Exception {
        // Looked up without a token; msg carries the record as a JSON string that is parsed again.
        String msg = post("myproject/get_record_info", "orderId", orderId).get("msg").getAsString();
        return new JsonParser().parse(msg).getAsJsonObject();
    }

    private static double balance(String token) throws Exception {
        // The member-center answer's msg is a JSON string; balance is read from it as a double.
        String msg = post("member/toMemberCenter", "access_token", token).get("msg").getAsString();
        return new JsonParser().parse(msg).getAsJsonObject().get("balance").getAsDouble();
    }
}
