// Part of the stand-in for the app's backend (stubs/server): the points store (积分商城) — lottery
// products and their rounds (活动/期) with the numbers taken in each, the category carousel, the
// hot/newest lists, results and past rounds, product search, the mall (exchange) product list, the
// member's points (asset/getAssetInfo) and points history.
//
// For the other areas (e.g. CartApi): the products and rounds live here, looked up with
//   StoreApi.product(productId), StoreApi.round(activityId), StoreApi.currentRound(productId),
//   StoreApi.mallItem(id) (exchange products, with their introduce images),
//   StoreApi.join(member, activityId, times) — takes `times` numbers of a running round for the member
//     (null when the round is not running or fewer numbers are left); when the last number is taken
//     the round is drawn at once and the product's next round starts. It does not charge points:
//     the caller does, with StoreApi.addIntegral(member, -points, "expense", remark).
//   StoreApi.joinsOf(memberId) / StoreApi.numbersOf(memberId, activityId) for a member's records and codes,
//   StoreApi.roundsWonBy(memberId) for won rounds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class StoreApi {

    static final class Category {
        String id;
        String name;
        String imgUrl;
    }

    /** A lottery product; each of its rounds needs totalParticipant numbers at onceExpense points each. */
    static final class Product {
        String productId;
        String productCode;
        String categoryId;
        String productName;
        String title;
        String imgUrl;
        double onceExpense;
        int totalParticipant;
        int freezeDate;
        String freezeDateCn;
        /** false: no new round starts after the last one is drawn (off the shelf). */
        boolean onShelf;
        List<String> introduce;
    }

    /** One member's participation in a round, with the numbers it took. */
    static final class Join {
        String memberId;
        int times;
        String orderTime;
        List<String> numbers = new ArrayList<>();
    }

    /** A round (activity) of a product: running -> (publishing ->) published. */
    static final class Round {
        String activityId;
        String productId;
        String issueNo;
        String status;
        String startTime;
        String finishTime;
        String preAnnounceTime;
        String announceTime;
        String openCode;
        String lotteryExpect;
        String luckyNo;
        String luckyMemberId;
        /** Seed only: a publishing round is drawn this many minutes after the server starts. */
        int publishInMinutes;
        List<Join> joins = new ArrayList<>();
    }

    /** An exchange (mall) product: integralExpense points plus assetExpense yuan. */
    static final class MallItem {
        String id;
        String categoryId;
        String name;
        String title;
        String imgUrl;
        double price;
        int integralExpense;
        double assetExpense;
        List<String> introduce;
    }

    static final class IntegralRecord {
        String memberId;
        String createTime;
        int integralNum;
        /** "income" or "expense". */
        String integralType;
        String remark;
    }

    private static final class Data {
        List<Category> categories;
        List<Product> products;
        List<Round> rounds;
        List<MallItem> mallProducts;
        List<IntegralRecord> integralRecords;
    }

    /** The first number of every round; a round of n numbers has FIRST_NO .. FIRST_NO + n - 1. */
    static final int FIRST_NO = 10000001;
    static final String SHARE_URL = "https://m.shop.example/product/detail.htm?activityId=";

    static final List<Category> CATEGORIES = new ArrayList<>();
    static final List<Product> PRODUCTS = new ArrayList<>();
    static final List<Round> ROUNDS = new ArrayList<>();
    static final List<MallItem> MALL = new ArrayList<>();
    /** Points history, oldest first. */
    static final List<IntegralRecord> RECORDS = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private StoreApi() {
    }

    static void register(Router r) {
        Data d = Db.load("store.json", Data.class);
        CATEGORIES.addAll(d.categories);
        PRODUCTS.addAll(d.products);
        MALL.addAll(d.mallProducts);
        RECORDS.addAll(d.integralRecords);
        for (Round x : d.rounds) {
            Product p = product(x.productId);
            List<String> free = freeNumbers(p, new ArrayList<>());
            for (Join j : x.joins) {
                j.numbers = take(free, j.times);
                giveCodes(j, x);
            }
            ROUNDS.add(x);
            if (x.status.equals("publishing")) {
                x.finishTime = last(x).orderTime;
                x.preAnnounceTime = format(System.currentTimeMillis() + x.publishInMinutes * 60000L);
            } else if (x.status.equals("published")) {
                x.finishTime = last(x).orderTime;
                x.preAnnounceTime = x.announceTime;
                draw(x, x.announceTime, false);
            }
        }

        r.on("asset/getAssetInfo", StoreApi::assetInfo);
        r.on("asset/getIntegralRecordList", StoreApi::integralRecords);
        r.on("product/getProductCategoryList", StoreApi::categoryList);
        r.on("product/getProductByCategoryId", StoreApi::productList);
        r.on("product/getProductViewById", StoreApi::productView);
        r.on("product/getProductActivityViewByActivityId", StoreApi::roundView);
        r.on("product/getProductIntroduce", StoreApi::introduce);
        r.on("product/getProductActivityRecordViewList", StoreApi::pastRounds);
        r.on("product/getActivityResults", StoreApi::results);
        r.on("participate/getProductPaticipateRecord", StoreApi::roundJoins);
        r.on("mall/getHottestActivityList", StoreApi::hottest);
        r.on("mall/getNewestActivityList", StoreApi::newest);
        r.on("mall/get_mallproductlist", StoreApi::mallList);
    }

    // ---- lookups and rules for the other areas ----

    static Product product(String productId) {
        for (Product p : PRODUCTS) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        return null;
    }

    static Round round(String activityId) {
        drawDue();
        for (Round x : ROUNDS) {
            if (x.activityId.equals(activityId)) {
                return x;
            }
        }
        return null;
    }

    /** The product's running round, else its newest round (null when it has none). */
    static Round currentRound(String productId) {
        drawDue();
        Round newest = null;
        for (Round x : ROUNDS) {
            if (x.productId.equals(productId)) {
                if (x.status.equals("running")) {
                    return x;
                }
                newest = x;
            }
        }
        return newest;
    }

    static MallItem mallItem(String id) {
        for (MallItem m : MALL) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    static int taken(Round x) {
        int n = 0;
        for (Join j : x.joins) {
            n += j.times;
        }
        return n;
    }

    static int surplus(Round x) {
        return product(x.productId).totalParticipant - taken(x);
    }

    /**
     * Takes `times` free numbers of the running round for the member. Returns them, or null when
     * the round is not running or has fewer numbers left. The last number draws the round.
     */
    static List<String> join(AccountApi.Member m, String activityId, int times) {
        Round x = round(activityId);
        if (x == null || !x.status.equals("running") || times <= 0 || times > surplus(x)) {
            return null;
        }
        Product p = product(x.productId);
        Join j = new Join();
        j.memberId = m.memberId;
        j.times = times;
        j.orderTime = Db.now();
        j.numbers = take(freeNumbers(p, x.joins), times);
        x.joins.add(j);
        giveCodes(j, x);
        if (surplus(x) == 0) {
            x.finishTime = Db.now();
            x.preAnnounceTime = x.finishTime;
            draw(x, x.finishTime, true);
            if (p.onShelf) {
                Round next = new Round();
                next.activityId = "sa" + Db.newId();
                next.productId = p.productId;
                next.issueNo = String.valueOf(Integer.parseInt(x.issueNo) + 1);
                next.status = "running";
                next.startTime = Db.now();
                ROUNDS.add(next);
            }
        }
        return j.numbers;
    }

    static List<Join> joinsOf(String memberId) {
        List<Join> list = new ArrayList<>();
        for (Round x : ROUNDS) {
            for (Join j : x.joins) {
                if (j.memberId.equals(memberId)) {
                    list.add(j);
                }
            }
        }
        return list;
    }

    /** The round that holds this participation. */
    static Round roundOf(Join j) {
        for (Round x : ROUNDS) {
            if (x.joins.contains(j)) {
                return x;
            }
        }
        return null;
    }

    static List<String> numbersOf(String memberId, String activityId) {
        List<String> list = new ArrayList<>();
        Round x = round(activityId);
        if (x != null) {
            for (Join j : x.joins) {
                if (j.memberId.equals(memberId)) {
                    list.addAll(j.numbers);
                }
            }
        }
        return list;
    }

    static List<Round> roundsWonBy(String memberId) {
        drawDue();
        List<Round> list = new ArrayList<>();
        for (Round x : ROUNDS) {
            if (memberId.equals(x.luckyMemberId)) {
                list.add(x);
            }
        }
        return list;
    }

    /** Changes the member's points by delta (negative to spend) and records it in the history. */
    static void addIntegral(AccountApi.Member m, int delta, String type, String remark) {
        m.integral += delta;
        IntegralRecord rec = new IntegralRecord();
        rec.memberId = m.memberId;
        rec.createTime = Db.now();
        rec.integralNum = Math.abs(delta);
        rec.integralType = type;
        rec.remark = remark;
        RECORDS.add(rec);
    }

    // ---- the draw ----

    private static List<String> freeNumbers(Product p, List<Join> joins) {
        List<String> free = new ArrayList<>();
        for (int i = 0; i < p.totalParticipant; i++) {
            free.add(String.valueOf(FIRST_NO + i));
        }
        for (Join j : joins) {
            free.removeAll(j.numbers);
        }
        return free;
    }

    private static List<String> take(List<String> free, int times) {
        Collections.shuffle(free, RANDOM);
        List<String> got = new ArrayList<>(free.subList(0, times));
        free.subList(0, times).clear();
        Collections.sort(got);
        return got;
    }

    /** The numbers are the member's lucky codes (福利码) of the round, which MeApi's luckyno/getLuckyNo lists. */
    private static void giveCodes(Join j, Round x) {
        for (String no : j.numbers) {
            MeApi.addLuckyNo(j.memberId, x.activityId, no);
        }
    }

    private static Join last(Round x) {
        return x.joins.get(x.joins.size() - 1);
    }

    /**
     * Draws a full round: A = a 5-digit lottery code (openCode), B = A reversed;
     * luckyNo = FIRST_NO + (A + B) % totalParticipant, and the member holding it wins. A live
     * draw (not a seed's) adds a winner notice.
     */
    private static void draw(Round x, String time, boolean live) {
        Product p = product(x.productId);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            code.append(RANDOM.nextInt(10));
        }
        x.openCode = code.toString();
        long a = Long.parseLong(x.openCode);
        long b = Long.parseLong(code.reverse().toString());
        x.luckyNo = String.valueOf(FIRST_NO + (a + b) % p.totalParticipant);
        x.lotteryExpect = time.substring(0, 10).replace("-", "") + "-" + String.format(Locale.US, "%03d", 1 + RANDOM.nextInt(120));
        for (Join j : x.joins) {
            if (j.numbers.contains(x.luckyNo)) {
                x.luckyMemberId = j.memberId;
            }
        }
        x.status = "published";
        x.announceTime = time;
        AccountApi.Member w = AccountApi.byId(x.luckyMemberId);
        if (live && w != null) {
            HomeApi.addNotice("恭喜 " + masked(w.telephone) + " 获得 " + p.productName + " 第" + x.issueNo + "期");
        }
    }

    /** Draws the publishing rounds whose announce time has come. */
    private static void drawDue() {
        String now = Db.now();
        for (Round x : ROUNDS) {
            if (x.status.equals("publishing") && x.preAnnounceTime.compareTo(now) <= 0) {
                draw(x, now, true);
            }
        }
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** "yyyy-MM-dd HH:mm:ss" as "yyyy/MM/dd HH:mm:ss" (the results list's time format). */
    private static String slashed(String time) {
        return time == null ? null : time.replace('-', '/');
    }

    // ---- rows ----

    /** The running-round row of the product lists (ALLProductBean/SearchBean.ListBean, HotBean, ImmediatelyBean.ProductBean). */
    private static JsonObject roundRow(Round x) {
        Product p = product(x.productId);
        int taken = taken(x);
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.productId);
        o.addProperty("productCode", p.productCode);
        o.addProperty("activityId", x.activityId);
        o.addProperty("imgUrl", p.imgUrl);
        o.addProperty("issueNo", x.issueNo);
        o.addProperty("productName", p.productName);
        o.addProperty("title", p.title);
        o.addProperty("totalParticipant", p.totalParticipant);
        o.addProperty("participateTimes", taken);
        o.addProperty("surplus", p.totalParticipant - taken);
        o.addProperty("onceExpense", p.onceExpense);
        o.addProperty("participatePercent", Math.round(taken * 10000.0 / p.totalParticipant) / 100.0);
        o.addProperty("activityStatus", x.status);
        o.addProperty("activityStartTime", x.startTime);
        o.addProperty("freezeDate", p.freezeDate);
        o.addProperty("freezeDateCn", p.freezeDateCn);
        o.addProperty("integralPayFlag", 1);
        return o;
    }

    private static List<Round> running() {
        drawDue();
        List<Round> list = new ArrayList<>();
        for (Round x : ROUNDS) {
            if (x.status.equals("running")) {
                list.add(x);
            }
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** {size: rows in this page, count: rows in this page, list} — the screens page on to an empty page. */
    private static JsonObject page(List<JsonObject> all, Req q) {
        List<JsonObject> page = Db.page(all, q);
        JsonObject msg = new JsonObject();
        msg.addProperty("size", page.size());
        msg.addProperty("count", page.size());
        msg.add("list", array(page));
        return msg;
    }

    // ---- handlers ----

    /** asset/getAssetInfo {access_token} -> PersonalBean {memberId, balance, asset, invest, cashTradeFlag, integral}. */
    static String assetInfo(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject o = new JsonObject();
        o.addProperty("memberId", m.memberId);
        o.addProperty("balance", m.balance);
        o.addProperty("asset", m.totalAsset());
        o.addProperty("invest", m.currentInvestAsset);
        o.addProperty("cashTradeFlag", m.payPassword == null || m.payPassword.isEmpty() ? 0 : 1);
        o.addProperty("integral", m.integral);
        return Json.ok(o);
    }

    /** asset/getIntegralRecordList {access_token, pStart, pCount} -> IntegralBean {size, list}, newest first. */
    static String integralRecords(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            IntegralRecord rec = RECORDS.get(i);
            if (rec.memberId.equals(m.memberId)) {
                rows.add(Json.G.toJsonTree(rec).getAsJsonObject());
            }
        }
        return Json.ok(page(rows, q));
    }

    /** product/getProductCategoryList -> [StoreCarouselBean {id, imgUrl}] (the store's category carousel). */
    static String categoryList(Req q) {
        return Json.ok(CATEGORIES);
    }

    /**
     * product/getProductByCategoryId {pStart, pCount, sortName (popularity|newest|totalDemand), sortorder,
     * categoryId, productName} -> ALLProductBean {count, list}: the running rounds, filtered and sorted.
     */
    static String productList(Req q) {
        String category = q.get("categoryId");
        String name = q.get("productName").trim();
        List<Round> rounds = new ArrayList<>();
        for (Round x : running()) {
            Product p = product(x.productId);
            if (!category.isEmpty() && !category.equals(p.categoryId)) {
                continue;
            }
            if (!name.isEmpty() && !p.productName.contains(name)) {
                continue;
            }
            rounds.add(x);
        }
        Comparator<Round> by;
        switch (q.get("sortName")) {
            case "newest":
                by = Comparator.comparing((Round x) -> x.startTime);
                break;
            case "totalDemand":
                by = Comparator.comparingInt((Round x) -> product(x.productId).totalParticipant);
                break;
            default:
                by = Comparator.comparingInt(StoreApi::taken);
        }
        rounds.sort("asc".equals(q.get("sortorder")) ? by : by.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Round x : rounds) {
            rows.add(roundRow(x));
        }
        return Json.ok(page(rows, q));
    }

    /** product/getProductViewById {productId} -> ImmediatelyBean {product, url}: the product's current round. */
    static String productView(Req q) {
        Round x = currentRound(q.get("productId"));
        if (x == null) {
            return Json.fail("商品不存在");
        }
        JsonObject msg = new JsonObject();
        msg.add("product", roundRow(x));
        msg.addProperty("url", SHARE_URL + x.activityId);
        return Json.ok(msg);
    }

    /** product/getProductActivityViewByActivityId {activityId} -> DetailsBean {product, url}: one round with its result. */
    static String roundView(Req q) {
        Round x = round(q.get("activityId"));
        if (x == null) {
            return Json.fail("活动不存在");
        }
        JsonObject o = roundRow(x);
        o.addProperty("startTime", x.startTime);
        o.addProperty("finishTime", x.finishTime);
        o.addProperty("announceTime", x.announceTime);
        o.addProperty("preAnnounceTime", slashed(x.preAnnounceTime));
        o.addProperty("openCode", x.openCode);
        o.addProperty("lotteryExpect", x.lotteryExpect);
        o.addProperty("luckyNo", x.luckyNo);
        o.addProperty("assetBackFlag", 0);
        AccountApi.Member w = AccountApi.byId(x.luckyMemberId);
        if (w != null) {
            o.addProperty("luckyMemberId", w.memberId);
            o.addProperty("luckyMemberName", w.name);
            o.addProperty("luckyMemberIconUrl", w.memberIconUrl);
            o.addProperty("luckyMemberParticipate", numbersOf(w.memberId, x.activityId).size());
        }
        JsonObject msg = new JsonObject();
        msg.add("product", o);
        msg.addProperty("url", SHARE_URL + x.activityId);
        return Json.ok(msg);
    }

    /** product/getProductIntroduce {productCode} -> [PhotoBean {fileUrl}]. */
    static String introduce(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (Product p : PRODUCTS) {
            if (p.productCode.equals(q.get("productCode"))) {
                for (String url : p.introduce) {
                    JsonObject o = new JsonObject();
                    o.addProperty("fileUrl", url);
                    list.add(o);
                }
            }
        }
        return Json.ok(list);
    }

    /** product/getProductActivityRecordViewList {productId, pStart, pCount} -> TowelfareBean {size, list}: drawn rounds, newest first. */
    static String pastRounds(Req q) {
        drawDue();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = ROUNDS.size() - 1; i >= 0; i--) {
            Round x = ROUNDS.get(i);
            if (!x.productId.equals(q.get("productId")) || !x.status.equals("published")) {
                continue;
            }
            AccountApi.Member w = AccountApi.byId(x.luckyMemberId);
            JsonObject o = new JsonObject();
            o.addProperty("activityId", x.activityId);
            o.addProperty("issueNo", x.issueNo);
            o.addProperty("announceTime", x.announceTime);
            o.addProperty("luckyNo", x.luckyNo);
            o.addProperty("luckyMemberName", w == null ? "" : w.name);
            o.addProperty("luckyMemberIconUrl", w == null ? "" : w.memberIconUrl);
            rows.add(o);
        }
        return Json.ok(page(rows, q));
    }

    /**
     * product/getActivityResults {pStart, pCount} -> WelfareBean {list}: rounds waiting for the draw
     * (publishing, soonest first) then drawn rounds (newest first); times as "yyyy/MM/dd HH:mm:ss".
     */
    static String results(Req q) {
        drawDue();
        List<Round> rounds = new ArrayList<>();
        for (Round x : ROUNDS) {
            if (!x.status.equals("running")) {
                rounds.add(x);
            }
        }
        rounds.sort(Comparator.comparing((Round x) -> x.status.equals("publishing") ? 0 : 1)
                .thenComparing((Round x) -> x.status.equals("publishing") ? x.preAnnounceTime : invert(x.announceTime)));
        List<JsonObject> rows = new ArrayList<>();
        for (Round x : rounds) {
            Product p = product(x.productId);
            JsonObject o = new JsonObject();
            o.addProperty("activityId", x.activityId);
            o.addProperty("productId", p.productId);
            o.addProperty("productCode", p.productCode);
            o.addProperty("productName", p.productName);
            o.addProperty("imgUrl", p.imgUrl);
            o.addProperty("issueNo", x.issueNo);
            o.addProperty("activityStatus", x.status);
            o.addProperty("luckyNo", x.luckyNo);
            o.addProperty("preAnnounceTime", slashed(x.preAnnounceTime));
            rows.add(o);
        }
        return Json.ok(page(rows, q));
    }

    /** A key that sorts times newest first. */
    private static String invert(String time) {
        StringBuilder b = new StringBuilder();
        for (char c : time.toCharArray()) {
            b.append(Character.isDigit(c) ? (char) ('9' - c + '0') : c);
        }
        return b.toString();
    }

    /**
     * participate/getProductPaticipateRecord {productActivityId, pStart, pCount} -> ProductDetailsBean {list}:
     * who joined the round, newest first.
     */
    static String roundJoins(Req q) {
        Round x = round(q.get("productActivityId"));
        List<JsonObject> rows = new ArrayList<>();
        if (x != null) {
            for (int i = x.joins.size() - 1; i >= 0; i--) {
                Join j = x.joins.get(i);
                AccountApi.Member m = AccountApi.byId(j.memberId);
                JsonObject o = new JsonObject();
                o.addProperty("memberName", m.name);
                o.addProperty("memberIconUrl", m.memberIconUrl);
                o.addProperty("visitCity", "");
                o.addProperty("visitIp", m.registIp);
                o.addProperty("paticipateTimes", j.times);
                o.addProperty("orderTime", j.orderTime);
                rows.add(o);
            }
        }
        return Json.ok(page(rows, q));
    }

    /** HotBean rows of running rounds. */
    private static List<JsonObject> hotRows(List<Round> rounds) {
        List<JsonObject> rows = new ArrayList<>();
        for (Round x : rounds.subList(0, Math.min(4, rounds.size()))) {
            JsonObject o = roundRow(x);
            o.addProperty("productTitle", product(x.productId).title);
            o.addProperty("participants", taken(x));
            o.addProperty("percent", o.get("participatePercent").getAsDouble());
            rows.add(o);
        }
        return rows;
    }

    /** mall/getHottestActivityList -> [HotBean]: the 4 running rounds with the most numbers taken. */
    static String hottest(Req q) {
        List<Round> rounds = running();
        rounds.sort(Comparator.comparingInt(StoreApi::taken).reversed());
        return Json.ok(hotRows(rounds));
    }

    /** mall/getNewestActivityList -> [HotBean]: the 4 newest running rounds. */
    static String newest(Req q) {
        List<Round> rounds = running();
        rounds.sort(Comparator.comparing((Round x) -> x.startTime).reversed());
        return Json.ok(hotRows(rounds));
    }

    /** mall/get_mallproductlist {pStart, pCount, categoryId} -> HomeBean {list}: exchange products. */
    static String mallList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (MallItem m : MALL) {
            if (q.get("categoryId").isEmpty() || q.get("categoryId").equals(m.categoryId)) {
                JsonObject o = Json.G.toJsonTree(m).getAsJsonObject();
                o.remove("introduce");
                rows.add(o);
            }
        }
        return Json.ok(page(rows, q));
    }
}
