/*
 * Robolectric tests that drive the share features through real screens and check them against the
 * server that post reaches: the explore tab's three feeds, a share's detail with likes, comments
 * and replies, another member's page with paged lists, posting a share with photos, and two test
 * screens. Each test opens activities with start and then polls with waitFor until the views hold
 * loaded data, often comparing them with answers fetched straight from the server through post and
 * listOf. Login state comes from freshLogin or login; tests that stay logged out expect
 * LoginActivity as the next started intent. Helpers read the text of the visible rows by walking
 * view trees, and set private or static fields by reflection where no screen path sets them.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.UploadImgTest.TestImgActivity;
import com.lanvirio.app.com.robot.wlb.activity.CommentActivity;
import com.lanvirio.app.com.robot.wlb.activity.CommentRelaActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyShareListActivity;
import com.lanvirio.app.com.robot.wlb.activity.OtherMemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareTextImgActivity;
import com.lanvirio.app.com.robot.wlb.activity.Test2Activity;
import com.lanvirio.app.com.robot.wlb.adapter.ImagePickerAdapter;
import com.lanvirio.app.com.robot.wlb.fragment.ExpCommentFragment;
import com.lanvirio.app.com.robot.wlb.fragment.ExpProjcetFragment;
import com.lanvirio.app.com.robot.wlb.fragment.ExpTopCommentFragment;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberRecordListFragment;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberShareListFragment;
import com.lanvirio.app.com.robot.wlb.fragment.OtherMemberWinRecordListFragment;

/**
 * The explore tab, reading / liking / commenting / replying to a share, another member's page,
 * posting a share with photos (ShareTextImgActivity), TestImgActivity's upload and Test2Activity,
 * against stubs/server (ShareApi; seed in data/shares.json).
 */
@Config(qualifiers = "w400dp-h2400dp")
public class ShareTest extends AppTest {

    // ---- the explore tab ----

    @Test
    public void exploreTabShowsTheThreeFeedsAndAMemberLikesOnce() throws Exception {
        // A new member each run gives a clean like history, so the first like below succeeds and
        // does not hit the already-liked answer.
        String token = freshLogin();
        // The tab extra of 1 opens MainActivity on the explore tab, whose pager holds the three
        // feed fragments looked up next.
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tab", 1));
        RecyclerView top = list(main, ExpTopCommentFragment.class, R.id.recyclerView);
        RecyclerView project = list(main, ExpProjcetFragment.class, R.id.recyclerView);
        RecyclerView member = list(main, ExpCommentFragment.class, R.id.recyclerView);
        // The top and project feeds need at least two rows each because the checks below read rows
        // 0 and 1.
        waitFor(() -> rows(top).size() > 1 && rows(project).size() > 1 && rows(member).size() > 0);
        assertTrue(rows(top).get(0).contains("李四") && rows(top).get(0).contains("第7期中了蓝牙音箱"));
        assertTrue(rows(top).get(1).contains("王五") && rows(top).get(1).contains("夜间模式"));
        assertTrue(rows(project).get(0).contains("张三") && rows(project).get(0).contains("特种纸手感很好"));
        // Asks the server for the member feed (pStart 1, pCount 3) and takes the content of its
        // first entry, so the newest share is checked whatever earlier runs posted.
        String newest = listOf("share/getShareList", "pCount", "3", "pStart", "1", "shareType", "membershare")
                .get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(rows(member).get(0).contains(newest));

        // The row is taken as a child view, so findViewById reads what is shown on screen rather
        // than adapter data.
        View row = project.getChildAt(0);
        int before = Integer.parseInt(((TextView) row.findViewById(R.id.tv_uppraise)).getText().toString());
        row.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> "点赞成功".equals(customToast()));
        // The count on the row goes up by one at once; for example, 12 before the click must read
        // 13 after it.
        assertEquals(String.valueOf(before + 1), ((TextView) row.findViewById(R.id.tv_uppraise)).getText().toString());
        // Checks on the server that this token's like of share s2 is recorded; this holds only
        // while s2 is the first row of the project feed.
        assertEquals("success", post("share/checkUppraise", "access_token", token, "shareId", "s2").get("status").getAsString());
        // A second click on the same row must be refused with the already-liked toast instead of
        // counting again.
        row.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> "您已点过赞".equals(customToast()));
    }

    @Test
    public void likeInTheExploreTabWhenLoggedOutOpensLogin() throws Exception {
        // No login happens here, so the like click must send the user to LoginActivity instead of
        // calling the server.
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tab", 1));
        RecyclerView top = list(main, ExpTopCommentFragment.class, R.id.recyclerView);
        waitFor(() -> rows(top).size() > 0);
        top.getChildAt(0).findViewById(R.id.ll_zan).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- reading a share ----

    @Test
    public void shareDetailShowsTheShareAndItsCommentsAndAMemberLikesOnce() throws Exception {
        freshLogin();
        // detail builds the intent with the shareId extra the detail screen reads.
        ShareDetailPageActivity a = start(ShareDetailPageActivity.class, detail("s1"));
        RecyclerView comments = a.findViewById(R.id.recyclerView);
        // Waits for both the poster's name and at least three comments, since the checks below
        // read comment rows 0 and 2.
        waitFor(() -> "王五".equals(text(a, R.id.tv_member_name)) && rows(comments).size() >= 3);
        assertTrue(text(a, R.id.tv_share_content).contains("夜间模式真的很安静"));
        // Share s1 is seeded with two images, and each one adds a child to the image container.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_share_detail_img)).getChildCount());
        assertTrue(rows(comments).get(0).contains("张三") && rows(comments).get(0).contains("1楼"));
        assertTrue(rows(comments).get(2).contains("@李四") && rows(comments).get(2).contains("滤网多久换一次"));

        // The praise count is read as shown before the click, so the test keeps working when other
        // runs have already liked s1.
        int before = Integer.parseInt(text(a, R.id.tv_praise_sum));
        click(a, R.id.ll_praise);
        waitFor(() -> dialogText().contains("点赞成功"));
        assertEquals(String.valueOf(before + 1), text(a, R.id.tv_praise_sum));
        click(a, R.id.ll_praise);
        waitFor(() -> dialogText().contains("您已点过赞"));
        // Reopening the screen loads the count from the server again, which shows that the like
        // was saved and not only drawn on screen.
        ShareDetailPageActivity again = start(ShareDetailPageActivity.class, detail("s1"));
        waitFor(() -> String.valueOf(before + 1).equals(text(again, R.id.tv_praise_sum)));
    }

    @Test
    public void aMemberCommentsOnAShareAndSeesTheComment() throws Exception {
        freshLogin();
        ShareDetailPageActivity a = start(ShareDetailPageActivity.class, detail("s3"));
        waitFor(() -> "李四".equals(text(a, R.id.tv_member_name)));
        click(a, R.id.ll_comment);
        // With a login, the comment button starts CommentActivity; the intent is caught and then
        // started by hand.
        Intent next = nextStarted();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity c = start(CommentActivity.class, next);
        // An empty submit must be rejected locally with the empty-comment toast, before any
        // request.
        click(c, R.id.btn_submit);
        assertEquals("评论不能为空", toast());
        // The nanoTime suffix keeps the text unique to this run, so finding it later cannot match
        // a comment left by an earlier run.
        String mine = "音箱颜色好看 " + System.nanoTime();
        ((EditText) c.findViewById(R.id.et_comment_content)).setText(mine);
        click(c, R.id.btn_submit);
        // The screen finishes only after a successful submit, so waiting on isFinishing waits for
        // the server's answer.
        waitFor(c::isFinishing);
        assertEquals("评论成功", toast());

        // New comments are expected at the end of the list, so lastRows scrolls there before
        // searching.
        ShareDetailPageActivity again = start(ShareDetailPageActivity.class, detail("s3"));
        RecyclerView comments = again.findViewById(R.id.recyclerView);
        waitFor(() -> lastRows(comments).contains(mine));
    }

    @Test
    public void aMemberRepliesToACommentAndTheReplyQuotesIt() throws Exception {
        freshLogin();
        ShareDetailPageActivity a = start(ShareDetailPageActivity.class, detail("s1"));
        RecyclerView comments = a.findViewById(R.id.recyclerView);
        waitFor(() -> rows(comments).size() >= 3);
        // tv_rela on the first comment row starts a reply to that comment.
        comments.getChildAt(0).findViewById(R.id.tv_rela).performClick();
        Intent next = nextStarted();
        assertEquals(CommentRelaActivity.class.getName(), next.getComponent().getClassName());
        CommentRelaActivity r = start(CommentRelaActivity.class, next);
        EditText box = r.findViewById(R.id.et_comment_content);
        // The hint names the member being answered and the reward; the exact text is checked.
        assertEquals("回复:张三(回复将获得1认筹金)", box.getHint().toString());
        click(r, R.id.btn_submit);
        assertEquals("回复不能为空", toast());
        String mine = "我也准备入手 " + System.nanoTime();
        box.setText(mine);
        click(r, R.id.btn_submit);
        waitFor(r::isFinishing);
        // A successful reply shows the reward message through the app's custom toast view, not as
        // a plain toast.
        assertEquals("恭喜您获得1认筹金！", customToast());

        ShareDetailPageActivity again = start(ShareDetailPageActivity.class, detail("s1"));
        RecyclerView list = again.findViewById(R.id.recyclerView);
        waitFor(() -> lastRows(list).contains(mine));
        // Each row that contains this reply must also quote the member and the text of the comment
        // it answers.
        for (String row : rows(list)) {
            if (row.contains(mine)) {
                assertTrue(row.contains("@张三") && row.contains("看起来不错，我也想入一台。"));
            }
        }
    }

    @Test
    public void likeCommentAndReplyWhenLoggedOutOpenLogin() throws Exception {
        // Logged out on purpose; all three actions below must lead to the login screen.
        ShareDetailPageActivity a = start(ShareDetailPageActivity.class, detail("s1"));
        RecyclerView comments = a.findViewById(R.id.recyclerView);
        // The member name check makes sure the share has loaded, so the clicks reach handlers that
        // are ready.
        waitFor(() -> "王五".equals(text(a, R.id.tv_member_name)) && rows(comments).size() > 0);
        click(a, R.id.ll_praise);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a, R.id.ll_comment);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        comments.getChildAt(0).findViewById(R.id.tv_rela).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- another member's page ----

    @Test
    public void otherMemberPageShowsRecordsWinsAndShares() throws Exception {
        // Member 10003 is the one whose page is checked; the name view id starts with iv_ but
        // holds text.
        OtherMemberCenterActivity a = start(OtherMemberCenterActivity.class,
                new Intent(app(), OtherMemberCenterActivity.class).putExtra("other_member_id", "10003"));
        waitFor(() -> "王五".equals(text(a, R.id.iv_other_member_name)));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("参与记录", tabs.getTabAt(0).getText().toString());
        RecyclerView records = list(a, OtherMemberRecordListFragment.class, R.id.recycle);
        RecyclerView wins = list(a, OtherMemberWinRecordListFragment.class, R.id.recycle);
        // Expected data comes straight from the server: the record list uses pStart 0 for its
        // first page, while the win list below uses pStart 1.
        JsonArray recorded = listOf("participate/getOtherMemberRecordList", "pCount", "6", "pStart", "0", "otherMemberId", "10003");
        JsonArray won = listOf("participate/getOtherMemberWinRecordList", "pCount", "10", "pStart", "1", "otherMemberId", "10003");
        // The win list may hold nothing, so the wait only asks that its adapter exists and that an
        // empty adapter goes with no shown rows.
        waitFor(() -> rows(records).size() > 0 && wins.getAdapter() != null
                && (wins.getAdapter().getItemCount() == 0) == rows(wins).isEmpty());
        // The first page of records holds exactly pCount, 6 items.
        assertEquals(6, records.getAdapter().getItemCount());
        JsonObject first = recorded.get(0).getAsJsonObject();
        assertTrue(rows(records).get(0).contains(first.get("productName").getAsString())
                && rows(records).get(0).contains(first.get("orderTimes").getAsString()));
        assertEquals(won.size(), wins.getAdapter().getItemCount());
        // Fetches the second page (pStart 1) in advance, so the size after paging is known; for
        // example, 4 items there give 10 in total.
        JsonArray next = listOf("participate/getOtherMemberRecordList", "pCount", "6", "pStart", "1", "otherMemberId", "10003");
        pullUp(records);
        waitFor(() -> records.getAdapter().getItemCount() == 6 + next.size());
        assertTrue(lastRows(records).contains(next.get(0).getAsJsonObject().get("productName").getAsString()));
        // Lets 1100 ms of main-looper time pass before the next pull, so the second pull is not
        // made while work posted by the first is still pending.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        pullUp(records);
        // With every page loaded, another pull must report that all content is loaded and add
        // nothing.
        waitFor(() -> "已加载完所有内容".equals(toast()));
        assertEquals(6 + next.size(), records.getAdapter().getItemCount());
        // The first win row is checked only when the server reports any wins.
        if (won.size() > 0) {
            assertTrue(rows(wins).get(0).contains(won.get(0).getAsJsonObject().get("luckyNo").getAsString()));
        }

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The shares fragment makes its view only once the pager has moved to page 2, so the
        // lookup comes after that switch.
        RecyclerView shares = list(a, OtherMemberShareListFragment.class, R.id.recycle);
        waitFor(() -> rows(shares).size() >= 2);
        String all = String.join("|", rows(shares));
        // The list must hold this member's own shares and leave out the 第7期 text, which the
        // explore feed shows under another member.
        assertTrue(all.contains("手环收到了") && all.contains("夜间模式") && !all.contains("第7期"));
    }

    @Test
    public void aPosterInTheMemberFeedOpensTheirPageWhoseSharesPageWithoutRepeats() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tab", 1));
        RecyclerView member = list(main, ExpCommentFragment.class, R.id.recyclerView);
        waitFor(() -> rows(member).size() > 0);
        View row = member.getChildAt(0);
        // Poster name and content are read from the first shown row, so the test follows whatever
        // the feed has newest.
        String poster = ((TextView) row.findViewById(R.id.tv_share_list_user_name)).getText().toString();
        String content = ((TextView) row.findViewById(R.id.tv_share_content)).getText().toString();
        row.findViewById(R.id.iv_share_list_user_icon).performClick();
        // Clicking the avatar starts OtherMemberCenterActivity; the caught intent carries the
        // member id to that screen.
        OtherMemberCenterActivity a = start(OtherMemberCenterActivity.class, nextStarted());
        waitFor(() -> poster.equals(text(a, R.id.iv_other_member_name)));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView shares = list(a, OtherMemberShareListFragment.class, R.id.recycle);
        waitFor(() -> String.join("|", rows(shares)).contains(content));
        // The count is taken after the first page is shown; the pull below must leave it
        // unchanged, so no page is appended twice.
        int count = shares.getAdapter().getItemCount();
        pullUp(shares);
        waitFor(() -> "已加载完所有内容".equals(toast()));
        assertEquals(count, shares.getAdapter().getItemCount());
    }

    /** Scrolls the list to its end and drags its refresh layout up, as a user pulls for the next page. */
    private static void pullUp(RecyclerView list) {
        // Clears toasts recorded so far, so a later toast() check only sees what this pull
        // produces.
        org.robolectric.shadows.ShadowToast.reset();
        // Scrolls far past any real content length to reach the last row, where a pull-up can load
        // more.
        list.scrollBy(0, 100000);
        View refresh = list;
        // Walks up the parents to the nearest SmartRefreshLayout; the list must sit inside one.
        while (!(refresh instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        // Sends a press at y 300 and a release at y 100 over 100 ms, an upward drag of 200 px that
        // the refresh layout receives as a pull-up.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    // ---- posting a share with photos ----

    @Test
    public void aMemberPostsAShareWithTwoPhotosAndFindsItInTheFeedAndMyShares() throws Exception {
        freshLogin();
        // The photos must exist before the picker opens, since the picker lists this folder.
        photos(2);
        ShareTextImgActivity a = openPostScreen();
        pickPhotos(a);
        // The adapter keeps the picked paths in a static list, which shows what the screen will
        // upload.
        assertEquals(2, ImagePickerAdapter.imgpathlist.size());
        String mine = "礼品收到了，质量很好 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_share_content)).setText(mine);
        clickText(a, "提交");
        // Success shows in a dialog, so dialogText is polled instead of the toast.
        waitFor(() -> dialogText().contains("晒饼成功"));

        MyShareListActivity my = start(MyShareListActivity.class);
        // findViewById is called again on every poll, so the current view is read each time.
        waitFor(() -> rows(my.findViewById(R.id.recyclerView)).size() > 0);
        assertTrue(rows(my.findViewById(R.id.recyclerView)).get(0).contains(mine));
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tab", 1));
        RecyclerView member = list(main, ExpCommentFragment.class, R.id.recyclerView);
        waitFor(() -> rows(member).size() > 0);
        // The newest share leads the member feed, so this run's share must be in its first row.
        assertTrue(rows(member).get(0).contains(mine));
        // Both uploaded photos appear as two children of the row's image container.
        assertEquals(2, ((ViewGroup) member.getChildAt(0).findViewById(R.id.ll_img)).getChildCount());
    }

    @Test
    public void postingChecksTextAndPhotoCountAndNeedsALogin() throws Exception {
        // No login happens; the checks below run in order, and each submit stops at the first rule
        // that fails.
        photos(2);
        ShareTextImgActivity a = openPostScreen();
        EditText box = a.findViewById(R.id.et_share_content);
        clickText(a, "提交");
        assertEquals("评论不能为空", toast());
        // Three characters fail the minimum of 10 characters.
        box.setText("太短了");
        clickText(a, "提交");
        assertEquals("评论不能少与10个字", toast());
        // Twelve characters pass the length rule, so the next failure is the photo count, which
        // must be at least two.
        box.setText("这是一条足够长的晒饼内容");
        clickText(a, "提交");
        assertEquals("上传图片不能少于两张", toast());
        pickPhotos(a);
        clickText(a, "提交");
        // With text and two photos in place, the upload itself fails without a login and reports
        // the failed-upload toast.
        waitFor(() -> "上传图片未成功".equals(toast()));
    }

    // ---- TestImgActivity and Test2Activity ----

    @Test
    public void testImgActivityUploadsItsFileAndTheServerKeepsIt() throws Exception {
        // A fixed account is used here instead of a fresh one.
        login("13800000001", "12345678");
        File photo = photos(1).get(0);
        TestImgActivity a = start(TestImgActivity.class);
        // file1 is private and has no setter, so reflection puts the test photo in place before
        // the button is clicked.
        Field f = TestImgActivity.class.getDeclaredField("file1");
        f.setAccessible(true);
        f.set(a, photo);
        click(a, R.id.button);
        // The screen toasts the status it receives; 200 means the upload request succeeded.
        waitFor(() -> "200".equals(toast()));
        // The server writes stored image URLs to this log file; the loop keeps the last match,
        // which is this upload, even when earlier runs left entries.
        String log = new String(Files.readAllBytes(new File("target/stub-server.log").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("https://img\\.server\\.example/upload/\\d+\\.png").matcher(log);
        String url = null;
        while (m.find()) {
            url = m.group();
        }
        // Downloads the stored image and compares it byte for byte with the file sent, so the
        // server must keep the content unchanged.
        byte[] kept = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), kept));
    }

    @Test
    public void test2ActivityShowsThreePagesAndItsStartOpensIt() throws Exception {
        Test2Activity a = start(Test2Activity.class);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // The tab bar holds exactly three pages; the first and last titles are checked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("已结束", tabs.getTabAt(2).getText().toString());
        // The static start helper must launch Test2Activity itself from the given context.
        Test2Activity.start(a);
        assertEquals(Test2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private static android.app.Application app() {
        // Robolectric's application serves as the context for every intent and file path here.
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a new member through the server's SMS registration and logs in as that member. */
    private static String freshLogin() throws Exception {
        // Builds an 11-digit number from the clock; for example, nanoTime 123456789012345 divided
        // by 1000 and taken mod 100000000 gives 56789012, so the number is 15656789012, and %08d
        // pads small values such as 42 to 00000042.
        String phone = "156" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        // Asking for a code first makes the server issue one, which StubServer.smsCode then reads
        // back for the registration.
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        // Logs in with the new account and returns its access token, which callers pass to post.
        return login(phone, "pass1234");
    }

    /** The list of a paged answer of the server. */
    private static JsonArray listOf(String path, String... fields) throws Exception {
        // The server's msg field carries JSON as a string, so it is parsed again before its list
        // array is taken.
        return new JsonParser().parse(post(path, fields).get("msg").getAsString()).getAsJsonObject().getAsJsonArray("list");
    }

    private static Intent detail(String shareId) {
        // shareId is the only extra the detail screen is given.
        return new Intent(app(), ShareDetailPageActivity.class).putExtra("shareId", shareId);
    }

    /** The list (by id) inside the fragment of the given type, once the pager has made its view. */
    private static RecyclerView list(AppCompatActivity a, Class<? extends Fragment> type, int id) throws Exception {
        // A one-slot array lets the polling lambda hand its result out, since the lambda cannot
        // assign a local variable.
        final RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // The fragment must already have a view; when several fragments match, the last
                // one in the manager's list wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView().findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of each shown row, joined. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads only child views that exist, which are the rows on screen and not every adapter
        // item; with no adapter yet the result is empty.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            texts(list.getChildAt(i), b);
            rows.add(b.toString());
        }
        return rows;
    }

    /** The texts of the rows shown once the list is scrolled to its end. */
    private static String lastRows(RecyclerView list) {
        if (list.getAdapter() != null) {
            // Scrolls to the last adapter position, so rows added at the end come into view before
            // their text is read.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return String.join("|", rows(list));
    }

    /**
     * Depth-first walk that appends the text of each TextView followed by a bar; a row with a name
     * view and a content view gives "name|content|".
     */
    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private static String dialogText() {
        // Reads only the latest dialog that Robolectric recorded.
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder b = new StringBuilder();
        // A missing or closed dialog gives an empty string, so contains checks keep polling
        // instead of failing.
        if (d != null && d.isShowing()) {
            texts(d.getWindow().getDecorView(), b);
        }
        return b.toString();
    }

    /** The text of the latest toast with the app's custom_toast view, or null. */
    private static String customToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        // Gives null when there is no toast, no custom view, or the view has no R.id.text, so
        // equals checks against it just stay false.
        return v == null || v.findViewById(R.id.text) == null ? null
                : ((TextView) v.findViewById(R.id.text)).getText().toString();
    }

    private static void clickText(Activity a, String text) {
        List<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first view found is clicked.
        a.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Makes n small PNG files in the app's Pictures folder, where the image picker stand-in looks. */
    private static List<File> photos(int n) throws Exception {
        // The PNG bytes are decoded once and then copied for each file.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        // Files go to the app's own external Pictures folder; mkdirs lets a new test environment
        // write there.
        File dir = app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Fixed names mean each call overwrites the files of earlier calls.
            File f = new File(dir, "photo" + i + ".png");
            // Adds the index as one extra byte at the end, so each file's content differs and the
            // upload check can tell them apart.
            byte[] b = Arrays.copyOf(png, png.length + 1);
            b[png.length] = (byte) i;
            Files.write(f.toPath(), b);
            files.add(f);
        }
        return files;
    }

    /** Opens ShareTextImgActivity as the gift screens do and waits for its share id. */
    private static ShareTextImgActivity openPostScreen() throws Exception {
        // shareId is static, so get and set take null as the target object.
        Field id = ShareTextImgActivity.class.getDeclaredField("shareId");
        id.setAccessible(true);
        // Clearing the id first means the wait below only ends once this screen has loaded its own
        // id.
        id.set(null, null);
        ShareTextImgActivity a = start(ShareTextImgActivity.class, new Intent(app(), ShareTextImgActivity.class)
                .putExtra("activityId", "sa10").putExtra("actitle", "电动牙刷"));
        waitFor(() -> id.get(null) != null);
        return a;
    }

    /** Taps the add tile, picks 相册, and hands the picker's result back to the screen. */
    private static void pickPhotos(ShareTextImgActivity a) throws Exception {
        RecyclerView tiles = a.findViewById(R.id.recyclerView);
        // The last tile in the photo grid is the add tile.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item position 1 in the choice dialog's list is the 相册 entry.
        choices.performItemClick(null, 1, 1);
        Intent pick = nextStarted();
        // Builds and sets up the picker activity named by the started intent, so it can fill in
        // its result.
        Activity grid = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName())
                .asSubclass(Activity.class), pick).setup().get();
        // Passes the picker's result code and data back to the post screen, as if the picker had
        // returned.
        shadowOf(a).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // Gives the screen time to handle the result and update its photo grid.
        settle(100);
    }

    /**
     * Depth-first search that returns the first view of the given type, the root itself included,
     * or null if there is none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
