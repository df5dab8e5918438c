// Server stand-in: the staff member's messages and feedback.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class MessageHandlers {
    public static void register() {
        Routes.get("message-notify/message/getPageMessage/staff", r -> {
            List<JsonObject> rows = new ArrayList<>(Db.get().where("messages", "staffUuid", Db.str(r.staff, "uuid")));
            rows.sort((a, b) -> Db.str(b, "date").compareTo(Db.str(a, "date")));
            return Paging.page(rows, r);
        });
        Routes.get("message-notify/message/delete/*", r -> {
            for (JsonObject m : Db.get().where("messages", "uuid", r.seg[3])) {
                if (!Db.str(m, "staffUuid").equals(Db.str(r.staff, "uuid"))) throw new Refused(1, "无权删除该消息");
            }
            if (!Db.get().delete("messages", "uuid", r.seg[3])) throw new Refused(1, "消息不存在");
            return null;
        });
        Routes.get("message-notify/message/deleteAll", r -> {
            Db.get().delete("messages", "staffUuid", Db.str(r.staff, "uuid"));
            return null;
        });
        Routes.post("message-notify/question/save", r -> {
            if (r.s("remarks").trim().isEmpty()) throw new Refused(1, "请填写反馈内容");
            JsonObject row = r.p.deepCopy();
            row.addProperty("staffUuid", Db.str(r.staff, "uuid"));
            row.addProperty("createDate", Db.get().now());
            Db.get().insert("feedback", row);
            return true;
        });
    }
}
