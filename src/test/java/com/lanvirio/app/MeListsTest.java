/*
 * Covers lists reached from the Me tab, namely invites, lucky codes, my shares and a product
 * introduction, each checked against the same server data the screen loads. Rows are found by text
 * with MeTabTest.find after letting the main looper advance so the RecyclerView lays them out, and
 * server answers are unwrapped from their msg string. The class runs on a 400dp by 2400dp screen,
 * and the share test first posts two shares under a fresh member from MeTabTest.newMember.
 */
package com.lanvirio.app;

import static com.lanvirio.app.MeTabTest.find;
import static com.lanvirio.app.MeTabTest.meTab;
import static com.lanvirio.app.MeTabTest.newMember;
import static com.lanvirio.app.MeTabTest.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.LuckyNoActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.MyShareListActivity;
import com.lanvirio.app.com.robot.wlb.activity.ProductIntroduceActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareBigXianBingActivity;

/** My invites, my shares, the lucky codes of an activity and a product's introduction. */
@Config(qualifiers = "w400dp-h2400dp")
public class MeListsTest extends AppTest {

    private static RecyclerView list(android.app.Activity a) {
        // Every screen here uses R.id.recyclerView, so one lookup serves all of them; the invites
        // test also checks it for null while the screen loads.
        return a.findViewById(R.id.recyclerView);
    }

    /** Lets a frame pass so the lists lay out their rows. */
    private static void frame() {
        // Advances the main looper by 100 ms of virtual time so pending layout and posted work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list's row view showing the text, once the list has laid it out. */
    private static View row(android.app.Activity a, String text) throws Exception {
        // Each attempt advances a frame before searching, and the search runs once more after the
        // wait to return the view it found.
        waitFor(() -> {
            frame();
            return find(list(a), text, null) != null;
        });
        return find(list(a), text, null);
    }

    private static Intent luckyNos(String memberId, String activityId) {
        // LuckyNoActivity gets memberId and activityId as string extras.
        return new Intent(RuntimeEnvironment.getApplication(), LuckyNoActivity.class)
                .putExtra("memberId", memberId).putExtra("activityId", activityId);
    }

    @Test
    public void myInvitesListInviteesWithTheirInvestment() throws Exception {
        login("13800000001", "12345678");
        MainActivity main = meTab();
        click(main, R.id.mine_share_bigxianbing);
        ShareBigXianBingActivity invites = start(ShareBigXianBingActivity.class, nextStarted());
        waitFor(() -> text(invites, R.id.user_name).equals("张三") && list(invites) != null
                && list(invites).getAdapter() != null && list(invites).getAdapter().getItemCount() == 2);
        // The invitee count of 2 and the total are checked against invite/getIviteRecordList for
        // the same token, so the sum is not hard-coded.
        assertEquals("邀请总数(位): 2", text(invites, R.id.tv_invite_count));
        String total = msg(post("invite/getIviteRecordList", "access_token", token(), "pStart", "1", "pCount", "10"))
                .getAsJsonObject().get("alltotalTrade").getAsString();
        assertEquals("邀请总众筹额: ¥" + total, text(invites, R.id.tv_alltotaltrade));
        row(invites, "李四");
        row(invites, "王五");
    }

    @Test
    public void luckyCodesOfAnActivityShowInAGrid() throws Exception {
        login("13800000001", "12345678");
        // Fetches up to 90 codes for activity sa3 so the grid's item count can be compared with
        // the list size.
        JsonArray held = msg(post("luckyno/getLuckyNo", "memberId", "10001", "activityId", "sa3",
                "pStart", "1", "pCount", "90")).getAsJsonObject().get("list").getAsJsonArray();
        LuckyNoActivity codes = start(LuckyNoActivity.class, luckyNos("10001", "sa3"));
        waitFor(() -> list(codes).getAdapter().getItemCount() == held.size());
        row(codes, held.get(0).getAsJsonObject().get("luckyNo").getAsString());
        // With codes shown, the empty-state text tv_lucky_no stays hidden.
        assertEquals(View.GONE, codes.findViewById(R.id.tv_lucky_no).getVisibility());
    }

    @Test
    public void luckyCodesEmptyAndLoggedOut() throws Exception {
        // Without a login the screen starts LoginActivity, and the unknown activity then shows the
        // empty text.
        LuckyNoActivity none = start(LuckyNoActivity.class, luckyNos("10001", "no-such-activity"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> none.findViewById(R.id.tv_lucky_no).getVisibility() == View.VISIBLE);
        assertEquals("暂无福利码", text(none, R.id.tv_lucky_no));
    }

    private static JsonElement msg(JsonObject answer) {
        // Returns the element rather than an object because some answers hold arrays and others
        // objects.
        return new JsonParser().parse(answer.get("msg").getAsString());
    }

    /** Posts a share with one picture through the server, as ShareTextImgActivity does; returns its id. */
    private static String postShare(String title) throws Exception {
        // The id from getShareId ties the uploaded picture and the share post together; the image
        // path is sent only as a string.
        String id = msg(post("share/getShareId")).getAsJsonObject().get("id").getAsString();
        post("share/uploadSharePicture", "access_token", token(), "imgStr", "/sdcard/DCIM/a.jpg", "id", id);
        post("share/share", "access_token", token(), "shareContent", "好用", "activityId", "sa1", "title", title, "id", id);
        return id;
    }

    @Test
    public void mySharesListTheSharesIPostedAndOpenEach() throws Exception {
        // A fresh member starts with no shares, so exactly the two posted here are expected.
        newMember();
        String first = postShare("第一次晒饼");
        String second = postShare("第二次晒饼");
        MyShareListActivity mine = start(MyShareListActivity.class);
        waitFor(() -> list(mine).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, mine.findViewById(R.id.no_data).getVisibility());
        for (String[] s : new String[][]{{"第一次晒饼", first}, {"第二次晒饼", second}}) {
            View row = row(mine, s[0]);
            // find returns the matching text view; climbing to the list's direct child reaches the
            // row view that is clicked.
            while (row.getParent() != list(mine)) {
                row = (View) row.getParent();
            }
            row.performClick();
            Intent detail = nextStarted();
            assertEquals(ShareDetailPageActivity.class.getName(), detail.getComponent().getClassName());
            // Each row must open ShareDetailPageActivity with the id returned when that share was
            // posted.
            assertEquals(s[1], detail.getStringExtra("shareId"));
        }
    }

    @Test
    public void mySharesLoggedOutShowsNoData() throws Exception {
        MyShareListActivity mine = start(MyShareListActivity.class);
        // Logged out, the refresh layout becomes hidden and the no_data view is shown.
        waitFor(() -> mine.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void productIntroductionShowsItsImages() throws Exception {
        // The image count comes from the server's array for SP001; after one frame, every image
        // must be a laid-out child of the list.
        int images = msg(post("product/getProductIntroduce", "productCode", "SP001")).getAsJsonArray().size();
        ProductIntroduceActivity intro = start(ProductIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductIntroduceActivity.class).putExtra("product_code", "SP001"));
        waitFor(() -> list(intro).getAdapter() != null && list(intro).getAdapter().getItemCount() == images);
        frame();
        assertEquals(images, list(intro).getChildCount());
    }
}
