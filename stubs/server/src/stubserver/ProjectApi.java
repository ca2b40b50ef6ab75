// Part of the stand-in for the app's backend (stubs/server): crowdfunding (众筹) project lists,
// a project's detail and plans, support orders and paying them from the balance.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProjectApi {

    /** A support order (project/order/add_order); paid once by pay/balancePay or another payment. */
    static final class Order {
        String unionTradeNo;
        String memberId;
        String projectId;
        String activityId;
        String planId;
        int times;
        double onceExpense;
        double payMoney;
        int integral;
        /** "0" = waiting for payment, "1" = paid. */
        String status;
        String createTime;
        String paymentTime;
    }

    static final Map<String, Order> ORDERS = new LinkedHashMap<>();

    private static final long DAY = 24L * 3600 * 1000;
    /** A plan with limitTimes 0 has no limit; it is shown as this many shares in all. */
    private static final int UNLIMITED = 9999;
    private static int maxPerOrder = 10;

    private ProjectApi() {
    }

    static void register(Router r) {
        JsonObject data = Db.loadObject("projects.json");
        maxPerOrder = data.get("maxPerOrder").getAsInt();
        JsonObject start = data.getAsJsonObject("startInDays");
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject p : HomeApi.PROJECTS) {
            String id = HomeApi.str(p, "projectId");
            long s = now + (start.has(id) ? start.get(id).getAsLong() : 0) * DAY;
            p.addProperty("startTimeMillis", s);
            p.addProperty("startTime", f.format(new java.util.Date(s)));
        }

        r.on("project/get_projectinvestlist", ProjectApi::investList);
        r.on("project/get_projectwaitlist", ProjectApi::waitList);
        r.on("project/get_activityview", ProjectApi::activityView);
        r.on("project/get_project_introduce", ProjectApi::introduce);
        r.on("project/get_planlist", ProjectApi::planList);
        r.on("project/get_planinfo", ProjectApi::planInfo);
        r.on("project/order/add_order", ProjectApi::addOrder);
        r.on("project/order/start_payorder", ProjectApi::startPayOrder);
        r.on("pay/balancePay", ProjectApi::balancePay);
        r.on("participate/getMemberRecordList", ProjectApi::memberRecords);
    }

    // ---- lookups for the other areas ----

    static Order order(String unionTradeNo) {
        return ORDERS.get(unionTradeNo);
    }

    /** The project and plan of a plan id, as {project, plan}, or null. */
    static JsonObject[] plan(String planId) {
        for (JsonObject p : HomeApi.PROJECTS) {
            for (JsonObject pl : Db.objects(p, "plans")) {
                if (HomeApi.str(pl, "planId").equals(planId)) {
                    return new JsonObject[]{p, pl};
                }
            }
        }
        return null;
    }

    static int limit(JsonObject plan) {
        int l = (int) HomeApi.num(plan, "limitTimes");
        return l > 0 ? l : UNLIMITED;
    }

    static int surplus(JsonObject plan) {
        return Math.max(0, limit(plan) - (int) HomeApi.num(plan, "participateTimes"));
    }

    /**
     * Marks the order paid and books it: the project's raised money and supports, the plan's
     * supports, the member's points (小刀), and the member's crowdfunding record (MyOrderApi, made
     * unpaid by add_order).
     */
    static void paid(Order o) {
        JsonObject[] pp = plan(o.planId);
        JsonObject p = pp[0];
        JsonObject pl = pp[1];
        o.status = "1";
        o.paymentTime = Db.now();
        p.addProperty("participateMoney", HomeApi.num(p, "participateMoney") + o.payMoney);
        p.addProperty("participateTimes", (long) HomeApi.num(p, "participateTimes") + o.times);
        pl.addProperty("participateTimes", (long) HomeApi.num(pl, "participateTimes") + o.times);
        StoreApi.addIntegral(AccountApi.byId(o.memberId), o.integral * o.times, "income",
                "支持 " + HomeApi.str(p, "projectName") + " " + HomeApi.str(pl, "planName"));
        MyOrderApi.markPaid(MyOrderApi.byUnionTradeNo(o.unionTradeNo));
    }

    // ---- lists ----

    /** A list row (TBDMiddleBean.ListBean) with whole amounts written without ".0". */
    private static JsonObject row(JsonObject p) {
        JsonObject o = HomeApi.projectRow(p);
        o.addProperty("minSupport", (long) HomeApi.num(p, "minSupport"));
        o.addProperty("startTime", HomeApi.str(p, "startTime"));
        return o;
    }

    /**
     * project/get_projectinvestlist {status, categoryCode, pStart, pCount, sortName} ->
     * TBDMiddleBean {size, count, list}. sortName: startTime (newest first), participateTimes (most
     * supports first), mostMoney / minMoney (raised money, most / least first); none = as listed.
     */
    static String investList(Req q) {
        String status = q.get("status");
        String category = q.get("categoryCode");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : HomeApi.PROJECTS) {
            if (!status.isEmpty() && !status.equals(HomeApi.str(p, "status"))) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(HomeApi.str(p, "categoryCode"))) {
                continue;
            }
            shown.add(p);
        }
        String sort = q.get("sortName");
        if (sort.equals("startTime")) {
            shown.sort(Comparator.comparingDouble((JsonObject p) -> -HomeApi.num(p, "startTimeMillis")));
        } else if (sort.equals("participateTimes")) {
            shown.sort(Comparator.comparingDouble((JsonObject p) -> -HomeApi.num(p, "participateTimes")));
        } else if (sort.equals("mostMoney")) {
            shown.sort(Comparator.comparingDouble((JsonObject p) -> -HomeApi.num(p, "participateMoney")));
        } else if (sort.equals("minMoney")) {
            shown.sort(Comparator.comparingDouble((JsonObject p) -> HomeApi.num(p, "participateMoney")));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : shown) {
            rows.add(row(p));
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    /** project/get_projectwaitlist {status, categoryCode} -> [PreHeat], unpaged; surplusDate = days until it starts. */
    static String waitList(Req q) {
        String status = q.get("status");
        String category = q.get("categoryCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : HomeApi.PROJECTS) {
            if (!status.isEmpty() && !status.equals(HomeApi.str(p, "status"))) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(HomeApi.str(p, "categoryCode"))) {
                continue;
            }
            JsonObject o = row(p);
            long left = (long) HomeApi.num(p, "startTimeMillis") - System.currentTimeMillis();
            o.addProperty("surplusDate", left <= 0 ? 0 : (left + DAY - 1) / DAY);
            o.addProperty("joinTarget", (long) HomeApi.num(p, "participateTimes"));
            list.add(o);
        }
        return Json.ok(list);
    }

    // ---- a project's detail ----

    /** project/get_activityview {activityId} -> ProjectDetailInformationBean {product, url (the share page)}. */
    static String activityView(Req q) {
        JsonObject p = HomeApi.projectByActivity(q.get("activityId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        JsonObject product = row(p);
        product.addProperty("surplusDate", HomeApi.surplusDays(p));
        product.addProperty("introduce", HomeApi.str(p, "introduce"));
        JsonObject msg = new JsonObject();
        msg.add("product", product);
        msg.addProperty("url", HomeApi.str(HomeApi.home, "domainUrl") + "project/view.htm?activityId="
                + HomeApi.str(p, "activityId"));
        return Json.ok(msg);
    }

    /** project/get_project_introduce {projectId} -> [ProjectDetails {fileUrl}], the project's pictures. */
    static String introduce(Req q) {
        JsonObject p = HomeApi.project(q.get("projectId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : p.getAsJsonArray("images")) {
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", e.getAsString());
            list.add(o);
        }
        return Json.ok(list);
    }

    /** One plan as SupportBean / BottomSheetBean. */
    private static JsonObject planRow(JsonObject p, JsonObject pl, int sortNo) {
        int surplus = surplus(pl);
        int deliver = (int) HomeApi.num(pl, "deliverDays");
        JsonObject o = new JsonObject();
        o.addProperty("id", HomeApi.str(pl, "planId"));
        o.addProperty("projectId", HomeApi.str(p, "projectId"));
        o.addProperty("activityId", HomeApi.str(p, "activityId"));
        o.addProperty("name", HomeApi.str(pl, "planName"));
        o.addProperty("sortNo", sortNo);
        o.addProperty("status", HomeApi.str(p, "status"));
        o.addProperty("onceExpense", HomeApi.num(pl, "onceExpense"));
        o.addProperty("target", limit(pl));
        o.addProperty("maxParticipant", Math.min(maxPerOrder, surplus));
        o.addProperty("rewardDetail", HomeApi.str(pl, "rewardDetail"));
        o.addProperty("assetOccupyDate", deliver);
        o.addProperty("assetOccupyDateCn", deliver + "天后");
        o.addProperty("totalSurplusTarget", surplus);
        o.addProperty("surplusTarget", surplus);
        o.addProperty("joinTarget", (long) HomeApi.num(pl, "participateTimes"));
        o.addProperty("integral", (int) HomeApi.num(pl, "onceExpense"));
        o.addProperty("iconUrl", HomeApi.str(p, "projectIconUrl"));
        o.addProperty("completeFlag", surplus == 0 ? 1 : 0);
        return o;
    }

    /** project/get_planlist {projectId} -> [SupportBean]. */
    static String planList(Req q) {
        JsonObject p = HomeApi.project(q.get("projectId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        int n = 0;
        for (JsonObject pl : Db.objects(p, "plans")) {
            list.add(planRow(p, pl, ++n));
        }
        return Json.ok(list);
    }

    /** project/get_planinfo {planId} -> BottomSheetBean. */
    static String planInfo(Req q) {
        JsonObject[] pp = plan(q.get("planId"));
        if (pp == null) {
            return Json.fail("支持项不存在");
        }
        return Json.ok(planRow(pp[0], pp[1], 1));
    }

    // ---- orders and paying ----

    /** project/order/add_order {planId, activityId, projectId, times, access_token} -> the unionTradeNo as msg. */
    static String addOrder(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject[] pp = plan(q.get("planId"));
        if (pp == null || !HomeApi.str(pp[0], "projectId").equals(q.get("projectId"))) {
            return Json.fail("支持项不存在");
        }
        if (!HomeApi.str(pp[0], "status").equals("3") || HomeApi.surplusDays(pp[0]) <= 0) {
            return Json.fail("项目不在众筹中");
        }
        int times = q.getInt("times", 0);
        if (times < 1 || times > maxPerOrder) {
            return Json.fail("每单可支持1到" + maxPerOrder + "份");
        }
        if (times > surplus(pp[1])) {
            return Json.fail("剩余份数不足");
        }
        Order o = new Order();
        o.unionTradeNo = "TBD" + Db.newId();
        o.memberId = m.memberId;
        o.projectId = HomeApi.str(pp[0], "projectId");
        o.activityId = HomeApi.str(pp[0], "activityId");
        o.planId = HomeApi.str(pp[1], "planId");
        o.times = times;
        o.onceExpense = HomeApi.num(pp[1], "onceExpense");
        o.payMoney = o.onceExpense * times;
        o.integral = (int) o.onceExpense;
        o.status = "0";
        o.createTime = Db.now();
        ORDERS.put(o.unionTradeNo, o);
        MyOrderApi.addRecord(m, pp[0], pp[1], times, o.unionTradeNo);
        return Json.ok(o.unionTradeNo);
    }

    /** project/order/start_payorder {unionTradeNo}: success while the order waits for payment. */
    static String startPayOrder(Req q) {
        Order o = order(q.get("unionTradeNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("0")) {
            return Json.answer("warning", "该订单已支付");
        }
        return Json.ok("可以支付");
    }

    /** pay/balancePay {unionTradeNo, access_token}: pays the member's own unpaid order from the balance. */
    static String balancePay(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (OrganizeApi.order(q.get("unionTradeNo")) != null) {
            return OrganizeApi.balancePay(q);
        }
        Order o = order(q.get("unionTradeNo"));
        if (o == null || !o.memberId.equals(m.memberId)) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("0")) {
            return Json.fail("该订单已支付");
        }
        if (m.balance < o.payMoney) {
            return Json.fail("余额不足");
        }
        m.balance -= o.payMoney;
        paid(o);
        return Json.ok("支付成功");
    }

    // ---- my participation records (参与记录) in the points store's rounds ----

    /**
     * participate/getMemberRecordList {pStart, pCount, status ("" all, running, published),
     * access_token} -> PracticeBean {list}: one row per round the member joined (StoreApi), the
     * latest joined first. An unknown token gets a failure with an empty page (the lists parse msg
     * without looking at the status).
     */
    static String memberRecords(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.answer(Json.FAILURE, HomeApi.pageOf(new ArrayList<>(), q));
        }
        String status = q.get("status");
        List<StoreApi.Join> joins = StoreApi.joinsOf(m.memberId);
        joins.sort(Comparator.comparing((StoreApi.Join j) -> j.orderTime == null ? "" : j.orderTime).reversed());
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (StoreApi.Join j : joins) {
            StoreApi.Round x = StoreApi.round(StoreApi.roundOf(j).activityId);
            if (!status.isEmpty() && !status.equals(x.status)) {
                continue;
            }
            JsonObject o = rows.get(x.activityId);
            if (o != null) {
                o.addProperty("orderTimes", String.valueOf(Integer.parseInt(HomeApi.str(o, "orderTimes")) + j.times));
                continue;
            }
            StoreApi.Product p = StoreApi.product(x.productId);
            AccountApi.Member lucky = x.luckyMemberId == null ? null : AccountApi.byId(x.luckyMemberId);
            o = new JsonObject();
            o.addProperty("activityId", x.activityId);
            o.addProperty("productId", p.productId);
            o.addProperty("productCode", p.productCode);
            o.addProperty("imgUrl", p.imgUrl);
            o.addProperty("issueno", x.issueNo);
            o.addProperty("productName", p.productName);
            o.addProperty("status", x.status);
            o.addProperty("needPeople", p.totalParticipant);
            o.addProperty("surplus", String.valueOf(StoreApi.surplus(x)));
            o.addProperty("orderTimes", String.valueOf(j.times));
            o.addProperty("freezeDate", p.freezeDateCn);
            o.addProperty("luckyNo", x.luckyNo);
            o.addProperty("memberName", lucky == null ? null : lucky.name);
            o.addProperty("announceTime", x.announceTime);
            rows.put(x.activityId, o);
        }
        return Json.ok(HomeApi.pageOf(new ArrayList<>(rows.values()), q));
    }
}
