// Server stand-in: work-form checks (unchecked counts, forms by type, confirm, refund details) and staff achievement.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.ApprovalHandlers.name;
import static stubserver.ApprovalHandlers.row;
import static stubserver.OperationHandlers.n;
import static stubserver.OperationHandlers.o;

/**
 * Work forms are the store's business records of a day, by type: 0 equity top-up, 1 equity purchase, 2 cash purchase,
 * 3 service write-off, 4 equity refund, 5 operation, 6 point-card purchase, 7 point-card top-up, 8 deposit refund,
 * 9 cash refund, 10 point-card refund (6, 7, 10 counted in points). They are the rows of the workforms table plus
 * those that follow from the other tables: top-ups (accountFlows), paid orders, approved order refunds,
 * ended operation sheets and passed refund approvals.
 */
public final class BillHandlers {
    public static void register() {
        Routes.get("bill/workform/getWorkFormStatistics", r -> {
            List<JsonObject> day = forms(r.storeUuid, r.s("date"));
            JsonArray groups = new JsonArray();
            for (JsonObject g : Db.get().all("workformGroups")) {
                JsonArray tiles = new JsonArray();
                for (JsonElement t : g.getAsJsonArray("types")) {
                    int type = t.getAsInt();
                    BigDecimal sum = BigDecimal.ZERO;
                    int times = 0;
                    int uncheck = 0;
                    for (JsonObject f : day) {
                        if (n(f, "type") != type) continue;
                        sum = sum.add(new BigDecimal(Db.str(f, "amount")));
                        times++;
                        if (n(f, "state") == 0) uncheck++;
                    }
                    tiles.add(o("type", type, "name", typeName(type), "sumAmount", amount(type, sum), "times", times, "uncheckNum", uncheck));
                }
                groups.add(o("workFormSumVoList", tiles));
            }
            return groups;
        });
        Routes.post("bill/workform/getPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : forms(r.storeUuid, r.s("date"))) if (n(f, "type") == r.i("type", -1)) rows.add(f);
            rows.sort((x, y) -> Db.str(y, "createTime").compareTo(Db.str(x, "createTime")));
            return Paging.page(rows, r);
        });
        Routes.get("bill/workform/getUncheckNum", r -> {
            int n = 0;
            for (JsonObject f : forms(r.storeUuid, r.s("date"))) if (n(f, "state") == 0) n++;
            return String.valueOf(n);
        });
        Routes.get("bill/workform/stateAck/*", r -> {
            JsonObject f = form(r.seg[3]);
            if (n(f, "state") == 1) throw new Refused(1, "该工单已核对");
            JsonObject own = Db.get().one("workforms", "uuid", r.seg[3]);
            JsonObject ack = own != null ? own : Db.get().insert("workformChecks", o("uuid", r.seg[3]));
            ack.addProperty("state", 1);
            ack.addProperty("ackStaffUuid", Db.str(r.staff, "uuid"));
            ack.addProperty("ackTime", Db.get().now());
            f.addProperty("state", 1);
            return f;
        });
        Routes.get("bill/workform/getRefundDetail/*", r -> {
            JsonObject f = form(r.seg[3]);
            int type = n(f, "type");
            if (type != 4 && type < 8) throw new Refused(1, "该工单不是退款工单");
            JsonObject c = row("customers", Db.str(f, "customerUuid"));
            JsonArray details = new JsonArray();
            details.add(o("key", "退款金额", "value", amount(type, new BigDecimal(Db.str(f, "amount"))) + (type == 10 ? "点" : "元")));
            details.add(o("key", "退款方式", "value", Db.str(f, "refundTypeName")));
            details.add(o("key", "退款内容", "value", Db.str(f, "content")));
            details.add(o("key", "经办人", "value", Db.str(f, "staffName")));
            return o("customerHead", Db.str(c, "seePath"), "customerName", Db.str(c, "name"), "customerPhone", Db.str(c, "phone"),
                    "refundTime", Db.str(f, "createTime"), "details", details);
        });
        Routes.get("bill/achievement/getAchievement", r -> {
            String month = month(r.s("date"));
            String me = Db.str(r.staff, "uuid");
            JsonArray out = new JsonArray();
            for (JsonElement s : r.staff.getAsJsonArray("storeUuids")) {
                BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
                int operations = 0;
                for (JsonObject f : forms(s.getAsString(), month)) {
                    if (!mine(f, me)) continue;
                    int type = n(f, "type");
                    int kind = type == 0 || type == 7 ? 0 : type == 1 || type == 2 || type == 6 ? 1 : type == 3 || type == 5 ? 2 : 3;
                    sums[kind] = sums[kind].add(new BigDecimal(Db.str(f, "amount")));
                    if (type == 5) operations++;
                }
                JsonArray rows = new JsonArray();
                String[] keys = {"充值业绩", "消费业绩", "消耗业绩", "退款"};
                for (int i = 0; i < 4; i++) rows.add(o("key", keys[i], "value", "¥" + ShopHandlers.money(sums[i])));
                rows.add(o("key", "操作次数", "value", operations + "次"));
                out.add(o("storeName", name("stores", s.getAsString()), "flag", false, "achievements", rows));
            }
            return out;
        });
    }

    /** "2024-3" or "2024-03" as "2024-03". */
    static String month(String m) {
        String[] p = m.trim().split("-");
        return p.length < 2 ? m : p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]);
    }

    static boolean mine(JsonObject f, String staff) {
        if (staff.equals(Db.str(f, "staffUuid"))) return true;
        for (JsonElement e : f.getAsJsonArray("operators")) if (staff.equals(Db.str(e.getAsJsonObject(), "staffUuid"))) return true;
        return false;
    }

    static String typeName(int type) {
        for (JsonObject t : Db.get().all("workformTypes")) if (n(t, "type") == type) return Db.str(t, "name");
        return "";
    }

    /** Points (types 6, 7, 10) and counts as plain numbers, money with two decimals. */
    static String amount(int type, BigDecimal v) {
        return type == 6 || type == 7 || type == 10 ? v.stripTrailingZeros().toPlainString() : ShopHandlers.money(v);
    }

    private static JsonObject form(String uuid) throws Refused {
        for (JsonObject f : forms(null, "")) if (Db.str(f, "uuid").equals(uuid)) return f;
        throw new Refused(1, "工单不存在");
    }

    /** The work forms of a store (null: all) whose time starts with the prefix (a day or a month). */
    static List<JsonObject> forms(String store, String prefix) {
        List<JsonObject> all = new ArrayList<>();
        Set<String> seeded = new HashSet<>();
        for (JsonObject f : Db.get().all("workforms")) {
            all.add(f.deepCopy());
            seeded.add(Db.str(f, "relationUuid"));
        }
        for (JsonObject x : Db.get().all("accountFlows")) {
            JsonObject a = row("accounts", Db.str(x, "accountUuid"));
            if (n(x, "tradeDirection") != 1) continue;
            boolean points = Db.str(a, "type").equals("prepaid");
            JsonObject c = row("customers", Db.str(a, "custUuid"));
            all.add(derived(x, points ? 7 : 0, Db.str(a, "storeUuid"), Db.str(x, "flowDate"), Db.str(c, "uuid"), Db.str(c, "adviserUuid"),
                    Db.str(x, "tradeAmount"), Db.str(a, "cardName") + " " + Db.str(x, "desc") + " " + Db.str(x, "tradeAmount") + (points ? "点" : "元")));
        }
        for (JsonObject x : Db.get().all("orders")) {
            if (Db.str(x, "payTime").isEmpty()) continue;
            int type = n(x, "orderType") == 6 ? 6 : Db.str(x, "payTypeStr").contains("权益金") ? 1 : 2;
            all.add(derived(x, type, Db.str(x, "storeUuid"), Db.str(x, "payTime"), Db.str(x, "custUuid"), Db.str(x, "staffUuid"),
                    Db.str(x, "paymentAmount"), products(x)));
        }
        for (JsonObject x : Db.get().all("refunds")) {
            if (n(x, "state") != 3) continue;
            JsonObject order = row("orders", Db.str(x, "subOrderUuid"));
            int type = n(order, "orderType") == 6 ? 10 : Db.str(order, "payTypeStr").contains("权益金") ? 4 : 9;
            JsonObject f = derived(x, type, Db.str(order, "storeUuid"), Db.str(x, "refundTime"), Db.str(order, "custUuid"),
                    Db.str(x, "applyStaffUuid"), Db.str(x, "refundAmount"), "订单退款：" + products(order));
            f.addProperty("refundTypeName", type == 10 ? "退回点卡" : type == 4 ? "退回权益金" : "原路退回");
            all.add(f);
        }
        for (JsonObject x : Db.get().all("operationSheets")) {
            if (n(x, "state") != 3 && n(x, "state") != 5) continue;
            BigDecimal price = BigDecimal.ZERO;
            for (JsonObject i : OperationHandlers.items(Db.str(x, "customerUuid"), null)) {
                if (Db.str(i, "serverUuid").equals(Db.str(x, "serverUuid"))) price = new BigDecimal(Db.str(i, "unitPrice"));
            }
            JsonArray subs = x.getAsJsonArray("subServerList");
            String show = name("serves", Db.str(x, "serverUuid"));
            JsonObject f = derived(x, 5, Db.str(x, "storeUuid"), Db.str(x, "endTime"), Db.str(x, "customerUuid"), Db.str(x, "counselorUuid"),
                    ShopHandlers.money(price.multiply(new BigDecimal(Math.max(1, n(x, "consumeNum"))))), show);
            f.addProperty("serverUuid", Db.str(x, "serverUuid"));
            f.addProperty("serverName", show);
            f.addProperty("serverNameShow", show);
            f.addProperty("subServerUuid", subs.size() > 0 ? Db.str(subs.get(0).getAsJsonObject(), "subServerUuid") : "");
            f.add("operators", x.getAsJsonArray("operators").deepCopy());
            all.add(f);
        }
        for (JsonObject x : Db.get().all("approvals")) {
            int kind = n(x, "type");
            if (n(x, "state") != 1 || kind != 3 && kind != 4 && kind != 8) continue;
            int type = kind == 4 ? 8 : kind == 8 ? 10 : n(x, "payType") == 2 ? 4 : 9;
            String time = Db.str(x, "updateTime");
            JsonObject f = derived(x, type, Db.str(x, "storeUuid"), time, Db.str(x, "customerUuid"), Db.str(x, "applyUuid"),
                    type == 10 ? Db.str(x, "returnablePoint") : Db.str(x, "payAmount"), "审批退款：" + Db.str(x, "applyReason"));
            f.addProperty("refundTypeName", type == 4 ? "退回权益金" : type == 10 ? "退回点卡" : "现金");
            all.add(f);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all) {
            if (!Db.str(f, "uuid").startsWith("wf-") || !seeded.contains(Db.str(f, "relationUuid"))) {
                if ((store == null || store.equals(Db.str(f, "storeUuid"))) && Db.str(f, "createTime").startsWith(prefix)) out.add(view(f));
            }
        }
        return out;
    }

    private static String products(JsonObject order) {
        List<String> names = new ArrayList<>();
        if (order.has("products")) {
            for (JsonElement e : order.getAsJsonArray("products")) names.add(Db.str(e.getAsJsonObject(), "productName") + "×" + n(e.getAsJsonObject(), "num"));
        }
        return String.join("、", names);
    }

    private static JsonObject derived(JsonObject src, int type, String store, String time, String cust, String staff, String amount, String content) {
        String uuid = "wf-" + type + "-" + Db.str(src, "uuid");
        JsonObject ack = Db.get().one("workformChecks", "uuid", uuid);
        return o("uuid", uuid, "type", type, "storeUuid", store, "createTime", time, "customerUuid", cust, "staffUuid", staff,
                "amount", amount.isEmpty() ? "0" : amount, "content", content, "relationUuid", Db.str(src, "uuid"),
                "state", ack == null ? 0 : 1, "operators", new JsonArray());
    }

    /** Adds what the list shows: customer head and name, staff and operator names. */
    private static JsonObject view(JsonObject f) {
        JsonObject c = row("customers", Db.str(f, "customerUuid"));
        f.addProperty("customerName", Db.str(c, "name"));
        f.addProperty("customerHead", Db.str(c, "seePath"));
        f.addProperty("staffName", name("staff", Db.str(f, "staffUuid")));
        if (!f.has("operators")) f.add("operators", new JsonArray());
        for (JsonElement e : f.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            if (!op.has("staffName")) op.addProperty("staffName", name("staff", Db.str(op, "staffUuid")));
            if (!op.has("jobTitleName")) op.addProperty("jobTitleName", name("jobTitles", Db.str(op, "jobTitleUuid")));
        }
        for (String k : new String[]{"serverUuid", "serverName", "serverNameShow", "subServerUuid", "refundTypeName", "relationUuid"}) {
            if (!f.has(k)) f.addProperty(k, "");
        }
        return f;
    }
}
