/*
 * Covers the welfare-lottery product flow against the stub server. Each case reads the expected
 * rounds, participation records and results straight from the server with post, then opens the
 * screens and compares. Navigation is followed through started, which drains started intents until
 * one of the wanted class appears; each found intent starts the next screen. clickRow waits for a
 * row's view holder before tapping, because the lists fill asynchronously. The last case buys
 * every remaining number of a round through the cart and pay endpoints, then checks the draw and
 * the start of the next round.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.hjl.h.activity.AllProductActivity;
import com.lanvirio.app.hjl.h.activity.AnnouncedDetailsActivity;
import com.lanvirio.app.hjl.h.activity.OfftheshelfActivity;
import com.lanvirio.app.hjl.h.activity.ProducePhotoActivity;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.TowelfareActivity;
import com.lanvirio.app.hjl.h.activity.WelfareAnnouncementActivity;

/**
 * Welfare-lottery products: browsing them, a product's round (records, pictures, past rounds),
 * the results and one result's detail.
 */
public class StoreRoundTest extends AppTest {

    /**
     * The envelope's "msg" field holds JSON as a string, so it is parsed again into an object.
     */
    static JsonObject msg(JsonObject envelope) {
        return new JsonParser().parse(envelope.get("msg").getAsString()).getAsJsonObject();
    }

    static JsonArray list(String path, String... fields) throws Exception {
        // Shortcut for paged endpoints whose decoded "msg" carries a "list" array; fields go to
        // post as alternating name and value.
        return msg(post(path, fields)).getAsJsonArray("list");
    }

    static RecyclerView rv(View root, int id) {
        return root.findViewById(id);
    }

    static int count(RecyclerView rv) {
        // -1 for a missing view or adapter keeps size comparisons false until the list is bound; a
        // bound empty list gives 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The started activity of the given class, skipping any others started before it. */
    static Intent started(Class<? extends Activity> type) {
        // Each non-matching intent read here is consumed and lost. Null comes back when none of
        // the wanted class is queued, so callers loop or wait around this call.
        Intent next = nextStarted();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        return next;
    }

    /** Waits for row `position` of the list to be laid out, then clicks the view `id` in it. */
    static void clickRow(RecyclerView rv, int position, int id) throws Exception {
        // findViewHolderForAdapterPosition gives null until the row is laid out, which is why the
        // wait comes before the lookup.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void browseProductsByPopularityAndCategoryThenOpenOne() throws Exception {
        login("13800000001", "12345678");
        // First page of ten products sorted by popularity, most popular first, with empty category
        // and name filters. This is what the first tab is expected to list.
        JsonArray all = list("product/getProductByCategoryId", "pStart", "1", "pCount", "10",
                "sortName", "popularity", "sortorder", "desc", "categoryId", "", "productName", "");
        AllProductActivity products = start(AllProductActivity.class);
        // The first attached fragment is taken to be the popularity tab whose list is compared.
        final View popular = products.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> count(rv(popular, R.id.rv)) == all.size());
        JsonObject first = all.get(0).getAsJsonObject();
        clickRow(rv(popular, R.id.rv), 0, R.id.rl);
        // The row title joins the issue number and product name; issueNo 5 gives "(第5期)" followed
        // by the name.
        assertEquals("(第" + first.get("issueNo").getAsString() + "期)" + first.get("productName").getAsString(),
                ((android.widget.TextView) rv(popular, R.id.rv).findViewHolderForAdapterPosition(0)
                        .itemView.findViewById(R.id.titleTV)).getText().toString());
        Intent detail = started(ProductDetailsActivity.class);
        ProductDetailsActivity shown = start(ProductDetailsActivity.class, detail);
        // The detail screen's surplus must equal the listed product's surplus field as a string.
        assertEquals(first.get("surplus").getAsString(), text(shown, R.id.surplus));

        // A pull-down refresh builds a new adapter, whose rows still open their product.
        RecyclerView.Adapter<?> before = rv(popular, R.id.rv).getAdapter();
        View refresh = popular.findViewById(R.id.refreshLayout);
        // A down at y 100 and an up at y 300, a tenth of a second later, make a 200-pixel downward
        // drag. That drag triggers the refresh layout's pull-down.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 300, 0));
        // Reference inequality shows that a new adapter was installed, not the old one updated in
        // place.
        waitFor(() -> rv(popular, R.id.rv).getAdapter() != before);
        started(ProductDetailsActivity.class); // the drag itself ends as a tap on the old first row
        AddressTest.row(rv(popular, R.id.rv), 0).findViewById(R.id.rl).performClick();
        assertTrue(started(ProductDetailsActivity.class) != null);

        // Started with categoryId "c2", the screen must list exactly one product in its first
        // fragment.
        Intent home = new Intent().putExtra("categoryId", "c2");
        AllProductActivity homeware = start(AllProductActivity.class,
                home.setClassName(products, AllProductActivity.class.getName()));
        waitFor(() -> {
            Fragment f = homeware.getSupportFragmentManager().getFragments().get(0);
            return f.getView() != null && count(rv(f.getView(), R.id.rv)) == 1;
        });
    }

    @Test
    public void productRoundShowsRecordsPicturesAndPastRounds() throws Exception {
        login("13800000001", "12345678");
        // The product's current round supplies the activityId for its participation records, plus
        // the issueNo and join count the detail screen must show.
        JsonObject round = msg(post("product/getProductViewById", "productId", "sp1")).getAsJsonObject("product");
        String activityId = round.get("activityId").getAsString();
        JsonArray joins = list("participate/getProductPaticipateRecord", "productActivityId", activityId,
                "pStart", "1", "pCount", "10");
        JsonArray past = list("product/getProductActivityRecordViewList", "productId", "sp1",
                "pStart", "1", "pCount", "10");

        // Opens the newest past result of the product; tapping join there should lead to the
        // product's current round.
        AnnouncedDetailsActivity result = start(AnnouncedDetailsActivity.class, new Intent()
                .setClassName("com.lanvirio.app", AnnouncedDetailsActivity.class.getName())
                .putExtra("activityId", past.get(0).getAsJsonObject().get("activityId").getAsString())
                .putExtra("productId", "sp1").putExtra("productCode", "SP001"));
        waitFor(() -> result.findViewById(R.id.infoRL).getVisibility() == View.VISIBLE);
        click(result, R.id.join);
        Intent intent = null;
        // Polls for up to ten seconds of wall time, settling 100 ms between reads, because started
        // returns null instead of waiting.
        long end = System.currentTimeMillis() + 10000;
        while (intent == null && System.currentTimeMillis() < end) {
            settle(100);
            intent = started(ProductDetailsActivity.class);
        }
        final ProductDetailsActivity detail = start(ProductDetailsActivity.class, intent);
        // This title uses full-width brackets, unlike the list title; issueNo 7 gives "（第7期）智能手环".
        assertEquals("（第" + round.get("issueNo").getAsString() + "期）智能手环", text(detail, R.id.productNameTV));
        assertEquals(round.get("participateTimes").getAsString(), text(detail, R.id.alreadyJoinTV));
        assertEquals("1刀", text(detail, R.id.eachTime));
        // The participation list must show as many rows as the first page of up to ten records
        // fetched above.
        waitFor(() -> count(rv(detail.getWindow().getDecorView(), R.id.rv)) == joins.size());

        click(detail, R.id.detailLR);
        final ProducePhotoActivity photos = start(ProducePhotoActivity.class, started(ProducePhotoActivity.class));
        // The picture screen must end with exactly two child views in its container.
        waitFor(() -> ((LinearLayout) photos.findViewById(R.id.lr)).getChildCount() == 2);

        click(detail, R.id.pastLR);
        final TowelfareActivity pastRounds = start(TowelfareActivity.class, started(TowelfareActivity.class));
        // The past-rounds list must match the size of the first page from the round-record
        // endpoint.
        waitFor(() -> count(rv(pastRounds.getWindow().getDecorView(), R.id.technologyRV)) == past.size());
    }

    @Test
    public void productWithoutARunningRoundIsOffTheShelf() throws Exception {
        // For activity sa10 of product sp5, tapping join must land on OfftheshelfActivity rather
        // than a product round.
        AnnouncedDetailsActivity result = start(AnnouncedDetailsActivity.class, new Intent()
                .setClassName("com.lanvirio.app", AnnouncedDetailsActivity.class.getName())
                .putExtra("activityId", "sa10").putExtra("productId", "sp5").putExtra("productCode", "SP005"));
        waitFor(() -> result.findViewById(R.id.infoRL).getVisibility() == View.VISIBLE);
        click(result, R.id.join);
        waitFor(() -> started(OfftheshelfActivity.class) != null);
    }

    @Test
    public void resultsListDrawnRoundsAndOneShowsItsWinner() throws Exception {
        JsonArray results = list("product/getActivityResults", "pStart", "1", "pCount", "40");
        // Finds the index of the first result whose status is "published". The loop throws
        // IndexOutOfBoundsException if none of the up to 40 results has that status.
        int drawn = 0;
        while (!results.get(drawn).getAsJsonObject().get("activityStatus").getAsString().equals("published")) {
            drawn++;
        }
        JsonObject row = results.get(drawn).getAsJsonObject();
        JsonObject round = msg(post("product/getProductActivityViewByActivityId",
                "activityId", row.get("activityId").getAsString())).getAsJsonObject("product");

        final WelfareAnnouncementActivity welfare = start(WelfareAnnouncementActivity.class);
        final RecyclerView grid = rv(welfare.getWindow().getDecorView(), R.id.rv);
        waitFor(() -> count(grid) == results.size());
        // Position 0 as id taps the row's root view, which opens that result's detail.
        clickRow(grid, drawn, 0);
        assertEquals(row.get("luckyNo").getAsString(), ((android.widget.TextView) grid
                .findViewHolderForAdapterPosition(drawn).itemView.findViewById(R.id.phoneTV)).getText().toString());

        final AnnouncedDetailsActivity detail = start(AnnouncedDetailsActivity.class, started(AnnouncedDetailsActivity.class));
        waitFor(() -> detail.findViewById(R.id.infoRL).getVisibility() == View.VISIBLE);
        // Each label is a fixed prefix plus the server's value, for example "昵称 : " followed by
        // luckyMemberName.
        assertEquals("昵称 : " + round.get("luckyMemberName").getAsString(), text(detail, R.id.nameTV));
        assertEquals("福利码 : " + row.get("luckyNo").getAsString(), text(detail, R.id.phonenumber));
        assertEquals("揭晓时间 : " + round.get("announceTime").getAsString(), text(detail, R.id.timeTV));
        waitFor(() -> count(rv(detail.getWindow().getDecorView(), R.id.rv)) > 0);
        // The first result is still "publishing", which is why the drawn index is at least 1 and
        // the scan above is needed.
        assertTrue(results.get(0).getAsJsonObject().get("activityStatus").getAsString().equals("publishing"));
    }

    @Test
    public void roundWhoseLastNumbersAreTakenIsDrawnAndTheNextRoundStarts() throws Exception {
        String token = login("13700000003", "qwer1234");
        JsonObject round = msg(post("product/getProductViewById", "productId", "sp2")).getAsJsonObject("product");
        post("cart/addToCart", "access_token", token, "productId", "sp2");
        // The cart entry for sp2 is picked by productId. item stays null if no entry matches, and
        // the next use then throws.
        JsonObject item = null;
        for (com.google.gson.JsonElement e : new JsonParser().parse(post("cart/getShopCartList",
                "access_token", token).get("msg").getAsString()).getAsJsonArray()) {
            if (e.getAsJsonObject().get("productId").getAsString().equals("sp2")) {
                item = e.getAsJsonObject();
            }
        }
        // Setting times to the round's surplus buys every remaining number; surplus 12 orders 12
        // times, so paying fills the round.
        item.addProperty("times", round.get("surplus").getAsInt());
        JsonArray order = new JsonArray();
        order.add(item);
        // The "msg" of batchCreateOrder is the trade number that integralPay then settles; the pay
        // status must be "success".
        String no = post("cart/batchCreateOrder", "shopCartArrayJsonStr", order.toString(),
                "access_token", token).get("msg").getAsString();
        assertEquals("success", post("pay/integralPay", "unionTradeNo", no, "access_token", token)
                .get("status").getAsString());

        final TowelfareActivity past = start(TowelfareActivity.class, new Intent()
                .setClassName("com.lanvirio.app", TowelfareActivity.class.getName()).putExtra("productId", "sp2"));
        final RecyclerView rows = rv(past.getWindow().getDecorView(), R.id.technologyRV);
        waitFor(() -> count(rows) > 0);
        // Row 0 must be the round just filled, as the issue check below shows; clicking its ll
        // view opens that round's result.
        clickRow(rows, 0, R.id.ll);
        assertEquals("第" + round.get("issueNo").getAsString() + "期", ((android.widget.TextView) rows
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.numberTV)).getText().toString());
        final AnnouncedDetailsActivity drawn = start(AnnouncedDetailsActivity.class, started(AnnouncedDetailsActivity.class));
        waitFor(() -> drawn.findViewById(R.id.infoRL).getVisibility() == View.VISIBLE);
        String winner = text(drawn, R.id.nameTV);
        // Strips the "福利码 : " label to leave the bare lucky number.
        String luckyNo = text(drawn, R.id.phonenumber).substring("福利码 : ".length());
        JsonArray joins = list("participate/getProductPaticipateRecord", "productActivityId",
                round.get("activityId").getAsString(), "pStart", "1", "pCount", "10");
        boolean joined = false;
        for (com.google.gson.JsonElement e : joins) {
            // The winner must be among the members in the round's first page of up to ten
            // participation records.
            joined |= winner.equals("昵称 : " + e.getAsJsonObject().get("memberName").getAsString());
        }
        assertTrue(winner, joined);
        int no1 = Integer.parseInt(luckyNo);
        // Lucky numbers start at 10000001, one per participant. With totalParticipant 20 the valid
        // range is 10000001 to 10000020.
        assertTrue(luckyNo, no1 >= 10000001 && no1 < 10000001 + round.get("totalParticipant").getAsInt());
        // The winner notice must mention the product and the drawn issue, e.g. "蓝牙音箱 第7期" when
        // issueNo is 7.
        assertTrue(post("index/getWinnernotice").get("msg").getAsString().contains("蓝牙音箱 第" + round.get("issueNo").getAsString() + "期"));

        JsonObject next = msg(post("product/getProductViewById", "productId", "sp2")).getAsJsonObject("product");
        // Filling the round starts the next one: its issueNo is one higher and its status is
        // "running".
        assertEquals(Integer.parseInt(round.get("issueNo").getAsString()) + 1, next.get("issueNo").getAsInt());
        assertEquals("running", next.get("activityStatus").getAsString());
    }
}
