// Part of the stand-in for the app's backend (stubs/server): shipping addresses (address/*) and the
// province/city/area picker (region/*, from data/regions.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AddressApi {

    /** Provinces with their "cities", each with its "areas" ({id, regionName}). */
    static final List<JsonObject> PROVINCES = new ArrayList<>();
    /** Every member's addresses, newest first: AddressListEntity.ListBean fields plus memberId, postcode and the region ids. */
    static final List<JsonObject> ADDRESSES = new ArrayList<>();

    private AddressApi() {
    }

    static void register(Router r) {
        PROVINCES.addAll(Db.objects(Db.loadObject("regions.json"), "provinces"));
        ADDRESSES.addAll(Db.objects(Db.loadObject("addresses.json"), "addresses"));

        r.on("region/showProvince", AddressApi::showProvince);
        r.on("region/showCity", AddressApi::showCity);
        r.on("region/showArea", AddressApi::showArea);
        r.on("address/addAddress", AddressApi::addAddress);
        r.on("address/getAddressList", AddressApi::addressList);
        r.on("address/delAddress", AddressApi::delAddress);
        r.on("address/getDefaultAddress", AddressApi::defaultAddress);
    }

    // ---- lookups for the other areas ----

    /** The member's address with this id, or the default one when the id is empty; null if none. */
    static JsonObject find(AccountApi.Member m, String addressId) {
        for (JsonObject a : mine(m)) {
            if (addressId.isEmpty() ? HomeApi.num(a, "defaultFlag") == 1 : HomeApi.str(a, "id").equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    static List<JsonObject> mine(AccountApi.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : ADDRESSES) {
            if (HomeApi.str(a, "memberId").equals(m.memberId)) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject child(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (HomeApi.str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** [{id, regionName}] of the given regions. */
    private static String regions(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.str(o, "id"));
            row.addProperty("regionName", HomeApi.str(o, "regionName"));
            out.add(row);
        }
        return Json.ok(out);
    }

    // ---- region picker ----

    /** GET region/showProvince -> [ProvinceListEntity]. */
    static String showProvince(Req q) {
        return regions(PROVINCES);
    }

    /** GET region/showCity?cityId=<provinceId> -> [CityListEntity] (empty for an unknown province). */
    static String showCity(Req q) {
        JsonObject p = child(PROVINCES, q.get("cityId"));
        return regions(p == null ? new ArrayList<>() : Db.objects(p, "cities"));
    }

    /** GET region/showArea?areaId=<cityId> -> [AreaListEntity] (empty for an unknown city). */
    static String showArea(Req q) {
        for (JsonObject p : PROVINCES) {
            JsonObject c = child(Db.objects(p, "cities"), q.get("areaId"));
            if (c != null) {
                return regions(Db.objects(c, "areas"));
            }
        }
        return regions(new ArrayList<>());
    }

    // ---- addresses ----

    /**
     * address/addAddress {phone, isDefault, area, detailAddress, city, postcode, name, access_token,
     * province} (region fields are ids). The first address, or one sent with isDefault "1", becomes
     * the only default.
     */
    static String addAddress(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (q.get("name").trim().isEmpty() || q.get("phone").trim().isEmpty()
                || q.get("detailAddress").trim().isEmpty()) {
            return Json.fail("请填写完整的收货信息");
        }
        JsonObject p = child(PROVINCES, q.get("province"));
        JsonObject c = p == null ? null : child(Db.objects(p, "cities"), q.get("city"));
        JsonObject a = c == null ? null : child(Db.objects(c, "areas"), q.get("area"));
        if (a == null) {
            return Json.fail("请选择所在地区");
        }
        boolean isDefault = q.get("isDefault").equals("1") || mine(m).isEmpty();
        if (isDefault) {
            for (JsonObject old : mine(m)) {
                old.addProperty("defaultFlag", 0);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Db.newId());
        o.addProperty("memberId", m.memberId);
        o.addProperty("name", q.get("name").trim());
        o.addProperty("phone", q.get("phone").trim());
        o.addProperty("postcode", q.get("postcode").trim());
        o.addProperty("provinceId", HomeApi.str(p, "id"));
        o.addProperty("cityId", HomeApi.str(c, "id"));
        o.addProperty("areaId", HomeApi.str(a, "id"));
        o.addProperty("province", HomeApi.str(p, "regionName"));
        o.addProperty("city", HomeApi.str(c, "regionName"));
        o.addProperty("area", HomeApi.str(a, "regionName"));
        o.addProperty("detailAddress", q.get("detailAddress").trim());
        o.addProperty("defaultFlag", isDefault ? 1 : 0);
        ADDRESSES.add(0, o);
        return Json.ok("新增地址成功");
    }

    /** address/getAddressList {access_token, pStart, pCount} -> AddressListEntity {list}, the default first. */
    static String addressList(Req q) {
        AccountApi.Member m = q.member();
        List<JsonObject> rows = new ArrayList<>();
        if (m == null) {
            // The screens parse msg without looking at the status: an empty page, not a text.
            return Json.answer(Json.FAILURE, HomeApi.pageOf(rows, q));
        }
        for (JsonObject a : mine(m)) {
            if (HomeApi.num(a, "defaultFlag") == 1) {
                rows.add(0, a);
            } else {
                rows.add(a);
            }
        }
        return Json.ok(HomeApi.pageOf(rows, q));
    }

    /** address/delAddress {defaultFlag, access_token, addressId}: when the default goes, the newest left takes over. */
    static String delAddress(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        JsonObject a = find(m, q.get("addressId"));
        if (a == null || q.get("addressId").isEmpty()) {
            return Json.fail("地址不存在");
        }
        ADDRESSES.remove(a);
        List<JsonObject> left = mine(m);
        if (HomeApi.num(a, "defaultFlag") == 1 && !left.isEmpty()) {
            left.get(0).addProperty("defaultFlag", 1);
        }
        return Json.ok("删除地址成功");
    }

    /**
     * address/getDefaultAddress {access_token, addressId} -> SelectAddEntity / AdressBean: the address
     * with that id, or the default when the id is empty. None: status "warning" (the screens' "no
     * address"), with the address's fields as empty strings, as the screens read them then.
     */
    static String defaultAddress(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.answer(Json.FAILURE, new JsonObject());
        }
        JsonObject a = find(m, q.get("addressId"));
        if (a == null) {
            a = new JsonObject();
            for (String field : new String[]{"id", "name", "phone", "postcode", "provinceId", "cityId", "areaId",
                    "province", "city", "area", "detailAddress"}) {
                a.addProperty(field, "");
            }
            return Json.answer("warning", a);
        }
        return Json.ok(a);
    }
}
