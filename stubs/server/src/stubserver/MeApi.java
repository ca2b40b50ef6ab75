// Part of the stand-in for the app's backend (stubs/server): the "Me" area: daily sign-in, my
// invites and the lucky codes a member holds in an activity.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class MeApi {

    /** One row of data/me.json "signins": a member signed in this many days before the start. */
    private static final class Signin {
        String memberId;
        int daysAgo;
    }

    /** One invitation: inviterId brought memberId in. */
    static final class Invite {
        String inviterId;
        String memberId;
    }

    /** One lucky code held by a member in an activity (StoreApi gives them when a member joins a round). */
    static final class LuckyNo {
        String memberId;
        String activityId;
        String luckyNo;
    }

    private static final class Data {
        int signinPoints;
        List<String> signinRoles;
        List<Signin> signins;
        List<Invite> invites;
    }

    static int signinPoints;
    static final List<String> SIGNIN_ROLES = new ArrayList<>();
    /** The days each member signed in on, by memberId. */
    static final Map<String, Set<LocalDate>> SIGNINS = new HashMap<>();
    static final List<Invite> INVITES = new ArrayList<>();
    static final List<LuckyNo> LUCKY_NOS = new ArrayList<>();

    private MeApi() {
    }

    static void register(Router r) {
        Data d = Db.load("me.json", Data.class);
        signinPoints = d.signinPoints;
        SIGNIN_ROLES.addAll(d.signinRoles);
        for (Signin s : d.signins) {
            days(s.memberId).add(LocalDate.now().minusDays(s.daysAgo));
        }
        INVITES.addAll(d.invites);

        r.on("signin/check_signin", MeApi::checkSignin);
        r.on("signin/insert_signin", MeApi::insertSignin);
        r.on("signin/signin_info", MeApi::signinInfo);
        r.on("signin/signin_role", MeApi::signinRole);
        r.on("invite/getIviteRecordList", MeApi::inviteList);
        r.on("luckyno/getLuckyNo", MeApi::luckyNo);
    }

    // ---- for the other areas ----

    /** Gives the member a lucky code in the activity (e.g. when joining a round). */
    static void addLuckyNo(String memberId, String activityId, String luckyNo) {
        LuckyNo l = new LuckyNo();
        l.memberId = memberId;
        l.activityId = activityId;
        l.luckyNo = luckyNo;
        LUCKY_NOS.add(l);
    }

    /** The lucky codes the member holds in the activity, in the order they were given. */
    static List<String> luckyNos(String memberId, String activityId) {
        List<String> list = new ArrayList<>();
        for (LuckyNo l : LUCKY_NOS) {
            if (l.memberId.equals(memberId) && l.activityId.equals(activityId)) {
                list.add(l.luckyNo);
            }
        }
        return list;
    }

    // ---- daily sign-in ----

    private static Set<LocalDate> days(String memberId) {
        Set<LocalDate> days = SIGNINS.get(memberId);
        if (days == null) {
            days = new TreeSet<>();
            SIGNINS.put(memberId, days);
        }
        return days;
    }

    /** Days signed in a row up to today (or up to yesterday while today is not signed yet). */
    private static int streak(Set<LocalDate> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** signin/check_signin {access_token}: success when signed in today, failure when not yet. */
    static String checkSignin(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (days(m.memberId).contains(LocalDate.now())) {
            return Json.ok("今日已签到");
        }
        return Json.fail("今日未签到");
    }

    /** signin/insert_signin {access_token}: signs in for today and adds the points; once a day. */
    static String insertSignin(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Set<LocalDate> days = days(m.memberId);
        if (days.contains(LocalDate.now())) {
            return Json.fail("今日已签到，请明天再来");
        }
        days.add(LocalDate.now());
        StoreApi.addIntegral(m, signinPoints, "income", "每日签到");
        return Json.ok("签到成功，获得" + signinPoints + "积分");
    }

    /**
     * signin/signin_info {access_token}: plain text with the streak and the day's points; the
     * screens cut the points out between "得" and "积" (and read at least 17 characters).
     */
    static String signinInfo(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.fail("登录信息已过期，请重新登录后查看签到信息");
        }
        Set<LocalDate> days = days(m.memberId);
        boolean today = days.contains(LocalDate.now());
        return Json.ok("您已连续签到" + streak(days) + "天，今日签到" + (today ? "" : "可") + "获得"
                + signinPoints + "积分");
    }

    /** signin/signin_role (no fields): the rules as a list of texts. */
    static String signinRole(Req q) {
        return Json.ok(SIGNIN_ROLES);
    }

    // ---- my invites ----

    /** invite/getIviteRecordList {access_token, pStart, pCount} -> MyInviteEntity. */
    static String inviteList(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0;
        for (Invite i : INVITES) {
            AccountApi.Member x = i.inviterId.equals(m.memberId) ? AccountApi.byId(i.memberId) : null;
            if (x == null) {
                continue;
            }
            total += x.currentInvestAsset;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", x.name);
            row.put("registDate", x.registTime == null ? "" : x.registTime.substring(0, 10));
            row.put("totalInvest", Db.money(x.currentInvestAsset));
            rows.add(row);
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("list", Db.page(rows, q));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("alltotalTrade", Db.money(total));
        msg.put("inviteCount", rows.size());
        msg.put("view", view);
        return Json.ok(msg);
    }

    // ---- lucky codes ----

    /** luckyno/getLuckyNo {memberId, activityId, pStart, pCount} -> LuckyNoEntity (count = all codes). */
    static String luckyNo(Req q) {
        List<String> codes = luckyNos(q.get("memberId"), q.get("activityId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String c : Db.page(codes, q)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("luckyNo", c);
            list.add(row);
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("count", codes.size());
        msg.put("list", list);
        return Json.ok(msg);
    }
}
