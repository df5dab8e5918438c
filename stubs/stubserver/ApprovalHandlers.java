// Server stand-in: approvals (types, applications, to-do/done, approve/reject, resubmit; order refunds as type 7).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.OperationHandlers.n;
import static stubserver.OperationHandlers.o;

public final class ApprovalHandlers {
    private static final String[] STATES = {"待审批", "已通过", "已拒绝", "已作废"};
    private static final String[] SAVED = {"customerUuid", "applyReason", "custCardUuid", "cardName", "payAmount", "payType",
            "serverUuid", "serverName", "serverNum", "inStoreUuid", "inStaffUuid", "inStaffName", "delayDateBefore",
            "delayDateAfter", "custServerItemUuid", "specTypeName", "refundableAmount", "returnablePoint"};

    public static void register() {
        Routes.get("approval-server/approvalType/getUseableTypes", r -> Db.get().all("approvalTypes"));
        Routes.get("approval-server/approval/app/getApprovalNum", r -> {
            String me = r.has("staffUuid") ? r.s("staffUuid") : Db.str(r.staff, "uuid");
            int pending = 0;
            int pushed = 0;
            for (JsonObject a : applications()) {
                if (me.equals(waitingFor(a))) pending++;
                if (me.equals(Db.str(a, "applyUuid")) && n(a, "state") == 0) pushed++;
            }
            return o("pendingNum", pending, "pushNum", pushed);
        });
        Routes.post("approval-server/approval/app/getPageApproval", r -> {
            String me = r.has("applyUuid") ? r.s("applyUuid") : Db.str(r.staff, "uuid");
            String type = r.s("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : applications()) {
                boolean in = type.equals("1") ? me.equals(waitingFor(a))
                        : type.equals("2") ? handledBy(a, me) : me.equals(Db.str(a, "applyUuid"));
                if (in) rows.add(listRow(a));
            }
            rows.sort((x, y) -> Db.str(y, "createTime").compareTo(Db.str(x, "createTime")));
            return Paging.page(rows, r);
        });
        Routes.get("approval-server/approval/app/getApproval", r -> detail(find(r.s("uuid"))));
        Routes.post("approval-server/approval/save", ApprovalHandlers::save);
        Routes.get("approval-server/approval/handle", ApprovalHandlers::handle);
        Routes.get("approval-server/approvalOrder/refund/handle", ApprovalHandlers::handleRefund);
        Routes.get("approval-server/approvalOrder/getApprovalDetail/*", r -> refundDetail(refund(r.seg[3])));
    }

    /** Every application: the approvals table and the order refunds (type 7), in one shape. */
    static List<JsonObject> applications() {
        List<JsonObject> out = new ArrayList<>(Db.get().all("approvals"));
        for (JsonObject f : Db.get().all("refunds")) out.add(refundView(f));
        return out;
    }

    private static JsonObject refundView(JsonObject f) {
        JsonObject order = row("orders", Db.str(f, "subOrderUuid"));
        JsonArray records = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            records.add(o("staffUuid", Db.str(rec, "staffUuid"), "action", n(rec, "approvalState"),
                    "updateTime", Db.str(rec, "createDate"), "approverReason", Db.str(rec, "descr")));
        }
        return o("uuid", Db.str(f, "uuid"), "type", 7, "storeUuid", Db.str(order, "storeUuid"), "applyUuid", Db.str(f, "applyStaffUuid"),
                "createTime", Db.str(f, "createTime"), "state", new int[]{0, 0, 2, 1}[n(f, "state")],
                "customerUuid", Db.str(order, "custUuid"), "applyReason", Db.str(f, "descr"), "payAmount", Db.str(f, "refundAmount"),
                "records", records);
    }

    private static JsonObject find(String uuid) throws Refused {
        JsonObject a = Db.get().one("approvals", "uuid", uuid);
        if (a == null) throw new Refused(1, "审批单不存在");
        return a;
    }

    private static JsonObject refund(String uuid) throws Refused {
        JsonObject f = Db.get().one("refunds", "uuid", uuid);
        if (f == null) throw new Refused(1, "退款申请不存在");
        return f;
    }

    /** The staff whose turn it is on a pending application ("" when none). */
    static String waitingFor(JsonObject a) {
        if (n(a, "state") != 0) return "";
        for (JsonElement e : a.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (n(rec, "action") == 1) return Db.str(rec, "staffUuid");
        }
        return "";
    }

    private static boolean handledBy(JsonObject a, String staff) {
        for (JsonElement e : a.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (staff.equals(Db.str(rec, "staffUuid")) && n(rec, "action") >= 2) return true;
        }
        return false;
    }

    private static Object save(Req r) throws Refused {
        String type = r.s("type");
        if (type.equals("7") || Db.get().one("approvalTypes", "type", type) == null) throw new Refused(1, "审批类型不存在");
        JsonObject customer = Db.get().one("customers", "uuid", r.s("customerUuid"));
        if (customer == null) throw new Refused(1, "请选择顾客");
        if (r.s("applyReason").trim().isEmpty()) throw new Refused(1, "请填写申请理由");
        JsonObject flow = Db.get().one("approvalFlows", "storeUuid", r.storeUuid);
        if (flow == null) throw new Refused(1, "该门店未设置审批人");
        String now = Db.get().now();
        JsonObject a = o("type", Integer.parseInt(type), "storeUuid", r.storeUuid, "applyUuid", Db.str(r.staff, "uuid"),
                "createTime", now, "updateTime", now, "state", 0);
        for (String k : SAVED) if (r.has(k) && !r.s(k).isEmpty()) a.addProperty(k, r.s(k));
        if (type.equals("0")) a.addProperty("outStoreUuid", Db.str(customer, "storeUuid"));
        JsonObject item = Db.get().one("custServerItems", "uuid", r.s("custServerItemUuid"));
        for (JsonObject i : OperationHandlers.items(r.s("customerUuid"), null)) {
            if (item == null && Db.str(i, "serverUuid").equals(r.s("serverUuid"))) item = i;
        }
        if (item != null && !type.equals("1")) a.addProperty("expireDate", Db.str(item, "expireDateBefore"));
        if (!a.has("serverName") && a.has("serverUuid")) a.addProperty("serverName", name("serves", Db.str(a, "serverUuid")));
        JsonArray records = new JsonArray();
        records.add(o("staffUuid", Db.str(r.staff, "uuid"), "action", 0, "updateTime", now));
        for (JsonElement s : flow.getAsJsonArray("approverUuids")) {
            if (!s.getAsString().equals(Db.str(r.staff, "uuid"))) records.add(o("staffUuid", s.getAsString(), "action", 1, "updateTime", ""));
        }
        a.add("records", records);
        if (records.size() == 1) a.addProperty("state", 1);
        Db.get().insert("approvals", a);
        return null;
    }

    /** Checks the caller may act on the application now; true when the action is a pass. */
    private static boolean check(Req r, JsonObject view) throws Refused {
        if (n(view, "state") != 0) throw new Refused(1, "该申请已处理");
        if (!Db.str(r.staff, "uuid").equals(waitingFor(view))) throw new Refused(1, "当前不是您的审批环节");
        boolean pass = r.s("action").equals("1");
        if (!pass && r.s("approverReason").trim().isEmpty()) throw new Refused(1, "请填写拒绝理由");
        return pass;
    }

    private static Object handle(Req r) throws Refused {
        JsonObject a = find(r.s("approvalUuid"));
        boolean pass = check(r, a);
        String expire = Db.str(a, "expireDate");
        if (pass && !expire.isEmpty() && expire.compareTo(Db.get().today()) < 0) {
            throw new Refused(10014, "该服务已超过有效期，无法通过审批");
        }
        for (JsonElement e : a.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (n(rec, "action") != 1) continue;
            rec.addProperty("action", pass ? 3 : 2);
            rec.addProperty("updateTime", Db.get().now());
            if (!pass) rec.addProperty("approverReason", r.s("approverReason"));
            break;
        }
        if (!pass) a.addProperty("state", 2);
        else if (waitingFor(a).isEmpty()) a.addProperty("state", 1);
        a.addProperty("updateTime", Db.get().now());
        return null;
    }

    private static Object handleRefund(Req r) throws Refused {
        JsonObject f = refund(r.s("approvalUuid"));
        boolean pass = check(r, refundView(f));
        String now = Db.get().now();
        for (JsonElement e : f.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            if (n(rec, "approvalState") != 1) continue;
            rec.addProperty("approvalState", pass ? 3 : 2);
            rec.addProperty("createDate", now);
            rec.addProperty("descr", pass ? "" : r.s("approverReason"));
        }
        f.addProperty("state", pass ? 3 : 2);
        if (pass) f.addProperty("refundTime", now);
        return null;
    }

    private static JsonObject listRow(JsonObject a) {
        JsonObject applicant = row("staff", Db.str(a, "applyUuid"));
        return o("uuid", Db.str(a, "uuid"), "type", n(a, "type"), "typeName", typeName(a), "state", n(a, "state"),
                "stateName", STATES[n(a, "state")], "createTime", Db.str(a, "createTime"), "applyName", Db.str(applicant, "name"),
                "applyHeadImg", Db.str(applicant, "seePath"), "storeName", name("stores", Db.str(a, "storeUuid")));
    }

    private static JsonObject detail(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject customer = row("customers", Db.str(a, "customerUuid"));
        JsonObject applicant = row("staff", Db.str(a, "applyUuid"));
        JsonObject store = row("stores", Db.str(a, "storeUuid"));
        String card = a.has("cardName") ? Db.str(a, "cardName") : Db.str(row("accounts", Db.str(a, "custCardUuid")), "cardName");
        JsonObject supplier = Db.get().one("supplier", "supplierCode", Db.str(store, "supplierCode"));
        for (Object[] kv : new Object[][]{{"typeName", typeName(a)}, {"stateName", STATES[n(a, "state")]},
                {"staffName", Db.str(applicant, "name")}, {"staffHead", Db.str(applicant, "seePath")}, {"storeName", Db.str(store, "name")},
                {"customerName", Db.str(customer, "name")}, {"customerPhone", Db.str(customer, "phone")},
                {"supplierCode", Db.str(store, "supplierCode")}, {"supplierName", supplier == null ? "" : Db.str(supplier, "name")},
                {"custCardName", card}, {"inStoreName", name("stores", Db.str(a, "inStoreUuid"))},
                {"outStoreName", name("stores", Db.str(a, "outStoreUuid"))}, {"ascriptionUuid", Db.str(a, "inStaffUuid")},
                {"ascriptionName", Db.str(a, "inStaffName")}}) {
            o.addProperty((String) kv[0], (String) kv[1]);
        }
        o.addProperty("payType", n(a, "payType"));
        o.add("details", details(a, o));
        o.add("records", records(a));
        return o;
    }

    private static JsonArray details(JsonObject a, JsonObject o) {
        JsonArray d = new JsonArray();
        kv(d, "顾客", Db.str(o, "customerName"));
        kv(d, "联系电话", Db.str(o, "customerPhone"));
        switch (n(a, "type")) {
            case 0:
                kv(d, "转出门店", Db.str(o, "outStoreName"));
                kv(d, "转入门店", Db.str(o, "inStoreName"));
                kv(d, "归属顾问", Db.str(a, "inStaffName"));
                break;
            case 1:
                kv(d, "项目", Db.str(a, "serverName"));
                kv(d, "所属套餐", Db.str(a, "specTypeName"));
                kv(d, "原到期日", Db.str(a, "delayDateBefore"));
                kv(d, "顺延至", Db.str(a, "delayDateAfter"));
                break;
            case 5:
                kv(d, "项目", Db.str(a, "serverName"));
                kv(d, "调整次数", Db.str(a, "serverNum"));
                break;
            case 6:
                kv(d, "权益金账户", Db.str(o, "custCardName"));
                kv(d, "调整金额", "¥" + Db.str(a, "payAmount"));
                break;
            default:
                if (a.has("serverName")) kv(d, "项目", Db.str(a, "serverName"));
                if (a.has("serverNum")) kv(d, "次数", Db.str(a, "serverNum"));
                if (a.has("returnablePoint")) kv(d, "可退点数", Db.str(a, "returnablePoint"));
                if (a.has("refundableAmount")) kv(d, "可退金额", "¥" + Db.str(a, "refundableAmount"));
                kv(d, n(a, "type") == 2 ? "赔偿金额" : "退款金额", "¥" + Db.str(a, "payAmount"));
                kv(d, "方式", n(a, "payType") == 0 ? "现金" : n(a, "payType") == 1 && n(a, "type") == 4 ? "银行卡" : "权益金");
                if (a.has("custCardUuid")) kv(d, "权益金账户", Db.str(o, "custCardName"));
        }
        kv(d, "申请理由", Db.str(a, "applyReason"));
        return d;
    }

    private static void kv(JsonArray d, String key, String value) {
        d.add(o("key", key, "value", value));
    }

    private static JsonArray records(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("records")) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject s = row("staff", Db.str(rec, "staffUuid"));
            out.add(o("action", n(rec, "action"), "approverName", Db.str(s, "name"), "approverHeadImg", Db.str(s, "seePath"),
                    "approverReason", Db.str(rec, "approverReason"), "updateTime", Db.str(rec, "updateTime")));
        }
        return out;
    }

    private static JsonObject refundDetail(JsonObject f) {
        JsonObject a = refundView(f);
        JsonObject order = row("orders", Db.str(f, "subOrderUuid"));
        JsonObject applicant = row("staff", Db.str(a, "applyUuid"));
        JsonArray products = new JsonArray();
        if (order.has("products")) {
            for (JsonElement e : order.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                products.add(o("productName", Db.str(p, "productName"), "unitPrice", Db.str(p, "unitPrice"), "num", n(p, "num"),
                        "isGift", p.has("gift") && p.get("gift").getAsBoolean(), "orderType", n(order, "orderType")));
            }
        }
        JsonObject d = o("custName", name("customers", Db.str(a, "customerUuid")), "applyReason", Db.str(a, "applyReason"),
                "orderUuid", Db.str(order, "uuid"), "orderType", n(order, "orderType"), "totalAmount", Db.str(order, "paymentAmount"),
                "refundableAmount", Db.str(a, "payAmount"), "productList", products);
        return o("name", Db.str(applicant, "name"), "headImg", Db.str(applicant, "seePath"), "storeName", name("stores", Db.str(a, "storeUuid")),
                "state", n(a, "state"), "stateName", STATES[n(a, "state")], "orderRefundDeatil", d, "approvalRecordList", records(a));
    }

    private static String typeName(JsonObject a) {
        JsonObject t = Db.get().one("approvalTypes", "type", Db.str(a, "type"));
        return t == null ? "" : Db.str(t, "name");
    }

    /** A row by uuid, or an empty object. */
    static JsonObject row(String table, String uuid) {
        JsonObject o = Db.get().one(table, "uuid", uuid);
        return o == null ? new JsonObject() : o;
    }

    static String name(String table, String uuid) {
        return Db.str(row(table, uuid), "name");
    }
}
