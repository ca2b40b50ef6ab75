/*
 * Exercises the points-store cart and paying its order with points. Tests mix screen taps with
 * direct post calls: products enter the cart either through ProductDetailsActivity or through
 * cart/addToCart, and results are checked both on the screens and on the server (points, cart
 * list, round records). The static helpers here (tap, msg, points, cartItems, waitStarted,
 * pickAddress, winRound) are shared with CartExchangeTest and CartGiftTest. Robolectric only
 * records started activities, so waitStarted polls StoreRoundTest.started and the next screen is
 * built from that intent.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.hjl.h.activity.AllProductActivity;
import com.lanvirio.app.hjl.h.activity.NullShopCarActivity;
import com.lanvirio.app.hjl.h.activity.OrderPaymentActivity;
import com.lanvirio.app.hjl.h.activity.ParticipateInActivity;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ShopCarActivity;
import com.lanvirio.app.hjl.h.activity.ShopCartResultActivity;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.ImmediatelyBean;

/**
 * The points-store cart (add, count, select, remove, empty cart) and paying its order with points,
 * against stubs/server (cart/*, order/getIncreaseOrderList, pay/integralPay). Members 136000000xx
 * come from data/members.json.
 */
public class CartTest extends AppTest {

    @Test
    public void productAddedToCartIsOrderedTwiceAndPaidWithPoints() throws Exception {
        String token = login("13600000021", "cart1234");
        int points = points(token);
        // Round sp4 is fetched from the server and mapped with Gson into the ProductBean extra the
        // detail screen reads.
        JsonObject round = msg(post("product/getProductViewById", "productId", "sp4")).getAsJsonObject("product");
        ProductDetailsActivity detail = start(ProductDetailsActivity.class, new Intent()
                .setClassName("com.lanvirio.app", ProductDetailsActivity.class.getName())
                .putExtra("product", new Gson().fromJson(round, ImmediatelyBean.ProductBean.class)));
        tap(detail, R.id.addShopCar);
        // The cart badge reads 1 once the add-to-cart answer is applied.
        waitFor(() -> "1".equals(text(detail, R.id.number)));
        tap(detail, R.id.shopcarImg);

        ShopCarActivity cart = start(ShopCarActivity.class, StoreRoundTest.started(ShopCarActivity.class));
        RecyclerView rv = cart.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View row = AddressTest.row(rv, 0);
        assertEquals("(第2期)扫地机器人", ((TextView) row.findViewById(R.id.productNameTV)).getText().toString());
        // addBtn raises the count from 1 to 2 before the row is ticked; the total of 10刀 means 5
        // per number, the same rate behind 125刀 for 25 numbers below.
        row.findViewById(R.id.addBtn).performClick();
        row.findViewById(R.id.checkbox).performClick();
        settle(100); // the frame that redraws the ticked row, before the next tap
        assertEquals("合计 : 10刀", text(cart, R.id.priceText));
        tap(cart, R.id.confirmBtn);

        Intent payIntent = waitStarted(OrderPaymentActivity.class);
        // The first payment screen is left before its order answer arrives; the test continues
        // with a second instance built from the same intent.
        leaveBeforeAnswers(OrderPaymentActivity.class, payIntent);
        OrderPaymentActivity pay = start(OrderPaymentActivity.class, payIntent);
        waitFor(() -> ((LinearLayout) pay.findViewById(R.id.linearLayout)).getChildCount() == 1);
        assertEquals("合计 : 10刀", text(pay, R.id.moneyBing));
        // The balance line shows the points read before ordering.
        assertEquals("（账户积分：" + points + "刀）", text(pay, R.id.balance));
        ((CheckBox) pay.findViewById(R.id.select)).setChecked(true);
        tap(pay, R.id.payBtn);
        Intent result = waitStarted(ShopCartResultActivity.class);
        assertEquals("成功", result.getStringExtra("info"));
        ShopCartResultActivity paid = start(ShopCartResultActivity.class, result);
        assertFalse("支付失败".equals(text(paid, R.id.text)));
        tap(paid, R.id.seeBtn);
        assertNotNull(StoreRoundTest.started(ParticipateInActivity.class));

        // Paying takes exactly 10 points and empties the cart, whose list then comes back as the
        // string "null".
        assertEquals(points - 10, points(token));
        assertEquals("null", post("cart/getShopCartList", "access_token", token).get("msg").getAsString());
        JsonObject joined = msg(post("participate/getMemberRecordList", "pStart", "1", "pCount", "10",
                "status", "running", "access_token", token)).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("sp4", joined.get("productId").getAsString());
        // The joined round records both numbers bought for sp4.
        assertEquals("2", joined.get("orderTimes").getAsString());
    }

    @Test
    public void removedItemsLeaveTheCartUntilItIsEmpty() throws Exception {
        String token = login("13600000025", "cart1234");
        post("cart/addToCart", "access_token", token, "productId", "sp2");
        post("cart/addToCart", "access_token", token, "productId", "sp4");
        // openCart waits until both added products are listed.
        ShopCarActivity cart = openCart(2);
        remove(cart, 0);
        // Removal is checked on the server, since the open screen may still list the row.
        waitFor(() -> cartItems(token).size() == 1);

        // A fresh cart screen must now list one row.
        cart = openCart(1);
        remove(cart, 0);
        waitFor(() -> cartItems(token).size() == 0);
        ((TitleBar) cart.findViewById(R.id.titleBar)).getTextView().performClick();
        assertTrue(cart.isFinishing());
        NullShopCarActivity empty = start(NullShopCarActivity.class, StoreRoundTest.started(NullShopCarActivity.class));
        tap(empty, R.id.goBtn);
        assertNotNull(StoreRoundTest.started(AllProductActivity.class));

        // Opening the cart while it is empty redirects to NullShopCarActivity and finishes.
        ShopCarActivity none = start(ShopCarActivity.class);
        waitStarted(NullShopCarActivity.class);
        waitFor(none::isFinishing);
    }

    @Test
    public void checkoutNeedsAnItemAPaymentMethodAndEnoughPoints() throws Exception {
        // Member 23 holds 120 points, fewer than the 125 this order costs.
        String token = login("13600000023", "cart1234");
        post("cart/addToCart", "access_token", token, "productId", "sp4");
        ShopCarActivity cart = openCart(1);
        // Nothing is ticked yet, so checkout only toasts.
        tap(cart, R.id.confirmBtn);
        assertEquals("请选择商品进行结算", toast());

        View row = AddressTest.row(cart.findViewById(R.id.rv), 0);
        ((EditText) row.findViewById(R.id.ET)).setText("25");
        row.findViewById(R.id.checkbox).performClick();
        settle(100); // the frame that redraws the ticked row, before the next tap
        tap(cart, R.id.confirmBtn);
        OrderPaymentActivity pay = start(OrderPaymentActivity.class, waitStarted(OrderPaymentActivity.class));
        waitFor(() -> "合计 : 125刀".equals(text(pay, R.id.moneyBing)));
        // The payment method box is still unticked, so paying only toasts.
        tap(pay, R.id.payBtn);
        assertEquals("请选择支付方式", toast());
        ((CheckBox) pay.findViewById(R.id.select)).setChecked(true);
        tap(pay, R.id.payBtn);
        assertEquals("积分不足", toast());
        // The refused payment leaves all 120 points.
        assertEquals(120, points(token));
    }

    @Test
    public void sameProductIsAddedOnceAndMoreNumbersThanLeftCannotBeOrdered() throws Exception {
        String token = AddressTest.freshMember();
        JsonObject round = msg(post("product/getProductViewById", "productId", "sp2")).getAsJsonObject("product");
        ProductDetailsActivity detail = start(ProductDetailsActivity.class, new Intent()
                .setClassName("com.lanvirio.app", ProductDetailsActivity.class.getName())
                .putExtra("product", new Gson().fromJson(round, ImmediatelyBean.ProductBean.class)));
        tap(detail, R.id.addShopCar);
        waitFor(() -> "1".equals(text(detail, R.id.number)));
        tap(detail, R.id.addShopCar);
        // A second add of the same product is refused with a custom toast, and the badge stays at
        // 1.
        waitFor(() -> "已加入购物车,请勿重复加入！".equals(customToast()));
        assertEquals("1", text(detail, R.id.number));

        ShopCarActivity cart = openCart(1);
        View row = AddressTest.row(cart.findViewById(R.id.rv), 0);
        ((EditText) row.findViewById(R.id.ET)).setText("");
        row.findViewById(R.id.addBtn).performClick();
        assertEquals("1", ((EditText) row.findViewById(R.id.ET)).getText().toString());
        // After tapping btn, one addBtn tap yields surplus + 1, more numbers than the round has
        // left.
        row.findViewById(R.id.btn).performClick();
        row.findViewById(R.id.addBtn).performClick();
        assertEquals(String.valueOf(round.get("surplus").getAsInt() + 1),
                ((EditText) row.findViewById(R.id.ET)).getText().toString());
        row.findViewById(R.id.checkbox).performClick();
        settle(100); // the frame that redraws the ticked row, before the next tap
        tap(cart, R.id.confirmBtn);
        OrderPaymentActivity pay = start(OrderPaymentActivity.class, waitStarted(OrderPaymentActivity.class));
        settle(300);
        // The payment screen lists no order lines for this count; paying still leads to 支付失败, and
        // the cart item stays.
        assertEquals(0, ((LinearLayout) pay.findViewById(R.id.linearLayout)).getChildCount());
        ((CheckBox) pay.findViewById(R.id.select)).setChecked(true);
        tap(pay, R.id.payBtn);
        Intent result = waitStarted(ShopCartResultActivity.class);
        assertEquals("支付失败", text(start(ShopCartResultActivity.class, result), R.id.text));
        assertEquals(1, cartItems(token).size());
    }

    // ---- helpers ----

    /** Clicks a ButterKnife-bound view, lifting ButterKnife's one-click-per-frame guard first. */
    static void tap(Activity a, int id) throws Exception {
        // ButterKnife's click guard can still be cleared by an earlier click within this test, so
        // it is lifted before every tap.
        enableClicks();
        click(a, id);
    }

    static JsonObject msg(JsonObject envelope) {
        // The envelope's msg field is itself a JSON string, so it is parsed a second time.
        return new JsonParser().parse(envelope.get("msg").getAsString()).getAsJsonObject();
    }

    static int points(String token) throws Exception {
        // The member's points are the integral field of the asset info.
        return msg(post("asset/getAssetInfo", "access_token", token)).get("integral").getAsInt();
    }

    static JsonArray cartItems(String token) throws Exception {
        String msg = post("cart/getShopCartList", "access_token", token).get("msg").getAsString();
        // The server answers an empty cart with the string "null", which becomes an empty array.
        return msg.equals("null") ? new JsonArray() : new JsonParser().parse(msg).getAsJsonArray();
    }

    /** Waits until the screen of this class is started and returns its intent. */
    static Intent waitStarted(Class<? extends Activity> type) throws Exception {
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = StoreRoundTest.started(type)) != null);
        return next[0];
    }

    private static ShopCarActivity openCart(int items) throws Exception {
        ShopCarActivity cart = start(ShopCarActivity.class);
        RecyclerView rv = cart.findViewById(R.id.rv);
        // Waits until the list answer has filled the adapter with the expected number of rows.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == items);
        return cart;
    }

    /** Edit mode, tick the row, 删除. */
    private static void remove(ShopCarActivity cart, int position) throws Exception {
        // The first title-bar tap switches the cart into edit mode, where the confirm button
        // deletes the ticked rows.
        TextView edit = ((TitleBar) cart.findViewById(R.id.titleBar)).getTextView();
        edit.performClick();
        AddressTest.row(cart.findViewById(R.id.rv), position).findViewById(R.id.checkbox).performClick();
        settle(100);
        tap(cart, R.id.confirmBtn);
    }

    /** Opens the hjl address picker from the screen's selectLL, picks the row named `name` and hands the result back. */
    static void pickAddress(Activity screen, String name) throws Exception {
        // Tapping selectLL starts the hjl AddressListActivity.
        tap(screen, R.id.selectLL);
        Intent pick = waitStarted(com.lanvirio.app.hjl.h.adress.AddressListActivity.class);
        Activity list = start(com.lanvirio.app.hjl.h.adress.AddressListActivity.class, pick);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The loop below skips the adapter's last item, so the wait asks for more than one item to
        // make sure at least one row is scanned.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            View row = AddressTest.row(rv, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        // Robolectric does not deliver the picker's result, so it is handed to the screen by hand
        // with the request intent.
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** The text of the latest custom toast (a toast with its own view). */
    private static String customToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when there is no toast or the toast has no custom view.
        return t == null || t.getView() == null ? null
                : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Buys every number left in the product's running round (a second round too when others held numbers), so the member wins one. */
    static void winRound(String token, String productId) throws Exception {
        // Buys every number left in the current round. If surplus equalled totalParticipant, no
        // one else held numbers, so the member wins and the method returns; otherwise a second
        // pass buys the whole next round. Example: 8 of 10 left means 8 are bought, and the next
        // pass buys all 10.
        for (int i = 0; i < 2; i++) {
            JsonObject round = msg(post("product/getProductViewById", "productId", productId)).getAsJsonObject("product");
            int surplus = round.get("surplus").getAsInt();
            post("cart/addToCart", "access_token", token, "productId", productId);
            for (JsonElement e : cartItems(token)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("productId").getAsString().equals(productId)) {
                    // The cart item's times is set to the surplus before the item is sent as a
                    // one-item order.
                    item.addProperty("times", surplus);
                    JsonArray order = new JsonArray();
                    order.add(item);
                    // batchCreateOrder returns the trade number in msg, and integralPay pays that
                    // trade with points.
                    String no = post("cart/batchCreateOrder", "shopCartArrayJsonStr", order.toString(),
                            "access_token", token).get("msg").getAsString();
                    assertEquals("success", post("pay/integralPay", "unionTradeNo", no, "access_token", token)
                            .get("status").getAsString());
                }
            }
            if (surplus == round.get("totalParticipant").getAsInt()) {
                return;
            }
        }
    }
}
