// Part of the stand-in for the app's backend (stubs/server): the points-store cart (cart/*), its
// orders paid with points (order/getIncreaseOrderList, pay/integralPay; the numbers are taken in the
// rounds through StoreApi.join), exchange (mall) orders (mall/get_introduce, mall/order/*), the won
// gifts and their delivery (participate/getWinRecordList, participate/applyLogisitics) and the
// exchange records (record/get_record). Data in data/cart.json.
//
// For OrganizeApi: CartApi.payable(member, unionTradeNo) gives {no, amount, subject} of the member's
// unpaid exchange order whose cash part is paid through pay/aliPay or pay/lianlianPay, null otherwise.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {

    /** A product put in a member's cart. */
    static final class CartItem {
        String id;
        String memberId;
        String productId;
        String activityId;
    }

    /** One line of a cart order: `times` numbers of a round. */
    static final class Line {
        String productId;
        String activityId;
        int times;
    }

    /** An order made from the cart (cart/batchCreateOrder), paid with points by pay/integralPay. */
    static final class CartOrder {
        String unionTradeNo;
        String memberId;
        List<Line> lines = new ArrayList<>();
        /** "unpaid" or "paid". */
        String status;
        String createTime;
    }

    /** An exchange of a mall product: points, plus assetExpense yuan paid outside when it is not 0. */
    static final class ExchangeOrder {
        String orderId;
        String unionTradeNo;
        String memberId;
        String mallId;
        String addressId;
        String address;
        String remark;
        int payIntegral;
        double assetExpense;
        /** "unpaid" (waiting for the cash part) or "paid" (exchanged). */
        String status;
        String createTime;
        String logisticsNo;
    }

    /** The delivery asked for a won round (participate/applyLogisitics). */
    static final class Delivery {
        String activityId;
        String memberId;
        String addressId;
        String address;
        String remark;
        String applyTime;
        String expressNo;
    }

    private static final class Data {
        List<ExchangeOrder> exchangeOrders;
    }

    static final List<CartItem> CART = new ArrayList<>();
    static final Map<String, CartOrder> ORDERS = new LinkedHashMap<>();
    /** Exchange orders, oldest first. */
    static final List<ExchangeOrder> EXCHANGES = new ArrayList<>();
    static final Map<String, Delivery> DELIVERIES = new LinkedHashMap<>();

    private CartApi() {
    }

    static void register(Router r) {
        Data d = Db.load("cart.json", Data.class);
        EXCHANGES.addAll(d.exchangeOrders);

        r.on("cart/addToCart", CartApi::addToCart);
        r.on("cart/getShopCartList", CartApi::cartList);
        r.on("cart/removeFromCart", CartApi::removeFromCart);
        r.on("cart/batchCreateOrder", CartApi::batchCreateOrder);
        r.on("order/getIncreaseOrderList", CartApi::orderLines);
        r.on("pay/integralPay", CartApi::integralPay);
        r.on("mall/get_introduce", CartApi::introduce);
        r.on("mall/order/insert_zeroorder", CartApi::insertZeroOrder);
        r.on("mall/order/insert_integralorder", CartApi::insertIntegralOrder);
        r.on("mall/order/start_payorder", CartApi::startPayOrder);
        r.on("participate/getWinRecordList", CartApi::winRecords);
        r.on("participate/applyLogisitics", CartApi::applyLogistics);
        r.on("record/get_record", CartApi::exchangeRecords);
    }

    // ---- lookups for the other areas ----

    static ExchangeOrder exchange(String unionTradeNo) {
        for (ExchangeOrder o : EXCHANGES) {
            if (unionTradeNo.equals(o.unionTradeNo)) {
                return o;
            }
        }
        return null;
    }

    /** {no, amount, subject} of the member's unpaid exchange order, or null. */
    static String[] payable(AccountApi.Member m, String unionTradeNo) {
        ExchangeOrder o = exchange(unionTradeNo);
        if (o == null || !o.memberId.equals(m.memberId) || !o.status.equals("unpaid")) {
            return null;
        }
        return new String[]{unionTradeNo, Db.money(o.assetExpense), "积分兑换-" + StoreApi.mallItem(o.mallId).name};
    }

    private static List<CartItem> cartOf(AccountApi.Member m) {
        List<CartItem> list = new ArrayList<>();
        for (CartItem c : CART) {
            if (c.memberId.equals(m.memberId)) {
                list.add(c);
            }
        }
        return list;
    }

    private static CartItem cartItem(AccountApi.Member m, String id) {
        for (CartItem c : cartOf(m)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The JSON array text sent as shopCartArrayJsonStr (empty when it is not an array). */
    private static List<JsonObject> array(String text) {
        List<JsonObject> list = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        return list;
    }

    private static String expressNo() {
        return "YT" + String.format("%010d", Long.parseLong(Db.newId()));
    }

    private static String addressText(JsonObject a) {
        return HomeApi.str(a, "province") + HomeApi.str(a, "city") + HomeApi.str(a, "area") + HomeApi.str(a, "detailAddress");
    }

    // ---- cart ----

    /** cart/addToCart {access_token, productId}: puts the product (its running round) in the cart once. */
    static String addToCart(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        StoreApi.Round x = StoreApi.currentRound(q.get("productId"));
        if (x == null || !x.status.equals("running")) {
            return Json.fail("该商品已下架");
        }
        for (CartItem c : cartOf(m)) {
            if (c.productId.equals(x.productId)) {
                return Json.answer("warning", "已加入购物车,请勿重复加入！");
            }
        }
        CartItem c = new CartItem();
        c.id = Db.newId();
        c.memberId = m.memberId;
        c.productId = x.productId;
        c.activityId = x.activityId;
        CART.add(c);
        return Json.ok("成功加入购物车！");
    }

    /**
     * cart/getShopCartList {access_token} -> [ShopCarListBean] with the product's running round, or
     * the text "null" for an empty cart (also for an unknown token: the screens show an empty cart).
     */
    static String cartList(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.answer(Json.FAILURE, "null");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (CartItem c : cartOf(m)) {
            StoreApi.Round x = StoreApi.currentRound(c.productId);
            if (x.status.equals("running")) {
                c.activityId = x.activityId;
            }
            StoreApi.Product p = StoreApi.product(c.productId);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("productId", p.productId);
            o.addProperty("activityId", c.activityId);
            o.addProperty("productName", p.productName);
            o.addProperty("productIconUrl", p.imgUrl);
            o.addProperty("issueNo", x.issueNo);
            o.addProperty("totalParticipant", String.valueOf(p.totalParticipant));
            o.addProperty("surplus", String.valueOf(x.status.equals("running") ? StoreApi.surplus(x) : 0));
            o.addProperty("onceExpense", p.onceExpense);
            o.addProperty("times", "1");
            rows.add(o);
        }
        return rows.isEmpty() ? Json.ok("null") : Json.ok(rows);
    }

    /** cart/removeFromCart {access_token, shopCartArrayJsonStr = [{id}]}. */
    static String removeFromCart(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        int n = 0;
        for (JsonObject o : array(q.get("shopCartArrayJsonStr"))) {
            CartItem c = cartItem(m, HomeApi.str(o, "id"));
            if (c != null && CART.remove(c)) {
                n++;
            }
        }
        return n == 0 ? Json.fail("请选择要删除的商品") : Json.ok("删除成功");
    }

    /**
     * cart/batchCreateOrder {access_token, shopCartArrayJsonStr = [{id, productId, times, activityId}]}
     * -> the unionTradeNo of an unpaid order; the items leave the cart. Each round must be running
     * with at least `times` numbers left.
     */
    static String batchCreateOrder(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        List<JsonObject> items = array(q.get("shopCartArrayJsonStr"));
        if (items.isEmpty()) {
            return Json.fail("请选择商品进行结算");
        }
        CartOrder order = new CartOrder();
        List<CartItem> used = new ArrayList<>();
        for (JsonObject o : items) {
            CartItem c = cartItem(m, HomeApi.str(o, "id"));
            StoreApi.Round x = StoreApi.round(HomeApi.str(o, "activityId"));
            int times = (int) HomeApi.num(o, "times");
            if (c == null || x == null || !x.productId.equals(c.productId)) {
                return Json.fail("购物车中没有该商品");
            }
            if (!x.status.equals("running")) {
                return Json.fail("本期已结束，请重新选择");
            }
            if (times <= 0 || times > StoreApi.surplus(x)) {
                return Json.fail("剩余人次不足");
            }
            Line l = new Line();
            l.productId = x.productId;
            l.activityId = x.activityId;
            l.times = times;
            order.lines.add(l);
            used.add(c);
        }
        order.unionTradeNo = "JF" + Db.newId();
        order.memberId = m.memberId;
        order.status = "unpaid";
        order.createTime = Db.now();
        ORDERS.put(order.unionTradeNo, order);
        CART.removeAll(used);
        return Json.ok(order.unionTradeNo);
    }

    private static CartOrder order(AccountApi.Member m, String unionTradeNo) {
        CartOrder o = ORDERS.get(unionTradeNo);
        return o == null || !o.memberId.equals(m.memberId) ? null : o;
    }

    private static int total(CartOrder o) {
        double sum = 0;
        for (Line l : o.lines) {
            sum += StoreApi.product(l.productId).onceExpense * l.times;
        }
        return (int) Math.round(sum);
    }

    /** order/getIncreaseOrderList {access_token, unionTradeNo} -> [OrderPayBean], one per line in order. */
    static String orderLines(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        CartOrder o = order(m, q.get("unionTradeNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Line l : o.lines) {
            StoreApi.Product p = StoreApi.product(l.productId);
            JsonObject row = new JsonObject();
            row.addProperty("imgUrl", p.imgUrl);
            row.addProperty("issueNo", StoreApi.round(l.activityId).issueNo);
            row.addProperty("productName", p.productName);
            row.addProperty("times", l.times);
            row.addProperty("onceExpense", p.onceExpense);
            rows.add(row);
        }
        return Json.ok(rows);
    }

    /**
     * pay/integralPay {unionTradeNo, access_token}: pays the member's unpaid cart order with points
     * and takes its numbers in the rounds (all lines or none).
     */
    static String integralPay(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        CartOrder o = order(m, q.get("unionTradeNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("unpaid")) {
            return Json.fail("该订单已支付");
        }
        int total = total(o);
        if (m.integral < total) {
            return Json.fail("积分不足");
        }
        for (Line l : o.lines) {
            StoreApi.Round x = StoreApi.round(l.activityId);
            if (!x.status.equals("running") || l.times > StoreApi.surplus(x)) {
                return Json.fail("本期剩余人次不足");
            }
        }
        for (Line l : o.lines) {
            StoreApi.Product p = StoreApi.product(l.productId);
            String issueNo = StoreApi.round(l.activityId).issueNo;
            StoreApi.join(m, l.activityId, l.times);
            StoreApi.addIntegral(m, -(int) Math.round(p.onceExpense * l.times), "expense",
                    "参与 " + p.productName + " 第" + issueNo + "期");
        }
        o.status = "paid";
        return Json.ok("支付成功");
    }

    // ---- exchange (mall) orders ----

    /** mall/get_introduce {mallId} -> [PhotoBean1 {fileUrl}]. */
    static String introduce(Req q) {
        List<JsonObject> list = new ArrayList<>();
        StoreApi.MallItem item = StoreApi.mallItem(q.get("mallId"));
        if (item != null) {
            for (String url : item.introduce) {
                JsonObject o = new JsonObject();
                o.addProperty("fileUrl", url);
                list.add(o);
            }
        }
        return Json.ok(list);
    }

    /** The checks shared by both exchange kinds; returns the failure answer or null, and fills the order. */
    private static String check(Req q, AccountApi.Member m, ExchangeOrder o, boolean zero) {
        StoreApi.MallItem item = StoreApi.mallItem(q.get("mallId"));
        if (item == null || (item.assetExpense == 0) != zero) {
            return Json.fail("商品不存在");
        }
        JsonObject a = q.get("addressId").isEmpty() ? null : AddressApi.find(m, q.get("addressId"));
        if (a == null) {
            return Json.fail("请选择收货地址");
        }
        if (m.integral < item.integralExpense) {
            return Json.fail("积分不足");
        }
        o.orderId = Db.newId();
        o.memberId = m.memberId;
        o.mallId = item.id;
        o.addressId = HomeApi.str(a, "id");
        o.address = addressText(a);
        o.remark = q.get("remark");
        o.payIntegral = item.integralExpense;
        o.assetExpense = item.assetExpense;
        o.createTime = Db.now();
        return null;
    }

    /** Takes the points of an exchange and ships it. */
    private static void exchanged(AccountApi.Member m, ExchangeOrder o) {
        StoreApi.addIntegral(m, -o.payIntegral, "expense", "兑换 " + StoreApi.mallItem(o.mallId).name);
        o.status = "paid";
        o.logisticsNo = expressNo();
    }

    /** mall/order/insert_zeroorder {mallId, addressId, remark, access_token}: exchanges for points alone. */
    static String insertZeroOrder(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        ExchangeOrder o = new ExchangeOrder();
        String failure = check(q, m, o, true);
        if (failure != null) {
            return failure;
        }
        EXCHANGES.add(o);
        exchanged(m, o);
        return Json.ok("兑换成功");
    }

    /**
     * mall/order/insert_integralorder {mallId, addressId, remark, access_token} -> the unionTradeNo of
     * an order whose cash part is still to pay; the points are taken when it is paid.
     */
    static String insertIntegralOrder(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        ExchangeOrder o = new ExchangeOrder();
        String failure = check(q, m, o, false);
        if (failure != null) {
            return failure;
        }
        o.unionTradeNo = "DH" + o.orderId;
        o.status = "unpaid";
        EXCHANGES.add(o);
        return Json.ok(o.unionTradeNo);
    }

    /** mall/order/start_payorder {unionTradeNo}: success while the exchange waits for its cash part. */
    static String startPayOrder(Req q) {
        ExchangeOrder o = exchange(q.get("unionTradeNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!o.status.equals("unpaid")) {
            return Json.answer("warning", "该订单已支付");
        }
        return Json.ok("可以支付");
    }

    /** record/get_record {pStart, pCount, access_token} -> GiftExchangeBean {list}: exchanges made, newest first. */
    static String exchangeRecords(Req q) {
        AccountApi.Member m = q.member();
        List<JsonObject> rows = new ArrayList<>();
        if (m == null) {
            return Json.answer(Json.FAILURE, HomeApi.pageOf(rows, q));
        }
        for (int i = EXCHANGES.size() - 1; i >= 0; i--) {
            ExchangeOrder o = EXCHANGES.get(i);
            if (!o.memberId.equals(m.memberId) || !o.status.equals("paid")) {
                continue;
            }
            StoreApi.MallItem item = StoreApi.mallItem(o.mallId);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", o.orderId);
            row.addProperty("name", item.name);
            row.addProperty("imgUrl", item.imgUrl);
            row.addProperty("payIntegral", String.valueOf(o.payIntegral));
            row.addProperty("logisticsNo", o.logisticsNo);
            row.addProperty("sharedFlag", ShareApi.shared(m.memberId, o.orderId));
            row.addProperty("address", o.address);
            row.addProperty("createTime", o.createTime);
            rows.add(row);
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    // ---- won gifts and their delivery ----

    /**
     * participate/getWinRecordList {pStart, pCount, access_token} -> GiftRecordBean {list}: the rounds
     * the member won, newest first, with the delivery once applied for.
     */
    static String winRecords(Req q) {
        AccountApi.Member m = q.member();
        List<JsonObject> rows = new ArrayList<>();
        if (m == null) {
            return Json.answer(Json.FAILURE, HomeApi.pageOf(rows, q));
        }
        List<StoreApi.Round> won = StoreApi.roundsWonBy(m.memberId);
        won.sort((a, b) -> b.announceTime.compareTo(a.announceTime));
        for (StoreApi.Round x : won) {
            StoreApi.Product p = StoreApi.product(x.productId);
            Delivery d = DELIVERIES.get(x.activityId);
            JsonObject o = new JsonObject();
            o.addProperty("activityId", x.activityId);
            o.addProperty("imgUrl", p.imgUrl);
            o.addProperty("issueNo", x.issueNo);
            o.addProperty("productName", p.productName);
            o.addProperty("luckyNo", x.luckyNo);
            o.addProperty("announceTime", x.announceTime);
            o.addProperty("address", d == null ? null : d.address);
            o.addProperty("expressNo", d == null ? null : d.expressNo);
            o.addProperty("applyed", d != null);
            o.addProperty("sharedFlag", ShareApi.shared(m.memberId, x.activityId));
            rows.add(o);
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    /** participate/applyLogisitics {addressId, remark, access_token, activityId}: ships a won gift to the address. */
    static String applyLogistics(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        StoreApi.Round x = StoreApi.round(q.get("activityId"));
        if (x == null || !m.memberId.equals(x.luckyMemberId)) {
            return Json.fail("您没有获得该奖品");
        }
        if (DELIVERIES.containsKey(x.activityId)) {
            return Json.fail("该奖品已申请发货");
        }
        JsonObject a = q.get("addressId").isEmpty() ? null : AddressApi.find(m, q.get("addressId"));
        if (a == null) {
            return Json.fail("请选择收货地址");
        }
        Delivery d = new Delivery();
        d.activityId = x.activityId;
        d.memberId = m.memberId;
        d.addressId = HomeApi.str(a, "id");
        d.address = addressText(a);
        d.remark = q.get("remark");
        d.applyTime = Db.now();
        d.expressNo = expressNo();
        DELIVERIES.put(x.activityId, d);
        return Json.ok("申请发货成功");
    }
}
