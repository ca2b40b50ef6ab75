// Part of the stand-in for the app's backend (stubs/server): my crowdfunding orders (myproject/*)
// and applying for the reward's delivery or a refund (project/reward/*).
//
// SHARED ORDER STORE (for ProjectApi, project/order/add_order and the payment of a project order):
// every crowdfunding order lives in MyOrderApi.RECORDS. Create one with
//     JsonObject rec = MyOrderApi.addRecord(member, project, plan, times, unionTradeNo);
// (project and plan are the HomeApi.PROJECTS objects and one of their "plans"); it starts unpaid
// ("待付款", listed but not yet open for delivery/refund). When the order is paid call
//     MyOrderApi.markPaid(rec)   (find it with MyOrderApi.byUnionTradeNo(unionTradeNo))
// which stamps paymentTime and opens the reward (delivery or refund) on "我的众筹".
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MyOrderApi {

    /** Order states; statusCn, rewardFlag and rewardApplyFlag follow from the state (see show). */
    static final String UNPAID = "unpaid";
    static final String PAID = "paid";
    static final String DELIVERY = "delivery";
    static final String REFUNDED = "refunded";
    static final String DONE = "done";

    /** Every crowdfunding order, newest first, as the beans read them plus memberId/state/addressId. */
    static final List<JsonObject> RECORDS = new ArrayList<>();

    private static final long DAY = 24L * 3600 * 1000;

    private MyOrderApi() {
    }

    static void register(Router r) {
        JsonObject d = Db.loadObject("myorders.json");
        for (JsonObject s : Db.objects(d, "records")) {
            JsonObject p = HomeApi.project(HomeApi.str(s, "projectId"));
            JsonObject rec = record(HomeApi.str(s, "id"), HomeApi.str(s, "memberId"), p,
                    plan(p, HomeApi.str(s, "planId")), s.get("times").getAsInt(),
                    HomeApi.str(s, "unionTradeNo"));
            rec.addProperty("paymentTime", HomeApi.str(s, "paymentTime"));
            rec.addProperty("rewardTime", HomeApi.str(s, "rewardTime"));
            rec.addProperty("addressId", HomeApi.str(s, "addressId"));
            if (!HomeApi.str(s, "state").equals(PAID)) {
                rec.addProperty("presentRewardMoney",
                        HomeApi.str(s, "state").equals(REFUNDED) ? HomeApi.str(rec, "totalInvestMoney") : "0.00");
            }
            show(rec, HomeApi.str(s, "state"));
            RECORDS.add(rec);
        }

        r.on("myproject/get_record_list", MyOrderApi::recordList);
        r.on("myproject/get_record_info", MyOrderApi::recordInfo);
        r.on("project/reward/apply_deliver", MyOrderApi::applyDeliver);
        r.on("project/reward/apply_refund", MyOrderApi::applyRefund);
    }

    // ---- the shared store ----

    /** A new unpaid order of the member for `times` shares of one plan of a project (ProjectApi). */
    static JsonObject addRecord(AccountApi.Member m, JsonObject project, JsonObject plan, int times,
            String unionTradeNo) {
        JsonObject rec = record(Db.newId(), m.memberId, project, plan, times, unionTradeNo);
        show(rec, UNPAID);
        RECORDS.add(0, rec);
        return rec;
    }

    /** Marks the order paid: payment time now, reward expected after the plan's deliverDays. */
    static void markPaid(JsonObject rec) {
        long now = System.currentTimeMillis();
        rec.addProperty("paymentTime", Db.now());
        rec.addProperty("rewardTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(now + rec.get("deliverDays").getAsLong() * DAY)));
        show(rec, PAID);
    }

    static JsonObject byUnionTradeNo(String unionTradeNo) {
        for (JsonObject rec : RECORDS) {
            if (HomeApi.str(rec, "unionTradeNo").equals(unionTradeNo)) {
                return rec;
            }
        }
        return null;
    }

    static JsonObject byId(String orderId) {
        for (JsonObject rec : RECORDS) {
            if (HomeApi.str(rec, "id").equals(orderId)) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject plan(JsonObject project, String planId) {
        for (JsonObject pl : Db.objects(project, "plans")) {
            if (HomeApi.str(pl, "planId").equals(planId)) {
                return pl;
            }
        }
        return null;
    }

    private static JsonObject record(String id, String memberId, JsonObject p, JsonObject plan, int times,
            String unionTradeNo) {
        double once = HomeApi.num(plan, "onceExpense");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("memberId", memberId);
        rec.addProperty("projectId", HomeApi.str(p, "projectId"));
        rec.addProperty("planId", HomeApi.str(plan, "planId"));
        rec.addProperty("projectName", HomeApi.str(p, "projectName"));
        rec.addProperty("projectIconUrl", HomeApi.str(p, "projectIconUrl"));
        rec.addProperty("planName", HomeApi.str(plan, "planName"));
        rec.addProperty("rewardDetail", HomeApi.str(plan, "rewardDetail"));
        rec.addProperty("deliverDays", (long) HomeApi.num(plan, "deliverDays"));
        rec.addProperty("onceExpense", Db.money(once));
        rec.addProperty("times", String.valueOf(times));
        rec.addProperty("totalInvestMoney", Db.money(once * times));
        rec.addProperty("payMoney", Db.money(once * times));
        rec.addProperty("presentRewardMoney", "0.00");
        rec.addProperty("unionTradeNo", unionTradeNo);
        rec.addProperty("paymentTime", "");
        rec.addProperty("rewardTime", "");
        return rec;
    }

    /** Sets the state and what the screens read from it. */
    private static void show(JsonObject rec, String state) {
        rec.addProperty("state", state);
        rec.addProperty("rewardFlag", state.equals(REFUNDED) || state.equals(DONE) ? 1 : 0);
        rec.addProperty("rewardApplyFlag", state.equals(PAID));
        rec.addProperty("statusCn", state.equals(UNPAID) ? "待付款" : state.equals(PAID) ? "已支付"
                : state.equals(DELIVERY) ? "待发货" : state.equals(REFUNDED) ? "已退款" : "已完成");
    }

    // ---- handlers ----

    /** myproject/get_record_list {pStart, pCount, rewardFlag ("" all, "1" ended, "0" not ended), access_token}. */
    static String recordList(Req q) {
        AccountApi.Member m = q.member();
        List<JsonObject> rows = new ArrayList<>();
        if (m == null) {
            // The lists parse msg without looking at the status: an empty page, not a text.
            return Json.answer(Json.FAILURE, HomeApi.pageOf(rows, q));
        }
        String flag = q.get("rewardFlag");
        for (JsonObject rec : RECORDS) {
            if (rec.get("memberId").getAsString().equals(m.memberId)
                    && (flag.isEmpty() || flag.equals(HomeApi.str(rec, "rewardFlag")))) {
                rows.add(rec);
            }
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    /** myproject/get_record_info {orderId} -> MyCrowdDetailEntity / RListEntity. */
    static String recordInfo(Req q) {
        JsonObject rec = byId(q.get("orderId"));
        return rec == null ? Json.fail("订单不存在") : Json.ok(rec);
    }

    /** The member's order, or null. */
    private static JsonObject own(Req q, AccountApi.Member m) {
        JsonObject rec = byId(q.get("orderId"));
        return rec != null && HomeApi.str(rec, "memberId").equals(m.memberId) ? rec : null;
    }

    /** project/reward/apply_deliver {orderId, access_token, remark, addressId}: the reward is to be sent there. */
    static String applyDeliver(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject rec = own(q, m);
        if (rec == null) {
            return Json.fail("订单不存在");
        }
        if (!HomeApi.str(rec, "state").equals(PAID)) {
            return Json.fail("该订单不能申请发货");
        }
        JsonObject address = AddressApi.find(m, q.get("addressId"));
        if (address == null) {
            return Json.fail("请选择收货地址");
        }
        rec.addProperty("addressId", HomeApi.str(address, "id"));
        rec.addProperty("remark", q.get("remark"));
        show(rec, DELIVERY);
        return Json.ok("申请发货成功");
    }

    /** project/reward/apply_refund {orderId, access_token}: the money goes back to the balance. */
    static String applyRefund(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject rec = own(q, m);
        if (rec == null) {
            return Json.fail("订单不存在");
        }
        if (!HomeApi.str(rec, "state").equals(PAID)) {
            return Json.fail("该订单不能退款");
        }
        double money = HomeApi.num(rec, "totalInvestMoney");
        m.balance += money;
        rec.addProperty("presentRewardMoney", Db.money(money));
        show(rec, REFUNDED);
        return Json.ok("申请退款成功");
    }
}
