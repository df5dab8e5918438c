// Server stand-in: services and their steps, customers' service items and records, set-up (配台) and operation sheets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class OperationHandlers {
    /** Sheet states: 1 to do, 2 in progress, 3 ended (parameters to fill), 4 aborted, 5 complete, 6 cancelled. */
    public static void register() {
        Routes.get("operation-server/custServer/getCustServerItemDetail/*", r -> {
            JsonArray support = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonObject i : items(r.seg[3], null)) {
                if (n(i, "residualSum") <= 0) continue;
                (Db.holds(serve(i), "storeUuids", r.storeUuid) ? support : other).add(itemView(i));
            }
            return o("supportList", support, "notSupportList", other);
        });
        Routes.get("operation-server/custServer/getCustServerItemList/*/*", r -> itemViews(r.seg[4], r.seg[3], true));
        Routes.get("operation-server/custServer/getApprovalCustServerItemList/*/*", r -> itemViews(r.seg[4], r.seg[3], true));
        Routes.get("operation-server/custServer/getCustServerItemListCopy/*/*", r -> itemViews(r.seg[4], r.seg[3], false));
        Routes.get("operation-server/custServer/getAppCustServerItemVoList/*/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : items(r.seg[3], null)) {
                boolean opened = i.has("opened") && i.get("opened").getAsBoolean();
                if (n(i, "residualSum") > 0 && opened == r.seg[4].equals("0")) out.add(itemView(i));
            }
            return out;
        });
        Routes.get("operation-server/custServer/getCustServerItemVoList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : items(r.s("custUuid"), null)) {
                if (n(serve(i), "specType") != r.i("type", 1)) continue;
                out.add(o("custServerItemUuid", Db.str(i, "uuid"), "serverUuid", Db.str(i, "serverUuid"),
                        "serverName", serveName(i), "num", n(i, "residualSum"), "expireDateBefore", Db.str(i, "expireDateBefore"),
                        "specTypeName", Db.str(serve(i), "specTypeName"),
                        "content", n(serve(i), "specType") == 2 ? "有效期内不限次数" : "剩余" + n(i, "residualSum") + "次"));
            }
            return out;
        });
        Routes.get("operation-server/custServer/getMaxRefundableAmount/*/*", r -> {
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (JsonObject i : items(r.seg[3], null)) {
                if (Db.str(i, "serverUuid").equals(r.seg[4])) {
                    sum = sum.add(new java.math.BigDecimal(Db.str(i, "unitPrice")).multiply(new java.math.BigDecimal(n(i, "residualSum"))));
                }
            }
            return ShopHandlers.money(sum);
        });
        Routes.get("operation-server/custServer/querCustServerItemRecordPage", r -> Paging.page(records(r, 0), r));
        Routes.get("operation-server/custServer/querCustServerItemRecordActionPage", r -> Paging.page(records(r, 1), r));
        Routes.get("operation-server/custServer/querCustServerItemRecordUsePage", r -> Paging.page(records(r, 2), r));

        Routes.get("goods/serve/getServeBysupplierCode/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Db.get().where("serves", "supplierCode", r.seg[3])) {
                out.add(o("uuid", Db.str(s, "uuid"), "serverUuid", Db.str(s, "uuid"), "name", Db.str(s, "name"),
                        "serverName", Db.str(s, "name"), "seePath", Db.str(s, "seePath"), "specType", n(s, "specType"),
                        "specTypeName", Db.str(s, "specTypeName"), "unitType", n(s, "unitType"), "residualSum", 0));
            }
            return out;
        });
        Routes.get("goods/serve/getCustServerJobTitleList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject s = Db.get().one("serves", "uuid", r.seg[3]);
            if (s != null) {
                for (JsonElement e : s.getAsJsonArray("jobTitles")) {
                    JsonObject j = e.getAsJsonObject();
                    out.add(o("uuid", Db.str(j, "uuid"), "jobTitleUuid", Db.str(j, "jobTitleUuid"),
                            "jobTitleName", Db.str(Db.get().one("jobTitles", "uuid", Db.str(j, "jobTitleUuid")), "name"),
                            "flag", 0, "staffUuid", "", "staffName", "", "seePath", "", "isChange", false));
                }
            }
            return out;
        });
        Routes.get("goods/serve/getStoreServerSecondDetail/*", r -> {
            JsonArray support = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonObject s : subServers(r.seg[3])) (Db.holds(s, "storeUuids", r.storeUuid) ? support : other).add(subView(s));
            return o("supportList", support, "notSupportList", other);
        });
        Routes.get("goods/serve/getServerSecondList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : subServers(r.seg[3])) if (Db.holds(s, "storeUuids", r.storeUuid)) out.add(subView(s));
            return out;
        });
        Routes.get("goods/serve/getServerSecondListNoSupport/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : subServers(r.seg[3])) if (!Db.holds(s, "storeUuids", r.storeUuid)) out.add(subView(s));
            return out;
        });
        Routes.get("goods/serve/getServeResource/*", r -> {
            JsonArray instruments = new JsonArray();
            JsonArray products = new JsonArray();
            for (String id : r.seg[3].split(",")) {
                JsonObject s = Db.get().one("subServers", "uuid", id);
                if (s == null) throw new Refused(1, "服务项目不存在");
                for (JsonElement e : s.getAsJsonArray("instruments")) instruments.add(resource(e.getAsJsonObject(), ""));
                for (JsonElement e : s.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    products.add(resource(p, Db.str(p, "count") + Db.str(p, "unit")));
                }
            }
            return o("instrumnetList", instruments, "productList", products);
        });
        Routes.get("goods/serve/getOperationUnitList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : units(r.seg[3])) {
                out.add(o("uuid", Db.str(u, "uuid"), "name", Db.str(u, "name"), "originalName", Db.str(u, "name"),
                        "skip", n(u, "skip"), "select", false, "timeStr", n(u, "costTime") + "分钟"));
            }
            return out;
        });
        Routes.get("goods/serve/getAddList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Db.get().all("goods")) {
                boolean any = false;
                for (String id : r.seg[3].split(",")) any |= Db.holds(g, "subServerUuids", id);
                if (any) {
                    out.add(o("uuid", Db.str(g, "uuid"), "name", Db.str(g, "name"), "price", Db.str(g, "sellPrice"), "unit", Db.str(g, "unit")));
                }
            }
            return out;
        });

        Routes.post("operation-server/operation/saveOperationSheetCopy", r -> saveSheet(r));
        Routes.get("operation-server/operation/getUndisposedList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : sheets(r.storeUuid)) if (n(s, "state") == 1 && involves(s, r.seg[3])) out.add(pending(s));
            return out;
        });
        Routes.post("operation-server/operation/cancelOperationSheet", r -> {
            JsonObject s = sheet(r.s("uuid"));
            if (n(s, "state") != 1) throw new Refused(1, "操作已开始，不能取消");
            s.addProperty("state", 6);
            return null;
        });
        Routes.post("operation-server/operation/beginOperationSheetCopy", r -> {
            JsonObject s = toBegin(r.s("operationSheetUuid"), r);
            List<String> skipped = new ArrayList<>();
            if (r.has("subServerList")) {
                for (JsonElement e : r.p.getAsJsonArray("subServerList")) strings(e.getAsJsonObject().get("detailUuidList"), skipped);
            }
            strings(r.p.get("detailUuidList"), skipped);
            for (JsonElement e : s.getAsJsonArray("units")) {
                JsonObject u = e.getAsJsonObject();
                u.addProperty("ifSkip", skipped.contains(Db.str(u, "templateUuid")) ? 1 : 0);
            }
            List<String> helpers = new ArrayList<>();
            if (r.has("staffInStoreVoList")) {
                for (JsonElement e : r.p.getAsJsonArray("staffInStoreVoList")) helpers.add(Db.str(e.getAsJsonObject(), "name"));
            }
            s.addProperty("cooperationer", String.join("、", helpers));
            s.add("instrumentList", r.p.get("instrumentList"));
            s.add("productList", r.p.get("productList"));
            return null;
        });
        Routes.post("operation-server/operation/beginOperationSheet/*", r -> {
            toBegin(r.seg[3], r);
            return null;
        });
        Routes.get("operation-server/operation/getOperationListing/*", r -> operationData(sheet(r.seg[3])));
        Routes.get("operation-server/operation/getAppOperationSheetDetailVo/*", r -> operationData(sheet(r.seg[3])));
        Routes.get("operation-server/operation/getOperationSheetDetailByOperationSheetUuid/*", r -> unitViews(sheet(r.seg[3]), null));
        Routes.post("operation-server/operation/updateOperationSheetDetailFinish/*", r -> {
            for (JsonObject s : allSheets()) {
                for (JsonElement e : s.getAsJsonArray("units")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!Db.str(u, "unitUuid").equals(r.seg[3])) continue;
                    if (n(s, "state") != 2) throw new Refused(1, "操作单不在进行中");
                    u.addProperty("mystate", 2);
                    u.addProperty("operationTime", Db.get().now());
                    return null;
                }
            }
            throw new Refused(1, "操作步骤不存在");
        });
        Routes.post("operation-server/operation/doneOperationSheet", r -> {
            JsonObject s = sheet(r.s("operationSheetUuid"));
            if (n(s, "state") != 2) throw new Refused(1, "操作单不在进行中");
            s.addProperty("state", 3);
            s.addProperty("endTime", Db.get().now());
            consume(s);
            return null;
        });
        Routes.post("operation-server/operation/abortOperationSheet", r -> {
            JsonObject s = sheet(r.s("uuid"));
            if (n(s, "state") > 2) throw new Refused(1, "操作单已结束");
            if (r.s("abortReason").trim().isEmpty()) throw new Refused(1, "请填写中止原因");
            s.addProperty("state", 4);
            s.addProperty("stopReason", r.s("abortReason"));
            s.addProperty("endTime", Db.get().now());
            return null;
        });
        Routes.post("operation-server/operation/saveComparePhoto", r -> {
            JsonObject s = sheet(r.s("operationSheetUuid"));
            for (String k : new String[]{"comparePhotoBefore", "comparePhotoLater"}) if (r.has(k)) s.addProperty(k, r.s(k));
            return null;
        });
        Routes.post("operation-server/operation/updateOperationParam/*", r -> {
            JsonObject s = sheet(r.seg[3]);
            if (n(s, "state") != 3 && n(s, "state") != 5) throw new Refused(1, "操作未结束，不能填写参数");
            List<JsonObject> params = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("consumables")) addParams(e, params);
            for (JsonElement u : s.getAsJsonArray("units")) for (JsonElement e : u.getAsJsonObject().getAsJsonArray("itemList")) addParams(e, params);
            if (r.has("operationParamList")) {
                for (JsonElement e : r.p.getAsJsonArray("operationParamList")) {
                    JsonObject in = e.getAsJsonObject();
                    for (JsonObject p : params) {
                        if (Db.str(p, "uuid").equals(Db.str(in, "operationParamUuid")) && in.has("paramValue") && !in.get("paramValue").isJsonNull()) {
                            p.add("paramValue", in.get("paramValue"));
                            p.addProperty("intParamValue", in.get("paramValue").getAsBigDecimal().intValue());
                        }
                    }
                }
            }
            s.addProperty("state", 5);
            return null;
        });
        Routes.get("operation-server/operation/getUnfinishdOperationSheetUuid/*", r -> {
            for (JsonObject s : sheets(r.storeUuid)) {
                int st = n(s, "state");
                if ((st == 2 || st == 3) && Db.str(s, "startStaffUuid").equals(r.seg[3])) {
                    JsonObject c = cust(Db.str(s, "customerUuid"));
                    return o("ifComplete", st == 3 ? 1 : 0, "operationSheetUuid", Db.str(s, "uuid"),
                            "custUuid", Db.str(s, "customerUuid"), "customerName", Db.str(c, "name"), "sex", Db.str(c, "sex"),
                            "phone", Db.str(c, "phone"), "seePath", Db.str(c, "seePath"), "serverItemUuid", Db.str(s, "serverUuid"),
                            "serverItemName", serveName(s), "state", st);
                }
            }
            return null;
        });
        Routes.get("operation-server/operation/getOperationSheetPrepare/*", r -> {
            JsonObject s = sheet(r.seg[3]);
            JsonArray instruments = new JsonArray();
            JsonArray products = new JsonArray();
            for (JsonObject sub : sheetSubs(s)) {
                for (JsonElement e : sub.getAsJsonArray("instruments")) {
                    instruments.add(o("name", Db.str(e.getAsJsonObject(), "name"), "count", 1, "num", 1, "unit", "台"));
                }
                for (JsonElement e : sub.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    products.add(o("name", Db.str(p, "name"), "count", p.get("count"), "num", p.get("count"), "unit", Db.str(p, "unit")));
                }
            }
            return o("prepareTypeList", AppointmentHandlers.list(o("typeName", "仪器准备", "isSelect", false, "prepareList", instruments),
                    o("typeName", "产品准备", "isSelect", false, "prepareList", products)));
        });
        Routes.get("operation-server/operation/getAppOperationSheetDetail/*", r -> sheetDetail(sheet(r.seg[3])));
        Routes.get("operation-server/operation/getOperationSheetDetailPCVoByOperationSheetUuid/*", r -> sheetDetail(sheet(r.seg[3])));
        Routes.get("operation-server/operation/queryOperationSheetPageVersion2", r -> {
            List<JsonObject> rows = Db.get().where("operationSheets", "customerUuid", r.s("custUuid"));
            rows.sort(Comparator.comparing((JsonObject s) -> Db.str(s, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : rows) {
                out.add(o("uuid", Db.str(s, "uuid"), "state", n(s, "state"), "serverNameShow", nameShow(s),
                        "counselorName", Db.str(s, "counselorName"), "operator", operators(s),
                        "cooperationer", Db.str(s, "cooperationer"), "createTime", Db.str(s, "createTime")));
            }
            return Paging.page(out, r);
        });
        Routes.get("operation-server/operation/queryOperationPlanPage", r -> {
            List<JsonObject> rows = Db.get().where("operationPlans", "custUuid", r.s("custUuid"));
            rows.sort(Comparator.comparing(p -> Db.str(p, "planDate")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rows) {
                JsonObject s = Db.get().one("serves", "uuid", Db.str(p, "serverUuid"));
                JsonObject v = p.deepCopy();
                v.addProperty("serverName", Db.str(s, "name"));
                v.addProperty("seePath", Db.str(s, "seePath"));
                v.addProperty("supplierCode", Db.str(s, "supplierCode"));
                v.addProperty("supplierName", Db.str(Db.get().one("supplier", "supplierCode", Db.str(s, "supplierCode")), "name"));
                out.add(v);
            }
            return Paging.page(out, r);
        });
    }

    // ---- shared helpers (used by the other groups of this stand-in too) ----

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static int n(JsonObject row, String field) {
        try {
            return Integer.parseInt(Db.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject cust(String uuid) {
        JsonObject c = Db.get().one("customers", "uuid", uuid);
        return c == null ? new JsonObject() : c;
    }

    /** A customer's service items, of one supplier when given. */
    static List<JsonObject> items(String custUuid, String supplierCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : Db.get().where("custServerItems", "customerUuid", custUuid)) {
            if (supplierCode == null || Db.str(serve(i), "supplierCode").equals(supplierCode)) out.add(i);
        }
        return out;
    }

    static JsonObject serve(JsonObject row) {
        JsonObject s = Db.get().one("serves", "uuid", Db.str(row, "serverUuid"));
        return s == null ? new JsonObject() : s;
    }

    static String serveName(JsonObject row) {
        return Db.str(serve(row), "name");
    }

    // ---- service items ----

    private static List<JsonObject> itemViews(String cust, String supplier, boolean usable) {
        List<JsonObject> out = new ArrayList<>();
        String today = Db.get().today();
        for (JsonObject i : items(cust, supplier)) {
            boolean ok = n(i, "residualSum") > 0 && Db.str(i, "expireDateBefore").compareTo(today) >= 0;
            if (ok == usable) out.add(itemView(i));
        }
        return out;
    }

    private static JsonObject itemView(JsonObject i) {
        JsonObject s = serve(i);
        return o("uuid", Db.str(i, "uuid"), "custServerItemUuid", Db.str(i, "uuid"), "serverUuid", Db.str(i, "serverUuid"),
                "serverName", Db.str(s, "name"), "name", Db.str(s, "name"), "seePath", Db.str(s, "seePath"),
                "residualSum", n(i, "residualSum"), "specType", n(s, "specType"), "specTypeName", Db.str(s, "specTypeName"),
                "unitType", n(s, "unitType"), "expireDateBefore", Db.str(i, "expireDateBefore"), "flag", 0,
                "isChange", false, "costPrice", 0, "times", n(i, "totalSum"), "typeName", Db.str(s, "specTypeName"));
    }

    /** Records of a customer (and service): kind 0 all, 1 those of period cards, 2 consumption. */
    private static List<JsonObject> records(Req r, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Db.get().where("custServerRecords", "custUuid", r.s("custUuid"))) {
            if (!r.s("serverUuid").isEmpty() && !Db.str(x, "serverUuid").equals(r.s("serverUuid"))) continue;
            if (kind == 1 && n(serve(x), "specType") != 2 || kind == 2 && n(x, "recordType") != 2) continue;
            JsonObject v = x.deepCopy();
            v.addProperty("storeName", Db.str(Db.get().one("stores", "uuid", Db.str(x, "storeUuid")), "name"));
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject x) -> Db.str(x, "createDate")).reversed());
        return out;
    }

    // ---- services ----

    private static List<JsonObject> subServers(String serverUuid) {
        return Db.get().where("subServers", "serverUuid", serverUuid);
    }

    private static JsonObject subView(JsonObject s) {
        return o("uuid", Db.str(s, "uuid"), "id", Db.str(s, "uuid"), "name", Db.str(s, "name"), "title", Db.str(s, "name"),
                "subServerUuid", Db.str(s, "uuid"), "subServerName", Db.str(s, "name"), "price", Db.str(s, "price"),
                "seePath", Db.str(s, "seePath"), "moreNum", s.has("moreNum") && s.get("moreNum").getAsBoolean(),
                "num", 0, "consumeNum", 0, "select", false);
    }

    private static List<JsonObject> units(String subServerUuid) {
        List<JsonObject> rows = Db.get().where("operationUnits", "subServerUuid", subServerUuid);
        rows.sort(Comparator.comparing(u -> n(u, "sort")));
        return rows;
    }

    private static JsonObject resource(JsonObject x, String timeStr) {
        return o("uuid", Db.str(x, "uuid"), "name", Db.str(x, "name"), "originalName", Db.str(x, "name"), "skip", 1,
                "select", false, "timeStr", timeStr);
    }

    // ---- operation sheets ----

    private static List<JsonObject> sheets(String storeUuid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : allSheets()) if (Db.str(s, "storeUuid").equals(storeUuid)) rows.add(s);
        rows.sort(Comparator.comparing(s -> Db.str(s, "createTime")));
        return rows;
    }

    private static JsonObject sheet(String uuid) throws Refused {
        JsonObject s = Db.get().one("operationSheets", "uuid", uuid);
        if (s == null) throw new Refused(1, "操作单不存在");
        return build(s);
    }

    private static boolean involves(JsonObject s, String staffUuid) {
        if (Db.str(s, "counselorUuid").equals(staffUuid)) return true;
        for (JsonElement e : s.getAsJsonArray("operators")) if (Db.str(e.getAsJsonObject(), "staffUuid").equals(staffUuid)) return true;
        return false;
    }

    private static String operators(JsonObject s) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("operators")) names.add(Db.str(e.getAsJsonObject(), "staffName"));
        return String.join("、", names);
    }

    private static List<JsonObject> sheetSubs(JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("subServerList")) {
            JsonObject sub = Db.get().one("subServers", "uuid", Db.str(e.getAsJsonObject(), "subServerUuid"));
            if (sub != null) out.add(sub);
        }
        return out;
    }

    private static String nameShow(JsonObject s) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("subServerList")) names.add(Db.str(e.getAsJsonObject(), "subServerName"));
        return serveName(s) + (names.isEmpty() ? "" : "（" + String.join("、", names) + "）");
    }

    private static Object saveSheet(Req r) throws Refused {
        JsonObject c = Db.get().one("customers", "uuid", r.s("customerUuid"));
        if (c == null) throw new Refused(1, "请选择顾客");
        JsonObject serve = Db.get().one("serves", "uuid", r.s("serverUuid"));
        if (serve == null) throw new Refused(1, "请选择项目");
        if (r.s("roomUuid").isEmpty()) throw new Refused(1, "请选择房间");
        int num = Math.max(1, r.i("consumeNum", 1));
        int left = 0;
        for (JsonObject i : items(r.s("customerUuid"), null)) if (Db.str(i, "serverUuid").equals(r.s("serverUuid"))) left += n(i, "residualSum");
        for (JsonObject s : Db.get().where("operationSheets", "customerUuid", r.s("customerUuid"))) {
            if (n(s, "state") <= 2 && Db.str(s, "serverUuid").equals(r.s("serverUuid"))) left -= n(s, "consumeNum");
        }
        if (left < num) throw new Refused(1, "余项不足");
        JsonArray subs = new JsonArray();
        if (r.has("subServerList")) {
            for (JsonElement e : r.p.getAsJsonArray("subServerList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject sub = Db.get().one("subServers", "uuid", Db.str(in, "subServerUuid"));
                if (sub == null) throw new Refused(1, "服务项目不存在");
                subs.add(o("subServerUuid", Db.str(sub, "uuid"), "subServerName", Db.str(sub, "name"),
                        "consumeNum", Math.max(1, n(in, "consumeNum")), "detailUuidList", new JsonArray()));
            }
        } else {
            for (JsonObject sub : subServers(r.s("serverUuid"))) {
                if (Db.holds(sub, "storeUuids", r.s("storeUuid"))) {
                    subs.add(o("subServerUuid", Db.str(sub, "uuid"), "subServerName", Db.str(sub, "name"),
                            "consumeNum", 1, "detailUuidList", new JsonArray()));
                }
            }
        }
        if (subs.size() == 0) throw new Refused(1, "请选择项目");
        JsonArray operators = new JsonArray();
        if (r.has("operatorVOList")) {
            for (JsonElement e : r.p.getAsJsonArray("operatorVOList")) {
                JsonObject op = e.getAsJsonObject();
                if (Db.get().one("staff", "uuid", Db.str(op, "staffUuid")) == null) throw new Refused(1, "请选择" + Db.str(op, "jobTitleName"));
                operators.add(op);
            }
        }
        JsonObject s = o("customerUuid", r.s("customerUuid"), "storeUuid", r.s("storeUuid").isEmpty() ? r.storeUuid : r.s("storeUuid"),
                "serverUuid", r.s("serverUuid"), "counselorUuid", r.s("counselorUuid"), "counselorName", r.s("counselorName"),
                "roomUuid", r.s("roomUuid"), "roomName", r.s("roomName"), "consumeNum", num, "state", 1,
                "createTime", Db.get().now(), "operators", operators, "subServerList", subs, "cooperationer", "");
        s.addProperty("uuid", Db.get().newId());
        return build(Db.get().insert("operationSheets", s)).get("uuid").getAsString();
    }

    /** Gives a sheet its own copy of the steps and consumables of its sub-services (seeded sheets get them when first read). */
    private static JsonObject build(JsonObject s) {
        if (s.has("units")) return s;
        JsonArray units = new JsonArray();
        JsonArray consumables = new JsonArray();
        for (JsonObject sub : sheetSubs(s)) {
            for (JsonObject u : units(Db.str(sub, "uuid"))) {
                JsonObject x = o("unitUuid", Db.get().newId(), "templateUuid", Db.str(u, "uuid"), "operationSheetUuid", Db.str(s, "uuid"),
                        "subServerUuid", Db.str(sub, "uuid"), "subServerName", Db.str(sub, "name"), "unitName", Db.str(u, "name"),
                        "costTime", n(u, "costTime"), "ifSkip", 0, "mystate", n(s, "state") == 5 ? 2 : 0, "state", 0, "select", false,
                        "operationTime", "", "itemList", withIds(u.getAsJsonArray("itemList")));
                units.add(x);
            }
            for (JsonElement e : withIds(sub.getAsJsonArray("consumables"))) consumables.add(e);
        }
        s.add("units", units);
        s.add("consumables", consumables);
        return s;
    }

    private static List<JsonObject> allSheets() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Db.get().all("operationSheets")) out.add(build(s));
        return out;
    }

    /** A copy of items whose params get their own uuids (one set per sheet). */
    private static JsonArray withIds(JsonArray items) {
        JsonArray out = items == null ? new JsonArray() : items.deepCopy();
        for (JsonElement e : out) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("paramList")) {
                JsonObject x = p.getAsJsonObject();
                x.addProperty("uuid", Db.get().newId());
                x.addProperty("intParamValue", x.get("paramValue").getAsBigDecimal().intValue());
            }
        }
        return out;
    }

    private static void addParams(JsonElement item, List<JsonObject> out) {
        for (JsonElement p : item.getAsJsonObject().getAsJsonArray("paramList")) out.add(p.getAsJsonObject());
    }

    private static void strings(JsonElement e, List<String> out) {
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
    }

    private static JsonObject toBegin(String uuid, Req r) throws Refused {
        JsonObject s = sheet(uuid);
        if (n(s, "state") != 1) throw new Refused(1, n(s, "state") == 6 ? "操作单已取消" : "操作单已开始");
        s.addProperty("state", 2);
        s.addProperty("startTime", Db.get().now());
        s.addProperty("startStaffUuid", Db.str(r.staff, "uuid"));
        return s;
    }

    /** Ending an operation uses up the customer's items of the service and records it. */
    private static void consume(JsonObject s) {
        int left = n(s, "consumeNum");
        for (JsonObject i : items(Db.str(s, "customerUuid"), null)) {
            if (left == 0 || !Db.str(i, "serverUuid").equals(Db.str(s, "serverUuid"))) continue;
            int take = Math.min(left, n(i, "residualSum"));
            i.addProperty("residualSum", n(i, "residualSum") - take);
            i.addProperty("opened", true);
            left -= take;
        }
        Db.get().insert("custServerRecords", o("custUuid", Db.str(s, "customerUuid"), "serverUuid", Db.str(s, "serverUuid"),
                "storeUuid", Db.str(s, "storeUuid"), "recordType", 2, "recordTypeStr", "操作消耗",
                "singleSum", n(s, "consumeNum"), "createDate", Db.get().now()));
    }

    private static JsonObject pending(JsonObject s) {
        JsonObject c = cust(Db.str(s, "customerUuid"));
        JsonObject first = s.getAsJsonArray("subServerList").get(0).getAsJsonObject();
        JsonObject op = s.getAsJsonArray("operators").size() > 0 ? s.getAsJsonArray("operators").get(0).getAsJsonObject() : new JsonObject();
        return o("uuid", Db.str(s, "uuid"), "custUuid", Db.str(s, "customerUuid"), "customerName", Db.str(c, "name"),
                "name", Db.str(c, "name"), "phone", Db.str(c, "phone"), "seePath", Db.str(c, "seePath"),
                "serverItemUuid", Db.str(s, "serverUuid"), "serverItemName", serveName(s), "serverNameJoin", nameShow(s),
                "serverNameShow", nameShow(s), "counselorName", Db.str(s, "counselorName"), "assignUserName", Db.str(s, "counselorName"),
                "roomName", Db.str(s, "roomName"), "staffUuid", Db.str(op, "staffUuid"), "staffName", Db.str(op, "staffName"),
                "subServerList", s.get("subServerList"), "subServerUuid", Db.str(first, "subServerUuid"),
                "subServerName", Db.str(first, "subServerName"), "state", n(s, "state"), "select", false);
    }

    /** The sheet's steps, all of them or those of one sub-service. */
    private static List<JsonObject> unitViews(JsonObject s, String subServerUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            if (subServerUuid == null || Db.str(u, "subServerUuid").equals(subServerUuid)) out.add(u);
        }
        return out;
    }

    private static JsonObject operationData(JsonObject s) {
        JsonObject c = cust(Db.str(s, "customerUuid"));
        JsonArray details = new JsonArray();
        int steps = 0;
        int minutes = 0;
        for (JsonElement e : s.getAsJsonArray("subServerList")) {
            JsonObject sub = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            int time = 0;
            for (JsonObject u : unitViews(s, Db.str(sub, "subServerUuid"))) {
                list.add(u);
                if (n(u, "ifSkip") == 0) {
                    time += n(u, "costTime");
                    steps++;
                }
            }
            minutes += time;
            details.add(o("costTime", time, "step", list.size(), "subServerUuid", Db.str(sub, "subServerUuid"),
                    "subServerName", Db.str(sub, "subServerName"), "unitList", list));
        }
        JsonArray subs = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("subServerList")) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonObject u : unitViews(s, Db.str(sub, "subServerUuid"))) ids.add(Db.str(u, "unitUuid"));
            sub.add("detailUuidList", ids);
            subs.add(sub);
        }
        JsonObject first = subs.get(0).getAsJsonObject();
        JsonArray all = new JsonArray();
        for (JsonObject u : unitViews(s, null)) all.add(u);
        return o("serverNameShow", nameShow(s), "subServerUuid", Db.str(first, "subServerUuid"),
                "subServerName", Db.str(first, "subServerName"), "sumOfStep", String.valueOf(steps), "sumOfTime", String.valueOf(minutes),
                "serverItemUuid", Db.str(s, "serverUuid"), "serverItemName", serveName(s), "custUuid", Db.str(s, "customerUuid"),
                "customerName", Db.str(c, "name"), "sex", Db.str(c, "sex"), "phone", Db.str(c, "phone"), "seePath", Db.str(c, "seePath"),
                "unitDetailList", details, "consumableList", s.get("consumables"), "subServerList", subs, "unitList", all);
    }

    private static JsonObject sheetDetail(JsonObject s) {
        JsonObject d = operationData(s);
        JsonArray prepare = new JsonArray();
        for (JsonObject sub : sheetSubs(s)) {
            for (JsonElement e : sub.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                prepare.add(o("name", Db.str(p, "name"), "count", p.get("count"), "unit", Db.str(p, "unit")));
            }
        }
        JsonArray flat = new JsonArray();
        for (JsonObject u : unitViews(s, null)) flat.add(o("ifSkip", n(u, "ifSkip"), "unitName", Db.str(u, "unitName")));
        d.addProperty("operationSheetUuid", Db.str(s, "uuid"));
        d.addProperty("startTime", s.has("startTime") ? Db.str(s, "startTime") : null);
        d.addProperty("operationTime", Db.str(s, s.has("startTime") ? "startTime" : "createTime"));
        d.add("paramList", s.get("consumables"));
        d.add("prepareList", prepare);
        d.add("operationSheetUnitVOList", flat);
        d.add("operationStateDetail", o("state", n(s, "state"), "stopReason", Db.str(s, "stopReason")));
        return d;
    }
}
