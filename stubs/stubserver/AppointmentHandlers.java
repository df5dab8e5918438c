// Server stand-in: appointments (lists by tab, counts, month calendar, add/edit/confirm/cancel) and expert visits.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static stubserver.OperationHandlers.o;

public final class AppointmentHandlers {
    /** Appointment states: 1 waits for the customer, 2 waits for the adviser, 3 confirmed (not arrived), 4 arrived, 5 cancelled. */
    private static final int CANCELLED = 5;

    public static void register() {
        Routes.get("bespeak/getBespeakVoList", r -> Paging.page(views(day(r, "dateStr"), r, false, r.i("state", 1)), r));
        Routes.get("bespeak/getDisabledBespeakVoList", r -> Paging.page(expired(r, r.i("state", 1)), r));
        Routes.get("bespeak/getManagerBespeakList", r -> {
            int state = r.i("state", 0);
            return Paging.page(views(day(r, "dateStr"), r, true, state == 2 ? CANCELLED : state), r);
        });
        Routes.post("bespeak/getBespeakList", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.has("state")) out = views(day(r, "date"), r, false, r.i("state", 0));
            else for (JsonObject b : sorted(day(r, "date"))) if (mine(b, r, false) && state(b) <= 2) out.add(view(b));
            return Paging.page(out, r);
        });
        Routes.post("bespeak/getCount", r -> oldCount(r, false));
        Routes.post("bespeak/GetManagerCount", r -> oldCount(r, true));
        Routes.get("bespeak/getCountOfBespeak", r -> {
            JsonObject o = new JsonObject();
            for (int s = 1; s <= 4; s++) o.addProperty("count" + s, views(day(r, "dateStr"), r, false, s).size());
            return o;
        });
        Routes.get("bespeak/getDisabledCountOfBespeak", r -> {
            JsonObject o = new JsonObject();
            for (int s = 1; s <= 3; s++) o.addProperty("count" + s, expired(r, s).size());
            return o;
        });
        Routes.get("bespeak/getBespeakCountByMonth", r -> {
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new java.text.SimpleDateFormat("yyyy-MM").parse(r.s("monthStr")));
            } catch (java.text.ParseException e) {
                throw new Refused(1, "月份格式错误");
            }
            String today = Db.get().today();
            JsonArray out = new JsonArray();
            for (int m = c.get(Calendar.MONTH); c.get(Calendar.MONTH) == m; c.add(Calendar.DAY_OF_MONTH, 1)) {
                String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                JsonObject d = o("date", date, "dateStr", date, "ifBeforeToday", date.compareTo(today) < 0 ? 1 : 0);
                int[] n = new int[5];
                for (JsonObject b : Db.get().where("bespeaks", "date", date)) {
                    if (mine(b, r, false) && state(b) <= 4) n[state(b)]++;
                }
                for (int s = 1; s <= 4; s++) d.addProperty("count" + s, n[s]);
                out.add(d);
            }
            return out;
        });
        Routes.post("bespeak/addBespeak", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("state", 1);
            b.addProperty("createTime", Db.get().now());
            b.addProperty("createStaffUuid", Db.str(r.staff, "uuid"));
            fill(b, r);
            Db.get().insert("bespeaks", b);
            return o("list", list(view(b)));
        });
        Routes.post("bespeak/updateBespeak", r -> {
            JsonObject b = Db.get().one("bespeaks", "uuid", r.s("uuid"));
            if (b == null || state(b) == CANCELLED) throw new Refused(1, "预约不存在");
            if (state(b) == 4) throw new Refused(1, "顾客已到店，不能修改预约");
            boolean moved = !r.s("date").equals(Db.str(b, "date")) || !r.s("time").equals(Db.str(b, "time"));
            fill(b, r);
            if (moved) b.addProperty("state", 1);
            return o("list", list(view(b)));
        });
        Routes.get("bespeak/confirmBespeak/*", r -> {
            JsonObject b = bespeak(r.seg[2]);
            if (state(b) > 2) throw new Refused(1, "该预约无需确认");
            b.addProperty("state", 3);
            return null;
        });
        Routes.get("bespeak/deleteBespeak/*", r -> {
            JsonObject b = bespeak(r.seg[2]);
            if (state(b) == 4) throw new Refused(1, "顾客已到店，不能取消预约");
            b.addProperty("state", CANCELLED);
            b.addProperty("cancelTime", Db.get().now());
            return null;
        });
        Routes.get("bespeak/getBespeakChoiceList/*/*", r -> {
            JsonArray bought = new JsonArray();
            for (JsonObject i : OperationHandlers.items(r.seg[3], r.seg[2])) {
                if (OperationHandlers.n(i, "residualSum") > 0) {
                    bought.add(o("serverUuid", Db.str(i, "serverUuid"), "serverName", OperationHandlers.serveName(i),
                            "residualSum", OperationHandlers.n(i, "residualSum")));
                }
            }
            JsonArray store = new JsonArray();
            for (JsonObject s : Db.get().where("serves", "supplierCode", r.seg[2])) {
                if (Db.holds(s, "storeUuids", r.storeUuid)) store.add(o("serverUuid", Db.str(s, "uuid"), "serverName", Db.str(s, "name"), "residualSum", 0));
            }
            return list(o("name", "已购项目", "type", 1, "open", 1, "dto", bought),
                    o("name", "门店项目", "type", 2, "open", 1, "dto", store),
                    o("name", "到店咨询", "type", 3, "open", 0, "dto", new JsonArray()));
        });
        Routes.get("bespeak/getServerBespeakVoByCustUuidAndServerUuid", r -> {
            int left = 0;
            for (JsonObject i : OperationHandlers.items(r.s("custUuid"), null)) {
                if (Db.str(i, "serverUuid").equals(r.s("serverUuid"))) left += OperationHandlers.n(i, "residualSum");
            }
            boolean warn = !r.s("serverUuid").equals("0") && !r.s("serverUuid").isEmpty() && left <= 0;
            return o("flage", warn, "number", left);
        });

        Routes.get("bespeak/specialistVist/findappVisit", r -> {
            String supplier = supplierOf(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Db.get().where("specialists", "supplierCode", supplier)) {
                if (!Db.get().where("specialistVisits", "specialistUuid", Db.str(s, "uuid")).isEmpty()) {
                    out.add(o("uuid", Db.str(s, "uuid"), "name", Db.str(s, "name"), "seePath", Db.str(s, "seePath")));
                }
            }
            return out;
        });
        Routes.get("bespeak/specialistVist/findappVisitById", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : Db.get().where("specialistVisits", "specialistUuid", r.s("specialistUuid"))) out.add(visitView(v));
            return out;
        });
        Routes.get("bespeak/specialistVist/findVisitSonByVisitId", r -> sons(r.s("specialistVisitUuid")));
        Routes.get("bespeak/specialistVist/findDateListByVisitId", r -> {
            List<String> out = new ArrayList<>();
            for (JsonObject s : Db.get().where("specialistVisitSons", "specialistVisitUuid", r.s("specialistVisitUuid"))) {
                if (!out.contains(Db.str(s, "date"))) out.add(Db.str(s, "date"));
            }
            out.sort(null);
            return out;
        });
        Routes.post("bespeak/specialistBespeak/saveSpecialistBespeak", r -> {
            JsonObject son = Db.get().one("specialistVisitSons", "uuid", r.s("specialistVisitSonUuid"));
            if (son == null) throw new Refused(1, "出诊安排不存在");
            if (Db.get().one("customers", "uuid", r.s("custUuid")) == null) throw new Refused(1, "请选择顾客");
            int q = r.i("timeQuantum", 1);
            for (JsonObject b : Db.get().where("specialistBespeaks", "specialistVisitSonUuid", Db.str(son, "uuid"))) {
                if (Db.str(b, "custUuid").equals(r.s("custUuid")) && OperationHandlers.n(b, "timeQuantum") == q) {
                    throw new Refused(1, "该顾客已预约此时段");
                }
            }
            if (balance(son, q) <= 0) throw new Refused(1, "该时段已约满");
            Db.get().insert("specialistBespeaks", o("specialistVisitSonUuid", Db.str(son, "uuid"),
                    "specialistVisitUuid", Db.str(son, "specialistVisitUuid"), "custUuid", r.s("custUuid"),
                    "timeQuantum", q, "createStaffUuid", Db.str(r.staff, "uuid"), "createTime", Db.get().now()));
            return sons(Db.str(son, "specialistVisitUuid"));
        });
        Routes.get("bespeak/specialistBespeak/findSpecialistBespeakList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : Db.get().where("specialistBespeaks", "specialistVisitUuid", r.s("specialistVisitUuid"))) {
                JsonObject son = Db.get().one("specialistVisitSons", "uuid", Db.str(b, "specialistVisitSonUuid"));
                if (son == null || !Db.str(son, "date").equals(r.s("dateOfVisit"))) continue;
                JsonObject c = OperationHandlers.cust(Db.str(b, "custUuid"));
                JsonObject d = expertView(b);
                d.addProperty("custPhoneNumber", Db.str(c, "phone"));
                d.addProperty("seePath", Db.str(c, "seePath"));
                d.addProperty("select", false);
                out.add(d);
            }
            out.sort(Comparator.comparing(d -> Db.str(d, "specialistVisitTime")));
            return out;
        });
        Routes.get("bespeak/specialistBespeak/findSpecialistBespeakDetailVo", r -> {
            JsonObject b = Db.get().one("specialistBespeaks", "uuid", r.s("specialistBespeakUuid"));
            if (b == null) throw new Refused(1, "专家预约不存在");
            JsonObject d = expertView(b);
            d.addProperty("createName", Db.str(Db.get().one("staff", "uuid", Db.str(b, "createStaffUuid")), "name"));
            d.addProperty("storeName", Db.str(visitView(visitOf(b)), "storeName"));
            d.addProperty("ifDelete", 0);
            return d;
        });
        Routes.post("bespeak/specialistBespeak/deleteSpecialistBespeak/*", r -> {
            if (!Db.get().delete("specialistBespeaks", "uuid", r.seg[3])) throw new Refused(1, "专家预约不存在");
            return null;
        });
    }

    private static int state(JsonObject b) {
        return OperationHandlers.n(b, "state");
    }

    private static JsonObject bespeak(String uuid) throws Refused {
        JsonObject b = Db.get().one("bespeaks", "uuid", uuid);
        if (b == null || state(b) == CANCELLED) throw new Refused(1, "预约不存在");
        return b;
    }

    private static List<JsonObject> day(Req r, String key) {
        return Db.get().where("bespeaks", "date", r.s(key));
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(b -> Db.str(b, "date") + " " + Db.str(b, "time")));
        return rows;
    }

    /** The store of the request (or of the token) and, unless a manager's list, the adviser. */
    private static boolean mine(JsonObject b, Req r, boolean manager) {
        String store = r.has("storeUuid") && !r.s("storeUuid").isEmpty() ? r.s("storeUuid") : r.storeUuid;
        String staff = r.has("storeStaffUuid") && !r.s("storeStaffUuid").isEmpty() ? r.s("storeStaffUuid") : Db.str(r.staff, "uuid");
        return Db.str(b, "storeUuid").equals(store) && (manager || Db.str(b, "storeStaffUuid").equals(staff));
    }

    private static List<JsonObject> views(List<JsonObject> rows, Req r, boolean manager, int state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : sorted(rows)) if (mine(b, r, manager) && state(b) == state) out.add(view(b));
        return out;
    }

    /** Appointments of the month in dateStr, on days before today, never brought to arrival. */
    private static List<JsonObject> expired(Req r, int state) {
        String today = Db.get().today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : sorted(new ArrayList<>(Db.get().all("bespeaks")))) {
            String date = Db.str(b, "date");
            if (date.startsWith(r.s("dateStr")) && date.compareTo(today) < 0 && mine(b, r, false) && state(b) == state) {
                out.add(view(b));
            }
        }
        return out;
    }

    private static JsonObject oldCount(Req r, boolean manager) {
        int[] n = new int[6];
        for (JsonObject b : day(r, "date")) if (mine(b, r, manager)) n[state(b)]++;
        return o("notInStoreBespeak", n[3], "confirmBespeak", manager ? n[CANCELLED] : n[1] + n[2], "inStoreBespeak", n[4]);
    }

    private static void fill(JsonObject b, Req r) throws Refused {
        if (Db.get().one("customers", "uuid", r.s("customerUuid")) == null) throw new Refused(1, "请选择顾客");
        if (!r.s("date").matches("\\d{4}-\\d{2}-\\d{2}") || r.s("time").isEmpty()) throw new Refused(1, "请选择时间");
        if (r.s("date").compareTo(Db.get().today()) < 0) throw new Refused(1, "预约日期不能早于今天");
        if (Db.get().one("staff", "uuid", r.s("storeStaffUuid")) == null) throw new Refused(1, "请选择顾问");
        for (JsonObject x : Db.get().where("bespeaks", "customerUuid", r.s("customerUuid"))) {
            if (x != b && state(x) < 4 && Db.str(x, "date").equals(r.s("date")) && Db.str(x, "time").equals(r.s("time"))) {
                throw new Refused(1, "该顾客在此时间已有预约");
            }
        }
        for (String k : new String[]{"customerUuid", "date", "time", "storeUuid", "storeStaffUuid", "relationName", "bespeakType"}) {
            b.addProperty(k, r.s(k));
        }
        b.addProperty("relationUuid", r.has("relationUuid") ? r.s("relationUuid") : "0");
        if (Db.str(b, "storeUuid").isEmpty()) b.addProperty("storeUuid", r.storeUuid);
    }

    static JsonObject view(JsonObject b) {
        JsonObject c = OperationHandlers.cust(Db.str(b, "customerUuid"));
        JsonObject store = Db.get().one("stores", "uuid", Db.str(b, "storeUuid"));
        JsonObject v = b.deepCopy();
        v.addProperty("customerName", Db.str(c, "name"));
        v.addProperty("customerPhone", Db.str(c, "phone"));
        v.addProperty("customerPicture", Db.str(c, "seePath"));
        v.addProperty("storeName", Db.str(store, "name"));
        v.addProperty("supplierCode", Db.str(store, "supplierCode"));
        v.addProperty("supplierLogo", "");
        v.addProperty("storeStaffName", Db.str(Db.get().one("staff", "uuid", Db.str(b, "storeStaffUuid")), "name"));
        v.addProperty("dateAndTime", Db.str(b, "date") + " " + Db.str(b, "time"));
        v.addProperty("startType", 0);
        v.addProperty("select", false);
        v.addProperty("isdel", false);
        return v;
    }

    private static String supplierOf(Req r) {
        return Db.str(Db.get().one("stores", "uuid", r.storeUuid), "supplierCode");
    }

    private static JsonObject visitOf(JsonObject booking) {
        return Db.get().one("specialistVisits", "uuid", Db.str(booking, "specialistVisitUuid"));
    }

    private static JsonObject visitView(JsonObject v) {
        JsonObject s = Db.get().one("specialists", "uuid", Db.str(v, "specialistUuid"));
        JsonObject store = Db.get().one("stores", "uuid", Db.str(v, "storeUuid"));
        return o("uuid", Db.str(v, "uuid"), "specialistVisitUuid", Db.str(v, "uuid"), "name", Db.str(s, "name"),
                "seePath", Db.str(s, "seePath"), "storeName", Db.str(store, "name"), "address", Db.str(store, "address"),
                "telephone", Db.str(store, "phone"), "storeType", "", "isMemberStore", true, "distance", "",
                "latitude", "", "longitude", "",
                "specialistVisitTime", Db.str(v, "startDate") + " 至 " + Db.str(v, "endDate"));
    }

    private static int balance(JsonObject son, int quantum) {
        int used = 0;
        for (JsonObject b : Db.get().where("specialistBespeaks", "specialistVisitSonUuid", Db.str(son, "uuid"))) {
            if (OperationHandlers.n(b, "timeQuantum") == quantum) used++;
        }
        return OperationHandlers.n(son, quantum == 1 ? "sumAm" : "sumPm") - used;
    }

    private static List<JsonObject> sons(String visitUuid) {
        JsonObject visit = Db.get().one("specialistVisits", "uuid", visitUuid);
        List<JsonObject> rows = Db.get().where("specialistVisitSons", "specialistVisitUuid", visitUuid);
        rows.sort(Comparator.comparing(s -> Db.str(s, "date")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) {
            JsonObject d = visit == null ? new JsonObject() : visitView(visit);
            d.addProperty("uuid", Db.str(s, "uuid"));
            d.addProperty("specialistVisitSonUuid", Db.str(s, "uuid"));
            d.addProperty("specialistVisitTime", Db.str(s, "date"));
            d.addProperty("sumAm", OperationHandlers.n(s, "sumAm"));
            d.addProperty("sumPm", OperationHandlers.n(s, "sumPm"));
            d.addProperty("balanceAm", balance(s, 1));
            d.addProperty("balancePm", balance(s, 2));
            out.add(d);
        }
        return out;
    }

    private static JsonObject expertView(JsonObject b) {
        JsonObject son = Db.get().one("specialistVisitSons", "uuid", Db.str(b, "specialistVisitSonUuid"));
        JsonObject visit = visitOf(b);
        String expert = Db.str(Db.get().one("specialists", "uuid", Db.str(visit, "specialistUuid")), "name");
        return o("uuid", Db.str(b, "uuid"), "specialistBespeakUuid", Db.str(b, "uuid"),
                "custName", Db.str(OperationHandlers.cust(Db.str(b, "custUuid")), "name"),
                "specialistBespeak", expert + "专家门诊",
                "specialistVisitTime", Db.str(son, "date") + (OperationHandlers.n(b, "timeQuantum") == 1 ? " 上午" : " 下午"));
    }

    static JsonArray list(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject x : rows) a.add(x);
        return a;
    }
}
