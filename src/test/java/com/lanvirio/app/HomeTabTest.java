/*
 * Starts MainActivity on the home tab, waits for the banner, the winner notice switcher and both
 * RecyclerViews to load, and follows each entry to the Intent it starts. The notice text is
 * compared with the first title the server returns from index/getWinnernotice, fetched separately
 * by the test. A second test taps the points store tile while logged out, cancels the login screen
 * it opens, and expects nothing else to start.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.AdultOneselfActivity;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.com.robot.wlb.activity.OrganizeActivity;
import com.lanvirio.app.com.robot.wlb.activity.WebViewActivity;
import com.lanvirio.app.hjl.h.activity.TBDActivity;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;

/** The home tab: banner, winner notices, the two project lists and the screens its entries open. */
public class HomeTabTest extends AppTest {

    @Test
    public void homeShowsBannerNoticesAndListsAndOpensTheirScreens() throws Exception {
        final MainActivity main = start(MainActivity.class);
        final RecyclerView organize = main.findViewById(R.id.publicRecyclerView);
        final RecyclerView projects = main.findViewById(R.id.tbdRV);
        // The Banner's first child is its ViewPager, whose adapter supplies the page count and the
        // page views clicked below.
        final ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        final TextSwitcher notices = main.findViewById(R.id.mTextSwitcher);
        // All four must be ready in the same check: 3 organize rows, 4 project rows, a banner
        // adapter and non-empty notice text; count gives -1 without an adapter so a missing list
        // never passes as a count.
        waitFor(() -> count(organize) == 3 && count(projects) == 4 && banner.getAdapter() != null
                && ((TextView) notices.getCurrentView()).getText().length() > 0);
        // msg holds a JSON array as a string; its first item's title must be the text the switcher
        // currently shows.
        JsonArray sent = new JsonParser().parse(post("index/getWinnernotice").get("msg").getAsString()).getAsJsonArray();
        assertEquals(sent.get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) notices.getCurrentView()).getText().toString());
        assertEquals(3, banner.getAdapter().getCount());

        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        // Clicking the view instantiated for banner page 0 opens WebViewActivity with that page's
        // url.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.platform.example/help/raiders.htm", web.getStringExtra("url"));

        // Each row's clickable child opens its screen; the organize icon passes projectId o1 and
        // raiseMoney "100" as strings.
        OrganizeTest.row(organize, 0).findViewById(R.id.iv_icon).performClick();
        Intent org = nextStarted();
        assertEquals(OrganizeActivity.class.getName(), org.getComponent().getClassName());
        assertEquals("o1", org.getStringExtra("projectId"));
        assertEquals("100", org.getStringExtra("raiseMoney"));
        OrganizeTest.row(projects, 0).findViewById(R.id.main_layout).performClick();
        assertEquals(TechnologyDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Each tile and the message icon is matched to the next started Intent, one click at a
        // time.
        click(main, R.id.ll_home_adult_oneself);
        assertEquals(AdultOneselfActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.ll_home_crowd_funding_product);
        assertEquals(TBDActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.mess);
        assertEquals("https://m.platform.example/index/notice.htm", nextStarted().getStringExtra("url"));
    }

    @Test
    public void pointsStoreTileAsksALoggedOutUserToLogIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_home_announced);
        Intent login = AccountBaseTest.waitStarted(LoginActivity.class);
        assertEquals("积分商城", login.getStringExtra("type"));
        // Returning RESULT_CANCELED from login must not open the points store, so no further start
        // is seen.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
    }

    private static int count(RecyclerView rv) {
        // -1 keeps a missing adapter apart from an empty list of 0 items.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }
}
