// Server stand-in: pages of a list (pages start at 1, past the end an empty list).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Paging {
    public static JsonObject page(List<? extends JsonElement> rows, Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : slice(rows, r)) list.add(e);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    public static List<JsonElement> slice(List<? extends JsonElement> rows, Req r) {
        int size = Math.max(1, r.size());
        int from = Math.max(0, (r.page() - 1) * size);
        List<JsonElement> out = new ArrayList<>();
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }
}
