// Part of the stand-in for the app's backend (stubs/server): 成人达己 (organize) — a base project's
// info, rewards, story and introduce pictures; the raises members launch for it (organize/applyProject)
// and their progress; support orders (organizeorder/*) and paying them; the payment methods
// (config/payConfig) and the pay paths they name, for every business that pays through them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrganizeApi {

    /**
     * A member's raise (发起) for a base project (HomeApi.ORGANIZE). Its id is also its activityId.
     * It is complete once totalParticipant reaches the base's onceExpense (the supports needed).
     */
    static final class Raise {
        String id;
        String baseId;
        String memberId;
        String memberName;
        String iconUrl;
        String contactTel;
        String slogan;
        String applyTime;
        String issueNo;
        int totalParticipant;
        /** The delivery application of a complete raise, null until one is made. */
        String application;
    }

    /** A support of a raise (organizeorder/createOrder); amount = the base's raiseMoney. */
    static final class Order {
        String unionTradeNo;
        String activityId;
        String memberId;
        double amount;
        /** "unpaid" or "paid". */
        String status;
        String payWay;
        String orderTime;
        String payTime;
    }

    /** A payment method of config/payConfig, offered to the businesses listed. */
    static final class PayMode {
        String name;
        String paymentName;
        String paymentApiUrl;
        int paymentLimit;
        String iconUrl;
        List<String> business;
    }

    private static final class Data {
        List<Raise> raises;
        List<Order> orders;
        List<PayMode> payModes;
        int freezeDays;
    }

    static final List<Raise> RAISES = new ArrayList<>();
    static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    static final List<PayMode> PAY_MODES = new ArrayList<>();
    private static int freezeDays;

    private OrganizeApi() {
    }

    static void register(Router r) {
        Data d = Db.load("organize.json", Data.class);
        RAISES.addAll(d.raises);
        for (Order o : d.orders) {
            ORDERS.put(o.unionTradeNo, o);
        }
        PAY_MODES.addAll(d.payModes);
        freezeDays = d.freezeDays;

        r.on("organize/getProjectInfoByCode", OrganizeApi::infoByCode);
        r.on("organize/getProjectInfoById", OrganizeApi::infoById);
        r.on("organize/getRewardListByBaseId", OrganizeApi::rewards);
        r.on("organize/getProjectStoryByBaseId", OrganizeApi::story);
        r.on("organize/getProjectIntroduceByBaseId", OrganizeApi::introduce);
        r.on("organize/getRaiseListByBaseId", OrganizeApi::raiseList);
        r.on("organize/getRaiseDetail", OrganizeApi::raiseDetail);
        r.on("organize/checkMemberRaiseExist", OrganizeApi::checkRaiseExist);
        r.on("organize/applyProject", OrganizeApi::applyProject);
        r.on("organize/getMemberProjectByMemberId", OrganizeApi::memberProjects);
        r.on("organize/getSupportProjectByMemberId", OrganizeApi::supportProjects);
        r.on("organize/getActivityPublishedProgress", OrganizeApi::publishedProgress);
        r.on("organize/getActivityPublishingProgress", OrganizeApi::publishingProgress);
        r.on("organizeorder/createOrder", OrganizeApi::createOrder);
        r.on("organizeorder/startPayOrder", OrganizeApi::startPayOrder);
        r.on("config/payConfig", OrganizeApi::payConfig);
        r.on("pay/aliPay", OrganizeApi::aliPay);
        r.on("pay/lianlianPay", OrganizeApi::lianlianPay);
    }

    // ---- lookups for the other areas ----

    static Order order(String unionTradeNo) {
        return ORDERS.get(unionTradeNo);
    }

    static Raise raise(String id) {
        for (Raise x : RAISES) {
            if (x.id.equals(id)) {
                return x;
            }
        }
        return null;
    }

    static Raise raise(String baseId, String memberId) {
        for (Raise x : RAISES) {
            if (x.baseId.equals(baseId) && x.memberId.equals(memberId)) {
                return x;
            }
        }
        return null;
    }

    /** Supports the raise needs in all (the base's onceExpense). */
    static int needed(Raise x) {
        return (int) HomeApi.num(HomeApi.organize(x.baseId), "onceExpense");
    }

    static int surplus(Raise x) {
        return Math.max(0, needed(x) - x.totalParticipant);
    }

    static double percent(Raise x) {
        int n = needed(x);
        return n <= 0 ? 100 : Math.round(Math.min(x.totalParticipant, n) * 10000.0 / n) / 100.0;
    }

    static boolean complete(Raise x) {
        return surplus(x) == 0;
    }

    /**
     * Pays the member's own unpaid 成人达己 order from the balance (the screen's pay/balancePay,
     * answered by ProjectApi for crowdfunding orders and handed here for these).
     */
    static String balancePay(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Order o = order(q.get("unionTradeNo"));
        if (o == null || !o.memberId.equals(m.memberId)) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("unpaid")) {
            return Json.fail("该订单已支付");
        }
        if (m.balance < o.amount) {
            return Json.fail("余额不足");
        }
        Raise x = raise(o.activityId);
        if (complete(x)) {
            return Json.fail("该项目已筹满");
        }
        m.balance -= o.amount;
        o.status = "paid";
        o.payWay = "余额支付";
        o.payTime = Db.now();
        x.totalParticipant++;
        JsonObject base = HomeApi.organize(x.baseId);
        base.addProperty("totalParticipant", (long) HomeApi.num(base, "totalParticipant") + 1);
        return Json.ok("支付成功");
    }

    // ---- a base project ----

    /** ProjectInfoEntity of a base project. */
    private static JsonObject info(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "categoryId", "code", "name", "activityTitle", "title", "supportReward",
                "iconUrl", "organizer", "organizerIconUrl", "organizerRedirectUrl", "organizeShortName", "belongCity",
                "createTime"}) {
            o.addProperty(k, HomeApi.str(p, k));
        }
        for (String k : new String[]{"listShowFlag", "topFlag", "assetBackFlag", "onceExpense", "totalParticipant"}) {
            o.addProperty(k, (long) HomeApi.num(p, k));
        }
        o.addProperty("raiseMoney", HomeApi.num(p, "raiseMoney"));
        o.addProperty("price", HomeApi.num(p, "price"));
        return o;
    }

    /** organize/getProjectInfoByCode {code} -> ProjectInfoEntity. */
    static String infoByCode(Req q) {
        JsonObject p = HomeApi.organizeByCode(q.get("code"));
        return p == null ? Json.fail("项目不存在") : Json.ok(info(p));
    }

    /** organize/getProjectInfoById {baseId} -> ProjectInfoEntity. */
    static String infoById(Req q) {
        JsonObject p = HomeApi.organize(q.get("baseId"));
        return p == null ? Json.fail("项目不存在") : Json.ok(info(p));
    }

    /** organize/getRewardListByBaseId {baseId} -> [RewardListEntity {baseId, typeName, title}]: initiator, supporter, community. */
    static String rewards(Req q) {
        JsonObject p = HomeApi.organize(q.get("baseId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject rw : Db.objects(p, "rewards")) {
            JsonObject o = rw.deepCopy();
            o.addProperty("baseId", HomeApi.str(p, "id"));
            list.add(o);
        }
        return Json.ok(list);
    }

    private static String files(Req q, String key) {
        JsonObject p = HomeApi.organize(q.get("baseId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : p.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", e.getAsString());
            list.add(o);
        }
        return Json.ok(list);
    }

    /** organize/getProjectStoryByBaseId {baseId} -> [ProjectStoryEntity {fileUrl}]. */
    static String story(Req q) {
        return files(q, "storyImages");
    }

    /** organize/getProjectIntroduceByBaseId {baseId} -> [ProjectStoryEntity {fileUrl}]. */
    static String introduce(Req q) {
        return files(q, "introduceImages");
    }

    // ---- raises ----

    /** One RaiseListEntity.ListBean. */
    private static JsonObject raiseRow(Raise x) {
        JsonObject o = new JsonObject();
        o.addProperty("baseId", x.baseId);
        o.addProperty("memberId", x.memberId);
        o.addProperty("memberName", x.memberName);
        o.addProperty("iconUrl", x.iconUrl);
        o.addProperty("slogan", x.slogan);
        o.addProperty("applyTime", x.applyTime);
        o.addProperty("issueNo", x.issueNo);
        o.addProperty("participatePercent", percent(x));
        o.addProperty("totalParticipant", String.valueOf(x.totalParticipant));
        o.addProperty("surplus", String.valueOf(surplus(x)));
        return o;
    }

    /** organize/getRaiseListByBaseId {baseId, pStart, pCount} -> RaiseListEntity {size, count, list}, newest first. */
    static String raiseList(Req q) {
        String baseId = q.get("baseId");
        List<Raise> raises = new ArrayList<>();
        for (Raise x : RAISES) {
            if (x.baseId.equals(baseId)) {
                raises.add(x);
            }
        }
        raises.sort(Comparator.comparing((Raise x) -> x.applyTime).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Raise x : raises) {
            rows.add(raiseRow(x));
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    /** organize/getRaiseDetail {baseId, memberId} -> RaiseDetailEntity {organize, url (share page)}. */
    static String raiseDetail(Req q) {
        Raise x = raise(q.get("baseId"), q.get("memberId"));
        if (x == null) {
            return Json.fail("发起不存在");
        }
        JsonObject p = HomeApi.organize(x.baseId);
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("baseId", x.baseId);
        o.addProperty("memberId", x.memberId);
        o.addProperty("memberName", x.memberName);
        o.addProperty("applyName", x.memberName + "发起的" + HomeApi.str(p, "name"));
        o.addProperty("contactTel", x.contactTel);
        o.addProperty("slogan", x.slogan);
        o.addProperty("applyTime", x.applyTime);
        o.addProperty("iconUrl", x.iconUrl);
        o.addProperty("issueNo", x.issueNo);
        o.addProperty("totalParticipant", x.totalParticipant);
        o.addProperty("surplus", surplus(x));
        o.addProperty("participatePercent", percent(x));
        o.addProperty("projectIconUrl", HomeApi.str(p, "iconUrl"));
        o.addProperty("supportReward", HomeApi.str(p, "supportReward"));
        o.addProperty("activityProtocol", HomeApi.str(p, "activityProtocol"));
        o.addProperty("activityId", x.id);
        o.addProperty("productId", x.baseId);
        JsonObject msg = new JsonObject();
        msg.add("organize", o);
        msg.addProperty("url", HomeApi.str(HomeApi.home, "domainUrl") + "organize/view.htm?baseId=" + x.baseId
                + "&memberId=" + x.memberId);
        return Json.ok(msg);
    }

    /** organize/checkMemberRaiseExist {access_token, baseId}: msg "exist" when the member already launched one. */
    static String checkRaiseExist(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        return Json.ok(raise(q.get("baseId"), m.memberId) != null ? "exist" : "notexist");
    }

    /** organize/applyProject {access_token, iconUrl, contactTel, slogan, memberName, baseId}: launches a raise. */
    static String applyProject(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject p = HomeApi.organize(q.get("baseId"));
        if (p == null) {
            return Json.fail("项目不存在");
        }
        if (raise(HomeApi.str(p, "id"), m.memberId) != null) {
            return Json.fail("该项目限制重复发起");
        }
        int issue = 1;
        for (Raise x : RAISES) {
            if (x.baseId.equals(HomeApi.str(p, "id"))) {
                issue++;
            }
        }
        Raise x = new Raise();
        x.id = "ra" + Db.newId();
        x.baseId = HomeApi.str(p, "id");
        x.memberId = m.memberId;
        x.memberName = q.get("memberName").isEmpty() ? m.name : q.get("memberName");
        x.iconUrl = q.get("iconUrl").isEmpty() ? m.memberIconUrl : q.get("iconUrl");
        x.contactTel = q.get("contactTel");
        x.slogan = q.get("slogan");
        x.applyTime = Db.now();
        x.issueNo = String.valueOf(issue);
        RAISES.add(x);
        return Json.ok("发起成功");
    }

    /** The answer of the member lists for an unknown token: the screens parse msg as a list without a status check. */
    private static String noMember() {
        return Json.answer(Json.FAILURE, new JsonArray());
    }

    /** organize/getMemberProjectByMemberId {access_token} -> [MineAdultOneself1 {baseId, organizer, iconUrl, rewardName}]. */
    static String memberProjects(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        JsonArray list = new JsonArray();
        for (int i = RAISES.size() - 1; i >= 0; i--) {
            Raise x = RAISES.get(i);
            if (!x.memberId.equals(m.memberId)) {
                continue;
            }
            JsonObject p = HomeApi.organize(x.baseId);
            JsonObject o = new JsonObject();
            o.addProperty("baseId", x.baseId);
            o.addProperty("organizer", HomeApi.str(p, "organizer"));
            o.addProperty("iconUrl", HomeApi.str(p, "iconUrl"));
            o.addProperty("rewardName", HomeApi.str(Db.objects(p, "rewards").get(0), "title"));
            list.add(o);
        }
        return Json.ok(list);
    }

    /**
     * organize/getSupportProjectByMemberId {access_token} -> [MineAdultOneself2 {activityId, code,
     * iconUrl, organizer, rewardName, orderDate, freezeDateCn}], the member's paid supports, newest
     * first; activityId and code are those of the welfare round of the supporter reward.
     */
    static String supportProjects(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Order> paid = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            if (o.memberId.equals(m.memberId) && o.status.equals("paid")) {
                paid.add(o);
            }
        }
        paid.sort(Comparator.comparing((Order o) -> o.payTime).reversed());
        JsonArray list = new JsonArray();
        for (Order o : paid) {
            Raise x = raise(o.activityId);
            JsonObject p = HomeApi.organize(x.baseId);
            JsonObject reward = Db.objects(p, "rewards").get(1);
            StoreApi.Round round = StoreApi.round(HomeApi.str(reward, "activityId"));
            JsonObject row = new JsonObject();
            row.addProperty("activityId", round.activityId);
            row.addProperty("code", StoreApi.product(round.productId).productCode);
            row.addProperty("iconUrl", HomeApi.str(p, "iconUrl"));
            row.addProperty("organizer", HomeApi.str(p, "organizer"));
            row.addProperty("rewardName", HomeApi.str(reward, "title"));
            row.addProperty("orderDate", o.payTime.substring(0, 10));
            row.addProperty("freezeDateCn", "冻结至" + freezeEnd(o.payTime));
            list.add(row);
        }
        return Json.ok(list);
    }

    /** The day the support money is freed, as 2024年05月16日. */
    private static String freezeEnd(String payTime) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(payTime).getTime();
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(t + freezeDays * 24L * 3600 * 1000));
        } catch (java.text.ParseException e) {
            return payTime;
        }
    }

    /** One StatusEntity of the member's raise. */
    private static JsonObject status(Raise x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("baseId", x.baseId);
        o.addProperty("activityApplyId", x.id);
        o.addProperty("activityId", x.id);
        o.addProperty("productId", x.baseId);
        o.addProperty("issueNo", x.issueNo);
        o.addProperty("totalParticipant", x.totalParticipant);
        o.addProperty("surplus", surplus(x));
        o.addProperty("participatePercent", percent(x));
        o.addProperty("application", x.application);
        return o;
    }

    /** organize/getActivityPublishedProgress {access_token, baseId} -> [StatusEntity] when complete, else "[]". */
    static String publishedProgress(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Raise x = raise(q.get("baseId"), m.memberId);
        JsonArray list = new JsonArray();
        if (x != null && complete(x)) {
            list.add(status(x));
        }
        return Json.ok(list);
    }

    /** organize/getActivityPublishingProgress {access_token, baseId} -> [StatusEntity] while raising, else "[]". */
    static String publishingProgress(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Raise x = raise(q.get("baseId"), m.memberId);
        JsonArray list = new JsonArray();
        if (x != null && !complete(x)) {
            list.add(status(x));
        }
        return Json.ok(list);
    }

    // ---- support orders ----

    /**
     * organizeorder/createOrder {activityId, access_token, baseId} -> the unionTradeNo as msg. The
     * member's unpaid order of the raise is reused; a paid one means the member already supported it.
     */
    static String createOrder(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Raise x = raise(q.get("activityId"));
        if (x == null || !x.baseId.equals(q.get("baseId"))) {
            return Json.fail("活动不存在");
        }
        for (Order o : ORDERS.values()) {
            if (o.activityId.equals(x.id) && o.memberId.equals(m.memberId)) {
                return o.status.equals("paid") ? Json.fail("已经支持过了") : Json.ok(o.unionTradeNo);
            }
        }
        if (complete(x)) {
            return Json.fail("该项目已筹满");
        }
        Order o = new Order();
        o.unionTradeNo = "CRDJ" + Db.newId();
        o.activityId = x.id;
        o.memberId = m.memberId;
        o.amount = HomeApi.num(HomeApi.organize(x.baseId), "raiseMoney");
        o.status = "unpaid";
        o.orderTime = Db.now();
        ORDERS.put(o.unionTradeNo, o);
        return Json.ok(o.unionTradeNo);
    }

    /** organizeorder/startPayOrder {unionTradeNo}: success while the order waits for payment. */
    static String startPayOrder(Req q) {
        Order o = order(q.get("unionTradeNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("unpaid")) {
            return Json.fail("该订单已支付");
        }
        return Json.ok("可以支付");
    }

    // ---- payment methods and the pay paths they name ----

    /** config/payConfig {paymentClient, paymentBusiness} -> [PaymentModeBean] offered to that business. */
    static String payConfig(Req q) {
        String business = q.get("paymentBusiness");
        List<JsonObject> list = new ArrayList<>();
        for (PayMode p : PAY_MODES) {
            if (!business.isEmpty() && !p.business.contains(business)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", p.name);
            o.addProperty("paymentName", p.paymentName);
            o.addProperty("paymentApiUrl", p.paymentApiUrl);
            o.addProperty("paymentLimit", p.paymentLimit);
            o.addProperty("iconUrl", p.iconUrl);
            list.add(o);
        }
        return Json.ok(list);
    }

    /**
     * The member's unpaid order to pay through an outside payment: {no, amount, subject}, or null.
     * 成人达己 orders are kept here; crowdfunding orders by ProjectApi.
     */
    private static String[] payable(AccountApi.Member m, String no) {
        Order o = order(no);
        if (o != null && o.memberId.equals(m.memberId) && o.status.equals("unpaid")) {
            Raise x = raise(o.activityId);
            return new String[]{no, Db.money(o.amount), "成人达己-" + HomeApi.str(HomeApi.organize(x.baseId), "name")};
        }
        ProjectApi.Order po = ProjectApi.order(no);
        if (po != null && po.memberId.equals(m.memberId) && po.status.equals("0")) {
            return new String[]{no, Db.money(po.payMoney), "众筹-" + HomeApi.str(HomeApi.project(po.projectId), "projectName")};
        }
        if (CartApi.exchange(no) != null) {
            return CartApi.payable(m, no);
        }
        return null;
    }

    /** pay/aliPay {unionTradeNo, access_token} -> the order string handed to the Alipay SDK. */
    static String aliPay(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String[] p = payable(m, q.get("unionTradeNo"));
        if (p == null) {
            return Json.fail("订单不存在或已支付");
        }
        // Unlike the order string a real backend gives the Alipay SDK, which holds the trade
        // fields inside biz_content and carries a sign with its sign_type, this one puts
        // out_trade_no, total_amount and subject at the top level, with app_id=stub and no
        // signature.
        return Json.ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + p[0]
                + "&total_amount=" + p[1] + "&subject=" + p[2] + "&timestamp=" + Db.now());
    }

    /** pay/lianlianPay {unionTradeNo, access_token} -> the 连连 order (PayBean) handed to MobileSecurePayer. */
    static String lianlianPay(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String[] p = payable(m, q.get("unionTradeNo"));
        if (p == null) {
            return Json.fail("订单不存在或已支付");
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("oid_partner", "stub");
        bean.put("no_order", p[0]);
        bean.put("money_order", p[1]);
        bean.put("name_goods", p[2]);
        bean.put("user_id", m.memberId);
        bean.put("dt_order", Db.now().replaceAll("[^0-9]", ""));
        return Json.ok(bean);
    }
}
