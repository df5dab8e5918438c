// Server stand-in: the in-memory data, loaded from the seed files; tokens and SMS codes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Db {
    private static Db db = new Db();
    private static final Pattern DATE = Pattern.compile("\\$\\{(today|month|mm)([+-]\\d+)?}");

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String[]> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public static synchronized Db get() {
        return db;
    }

    /** Reloads every *.json of the seed folder; "${today}", "${today-3}", "${month}", "${mm}" become dates of today. */
    public static synchronized void reset() {
        Db d = new Db();
        File[] files = new File(System.getProperty("stub.seed", "stubs/stubserver/seed")).listFiles();
        if (files == null) throw new IllegalStateException("no seed folder");
        Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try {
                String text = dates(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (String table : o.keySet()) {
                    for (JsonElement row : o.getAsJsonArray(table)) d.all(table).add(row.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException(f.getPath(), e);
            }
        }
        db = d;
    }

    private static String dates(String text) {
        Matcher m = DATE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            int shift = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            String f = "yyyy-MM-dd";
            if (m.group(1).equals("today")) {
                c.add(Calendar.DAY_OF_MONTH, shift);
            } else {
                c.add(Calendar.MONTH, shift);
                f = m.group(1).equals("month") ? "yyyy-MM" : "MM";
            }
            m.appendReplacement(sb, new SimpleDateFormat(f).format(c.getTime()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    public synchronized JsonObject one(String table, String field, String value) {
        for (JsonObject row : all(table)) if (value != null && value.equals(str(row, field))) return row;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) if (value != null && value.equals(str(row, field))) out.add(row);
        return out;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("uuid") || str(row, "uuid").isEmpty()) row.addProperty("uuid", newId());
        all(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, String value) {
        boolean any = false;
        for (Iterator<JsonObject> it = all(table).iterator(); it.hasNext(); ) {
            if (value != null && value.equals(str(it.next(), field))) {
                it.remove();
                any = true;
            }
        }
        return any;
    }

    /** A field's value as a string ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True when the row's array field holds the value (e.g. a staff member's storeUuids). */
    public static boolean holds(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement v : (JsonArray) e) if (v.getAsString().equals(value)) return true;
        return false;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized String login(JsonObject staff, String storeUuid) {
        String t = newId();
        tokens.put(t, new String[]{str(staff, "uuid"), storeUuid});
        return t;
    }

    public synchronized JsonObject staffOf(String token) {
        String[] t = tokens.get(token);
        return t == null ? null : one("staff", "uuid", t[0]);
    }

    public synchronized String storeOf(String token) {
        String[] t = tokens.get(token);
        return t == null ? null : t[1];
    }

    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    public synchronized String newCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, c);
        System.out.println("[stub] SMS code for " + phone + ": " + c);
        return c;
    }

    public synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }
}
