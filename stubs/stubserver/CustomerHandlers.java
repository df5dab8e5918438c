// Server stand-in: customers (in store, nurse desk, archives, search), their accounts, coupons and consultation sheets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class CustomerHandlers {
    private static final String[] ADDRESS = {"provinceCode", "provinceName", "cityCode", "cityName", "areaCode", "areaName"};

    public static void register() {
        Routes.get("system/custInf/getStaffCustOnSiteList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : storeCustomers(r.storeUuid)) if (c.get("onSite").getAsBoolean()) out.add(basicInfo(c));
            return out;
        });
        Routes.get("system/custInf/getNurseWorkbenchCustList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : storeCustomers(r.storeUuid)) {
                if (Db.str(c, "nurseUuid").equals(Db.str(r.staff, "uuid"))) out.add(basicInfo(c));
            }
            return out;
        });
        Routes.post("system/custInf/cancelNurseWorkbenchCust/*", r -> {
            JsonObject c = customer(r.seg[3]);
            if (!Db.str(c, "nurseUuid").equals(Db.str(r.staff, "uuid"))) throw new Refused(1, "该顾客不在您的护士台");
            c.addProperty("nurseUuid", "");
            return null;
        });
        Routes.post("system/staff/assignCust", r -> {
            JsonObject c = customer(r.s("custUuid"));
            JsonObject nurse = Db.get().one("staff", "uuid", r.s("staffUuid"));
            if (nurse == null || !Db.holds(nurse, "jobTitleUuids", "jt3")) throw new Refused(1, "请选择护士长");
            c.addProperty("nurseUuid", r.s("staffUuid"));
            return null;
        });
        Routes.post("system/custAssign/custCheckOut/*/*", r -> {
            JsonObject c = customer(r.seg[4]);
            if (!c.get("onSite").getAsBoolean() || !Db.str(c, "storeUuid").equals(r.seg[3])) {
                throw new Refused(1, "该顾客不在店内");
            }
            c.addProperty("onSite", false);
            return null;
        });
        Routes.get("system/custInf/getCustInfo/*/*", r -> {
            JsonObject c = customer(r.seg[4]);
            if (!Db.str(c, "supplierCode").equals(r.seg[3])) throw new Refused(1, "顾客不存在");
            return basicInfo(c);
        });
        Routes.post("system/custInf/saveCustomerInfo", r -> {
            JsonObject c = customer(r.s("uuid"));
            if (r.s("name").trim().isEmpty()) throw new Refused(1, "请填写顾客姓名");
            c.addProperty("name", r.s("name").trim());
            if (r.has("birthday")) c.addProperty("birthday", r.s("birthday"));
            if (r.has("provinceCode")) {
                for (String k : ADDRESS) c.addProperty(k, r.s(k));
                c.addProperty("address", r.s("streetName"));
            }
            return null;
        });
        Routes.get("system/app/custInf/appQueryCustomerPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String kw = r.s("nameOrPhone").trim();
            for (JsonObject c : storeCustomers(r.storeUuid)) {
                if (r.has("nameOrPhone") ? matches(c, kw) : memberAttr(c, r.s("memberAttr"))) rows.add(listVo(c));
            }
            rows.sort((a, b) -> Db.str(b, "lastArriveDate").compareTo(Db.str(a, "lastArriveDate")));
            return Paging.page(rows, r);
        });
        Routes.get("system/app/custInf/getStoreCount", r -> String.valueOf(storeCustomers(r.storeUuid).size()));
        Routes.get("system/custInf/getSupplierCust", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Db.get().where("customers", "supplierCode", r.s("supplierCode"))) {
                if (matches(c, r.s("info").trim())) out.add(supplierVo(c));
            }
            return out;
        });
        Routes.get("system/custInf/findStaffCust/*", r -> search(r.storeUuid, r.seg[3]));
        Routes.get("order-server/order/getOrderCustInfoList/*", r -> search(r.storeUuid, r.seg[3]));
        Routes.get("system/supplier/getCustSupplier", r ->
                Db.get().where("supplier", "supplierCode", Db.str(customer(r.s("uuid")), "supplierCode")));

        Routes.get("account-server/account/getAccountList", r -> accounts(r.s("custUuid"), "equity"));
        Routes.get("account-server/account/getCustAccount/*", r -> accounts(r.seg[3], "equity"));
        Routes.get("account-server/account/getCustAccountForApproval/*", r -> accounts(r.seg[3], "equity"));
        Routes.get("account-server/account/queryAppAccountFlowPage", r -> {
            List<JsonObject> rows = new ArrayList<>(Db.get().where("accountFlows", "accountUuid", r.s("accountUuid")));
            rows.sort((a, b) -> Db.str(b, "flowDate").compareTo(Db.str(a, "flowDate")));
            return Paging.page(rows, r);
        });
        Routes.get("account-server/prepaidaccount/getCustAccount/*", r -> {
            List<JsonObject> a = accounts(r.seg[3], "prepaid");
            return a.isEmpty() ? null : a.get(0);
        });
        Routes.get("account-server/prepaidaccount/getPointCardVoByCustuuid", r -> {
            List<JsonObject> a = accounts(r.s("custUuid"), "prepaid");
            if (a.isEmpty()) throw new Refused(1, "该顾客没有点卡账户");
            JsonObject o = new JsonObject();
            o.add("prepaidAccountUuid", a.get(0).get("uuid"));
            o.add("returnablePoint", a.get(0).get("balance"));
            o.add("returnableAccount", a.get(0).get("returnableAmount"));
            return o;
        });

        Routes.get("marketing-server/customerCoupon/getReduceCoupon", r -> {
            return Paging.page(coupons(r.s("customerUuid"), r.s("storeUuid")), r);
        });
        Routes.get("marketing-server/customerCoupon/getReduceCouponNum", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("number", coupons(r.s("custUuid"), r.storeUuid).size());
            return o;
        });

        Routes.get("consultant/consultantSth/getConsultantItemList/*", r -> itemTree(r.seg[3], "", null));
        Routes.get("consultant/consultantSth/getChildItemList/*/*", r -> options(r.seg[4], null));
        Routes.get("consultant/consultantSth/getConsultantSheetList/*/*", r -> sheets(r.seg[4]));
        Routes.get("consultant/consultantSth/queryPage", r -> Paging.page(sheets(r.s("custUuid")), r));
        Routes.get("consultant/consultantSth/getConsultantSheetDetail/*", r -> {
            JsonObject s = Db.get().one("consultSheets", "uuid", r.seg[3]);
            if (s == null) throw new Refused(1, "咨询单不存在");
            JsonObject c = customer(Db.str(s, "custUuid"));
            JsonObject o = new JsonObject();
            o.add("uuid", s.get("uuid"));
            o.add("custUuid", s.get("custUuid"));
            o.add("custName", c.get("name"));
            o.add("seePath", c.get("seePath"));
            o.add("createDate", s.get("createDate"));
            o.add("itemList", itemTree(Db.str(s, "supplierCode"), "", s.getAsJsonArray("itemList")));
            return o;
        });
        Routes.post("consultant/consultantSth/saveConsultantSheet", r -> {
            customer(r.s("customerUuid"));
            JsonArray items = new JsonArray();
            for (JsonElement e : r.has("itemList") ? r.p.getAsJsonArray("itemList") : new JsonArray()) {
                if (!Db.str(e.getAsJsonObject(), "content").trim().isEmpty()) items.add(e);
            }
            JsonObject s = new JsonObject();
            s.addProperty("custUuid", r.s("customerUuid"));
            s.addProperty("supplierCode", r.s("supplierCode"));
            s.addProperty("storeUuid", r.storeUuid);
            s.add("staffUuid", r.staff.get("uuid"));
            s.addProperty("createDate", Db.get().now());
            s.add("itemList", items);
            return Db.str(Db.get().insert("consultSheets", s), "uuid");
        });
    }

    static JsonObject customer(String uuid) throws Refused {
        JsonObject c = Db.get().one("customers", "uuid", uuid);
        if (c == null) throw new Refused(1, "顾客不存在");
        return c;
    }

    static List<JsonObject> storeCustomers(String storeUuid) {
        return Db.get().where("customers", "storeUuid", storeUuid);
    }

    static String staffName(String uuid) {
        JsonObject s = Db.get().one("staff", "uuid", uuid);
        return s == null ? "" : Db.str(s, "name");
    }

    static String storeName(String uuid) {
        JsonObject s = Db.get().one("stores", "uuid", uuid);
        return s == null ? "" : Db.str(s, "name");
    }

    /** A customer as CustomerBasicInfoData (in-store lists, nurse desk, edit form). */
    static JsonObject basicInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uuid", "name", "phone", "seePath", "birthday", "address", "hasOrderUnpaid"}) o.add(k, c.get(k));
        for (String k : ADDRESS) o.add(k, c.get(k));
        o.add("custUuid", c.get("uuid"));
        o.addProperty("storeName", storeName(Db.str(c, "storeUuid")));
        o.addProperty("staffName", staffName(Db.str(c, "adviserUuid")));
        o.addProperty("select", false);
        return o;
    }

    private static JsonObject listVo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("uuid", c.get("uuid"));
        o.add("customerName", c.get("name"));
        o.add("phone", c.get("phone"));
        o.addProperty("phoneEncrypt", Db.str(c, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        o.add("seePath", c.get("seePath"));
        o.add("lastArriveDate", c.get("lastArriveDate"));
        return o;
    }

    private static JsonObject supplierVo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("uuid", c.get("uuid"));
        o.add("custUuid", c.get("uuid"));
        o.add("name", c.get("name"));
        o.add("custName", c.get("name"));
        o.add("phone", c.get("phone"));
        o.add("seePath", c.get("seePath"));
        o.add("storeUuid", c.get("storeUuid"));
        o.addProperty("storeName", storeName(Db.str(c, "storeUuid")));
        return o;
    }

    private static List<JsonObject> search(String storeUuid, String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : storeCustomers(storeUuid)) if (matches(c, kw.trim())) out.add(supplierVo(c));
        return out;
    }

    private static boolean matches(JsonObject c, String kw) {
        return !kw.isEmpty() && (Db.str(c, "name").contains(kw) || Db.str(c, "phone").contains(kw));
    }

    /** Archive tabs: 1 active (came in the last 30 days), 2 birthday this month, 3 M1, 4 M3, 5 M6 (not come for 1/3/6 months). */
    private static boolean memberAttr(JsonObject c, String attr) {
        String today = Db.get().today();
        if (attr.equals("2")) return Db.str(c, "birthday").length() >= 7 && Db.str(c, "birthday").substring(5, 7).equals(today.substring(5, 7));
        long days;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            days = (f.parse(today).getTime() - f.parse(Db.str(c, "lastArriveDate")).getTime()) / 86400000L;
        } catch (ParseException e) {
            return false;
        }
        switch (attr) {
            case "1": return days < 30;
            case "3": return days >= 30 && days < 90;
            case "4": return days >= 90 && days < 180;
            case "5": return days >= 180;
            default: return false;
        }
    }

    private static List<JsonObject> accounts(String custUuid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Db.get().where("accounts", "custUuid", custUuid)) if (Db.str(a, "type").equals(type)) out.add(a);
        return out;
    }

    /** The customer's unused, unexpired coupons of one store. */
    private static List<JsonObject> coupons(String custUuid, String storeUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.get().where("coupons", "customerUuid", custUuid)) {
            boolean usable = !c.get("used").getAsBoolean() && Db.str(c, "end").compareTo(Db.get().today()) >= 0;
            if (usable && Db.str(c, "storeUuid").equals(storeUuid)) out.add(c);
        }
        return out;
    }

    private static List<JsonObject> sheets(String custUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Db.get().where("consultSheets", "custUuid", custUuid)) {
            JsonObject o = new JsonObject();
            o.add("uuid", s.get("uuid"));
            o.add("createDate", s.get("createDate"));
            out.add(o);
        }
        out.sort((a, b) -> Db.str(b, "createDate").compareTo(Db.str(a, "createDate")));
        return out;
    }

    /** The consultation items of a supplier under a parent; with a sheet's answers, each item's content and chosen options filled in. */
    private static JsonArray itemTree(String supplierCode, String parent, JsonArray answers) {
        JsonArray out = new JsonArray();
        for (JsonObject i : Db.get().where("consultItems", "parentUuid", parent)) {
            if (!Db.str(i, "supplierCode").equals(supplierCode)) continue;
            JsonObject o = new JsonObject();
            o.add("uuid", i.get("uuid"));
            o.addProperty("id", "");
            o.add("itemName", i.get("itemName"));
            o.addProperty("name", "");
            o.add("editable", i.get("editable"));
            o.addProperty("canShow", true);
            JsonArray opts = options(Db.str(i, "uuid"), answers);
            StringBuilder content = new StringBuilder();
            for (JsonElement e : answers == null ? new JsonArray() : answers) {
                JsonObject a = e.getAsJsonObject();
                if (Db.str(a, "uuid").equals(Db.str(i, "uuid"))) content.append(Db.str(a, "content"));
            }
            for (JsonElement e : opts) {
                if (e.getAsJsonObject().get("select").getAsBoolean()) {
                    content.append(content.length() > 0 ? "、" : "").append(Db.str(e.getAsJsonObject(), "name"));
                }
            }
            o.addProperty("content", content.toString());
            o.add("mCurrentFunctionLists", opts);
            o.add("childItemList", itemTree(supplierCode, Db.str(i, "uuid"), answers));
            out.add(o);
        }
        return out;
    }

    private static JsonArray options(String itemUuid, JsonArray answers) {
        JsonArray out = new JsonArray();
        for (JsonObject op : Db.get().where("consultOptions", "itemUuid", itemUuid)) {
            JsonObject o = new JsonObject();
            o.add("uuid", op.get("uuid"));
            o.add("name", op.get("name"));
            boolean chosen = false;
            for (JsonElement e : answers == null ? new JsonArray() : answers) {
                chosen |= Db.str(e.getAsJsonObject(), "uuid").equals(Db.str(op, "uuid"));
            }
            o.addProperty("select", chosen);
            out.add(o);
        }
        return out;
    }
}
