// Server stand-in: one request (path, merged params, token and the staff it belongs to).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class Req {
    public final String method;
    public String path;
    public String[] seg;
    public final JsonObject p = new JsonObject();
    public final byte[] body;
    public final String token;
    public JsonObject staff;
    public String storeUuid;
    /** The msg of a successful answer; a handler may set it (e.g. a toast text). */
    public String msg = "success";

    Req(String method, String path, String query, String contentType, String auth, byte[] body) {
        this.method = method;
        setPath(path);
        this.body = body;
        form(query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = contentType == null ? "" : contentType;
        if (type.contains("multipart")) {
            // file uploads: the handler reads the raw body
        } else if (text.startsWith("{") || text.startsWith("[")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) {
                p.add("_body", e);
            } else {
                for (String k : e.getAsJsonObject().keySet()) p.add(k, e.getAsJsonObject().get(k));
            }
        } else {
            form(text);
        }
        String a = auth == null ? "" : auth.trim();
        this.token = a.regionMatches(true, 0, "bearer", 0, 6) ? a.substring(6).trim() : a;
    }

    void setPath(String path) {
        this.path = path;
        this.seg = path.split("/", -1);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) p.addProperty(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public String s(String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String key) {
        return p.has(key) && !p.get(key).isJsonNull();
    }

    public int page() {
        return pageKey("currentPage", 1);
    }

    public int size() {
        return pageKey("pageSize", 10);
    }

    private int pageKey(String key, int def) {
        if (has("page." + key)) return i("page." + key, def);
        if (has(key)) return i(key, def);
        JsonElement page = p.get("page");
        if (page != null && page.isJsonObject() && page.getAsJsonObject().has(key)) {
            JsonElement v = page.getAsJsonObject().get(key);
            try {
                return Integer.parseInt(v.getAsString().trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
        return def;
    }
}
