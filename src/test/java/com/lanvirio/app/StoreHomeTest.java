/*
 * Exercises the points store screen against the stub server. Each case logs in through AppTest and
 * reads the expected values straight from the server with post. It then opens the screen and polls
 * until the views agree. The static helpers unwrap the server envelope, whose "msg" field holds
 * JSON as a string, count a RecyclerView's adapter items, and reach the WebView that a help or
 * draw page nests inside its container. Intents the screens start are read back in order and used
 * to start the next screen.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.hjl.h.activity.GongLueActivity;
import com.lanvirio.app.hjl.h.activity.IntegralStoreActivity;
import com.lanvirio.app.hjl.h.activity.LuckdrawActivity;
import com.lanvirio.app.hjl.h.activity.MemberCenterActivity;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.SearchActivity;

/**
 * The points store home (积分商城) and what it opens: help, the lucky draw, points history, search.
 */
public class StoreHomeTest extends AppTest {

    /**
     * The store loads on BaseActivity1's connectivity callback, which a device fires right after
     * onCreate from the sticky CONNECTIVITY_ACTION; here the test sends it once the screen is up.
     */
    static IntegralStoreActivity openStore() {
        // The broadcast is sent only after start returns, so the screen is already up when the
        // connectivity callback that triggers its load arrives.
        IntegralStoreActivity store = start(IntegralStoreActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return store;
    }

    /**
     * The envelope's "msg" is a JSON document encoded as a string, so it is parsed a second time
     * to get the object.
     */
    static JsonObject msg(JsonObject envelope) {
        return new JsonParser().parse(envelope.get("msg").getAsString()).getAsJsonObject();
    }

    static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Returns -1 when the view is missing or has no adapter yet. Polling conditions such as ">
        // 0" therefore stay false until the list is actually bound, while a bound empty list gives
        // 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static WebView webView(Activity a, int parentId) {
        // The WebView must be the first child of the first child of the container; the casts throw
        // if the layout differs.
        ViewGroup frame = (ViewGroup) ((ViewGroup) a.findViewById(parentId)).getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    @Test
    public void storeHomeShowsPointsNoticesListsAndResultsAndOpensHelp() throws Exception {
        String token = login("13800000001", "12345678");
        int points = msg(post("asset/getAssetInfo", "access_token", token)).get("integral").getAsInt();
        final IntegralStoreActivity store = openStore();
        // Waits for both the countdown list and the points label. The label must match the balance
        // read from the server before the screen opened.
        waitFor(() -> count(store.getWindow().getDecorView(), R.id.countDownRV) > 0
                && text(store, R.id.jifen).equals(String.valueOf(points)));
        View page = store.findViewById(R.id.storeRV);
        // Expects exact item counts from the stub responses: four in each of the three grids and
        // three in the countdown list.
        assertEquals(4, count(page, R.id.rv1));
        assertEquals(4, count(page, R.id.rv2));
        assertEquals(4, count(page, R.id.rv3));
        assertEquals(3, count(page, R.id.countDownRV));
        assertTrue(((ViewFlipper) page.findViewById(R.id.viewFlipper)).getChildCount() > 0);

        // The help tile is tapped only after "url" is stored in SPUtils, since the asserted help
        // address extends that stored base.
        waitFor(() -> "https://m.shop.example/".equals(
                com.lanvirio.app.hjl.h.util.SPUtils.get(store, "url", "")));
        click(store, R.id.gonglueLayout);
        Intent help = nextStarted();
        assertEquals(GongLueActivity.class.getName(), help.getComponent().getClassName());
        GongLueActivity gongLue = start(GongLueActivity.class, help);
        assertEquals("https://m.shop.example/help/question.htm#q3",
                shadowOf(webView(gongLue, R.id.ll)).getLastLoadedUrl());
    }

    @Test
    public void loggedOutStoreAsksToLogIn() throws Exception {
        // An empty cached token sends the store down its logged-out path. The wait reads starts
        // until a LoginActivity intent with type "积分商城" appears, discarding any others.
        com.lanvirio.app.com.robot.wlb.network.Config.cacheToken(RuntimeEnvironment.getApplication(), "");
        openStore();
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())
                    && "积分商城".equals(next.getStringExtra("type"));
        });
    }

    @Test
    public void luckyDrawTileOpensTheRafflePageWithTheToken() throws Exception {
        String token = login("13700000003", "qwer1234");
        IntegralStoreActivity store = openStore();
        RecyclerView tiles = store.findViewById(R.id.rv);
        // Waits until four tiles are laid out; the second tile, index 1, is the one whose tap
        // leads to the draw page.
        waitFor(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(1).findViewById(R.id.lr).performClick();
        Intent next = nextStarted();
        // Skips other starts queued before the draw page; the loop ends on null if none of them
        // matches.
        while (next != null && !LuckdrawActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        LuckdrawActivity draw = start(LuckdrawActivity.class, next);
        assertEquals("https://app.shop.example/api/raffle.htm?access_token=" + token,
                shadowOf(webView(draw, R.id.ll)).getLastLoadedUrl());
    }

    @Test
    public void pointsHistoryListsTheMembersRecords() throws Exception {
        String token = login("13800000001", "12345678");
        // Fetches the first page of up to 20 points records; its "size" field is the row count the
        // history screen must show.
        JsonObject records = msg(post("asset/getIntegralRecordList", "access_token", token, "pStart", "1", "pCount", "20"));
        int points = msg(post("asset/getAssetInfo", "access_token", token)).get("integral").getAsInt();
        final MemberCenterActivity center = start(MemberCenterActivity.class);
        waitFor(() -> count(center.getWindow().getDecorView(), R.id.rv) > 0);
        assertEquals(points + "刀", text(center, R.id.knifeTV));
        assertEquals(records.get("size").getAsInt(), count(center.getWindow().getDecorView(), R.id.rv));
    }

    @Test
    public void searchFindsProductsByNameAndOpensOne() throws Exception {
        login("13800000001", "12345678");
        IntegralStoreActivity store = openStore();
        click(store, R.id.search);
        Intent next = nextStarted();
        while (!SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        final SearchActivity search = start(SearchActivity.class, next);
        // Tapping search with an empty field must only produce the toast asking for a product
        // name.
        click(search, R.id.searchTV);
        assertEquals("请输入商品名称", toast());

        ((EditText) search.findViewById(R.id.searchET)).setText("音箱");
        click(search, R.id.searchTV);
        // Waits first for exactly one match in the adapter, then for one laid-out row. The title
        // text and the row click both need a bound view.
        waitFor(() -> count(search.getWindow().getDecorView(), R.id.searchRv) == 1);
        RecyclerView rv = search.findViewById(R.id.searchRv);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("蓝牙音箱", text(search, R.id.text));
        rv.getChildAt(0).findViewById(R.id.lr).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((EditText) search.findViewById(R.id.searchET)).setText("不存在的商品");
        click(search, R.id.searchTV);
        waitFor(() -> search.findViewById(R.id.searchEmptyTV).getVisibility() == View.VISIBLE);
    }
}
