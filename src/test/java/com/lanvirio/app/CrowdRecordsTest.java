/*
 * Checks the participation record screen, whose ViewPager has tabs for all, running and announced
 * rounds. The member first buys one number of a round through the same server calls the store
 * screens make, then the test reads each tab's RecyclerView with CrowdBrowseTest.rows and looks
 * for that round's label. A second test clears the cached token and expects the screen to start
 * login and finish itself.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ParticipateInActivity;

/** My participation records (参与记录) in the points store's rounds: 全部 / 进行中 / 已揭晓. */
public class CrowdRecordsTest extends AppTest {

    private static RecyclerView list(ParticipateInActivity a, int tab) throws Exception {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Selecting the tab first lets the pager attach its fragment; the wait ends only if
        // getItem hands back that attached instance, because a fragment the pager never shows gets
        // no view.
        pager.setCurrentItem(tab);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> f.getView() != null);
        return f.getView().findViewById(R.id.technologyRV);
    }

    private static List<String> rows(RecyclerView rv) throws Exception {
        // Waits for an adapter only, not a count, so a list still loading can read as fewer rows.
        waitFor(() -> rv.getAdapter() != null);
        return CrowdBrowseTest.rows(rv);
    }

    /** 李四 takes one number of 保温杯's running round through the cart, as the store screens do. */
    private static String joinOneNumber(String token) throws Exception {
        // Adds product sp3 to the cart, then reads the cart list, whose msg is itself a JSON array
        // encoded as a string, hence the second parse.
        post("cart/addToCart", "access_token", token, "productId", "sp3");
        JsonArray cart = new JsonParser().parse(post("cart/getShopCartList", "access_token", token)
                .get("msg").getAsString()).getAsJsonArray();
        JsonObject item = null;
        // If several lines are sp3 the last one wins; if none is, item stays null and addProperty
        // throws.
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i).getAsJsonObject().get("productId").getAsString().equals("sp3")) {
                item = cart.get(i).getAsJsonObject();
            }
        }
        // times is set to 1 on the cart line sent back, so the batch order is for one number.
        item.addProperty("times", 1);
        String trade = post("cart/batchCreateOrder", "access_token", token,
                "shopCartArrayJsonStr", "[" + item + "]").get("msg").getAsString();
        // Pays with points using the trade number the batch order returned; any status other than
        // success fails the test before a screen starts.
        assertEquals("success", post("pay/integralPay", "unionTradeNo", trade, "access_token", token)
                .get("status").getAsString());
        // Builds the label the record rows show, for example issueNo 5 gives "(第5)期保温杯", so rows
        // can be matched by round.
        return "(第" + item.get("issueNo").getAsString() + ")期保温杯";
    }

    @Test
    public void roundIJoinedShowsUnderAllAndRunningAndDrawnOnesUnderAnnounced() throws Exception {
        String round = joinOneNumber(login("13900000002", "abcd1234"));
        ParticipateInActivity a = start(ParticipateInActivity.class);
        List<String> all = rows(list(a, 0));
        // The newly joined round must be the first row under 全部, with a participation count of 1.
        assertTrue(all.get(0), all.get(0).contains(round) && all.get(0).contains("朕本期参与 : 1人次"));

        // The running tab is joined into one string so the checks span every row: the new round
        // present, the drawn 智能手环 round absent.
        String running = String.join("\n", rows(list(a, 1)));
        assertTrue(running, running.contains(round) && !running.contains("智能手环"));

        RecyclerView announced = list(a, 2);
        String published = String.join("\n", rows(announced));
        // The announced tab holds earlier drawn rounds, issue 2 with 10 participations and issue
        // 7, and must not hold the round just joined.
        assertTrue(published, published.contains("(第2)期智能手环") && published.contains("朕本期参与 : 10人次")
                && published.contains("(第7)期蓝牙音箱") && !published.contains(round));

        announced.getChildAt(0).findViewById(R.id.infoRL).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the Intent it saw when the condition
        // held, since a lambda cannot assign a local.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(AnnouncedDetailsActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void loggedOutMemberIsSentToLogin() throws Exception {
        // An empty cached token counts as logged out, so the screen must start LoginActivity and
        // finish.
        Config.cacheToken(RuntimeEnvironment.getApplication(), "");
        ParticipateInActivity a = start(ParticipateInActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
