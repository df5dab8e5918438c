// Server stand-in: sign-in, tokens, the staff member and the store, app version, menus and files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginHandlers {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gQMwDC0JAJwulgGh6TLjAAAAAElFTkSuQmCC");
    private static final byte[] APK = {0x50, 0x4b, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();

    public static void register() {
        UPLOADS.clear();
        Routes.open("system/login/loginCheck/*", r -> Db.get().one("staff", "phone", r.seg[3]) != null);
        Routes.open("system/login/sendCodeForShiMo/*", r -> {
            if (Db.get().one("staff", "phone", r.seg[3]) == null) throw new Refused(1, "用户不存在");
            Db.get().newCode(r.seg[3]);
            r.msg = "验证码已发送";
            return null;
        });
        Routes.open("system/login/loginCheck/*/*", r -> {
            if (!Db.get().checkCode(r.seg[3], r.seg[4])) throw new Refused(1, "验证码错误");
            return true;
        });
        Routes.open("system/login/getStaffStoreList/*", r -> {
            JsonObject staff = Db.get().one("staff", "phone", r.seg[3]);
            if (staff == null) throw new Refused(1, "用户不存在");
            return storesOf(staff);
        });
        Routes.open("auth-server/oauth/token", r -> {
            JsonObject staff = Db.get().one("staff", "phone", r.s("username"));
            if (staff == null) throw new Refused(1, "用户不存在");
            if (!Db.get().checkCode(r.s("username"), r.s("password"))) throw new Refused(1, "验证码错误");
            if (!Db.holds(staff, "storeUuids", r.s("store_uuid"))) throw new Refused(1, "该用户不属于此门店");
            JsonObject o = new JsonObject();
            o.addProperty("access_token", Db.get().login(staff, r.s("store_uuid")));
            o.addProperty("token_type", "bearer");
            return o;
        });
        Routes.open("auth-server/oauth/revoke_token", r -> {
            Db.get().revoke(r.has("access_token") ? r.s("access_token") : r.token);
            return null;
        });
        Routes.open("system/appversion/getOneByCondition", r -> {
            JsonObject found = null;
            for (JsonObject v : Db.get().all("appVersion")) {
                if (Db.str(v, "operationSystem").equals(r.s("operationSystem"))
                        && Db.str(v, "operationEnd").equals(r.s("operationEnd"))) found = v;
            }
            return found;
        });
        Routes.open("files/*", r -> UPLOADS.containsKey(r.seg[1]) ? UPLOADS.get(r.seg[1])
                : r.seg[1].endsWith(".apk") ? APK : PNG);
        Routes.post("fileUpload/file/saveFile", r -> {
            JsonObject row = new JsonObject();
            String id = Db.get().newId();
            row.addProperty("uuid", id);
            row.addProperty("path", "/files/" + id + ".png");
            row.addProperty("staffUuid", Db.str(r.staff, "uuid"));
            UPLOADS.put(id + ".png", filePart(r.body));
            return Db.get().insert("files", row);
        });
        Routes.get("system/login/getUserInfo", r -> {
            JsonObject s = r.staff;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"uuid", "name", "seePath", "phone", "assignType"}) o.add(k, s.get(k));
            JsonArray menus = new JsonArray();
            for (JsonObject m : Db.get().all("workbenchMenus")) if (Db.holds(s, "menus", Db.str(m, "code"))) menus.add(m);
            o.add("appMenuList", menus);
            o.add("jobTitleList", jobTitlesOf(s));
            o.add("storeList", storesOf(s));
            return o;
        });
        Routes.get("system/login/getAppBespeakMemu", r -> Db.get().all("appointmentMenus"));
        Routes.get("system/staff/checkIdentity", r -> Db.holds(r.staff, "jobTitleUuids", "jt1"));
        Routes.get("system/staff/getAdviserList/*", r -> staffRows(r.seg[3], "jt2"));
        Routes.get("system/staff/getHeadNursesList", r -> staffRows(r.storeUuid, "jt3"));
        Routes.get("system/staff/getStoreStaffList/*/*", r -> staffRows(r.seg[3], r.seg[4]));
        Routes.get("system/staff/getStaffInStoreVo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Db.get().all("staff")) {
                if (!Db.holds(s, "storeUuids", r.storeUuid)) continue;
                JsonObject o = new JsonObject();
                o.add("uuid", s.get("uuid"));
                o.add("name", s.get("name"));
                o.add("originalName", s.get("name"));
                o.addProperty("skip", 1);
                o.addProperty("select", false);
                o.addProperty("timeStr", "");
                out.add(o);
            }
            return out;
        });
        Routes.get("system/store/getRoom/*", r -> Db.get().where("rooms", "storeUuid", r.seg[3]));
        Routes.get("system/store/getStoreList/*", r -> Db.get().where("stores", "supplierCode", r.seg[3]));
    }

    static JsonArray storesOf(JsonObject staff) {
        JsonArray out = new JsonArray();
        for (JsonElement id : staff.getAsJsonArray("storeUuids")) out.add(Db.get().one("stores", "uuid", id.getAsString()));
        return out;
    }

    static JsonArray jobTitlesOf(JsonObject staff) {
        JsonArray out = new JsonArray();
        for (JsonElement id : staff.getAsJsonArray("jobTitleUuids")) {
            out.add(Db.get().one("jobTitles", "uuid", id.getAsString()));
        }
        return out;
    }

    /** Staff of a store holding a job title, as the pickers read them (staffName, staffUuid). */
    static List<JsonObject> staffRows(String storeUuid, String jobTitleUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Db.get().all("staff")) {
            if (!Db.holds(s, "storeUuids", storeUuid) || !Db.holds(s, "jobTitleUuids", jobTitleUuid)) continue;
            JsonObject o = new JsonObject();
            o.add("uuid", s.get("uuid"));
            o.add("staffUuid", s.get("uuid"));
            o.add("staffName", s.get("name"));
            o.add("itemName", s.get("name"));
            o.add("seePath", s.get("seePath"));
            o.addProperty("jobTitleUuid", jobTitleUuid);
            o.add("jobTitleName", Db.get().one("jobTitles", "uuid", jobTitleUuid).get("name"));
            out.add(o);
        }
        return out;
    }

    /** The bytes of the first part of a multipart body. */
    private static byte[] filePart(byte[] body) {
        int lineEnd = indexOf(body, "\r\n".getBytes(), 0);
        int start = indexOf(body, "\r\n\r\n".getBytes(), 0);
        if (lineEnd < 0 || start < 0) return body;
        byte[] boundary = ("\r\n" + new String(body, 0, lineEnd)).getBytes();
        int end = indexOf(body, boundary, start + 4);
        byte[] out = new byte[(end < 0 ? body.length : end) - start - 4];
        System.arraycopy(body, start + 4, out, 0, out.length);
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
