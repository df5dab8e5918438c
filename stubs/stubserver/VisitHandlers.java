// Server stand-in: return visits (to do / done / manual), the month calendar and today's reminders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class VisitHandlers {
    private static final int TODO = 1, DONE = 2, FOLLOW_UP = 0, MANUAL = 1;

    public static void register() {
        Routes.get("operation-server/returnVisit/getReturnVisitList/*/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : day(r.storeUuid, r.seg[3])) if (tab(v) == Integer.parseInt(r.seg[4])) out.add(visitVo(v));
            return out;
        });
        Routes.get("operation-server/returnVisit/getReturnVisitNum", r -> {
            List<JsonObject> out = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM").parse(r.s("monthStr")));
            } catch (ParseException e) {
                throw new Refused(1, "月份格式错误");
            }
            int month = c.get(Calendar.MONTH);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (; c.get(Calendar.MONTH) == month; c.add(Calendar.DAY_OF_MONTH, 1)) {
                String date = f.format(c.getTime());
                int[] n = new int[4];
                for (JsonObject v : day(r.storeUuid, date)) n[tab(v)]++;
                JsonObject o = new JsonObject();
                o.addProperty("date", date);
                o.addProperty("dateStr", date);
                o.addProperty("count1", n[1]);
                o.addProperty("count2", n[2]);
                o.addProperty("count3", n[3]);
                o.addProperty("count4", 0);
                o.addProperty("ifBeforeToday", date.compareTo(Db.get().today()) < 0 ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        Routes.get("operation-server/returnVisit/getReturnVisitAndBespeakNum", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("num1", todayTodo(r.storeUuid).size());
            o.addProperty("num2", toBook(r.storeUuid).size());
            return o;
        });
        Routes.get("operation-server/returnVisit/getReturnVisitAndBespeakVOList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : r.seg[3].equals("2") ? toBook(r.storeUuid) : todayTodo(r.storeUuid)) out.add(visitVo(v));
            return out;
        });
        Routes.get("operation-server/returnVisit/getReturnVisitDetailByCustUuid/*", r -> {
            JsonObject v = visit(r.seg[3]);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"uuid", "communicationMatter", "customerFeedback", "finishedUser", "nextVisitDate",
                    "returnReason", "serverNameShowList", "replenishmentDateList"}) {
                o.add(k, v.get(k));
            }
            o.addProperty("replenishmentDate", String.join(",", strings(v.getAsJsonArray("replenishmentDateList"))));
            return o;
        });
        Routes.get("operation-server/returnVisit/getReturnVisitRecordDetail/*", r -> {
            JsonObject v = visit(r.seg[3]);
            JsonObject o = recordVo(v);
            for (String k : new String[]{"returnReason", "operationDate", "communicationMatter", "customerFeedback", "operatorList"}) {
                o.add(k, v.get(k));
            }
            return o;
        });
        Routes.get("operation-server/returnVisit/app/getReturnVisitRecordPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : sorted(Db.get().where("returnVisits", "storeUuid", r.s("storeUuid")))) {
                if (n(v, "state") == r.i("state", TODO)) rows.add(recordVo(v));
            }
            return Paging.page(rows, r);
        });
        Routes.get("operation-server/returnVisit/pc/getReturnVisitRecordPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> visits = sorted(Db.get().where("returnVisits", "customerUuid", r.s("custUuid")));
            for (int i = visits.size() - 1; i >= 0; i--) {
                JsonObject v = visits.get(i);
                if (n(v, "state") != DONE) continue;
                JsonObject o = recordVo(v);
                JsonArray names = new JsonArray();
                for (JsonElement s : v.getAsJsonArray("serverNameShowList")) names.add(s.getAsJsonObject().get("content"));
                o.add("serverNameShowList", names);
                o.add("type", v.get("type"));
                o.add("staffName", v.get("finishedUser"));
                o.add("operationer", v.get("finishedUser"));
                o.addProperty("memberStaff", CustomerHandlers.staffName(Db.str(CustomerHandlers.customer(Db.str(v, "customerUuid")), "adviserUuid")));
                JsonObject store = Db.get().one("stores", "uuid", Db.str(v, "storeUuid"));
                o.add("supplierCode", store.get("supplierCode"));
                o.add("supplierName", Db.get().one("supplier", "supplierCode", Db.str(store, "supplierCode")).get("name"));
                rows.add(o);
            }
            return Paging.page(rows, r);
        });
        Routes.get("operation-server/returnVisit/getUndisposedCount/*", r -> {
            int n = 0;
            for (JsonObject v : Db.get().where("returnVisits", "storeUuid", r.seg[3])) {
                if (n(v, "state") == TODO && Db.str(v, "returnVisitDate").compareTo(Db.get().today()) <= 0) n++;
            }
            return String.valueOf(n);
        });
        Routes.post("operation-server/returnVisit/saveReturnVisitRecord", r -> {
            JsonObject c = CustomerHandlers.customer(r.s("customerUuid"));
            if (r.s("customerFeedback").trim().isEmpty()) throw new Refused(1, "请填写客户反馈");
            JsonObject v = newVisit(c, r.s("storeUuid"), Db.get().today(), MANUAL, r.s("returnReason"));
            v.addProperty("communicationMatter", r.s("communicationMatter"));
            v.addProperty("nextVisitDate", r.s("nextVisitDate"));
            if (r.has("replenishmentDateList")) v.add("replenishmentDateList", r.p.get("replenishmentDateList"));
            finish(v, r);
            Db.get().insert("returnVisits", v);
            if (!r.s("nextVisitDate").isEmpty()) {
                Db.get().insert("returnVisits", newVisit(c, r.s("storeUuid"), r.s("nextVisitDate"), FOLLOW_UP, "约定回访"));
            }
            return null;
        });
        Routes.get("system/supplier/getCommunicationMatterList/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Db.get().where("communicationMatters", "supplierCode", r.seg[3])) {
                JsonObject o = new JsonObject();
                o.add("uuid", m.get("uuid"));
                o.add("name", m.get("name"));
                o.addProperty("select", false);
                out.add(o);
            }
            return out;
        });
        Routes.post("operation-server/returnVisit/updateReturnVisitRecord", r -> {
            JsonObject v = visit(r.s("uuid"));
            if (n(v, "state") == DONE) throw new Refused(1, "该回访已完成");
            v.addProperty("communicationMatter", r.s("communicationMatter"));
            if (r.has("serverNameShowList")) v.add("serverNameShowList", r.p.get("serverNameShowList"));
            finish(v, r);
            return null;
        });
    }

    private static JsonObject visit(String uuid) throws Refused {
        JsonObject v = Db.get().one("returnVisits", "uuid", uuid);
        if (v == null) throw new Refused(1, "回访记录不存在");
        return v;
    }

    private static JsonObject newVisit(JsonObject c, String storeUuid, String date, int type, String reason) {
        JsonObject v = new JsonObject();
        v.add("customerUuid", c.get("uuid"));
        v.addProperty("storeUuid", storeUuid);
        v.addProperty("returnVisitDate", date);
        v.addProperty("type", type);
        v.addProperty("state", TODO);
        v.addProperty("returnReason", reason);
        v.add("serverNameShowList", new JsonArray());
        for (String k : new String[]{"communicationMatter", "customerFeedback", "nextVisitDate", "finishedUser", "operationDate"}) {
            v.addProperty(k, "");
        }
        v.add("replenishmentDateList", new JsonArray());
        v.add("operatorList", new JsonArray());
        return v;
    }

    private static void finish(JsonObject v, Req r) {
        v.addProperty("customerFeedback", r.s("customerFeedback"));
        v.addProperty("state", DONE);
        v.add("finishedUser", r.staff.get("name"));
        v.addProperty("operationDate", Db.get().now());
    }

    static int n(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    /** The list tab of a visit: 1 to do, 2 done, 3 manual. */
    private static int tab(JsonObject v) {
        return n(v, "type") == MANUAL ? 3 : n(v, "state");
    }

    private static List<JsonObject> day(String storeUuid, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Db.get().where("returnVisits", "returnVisitDate", date)) {
            if (Db.str(v, "storeUuid").equals(storeUuid)) out.add(v);
        }
        return out;
    }

    private static List<JsonObject> todayTodo(String storeUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : day(storeUuid, Db.get().today())) if (tab(v) == TODO) out.add(v);
        return out;
    }

    /** Today's reminders to book a customer who has no booking yet from today on. */
    private static List<JsonObject> toBook(String storeUuid) {
        List<JsonObject> out = new ArrayList<>();
        String today = Db.get().today();
        for (JsonObject b : Db.get().where("bespeakReminders", "date", today)) {
            if (!Db.str(b, "storeUuid").equals(storeUuid)) continue;
            boolean booked = false;
            for (JsonObject x : Db.get().where("bespeaks", "customerUuid", Db.str(b, "customerUuid"))) {
                booked |= Db.str(x, "date").compareTo(today) >= 0 && !Db.str(x, "state").equals("5");
            }
            if (!booked) out.add(b);
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Db.str(a, "returnVisitDate").compareTo(Db.str(b, "returnVisitDate")));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** A visit (or reminder) as ReturnVisitAndBespeakVO. */
    private static JsonObject visitVo(JsonObject v) throws Refused {
        JsonObject c = CustomerHandlers.customer(Db.str(v, "customerUuid"));
        JsonObject o = new JsonObject();
        o.add("uuid", v.get("uuid"));
        o.add("customerUuid", c.get("uuid"));
        o.add("customerName", c.get("name"));
        o.add("phone", c.get("phone"));
        o.add("seePath", c.get("seePath"));
        o.add("serverNameShowList", v.has("serverNameShowList") ? v.get("serverNameShowList") : new JsonArray());
        return o;
    }

    /** A visit as ReturnVisitRecordData. */
    private static JsonObject recordVo(JsonObject v) throws Refused {
        JsonObject o = visitVo(v);
        o.remove("serverNameShowList");
        o.add("returnVisitDate", v.get("returnVisitDate"));
        List<String> names = new ArrayList<>();
        for (JsonElement s : v.getAsJsonArray("serverNameShowList")) names.add(Db.str(s.getAsJsonObject(), "content"));
        o.addProperty("serverNameShow", String.join("、", names));
        JsonObject first = v.getAsJsonArray("serverNameShowList").size() > 0
                ? v.getAsJsonArray("serverNameShowList").get(0).getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"serverItemName", "serverItemUuid", "subServerName", "subServerUuid"}) {
            o.addProperty(k, Db.str(first, k));
        }
        return o;
    }
}
