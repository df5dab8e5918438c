// Server stand-in: store reports (performance, customer counts, flows, rankings), computed from work forms and sign-ins.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.ApprovalHandlers.row;
import static stubserver.BillHandlers.forms;
import static stubserver.OperationHandlers.n;
import static stubserver.OperationHandlers.o;

public final class ReportHandlers {
    private static final String[] KINDS = {"", "本店会员", "新客", "散客", "非本店会员"};
    private static final int[] BUCKETS = {30, 90, 180};

    public static void register() {
        Routes.get("reportform/census/time/limit", r -> {
            String first = Db.get().today();
            for (JsonObject f : forms(r.storeUuid, "")) if (Db.str(f, "createTime").compareTo(first) < 0) first = Db.str(f, "createTime");
            for (JsonObject s : arrivals(r.storeUuid)) if (Db.str(s, "signTime").compareTo(first) < 0) first = Db.str(s, "signTime");
            List<String> months = new ArrayList<>();
            for (YearMonth m = YearMonth.now(); !m.isBefore(YearMonth.parse(first.substring(0, 7))); m = m.minusMonths(1)) months.add(m.toString());
            return months;
        });
        Routes.get("reportform/census/achievement", r -> {
            String time = r.s("time");
            Map<Integer, BigDecimal> sum = new HashMap<>();
            BigDecimal equityWriteOff = BigDecimal.ZERO;
            int operations = 0;
            for (JsonObject f : forms(r.storeUuid, time)) {
                int type = n(f, "type");
                sum.merge(type, new BigDecimal(Db.str(f, "amount")), BigDecimal::add);
                if (type == 3 && Db.str(f, "payWay").equals("权益金")) equityWriteOff = equityWriteOff.add(new BigDecimal(Db.str(f, "amount")));
                if (type == 5) operations++;
            }
            BigDecimal income = get(sum, 0).add(get(sum, 7)).add(get(sum, 2)).subtract(get(sum, 4)).subtract(get(sum, 10))
                    .subtract(get(sum, 8)).subtract(get(sum, 9));
            JsonObject o = counts(r.storeUuid, time);
            for (Object[] kv : new Object[][]{{"equityAdd", get(sum, 0)}, {"equityWriteOff", equityWriteOff}, {"equityUse", get(sum, 1)},
                    {"equityBack", get(sum, 4)}, {"pointCardAddMoney", get(sum, 7)}, {"pointCardUseMoney", get(sum, 6)},
                    {"pointCardBackMoney", get(sum, 10)}, {"otherUseMoney", get(sum, 2)}, {"otherBackMoney", get(sum, 8).add(get(sum, 9))},
                    {"storeWriteOff", get(sum, 3)}, {"serveOperateMoney", get(sum, 5)}, {"businessIncome", income}}) {
                o.addProperty((String) kv[0], ShopHandlers.money((BigDecimal) kv[1]));
            }
            o.addProperty("pointCardAddNum", BillHandlers.amount(7, get(sum, 7)));
            o.addProperty("pointCardUseNum", BillHandlers.amount(6, get(sum, 6)));
            o.addProperty("pointCardBackNum", BillHandlers.amount(10, get(sum, 10)));
            o.addProperty("serveOperateNum", String.valueOf(operations));
            o.addProperty("timeRange", range(time));
            o.addProperty("createTime", Db.get().now());
            return o;
        });
        Routes.get("reportform/census/flowing", r -> {
            int[] types = flowTypes(r.i("typeUpper", 0), r.i("typeLower", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : forms(r.storeUuid, r.s("time"))) {
                int type = n(f, "type");
                if (Arrays.stream(types).noneMatch(t -> t == type)) continue;
                if (r.i("typeUpper", 0) == 1 && r.i("typeLower", 0) == 2 && !Db.str(f, "payWay").equals("权益金")) continue;
                String unit = type == 6 || type == 7 || type == 10 ? "点" : "元";
                rows.add(o("describe", Db.str(f, "customerName") + " " + BillHandlers.typeName(type) + " "
                        + BillHandlers.amount(type, new BigDecimal(Db.str(f, "amount"))) + unit, "time", Db.str(f, "createTime")));
            }
            rows.sort((x, y) -> Db.str(y, "time").compareTo(Db.str(x, "time")));
            return Paging.page(rows, r);
        });
        Routes.get("reportform/custSignIn/getCustNumber", r -> counts(r.storeUuid, Db.get().today()));
        Routes.get("reportform/custSignIn/getReceptionDetailVoPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : arrivals(r.storeUuid)) {
                if (!Db.str(s, "signTime").startsWith(r.s("dateToday")) || kind(s, r.storeUuid) != r.i("type", 0)) continue;
                rows.add(line(Db.str(s, "customerUuid"), KINDS[kind(s, r.storeUuid)], Db.str(s, "signTime")));
            }
            rows.sort((x, y) -> Db.str(y, "signTime").compareTo(Db.str(x, "signTime")));
            return Paging.page(rows, r);
        });
        Routes.get("reportform/custSignIn/getCustDetailAnalyzeVo", r -> analyze(r.storeUuid, BillHandlers.month(r.s("month")), new HashMap<>()));
        Routes.get("reportform/custSignIn/getMonthReceptionDetailVoPage", r -> {
            Map<Integer, List<JsonObject>> lists = new HashMap<>();
            analyze(r.storeUuid, BillHandlers.month(r.s("month")), lists);
            List<JsonObject> rows = lists.getOrDefault(r.i("type", 0), new ArrayList<>());
            rows.sort((x, y) -> Db.str(y, "signTime").compareTo(Db.str(x, "signTime")));
            return Paging.page(rows, r);
        });
        Routes.get("reportform/census/ranking", ReportHandlers::ranking);
    }

    private static BigDecimal get(Map<Integer, BigDecimal> sum, int type) {
        return sum.getOrDefault(type, BigDecimal.ZERO);
    }

    /** Work-form types behind a figure of the performance report. */
    private static int[] flowTypes(int upper, int lower) {
        switch (upper) {
            case 1: return new int[][]{{0}, {3}, {1}, {4}}[Math.max(0, Math.min(3, lower - 1))];
            case 2: return new int[][]{{7}, {6}, {10}}[Math.max(0, Math.min(2, lower - 1))];
            case 5: return lower == 2 ? new int[]{8, 9} : new int[]{2};
            case 3: return new int[]{3};
            case 4: return new int[]{5};
            default: return new int[0];
        }
    }

    /** "采集 2024-03-05" for a day, "采集 2024-03-01至2024-03-31" (or to today) for a month. */
    private static String range(String time) {
        if (time.length() > 7) return "采集 " + time;
        YearMonth m = YearMonth.parse(BillHandlers.month(time));
        LocalDate end = m.equals(YearMonth.now()) ? LocalDate.now() : m.atEndOfMonth();
        return "采集 " + m.atDay(1) + "至" + end;
    }

    // ---- customers: sign-ins, membership ----

    /** Sign-ins at a store: the custSignIns table, plus each customer's last arrival when not recorded. */
    static List<JsonObject> arrivals(String store) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject s : Db.get().all("custSignIns")) {
            if (!Db.str(s, "storeUuid").equals(store)) continue;
            out.add(s);
            seen.add(Db.str(s, "customerUuid") + Db.str(s, "signTime").substring(0, 10));
        }
        for (JsonObject c : Db.get().where("customers", "storeUuid", store)) {
            String day = Db.str(c, "lastArriveDate");
            if (!day.isEmpty() && !seen.contains(Db.str(c, "uuid") + day)) {
                out.add(o("customerUuid", Db.str(c, "uuid"), "storeUuid", store, "signTime", day));
            }
        }
        return out;
    }

    /** The date a customer became a member ("" when not a member; "0000-00-00" when before any record). */
    private static String memberSince(String cust) {
        JsonObject c = row("customers", cust);
        String level = Db.str(c, "memberLevel");
        if (level.isEmpty() || level.equals("普通会员")) return "";
        JsonObject m = Db.get().one("memberships", "customerUuid", cust);
        return m == null ? "0000-00-00" : Db.str(m, "memberDate");
    }

    private static boolean member(String cust, String day) {
        String since = memberSince(cust);
        return !since.isEmpty() && since.compareTo(day) <= 0;
    }

    private static String firstArrival(String store, String cust) {
        String first = "9999";
        for (JsonObject s : arrivals(store)) {
            if (Db.str(s, "customerUuid").equals(cust) && Db.str(s, "signTime").compareTo(first) < 0) first = Db.str(s, "signTime");
        }
        return first.substring(0, Math.min(10, first.length()));
    }

    /** 1 member of this store, 2 new customer, 3 walk-in, 4 member of another store. */
    private static int kind(JsonObject s, String store) {
        String cust = Db.str(s, "customerUuid");
        String day = Db.str(s, "signTime").substring(0, 10);
        if (member(cust, day)) return Db.str(row("customers", cust), "storeUuid").equals(store) ? 1 : 4;
        return firstArrival(store, cust).equals(day) ? 2 : 3;
    }

    /** Customer counts of a day or month (distinct customers per kind). */
    private static JsonObject counts(String store, String time) {
        Map<String, Integer> kinds = new HashMap<>();
        for (JsonObject s : arrivals(store)) {
            if (Db.str(s, "signTime").startsWith(time)) kinds.putIfAbsent(Db.str(s, "customerUuid"), kind(s, store));
        }
        int[] n = new int[5];
        for (int k : kinds.values()) n[k]++;
        return o("numberOfSum", kinds.size(), "numberOfMember", n[1], "numberOfNew", n[2], "numberOfScatterer", n[3],
                "numberOfOtherStoreMember", n[4]);
    }

    private static JsonObject line(String cust, String what, String time) {
        JsonObject c = row("customers", cust);
        String who = Db.str(c, "name").isEmpty() ? Db.str(c, "phone") : Db.str(c, "name");
        return o("context", who + "  " + what, "signTime", time);
    }

    /**
     * The month analysis of a store; the customers behind each figure go into the lists by list type:
     * 1 new customers, 2 new members, 3 walk-ins, 4 walk-ins turned members, 5-7 members back after 1/3/6 months away,
     * 8-10 members who reached 1/3/6 months away this month.
     */
    private static JsonObject analyze(String store, String month, Map<Integer, List<JsonObject>> lists) {
        YearMonth ym = YearMonth.parse(month);
        LocalDate end = ym.equals(YearMonth.now()) ? LocalDate.now() : ym.atEndOfMonth();
        for (int i = 1; i <= 10; i++) lists.put(i, new ArrayList<>());
        Map<String, List<String>> days = new LinkedHashMap<>();
        for (JsonObject s : arrivals(store)) {
            days.computeIfAbsent(Db.str(s, "customerUuid"), k -> new ArrayList<>()).add(Db.str(s, "signTime").substring(0, 10));
        }
        int sum = 0, newArrive = 0, older = 0, active = 0;
        int[] num = new int[3], activation = new int[3], run = new int[3];
        Set<String> walkIns = new LinkedHashSet<>();
        for (Map.Entry<String, List<String>> e : days.entrySet()) {
            String cust = e.getKey();
            List<String> d = e.getValue();
            d.sort(null);
            String since = memberSince(cust);
            boolean newcomer = d.get(0).startsWith(month) && !member(cust, d.get(0));
            List<String> inMonth = new ArrayList<>();
            for (String x : d) if (x.startsWith(month)) inMonth.add(x);
            if (!inMonth.isEmpty()) {
                sum++;
                if (newcomer) {
                    newArrive += inMonth.size();
                    lists.get(1).add(line(cust, "首次到店", d.get(0)));
                } else {
                    older++;
                }
                if (!newcomer && !member(cust, inMonth.get(0))) {
                    walkIns.add(cust);
                    lists.get(3).add(line(cust, "散客到店", inMonth.get(inMonth.size() - 1)));
                }
            }
            if (since.startsWith(month)) {
                lists.get(2).add(line(cust, "成为会员", since));
                if (!d.get(0).startsWith(month)) lists.get(4).add(line(cust, "散客转会员", since));
            }
            if (since.isEmpty() || since.compareTo(end.toString()) > 0 || !Db.str(row("customers", cust), "storeUuid").equals(store)) continue;
            String last = "";
            for (String x : d) if (x.compareTo(end.toString()) <= 0) last = x;
            if (last.isEmpty()) continue;
            long away = ChronoUnit.DAYS.between(LocalDate.parse(last), end);
            if (away < BUCKETS[0]) active++;
            for (int b = 0; b < 3; b++) {
                if (away >= BUCKETS[b] && (b == 2 || away < BUCKETS[b + 1])) num[b]++;
                LocalDate crossed = LocalDate.parse(last).plusDays(BUCKETS[b]);
                if (!crossed.isAfter(end) && YearMonth.from(crossed).equals(ym)) {
                    run[b]++;
                    lists.get(8 + b).add(line(cust, "已" + BUCKETS[b] / 30 + "个月未到店", last));
                }
            }
            for (int i = 0; i < inMonth.size(); i++) {
                int at = d.indexOf(inMonth.get(i));
                if (at == 0) continue;
                long gap = ChronoUnit.DAYS.between(LocalDate.parse(d.get(at - 1)), LocalDate.parse(inMonth.get(i)));
                for (int b = 2; b >= 0; b--) {
                    if (gap >= BUCKETS[b]) {
                        activation[b]++;
                        lists.get(5 + b).add(line(cust, "间隔" + gap + "天后到店", inMonth.get(i)));
                        break;
                    }
                }
            }
        }
        return o("timeStart", ym.atDay(1).toString(), "timeEnd", end.toString(), "numberOfSum", sum,
                "numberOfNew", lists.get(1).size(), "numberOfNewArrive", String.valueOf(newArrive),
                "numberOfNewChangeToMember", lists.get(2).size() - lists.get(4).size(), "numberOfScatterer", walkIns.size(),
                "numberOfScattererChangeToMember", lists.get(4).size(), "numberOfOlderSum", older, "numActiveMembership", active,
                "numM1", num[0], "numM3", num[1], "numM6", num[2], "activationM1", activation[0], "activationM3", activation[1],
                "activationM6", activation[2], "activationSum", activation[0] + activation[1] + activation[2],
                "runM1", run[0], "runM3", run[1], "runM6", run[2], "runOfSum", run[0] + run[1] + run[2]);
    }

    // ---- rankings ----

    private static Object ranking(Req r) {
        boolean stores = r.s("rankingType").equals("2");
        int range = r.i("rangeType", 1);
        int action = r.i("actionType", 1);
        String time = r.s("month");
        JsonObject myStore = row("stores", r.storeUuid);
        List<JsonObject> storeList = new ArrayList<>();
        for (JsonObject s : Db.get().all("stores")) {
            if (range == 3 || range == 2 && Db.str(s, "supplierCode").equals(Db.str(myStore, "supplierCode"))
                    || range == 1 && s == myStore) storeList.add(s);
        }
        List<JsonObject> who = new ArrayList<>();
        if (stores) {
            who.addAll(storeList);
        } else {
            for (JsonObject s : Db.get().all("staff")) {
                for (JsonObject st : storeList) if (Db.holds(s, "storeUuids", Db.str(st, "uuid")) && !who.contains(s)) who.add(s);
            }
        }
        String before = time.length() > 7 ? LocalDate.parse(time).minusDays(1).toString()
                : YearMonth.parse(BillHandlers.month(time)).minusMonths(1).toString();
        List<JsonObject> now = ranked(who, storeList, stores, action, time.length() > 7 ? time : BillHandlers.month(time));
        List<JsonObject> was = ranked(who, storeList, stores, action, before);
        String me = stores ? r.storeUuid : Db.str(r.staff, "uuid");
        JsonArray top = new JsonArray();
        JsonObject mine = null;
        for (JsonObject x : now) {
            int rank = now.indexOf(x) + 1;
            int old = rank;
            for (JsonObject y : was) {
                boolean counted = new BigDecimal(Db.str(y, "num")).signum() > 0 && new BigDecimal(Db.str(x, "num")).signum() > 0;
                if (counted && Db.str(y, "uuid").equals(Db.str(x, "uuid"))) old = was.indexOf(y) + 1;
            }
            JsonObject v = rankRow(x, rank, old, action, Db.str(x, "uuid").equals(me), stores, storeList);
            if (new BigDecimal(Db.str(x, "num")).signum() > 0 && top.size() < 10) top.add(v);
            if (Db.str(x, "uuid").equals(me)) mine = v;
        }
        return o("timeStr", time.length() > 7 ? "采集 " + time : range(time), "topTen", top, "show", mine != null, "otherStaff", mine);
    }

    /** Staff or stores with their figure ("num") for a period, best first. */
    private static List<JsonObject> ranked(List<JsonObject> who, List<JsonObject> storeList, boolean stores, int action, String time) {
        List<JsonObject> forms = new ArrayList<>();
        for (JsonObject st : storeList) forms.addAll(forms(Db.str(st, "uuid"), time));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : who) {
            BigDecimal v = BigDecimal.ZERO;
            for (JsonObject f : forms) {
                int type = n(f, "type");
                boolean counts = action == 1 ? type == 0 || type == 7 : action == 2 ? type == 1 || type == 2 || type == 6
                        : action == 3 ? type == 3 || type == 5 : type == 5;
                boolean his = stores ? Db.str(f, "storeUuid").equals(Db.str(w, "uuid")) : BillHandlers.mine(f, Db.str(w, "uuid"));
                if (counts && his) v = v.add(action == 4 ? BigDecimal.ONE : new BigDecimal(Db.str(f, "amount")));
            }
            out.add(o("uuid", Db.str(w, "uuid"), "num", action == 4 ? v.toPlainString() : ShopHandlers.money(v)));
        }
        out.sort((a, b) -> new BigDecimal(Db.str(b, "num")).compareTo(new BigDecimal(Db.str(a, "num"))));
        return out;
    }

    private static JsonObject rankRow(JsonObject x, int rank, int old, int action, boolean me, boolean stores, List<JsonObject> storeList) {
        JsonObject w = row(stores ? "stores" : "staff", Db.str(x, "uuid"));
        JsonObject store = w;
        if (!stores) for (JsonObject st : storeList) if (store == w && Db.holds(w, "storeUuids", Db.str(st, "uuid"))) store = st;
        return o("ranking", rank, "rankNum", Math.abs(old - rank), "rankChange", old == rank ? 1 : old > rank ? 2 : 0,
                "num", Db.str(x, "num"), "staffName", stores ? "" : Db.str(w, "name"), "storeName", Db.str(store, "name"),
                "addressName", Db.str(store, "address"), "seePath", Db.str(w, "seePath"), "actionType", action, "flag", me);
    }
}
