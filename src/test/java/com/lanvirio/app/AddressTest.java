/*
 * Drives the two shipping-address flows, one under the wlb activities and one under hjl.h.adress,
 * against the stub server's address and region endpoints. Members and addresses are created
 * straight through the stub with freshMember and addAddress. Results are then read both from
 * RecyclerView rows and from address/getAddressList. Adding an address goes from the list screen
 * to the add screen and then through three picker screens (province, city, area). Each picker is
 * started from the intent the previous click fired. The picked area id is cached in Config, and
 * the add screen shows the region after it resumes.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvirio.app.com.robot.wlb.activity.AddAddressActivity;
import com.lanvirio.app.com.robot.wlb.activity.AddressListActivity;
import com.lanvirio.app.com.robot.wlb.activity.SettingActivity;
import com.lanvirio.app.com.robot.wlb.network.Config;

/**
 * Shipping addresses (wlb list/add/delete, hjl pick/add) and the province/city/area picker,
 * against stubs/server (address/*, region/*).
 */
public class AddressTest extends AppTest {

    /**
     * Counter shared by all freshMember calls and added to the clock, so two calls in the same
     * millisecond still get different phones.
     */
    private static int seq;

    // ---- wlb ----

    @Test
    public void addressAddedThroughRegionPickerIsListedAsTheOnlyDefault() throws Exception {
        String token = freshMember();
        // With one address, the list holds it plus an extra row at position 1, which opens the add
        // screen.
        addAddress(token, "旧地址", "1");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.address);
        // The list is kept as a controller so it can be resumed after the add and reload.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, nextStarted()).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        row(rv, 1).performClick();

        ActivityController<? extends Activity> add = Robolectric.buildActivity(AddAddressActivity.class, nextStarted()).setup();
        click(add.get(), R.id.ll_select_address);
        // Each pickRow builds the screen the previous click started, so these calls must run in
        // this order: the province row opens the city picker, which opens the area picker.
        Activity province = pickRow(R.id.ll_select_province, R.id.tv_province_name, "广东省");
        Activity city = pickRow(R.id.ll_select_city, R.id.tv_city_name, "深圳市");
        Activity area = pickRow(R.id.ll_select_area, R.id.tv_area_name, "南山区");
        assertTrue(province.isFinishing() && city.isFinishing() && area.isFinishing());
        // The area pick is cached app-wide; 440305 is the same area id addAddress sends for its
        // fixed region.
        assertEquals("440305", Config.getCacheAreaId(RuntimeEnvironment.getApplication()));
        // The chosen region is checked only after the add screen is paused and resumed.
        add.pause().resume();
        assertEquals("广东省 深圳市 南山区", text(add.get(), R.id.show_select_address));

        fill(add.get(), "新地址", "13500000000", "518000", "科技园路9号");
        ((CheckBox) add.get().findViewById(R.id.cbx_is_defail)).setChecked(true);
        click(add.get(), R.id.btn_submit);
        waitFor(() -> "新增地址成功".equals(toast()));
        assertTrue(add.get().isFinishing());

        list.pause().resume();
        // After the resume the list holds the new address, the old one and the add row, with the
        // new default expected first.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View first = row(rv, 0);
        assertEquals("新地址", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("广东省深圳市南山区科技园路9号", ((TextView) first.findViewById(R.id.tv_detail_address)).getText().toString());
        // Only one default is expected: the new row has the default background and the old row has
        // lost it, and the server agrees below.
        assertTrue(isDefaultRow(first));
        assertTrue(!isDefaultRow(row(rv, 1)));
        JsonArray rows = addresses(token);
        assertEquals(1, rows.get(0).getAsJsonObject().get("defaultFlag").getAsInt());
        assertEquals(0, rows.get(1).getAsJsonObject().get("defaultFlag").getAsInt());
    }

    @Test
    public void deletingTheDefaultAddressRemovesItAndTheOtherBecomesDefault() throws Exception {
        String token = freshMember();
        addAddress(token, "甲", "1");
        addAddress(token, "乙", "0");
        AddressListActivity list = start(AddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        settle(800); // the list is loaded twice (onCreate and onResume); let both answers arrive
        // Row 0 is 甲, the default; deleting it leaves 乙 and the add row.
        row(rv, 0).findViewById(R.id.iv_delete_address).performClick();
        waitFor(() -> "删除地址成功".equals(toast()));
        assertEquals(2, rv.getAdapter().getItemCount());

        JsonArray rows = addresses(token);
        assertEquals(1, rows.size());
        assertEquals("乙", rows.get(0).getAsJsonObject().get("name").getAsString());
        // The remaining address is now the default on the server.
        assertEquals(1, rows.get(0).getAsJsonObject().get("defaultFlag").getAsInt());
    }

    @Test
    public void addAddressChecksItsFieldsAndNeedsLoginAndRegion() throws Exception {
        AddressListActivity list = start(AddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        // Without a login, the list shows only its add row.
        assertEquals(1, rv.getAdapter().getItemCount());

        AddAddressActivity add = start(AddAddressActivity.class);
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_postcode, R.id.et_detail_address};
        String[] errors = {"收货人姓名不能为空", "手机号不能为空", "邮编不能为空", "详细地址不能为空"};
        // Each pass submits with the next field still empty and expects that field's error, then
        // fills the field with 1. The errors must therefore come in this field order, or the loop
        // fails.
        for (int i = 0; i < ids.length; i++) {
            click(add, R.id.btn_submit);
            assertEquals(errors[i], toast());
            ((EditText) add.findViewById(ids[i])).setText("1");
        }
        // With all four fields filled but no login and no region picked, the add is refused.
        click(add, R.id.btn_submit);
        waitFor(() -> "新增地址失败".equals(toast()));

        String token = freshMember();
        // The earlier failure toast is cleared so the wait below can only match a new one. With a
        // login but still no region, the add fails and the member's list stays empty.
        ShadowToast.reset();
        click(add, R.id.btn_submit);
        waitFor(() -> "新增地址失败".equals(toast()));
        assertEquals(0, addresses(token).size());
    }

    // ---- hjl ----

    @Test
    public void hjlListReturnsThePickedAddress() throws Exception {
        String token = freshMember();
        addAddress(token, "甲", "1");
        addAddress(token, "乙", "0");
        // In the hjl list, rows follow the server order, so row 1 is 乙 and its id is read from the
        // same position.
        String id = addresses(token).get(1).getAsJsonObject().get("id").getAsString();
        com.lanvirio.app.hjl.h.adress.AddressListActivity list = start(com.lanvirio.app.hjl.h.adress.AddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        row(rv, 1).performClick();

        // Clicking a row finishes the list with the name, the joined address and the id as extras;
        // the result code read here is 0.
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(0, shadowOf(list).getResultCode());
        assertEquals("乙", result.getStringExtra("name"));
        assertEquals("广东省深圳市南山区乙路1号", result.getStringExtra("adress"));
        assertEquals(id, result.getStringExtra("adressId"));
    }

    @Test
    public void hjlAddressAddedThroughItsPickerIsListed() throws Exception {
        String token = freshMember();
        addAddress(token, "甲", "1");
        ActivityController<com.lanvirio.app.hjl.h.adress.AddressListActivity> list =
                Robolectric.buildActivity(com.lanvirio.app.hjl.h.adress.AddressListActivity.class).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // With one address, row 1 is the add row.
        row(rv, 1).performClick();

        ActivityController<? extends Activity> add = Robolectric.buildActivity(
                com.lanvirio.app.hjl.h.adress.AddAddressActivity.class, nextStarted()).setup();
        click(add.get(), R.id.ll_select_address);
        // Same picker chain as the wlb flow; only the area picker is kept for checking.
        pickRow(R.id.ll_select_province, R.id.tv_province_name, "浙江省");
        pickRow(R.id.ll_select_city, R.id.tv_city_name, "杭州市");
        Activity area = pickRow(R.id.ll_select_area, R.id.tv_area_name, "西湖区");
        assertTrue(area.isFinishing());
        add.pause().resume();
        assertEquals("浙江省 杭州市 西湖区", text(add.get(), R.id.show_select_address));

        fill(add.get(), "丙", "13500000000", "310012", "文三路1号");
        ((CheckBox) add.get().findViewById(R.id.cbx_is_defail)).setChecked(true); // ticked before the first submit
        click(add.get(), R.id.btn_submit);
        waitFor(() -> "新增地址成功".equals(toast()));

        list.pause().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("浙江省杭州市西湖区文三路1号",
                ((TextView) row(rv, 0).findViewById(R.id.tv_detail_address)).getText().toString());
        // The new address is first in the server list and is the default.
        assertEquals(1, addresses(token).get(0).getAsJsonObject().get("defaultFlag").getAsInt());
    }

    // ---- helpers ----

    /** Registers and logs in a new member (no addresses yet); returns the token. */
    static String freshMember() throws Exception {
        // The phone is 155 plus eight zero-padded digits of clock plus seq: a sum of 123456789012
        // gives 56789012 and the phone 15556789012. The code request must come first, because
        // registration sends the code the stub issued for it.
        String phone = "155" + String.format("%08d", (System.currentTimeMillis() + seq++) % 100000000L);
        post("entry/getSecurityCode", "phone", phone, "registIp", "127.0.0.1");
        post("entry/saveRegister", "phone", phone, "registIp", "127.0.0.1", "password", "pass1234",
                "securityCode", StubServer.smsCode(phone));
        return login(phone, "pass1234");
    }

    /** Adds an address in 广东省深圳市南山区 as the add screen sends it. */
    static void addAddress(String token, String name, String isDefault) throws Exception {
        // Province 440000, city 440300 and area 440305 are sent together as one region. The
        // detailAddress is the name plus 路1号, so rows show e.g. 广东省深圳市南山区乙路1号.
        post("address/addAddress", "phone", "13500000000", "isDefault", isDefault, "area", "440305",
                "detailAddress", name + "路1号", "city", "440300", "postcode", "518000", "name", name,
                "access_token", token, "province", "440000");
    }

    static JsonArray addresses(String token) throws Exception {
        JsonObject o = post("address/getAddressList", "access_token", token, "pStart", "1", "pCount", "10");
        // msg holds JSON text, so it is parsed a second time to reach the list array. Only the
        // first page of up to ten rows is read.
        return new JsonParser().parse(o.get("msg").getAsString()).getAsJsonObject().getAsJsonArray("list");
    }

    /** Lays the list out and returns the view of one row. */
    static View row(RecyclerView rv, int position) {
        // The list is measured at 1080 by 10000 pixels and laid out so its rows get view holders.
        // A position that was not laid out has no holder, and itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen the last click opened, waits for its list and clicks the row showing name. */
    @SuppressWarnings("unchecked")
    static Activity pickRow(int clickId, int nameId, String name) throws Exception {
        Intent next = nextStarted();
        // The activity class is taken by reflection from the started intent's component, so one
        // helper serves all three pickers.
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                .setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Rows are matched by the text in nameId, and the click goes to clickId inside the
        // matching row. The picker is returned so the caller can check that it finished.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (name.equals(((TextView) row.findViewById(nameId)).getText().toString())) {
                row.findViewById(clickId).performClick();
                return a;
            }
        }
        // Fails the test when no row shows that text.
        throw new AssertionError("no row " + name);
    }

    private static void fill(Activity a, String name, String phone, String postcode, String detail) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_postcode)).setText(postcode);
        ((EditText) a.findViewById(R.id.et_detail_address)).setText(detail);
    }

    private static boolean isDefaultRow(View row) {
        View bg = row.findViewById(R.id.rl_address_list);
        // A row is default only if its background is a ColorDrawable of exactly 0xff999999; any
        // other drawable counts as not default.
        return bg.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) bg.getBackground()).getColor() == 0xff999999;
    }
}
