// Part of the stand-in for the app's backend (stubs/server): shares (explore feeds, detail, likes,
// posting with pictures, my / other members' shares), comments and replies, another member's page
// and that member's participation and win records (read from StoreApi's lottery rounds).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShareApi {

    /** One share, as in data/shares.json. A share made by share/getShareId is a draft until share/share. */
    static final class Share {
        String shareId;
        String memberId;
        /** "projectshare" or "membershare". */
        String shareType;
        String activityId;
        String title;
        String content;
        String shareTime;
        List<String> images = new ArrayList<>();
        /** Likes counted before the run (seed), plus one per member in praisers. */
        int praiseSum;
        Set<String> praisers = new LinkedHashSet<>();
        /** 1 = in the 精选 (top) list. */
        int topFlag;
        boolean published = true;
    }

    /** One comment; a reply (relaCommentFlag 1) quotes another comment's author and text. */
    static final class Comment {
        String id;
        String shareId;
        String memberId;
        String content;
        String commentTime;
        int relaCommentFlag;
        String relaContent;
        String relaMemberName;
    }

    private static final class Data {
        List<Share> shares;
        List<Comment> comments;
    }

    static final List<Share> SHARES = new ArrayList<>();
    static final List<Comment> COMMENTS = new ArrayList<>();
    /** Pictures uploaded as files (multipart), served back at GET /upload/<name>. */
    private static final Map<String, byte[]> PICTURES = new HashMap<>();

    private ShareApi() {
    }

    static void register(Router r) {
        Data d = Db.load("shares.json", Data.class);
        SHARES.addAll(d.shares);
        COMMENTS.addAll(d.comments);

        r.raw("upload/", ShareApi::picture);
        r.on("share/getTopShareList", ShareApi::topList);
        r.on("share/getShareList", ShareApi::shareList);
        r.on("share/shareDetailPage", ShareApi::detail);
        r.on("share/checkUppraise", ShareApi::checkPraise);
        r.on("share/uppraise", ShareApi::praise);
        r.on("comment/getCommentList", ShareApi::commentList);
        r.on("comment/comment", ShareApi::comment);
        r.on("comment/relyComment", ShareApi::reply);
        r.on("share/getShareId", ShareApi::newShareId);
        r.on("share/uploadSharePicture", ShareApi::uploadPicture);
        r.on("share/share", ShareApi::share);
        r.on("share/getMyShareList", ShareApi::myShares);
        r.on("share/getOtherMemberShareList", ShareApi::otherMemberShares);
        r.on("member/toOtherMemberCenter", ShareApi::otherMemberCenter);
        r.on("participate/getOtherMemberRecordList", ShareApi::otherMemberRecords);
        r.on("participate/getOtherMemberWinRecordList", ShareApi::otherMemberWins);
    }

    // ---- lookups for the other areas ----

    static Share share(String shareId) {
        for (Share s : SHARES) {
            if (s.shareId.equals(shareId)) {
                return s;
            }
        }
        return null;
    }

    /** True when the member has published a share of this activity (or order), e.g. a gift's 晒饼. */
    static boolean shared(String memberId, String activityId) {
        for (Share s : SHARES) {
            if (s.published && memberId.equals(s.memberId) && activityId.equals(s.activityId)) {
                return true;
            }
        }
        return false;
    }

    private static Comment comment(String id) {
        for (Comment c : COMMENTS) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Published shares passing the filter, newest first. */
    private static List<Share> published(java.util.function.Predicate<Share> filter) {
        List<Share> list = new ArrayList<>();
        for (Share s : SHARES) {
            if (s.published && filter.test(s)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((Share s) -> s.shareTime).reversed());
        return list;
    }

    private static int discussSum(Share s) {
        int n = 0;
        for (Comment c : COMMENTS) {
            if (c.shareId.equals(s.shareId)) {
                n++;
            }
        }
        return n;
    }

    /** {list: [...]} of the asked page. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> rows, Req q) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("list", Db.page(rows, q));
        return msg;
    }

    /** A feed row (TopShareListEntity / Top1ShareListEntity .ListBean) and the detail (ShareDetailPageEntity). */
    private static Map<String, Object> row(Share s) {
        AccountApi.Member m = AccountApi.byId(s.memberId);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("shareId", s.shareId);
        o.put("memberId", s.memberId);
        o.put("name", m == null ? "" : m.name);
        o.put("iconUrl", m == null ? "" : m.memberIconUrl);
        o.put("content", s.content);
        o.put("imgList", s.images);
        o.put("shareTime", s.shareTime);
        o.put("praiseSum", s.praiseSum);
        o.put("discussSum", discussSum(s));
        return o;
    }

    /** A row of my / another member's shares (MyShareListEntity / OtherMemberShareListEntity .ListBean). */
    private static Map<String, Object> ownRow(Share s) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("shareId", s.shareId);
        o.put("shareTitle", s.title);
        o.put("shareContent", s.content);
        o.put("shareTime", s.shareTime);
        o.put("imgUrlList", s.images);
        return o;
    }

    private static List<Map<String, Object>> rows(List<Share> shares, boolean own) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Share s : shares) {
            rows.add(own ? ownRow(s) : row(s));
        }
        return rows;
    }

    // ---- feeds and detail ----

    /** share/getTopShareList {pStart, pCount} -> {list}: the 精选 shares, newest first. */
    static String topList(Req q) {
        return Json.ok(pageOf(rows(published(s -> s.topFlag == 1), false), q));
    }

    /** share/getShareList {pCount, pStart, shareType} -> {list}: shares of the type (all when empty), newest first. */
    static String shareList(Req q) {
        String type = q.get("shareType");
        return Json.ok(pageOf(rows(published(s -> type.isEmpty() || type.equals(s.shareType)), false), q));
    }

    /** share/shareDetailPage {shareId} -> ShareDetailPageEntity. */
    static String detail(Req q) {
        Share s = share(q.get("shareId"));
        if (s == null || !s.published) {
            return Json.fail("分享不存在");
        }
        return Json.ok(row(s));
    }

    // ---- likes ----

    /** share/checkUppraise {access_token, shareId}: "success" = this member has liked the share. */
    static String checkPraise(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Share s = share(q.get("shareId"));
        return s != null && s.praisers.contains(m.memberId) ? Json.ok("已点赞") : Json.fail("未点赞");
    }

    /** share/uppraise {shareId, access_token}: one like per member and share. */
    static String praise(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Share s = share(q.get("shareId"));
        if (s == null || !s.published) {
            return Json.fail("分享不存在");
        }
        if (!s.praisers.add(m.memberId)) {
            return Json.fail("您已点过赞");
        }
        s.praiseSum++;
        return Json.ok("点赞成功");
    }

    // ---- comments ----

    /** comment/getCommentList {pCount, shareId, pStart} -> {list}: oldest first (the floors 1楼, 2楼...). */
    static String commentList(Req q) {
        String shareId = q.get("shareId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : COMMENTS) {
            if (!c.shareId.equals(shareId)) {
                continue;
            }
            AccountApi.Member m = AccountApi.byId(c.memberId);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", c.id);
            o.put("shareId", c.shareId);
            o.put("memberId", c.memberId);
            o.put("membeName", m == null ? "" : m.name);
            o.put("memberIconUrl", m == null ? "" : m.memberIconUrl);
            o.put("content", c.content);
            o.put("commentTime", c.commentTime);
            o.put("relaCommentFlag", c.relaCommentFlag);
            o.put("relaContent", c.relaContent);
            o.put("relaMemberName", c.relaMemberName);
            rows.add(o);
        }
        return Json.ok(pageOf(rows, q));
    }

    private static Comment addComment(AccountApi.Member m, Share s, String content) {
        Comment c = new Comment();
        c.id = Db.newId();
        c.shareId = s.shareId;
        c.memberId = m.memberId;
        c.content = content;
        c.commentTime = Db.now();
        COMMENTS.add(c);
        return c;
    }

    /** comment/comment {shareId, access_token, content}. */
    static String comment(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Share s = share(q.get("shareId"));
        if (s == null || !s.published) {
            return Json.fail("分享不存在");
        }
        if (q.get("content").trim().isEmpty()) {
            return Json.fail("评论不能为空");
        }
        addComment(m, s, q.get("content"));
        return Json.ok("评论成功");
    }

    /**
     * comment/relyComment {commentId, content, access_token, relaContent, shareId, memberId, relaMemberName}:
     * a new comment on the share quoting the replied comment's author and text.
     */
    static String reply(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Comment to = comment(q.get("commentId"));
        if (to == null) {
            return Json.fail("评论不存在");
        }
        if (q.get("content").trim().isEmpty()) {
            return Json.fail("回复不能为空");
        }
        AccountApi.Member author = AccountApi.byId(to.memberId);
        Comment c = addComment(m, share(to.shareId), q.get("content"));
        c.relaCommentFlag = 1;
        c.relaContent = to.content;
        c.relaMemberName = author == null ? q.get("relaMemberName") : author.name;
        return Json.ok("回复成功");
    }

    // ---- posting a share ----

    /** share/getShareId -> ShareIdEntity {id}: a new draft that pictures are uploaded to. */
    static String newShareId(Req q) {
        Share s = new Share();
        s.shareId = Db.newId();
        s.published = false;
        SHARES.add(s);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("id", s.shareId);
        return Json.ok(msg);
    }

    /**
     * share/uploadSharePicture: either form fields {access_token, imgStr, id} (the app's local path
     * of the picture; the stand-in gives it a placeholder image) or a multipart "file" part with
     * access_token in the query (the bytes are kept and served at /upload/<name>). With an id the
     * picture joins that draft share; msg is the picture's URL.
     */
    static String uploadPicture(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Share s = null;
        if (!q.get("id").isEmpty()) {
            s = share(q.get("id"));
            if (s == null || s.published || (s.memberId != null && !s.memberId.equals(m.memberId))) {
                return Json.fail("分享不存在");
            }
        }
        String url;
        byte[] file = q.files.get("file");
        if (file != null) {
            if (file.length == 0) {
                return Json.fail("图片为空");
            }
            String name = Db.newId() + ".png";
            PICTURES.put(name, file);
            url = "https://img.server.example/upload/" + name;
        } else if (!q.get("imgStr").isEmpty()) {
            url = Img.url("share_" + Db.newId());
        } else {
            return Json.fail("图片为空");
        }
        if (s != null) {
            s.memberId = m.memberId;
            s.images.add(url);
        }
        return Json.ok(url);
    }

    /** share/share {access_token, shareContent, activityId, title, id}: publishes the draft as a member share. */
    static String share(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Share s = share(q.get("id"));
        if (s == null || s.published || (s.memberId != null && !s.memberId.equals(m.memberId))) {
            return Json.fail("分享不存在");
        }
        if (s.images.isEmpty()) {
            return Json.fail("请先上传图片");
        }
        if (q.get("shareContent").trim().isEmpty()) {
            return Json.fail("评论不能为空");
        }
        s.memberId = m.memberId;
        s.shareType = "membershare";
        s.activityId = q.get("activityId");
        s.title = q.get("title");
        s.content = q.get("shareContent");
        s.shareTime = Db.now();
        s.published = true;
        return Json.ok("晒饼成功");
    }

    /** GET /upload/<name>: a picture uploaded as a file. */
    static void picture(HttpExchange ex, String path) throws IOException {
        byte[] b;
        synchronized (Db.LOCK) {
            b = PICTURES.get(path.substring("upload/".length()));
        }
        try {
            ex.getRequestBody().close();
            if (b == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        } finally {
            ex.close();
        }
    }

    // ---- my shares, another member ----

    /** share/getMyShareList {pStart, access_token, pCount} -> {list}; an unknown token gets a failure with an empty list. */
    static String myShares(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            Map<String, Object> empty = new LinkedHashMap<>();
            empty.put("list", new ArrayList<>());
            return Json.answer(Json.FAILURE, empty);
        }
        return Json.ok(pageOf(rows(published(s -> m.memberId.equals(s.memberId)), true), q));
    }

    /** share/getOtherMemberShareList {otherMemberId, pStart (from 0), pCount} -> {list}. */
    static String otherMemberShares(Req q) {
        String id = q.get("otherMemberId");
        return Json.ok(Collections.singletonMap("list", Db.page0(rows(published(s -> id.equals(s.memberId)), true), q)));
    }

    /** member/toOtherMemberCenter {otherMemberId} -> OtherMemberCenterEntity {memberIconUrl, name}. */
    static String otherMemberCenter(Req q) {
        AccountApi.Member m = AccountApi.byId(q.get("otherMemberId"));
        if (m == null) {
            return Json.fail("会员不存在");
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("memberIconUrl", m.memberIconUrl);
        msg.put("name", m.name);
        return Json.ok(msg);
    }

    private static int timesOf(String memberId, StoreApi.Round x) {
        int n = 0;
        for (StoreApi.Join j : x.joins) {
            if (j.memberId.equals(memberId)) {
                n += j.times;
            }
        }
        return n;
    }

    /**
     * participate/getOtherMemberRecordList {pCount, pStart (from 0), otherMemberId} -> {list}: the member's
     * participations in StoreApi's lottery rounds, latest first, with the winner once drawn.
     */
    static String otherMemberRecords(Req q) {
        String id = q.get("otherMemberId");
        StoreApi.roundsWonBy(id); // draws the rounds whose time has come
        List<StoreApi.Join> joins = StoreApi.joinsOf(id);
        joins.sort(Comparator.comparing((StoreApi.Join j) -> j.orderTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StoreApi.Join j : joins) {
            StoreApi.Round x = StoreApi.roundOf(j);
            StoreApi.Product p = StoreApi.product(x.productId);
            AccountApi.Member lucky = x.luckyMemberId == null ? null : AccountApi.byId(x.luckyMemberId);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("activityId", x.activityId);
            o.put("productName", p.productName);
            o.put("issueno", x.issueNo);
            o.put("imgUrl", p.imgUrl);
            o.put("onceExpense", Db.money(p.onceExpense));
            o.put("orderTimes", String.valueOf(j.times));
            o.put("luckyNo", x.luckyNo);
            o.put("memberName", lucky == null ? null : lucky.name);
            o.put("luckyMemberTimes", lucky == null ? null : String.valueOf(timesOf(lucky.memberId, x)));
            o.put("announceTime", x.announceTime);
            rows.add(o);
        }
        return Json.ok(Collections.singletonMap("list", Db.page0(rows, q)));
    }

    /** participate/getOtherMemberWinRecordList {pCount, pStart, otherMemberId} -> {list}: the rounds the member won, latest first. */
    static String otherMemberWins(Req q) {
        String id = q.get("otherMemberId");
        List<StoreApi.Round> won = StoreApi.roundsWonBy(id);
        won.sort(Comparator.comparing((StoreApi.Round x) -> x.announceTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StoreApi.Round x : won) {
            StoreApi.Product p = StoreApi.product(x.productId);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("activityId", x.activityId);
            o.put("productName", p.productName);
            o.put("issueNo", x.issueNo);
            o.put("imgUrl", p.imgUrl);
            o.put("onceExpense", Db.money(p.onceExpense));
            o.put("times", String.valueOf(timesOf(id, x)));
            o.put("luckyNo", x.luckyNo);
            o.put("announceTime", x.announceTime);
            rows.add(o);
        }
        return Json.ok(pageOf(rows, q));
    }
}
