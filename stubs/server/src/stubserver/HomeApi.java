// Part of the stand-in for the app's backend (stubs/server): what the app's start and home tab
// load (open-screen image, domain, banners, winner notices, crowdfunding and 成人达己 project lists).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {

    /** data/home.json as loaded (openScreen, domainUrl). */
    static JsonObject home;
    static final List<JsonObject> BANNERS = new ArrayList<>();
    /** Winner notices, newest first (see addNotice). */
    static final List<JsonObject> NOTICES = new ArrayList<>();
    static final List<JsonObject> CATEGORIES = new ArrayList<>();
    /**
     * Crowdfunding projects with their plans ("plans"). Money in yuan: raiseAsset (target),
     * participateMoney (raised so far), minSupport; endTime is set at load from endInDays.
     */
    static final List<JsonObject> PROJECTS = new ArrayList<>();
    /** 成人达己 base projects with their reward tiers ("rewards") and story/introduce images. */
    static final List<JsonObject> ORGANIZE = new ArrayList<>();

    private static final long DAY = 24L * 3600 * 1000;

    private HomeApi() {
    }

    static void register(Router r) {
        home = Db.loadObject("home.json");
        BANNERS.addAll(Db.objects(home, "banners"));
        NOTICES.addAll(Db.objects(home, "notices"));
        CATEGORIES.addAll(Db.objects(home, "categories"));
        PROJECTS.addAll(Db.objects(home, "projects"));
        ORGANIZE.addAll(Db.objects(home, "organizeProjects"));
        long now = System.currentTimeMillis();
        for (JsonObject p : PROJECTS) {
            long end = now + p.get("endInDays").getAsLong() * DAY;
            p.addProperty("endTimeMillis", end);
            p.addProperty("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(end)));
        }

        r.on("config/openScreen", HomeApi::openScreen);
        r.on("index/getDomainUrl", HomeApi::domainUrl);
        r.on("index/getSlideBanner", HomeApi::slideBanner);
        r.on("index/getWinnernotice", HomeApi::winnerNotice);
        r.on("project/get_projectlist", HomeApi::projectList);
        r.on("organize/getProjectByCategoryId", HomeApi::organizeList);
    }

    // ---- lookups for the other areas ----

    static JsonObject project(String projectId) {
        for (JsonObject p : PROJECTS) {
            if (str(p, "projectId").equals(projectId)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject projectByActivity(String activityId) {
        for (JsonObject p : PROJECTS) {
            if (str(p, "activityId").equals(activityId)) {
                return p;
            }
        }
        return null;
    }

    static JsonObject organize(String id) {
        for (JsonObject o : ORGANIZE) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject organizeByCode(String code) {
        for (JsonObject o : ORGANIZE) {
            if (str(o, "code").equals(code)) {
                return o;
            }
        }
        return null;
    }

    /** Adds a winner notice at the top of the list (e.g. when a lottery round is drawn). */
    static void addNotice(String title) {
        JsonObject n = new JsonObject();
        n.addProperty("id", Db.newId());
        n.addProperty("title", title);
        n.addProperty("createTime", Db.now());
        NOTICES.add(0, n);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Yuan as 万 without trailing zeros, e.g. 125000 -> "12.5". */
    static String wan(double yuan) {
        BigDecimal b = BigDecimal.valueOf(yuan).divide(BigDecimal.valueOf(10000)).setScale(2, java.math.RoundingMode.HALF_UP);
        b = b.stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    /** Days left until the project ends (0 once ended). */
    static long surplusDays(JsonObject p) {
        long left = p.get("endTimeMillis").getAsLong() - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    /** Percent raised, e.g. 25.0. */
    static double progress(JsonObject p) {
        double target = num(p, "raiseAsset");
        return target <= 0 ? 0 : Math.round(num(p, "participateMoney") * 10000 / target) / 100.0;
    }

    /** One crowdfunding list row (TechnologyBean.ListBean and its siblings), computed from the project. */
    static JsonObject projectRow(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("projectId", str(p, "projectId"));
        o.addProperty("activityId", str(p, "activityId"));
        o.addProperty("projectCode", str(p, "projectCode"));
        o.addProperty("projectName", str(p, "projectName"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("projectIconUrl", str(p, "projectIconUrl"));
        o.addProperty("organizer", str(p, "organizer"));
        o.addProperty("organizerIconUrl", str(p, "organizerIconUrl"));
        o.addProperty("categoryCode", str(p, "categoryCode"));
        o.addProperty("activityType", str(p, "activityType"));
        o.addProperty("activityTypeCn", str(p, "activityTypeCn"));
        o.addProperty("status", str(p, "status"));
        o.addProperty("minSupport", num(p, "minSupport"));
        o.addProperty("progress", progress(p));
        o.addProperty("totalRaiseAsset", wan(num(p, "raiseAsset")));
        o.addProperty("totalParticipateMoney", wan(num(p, "participateMoney")));
        o.addProperty("participateTimes", (long) num(p, "participateTimes"));
        o.addProperty("surplusDate", String.valueOf(surplusDays(p)));
        o.addProperty("endTime", str(p, "endTime"));
        return o;
    }

    /** {size: rows in this page, count: all rows, list: [...]} — the paged list shape the screens parse. */
    static JsonObject pageOf(List<JsonObject> all, Req q) {
        List<JsonObject> page = Db.page(all, q);
        JsonArray list = new JsonArray();
        for (JsonObject o : page) {
            list.add(o);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("size", page.size());
        msg.addProperty("count", all.size());
        msg.add("list", list);
        return msg;
    }

    // ---- handlers ----

    /** config/openScreen -> KaiPingBean {img}. */
    static String openScreen(Req q) {
        return Json.ok(home.getAsJsonObject("openScreen"));
    }

    /** index/getDomainUrl -> the web pages' base URL as plain text. */
    static String domainUrl(Req q) {
        return Json.ok(str(home, "domainUrl"));
    }

    /** index/getSlideBanner -> [SlideBanner {imgUrl, linkurl, sortNo}] by sortNo. */
    static String slideBanner(Req q) {
        List<JsonObject> list = new ArrayList<>(BANNERS);
        list.sort(Comparator.comparingDouble(b -> num(b, "sortNo")));
        return Json.ok(list);
    }

    /** index/getWinnernotice -> [WinnerNotice/NoticeBean {title}], newest first. */
    static String winnerNotice(Req q) {
        return Json.ok(NOTICES);
    }

    /** project/get_projectlist {status, categoryCode, pStart, pCount} -> TechnologyBean {size, list}. */
    static String projectList(Req q) {
        String status = q.get("status");
        String category = q.get("categoryCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : PROJECTS) {
            if (!status.isEmpty() && !status.equals(str(p, "status"))) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(str(p, "categoryCode"))) {
                continue;
            }
            rows.add(projectRow(p));
        }
        return Json.ok(pageOf(rows, q));
    }

    /** One 成人达己 list row (AdultOnselfProject.ListBean). */
    static JsonObject organizeRow(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "code", "categoryId", "name", "activityTitle", "title",
                "supportReward", "iconUrl", "organizer", "organizerIconUrl", "belongCity", "createTime"}) {
            o.addProperty(k, str(p, k));
        }
        o.addProperty("raiseMoney", num(p, "raiseMoney"));
        o.addProperty("price", num(p, "price"));
        o.addProperty("totalParticipant", (long) num(p, "totalParticipant"));
        return o;
    }

    /** organize/getProjectByCategoryId {categoryId, pStart, pCount} -> AdultOnselfProject {list}. */
    static String organizeList(Req q) {
        String category = q.get("categoryId");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : ORGANIZE) {
            if (num(p, "listShowFlag") != 1) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(str(p, "categoryId"))) {
                continue;
            }
            shown.add(p);
        }
        shown.sort(Comparator.comparingDouble((JsonObject p) -> -num(p, "topFlag"))
                .thenComparing(p -> str(p, "createTime"), Comparator.reverseOrder()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : shown) {
            rows.add(organizeRow(p));
        }
        return Json.ok(pageOf(rows, q));
    }
}
