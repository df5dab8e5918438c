// Server stand-in: the shop (category titles, goods lists and details) and the coupons a cart can use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static stubserver.OperationHandlers.o;

public final class ShopHandlers {
    public static void register() {
        Routes.get("goods/title/findParentTitle/*/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Db.get().where("goodsTitles", "supplierCode", r.seg[3])) {
                if (Db.str(t, "mallType").equals(r.seg[4])) out.add(t);
            }
            return out;
        });
        Routes.get("goods/getGoods", r -> {
            String store = r.s("storeInfoUuid").isEmpty() ? r.storeUuid : r.s("storeInfoUuid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Db.get().all("goods")) {
                int mall = OperationHandlers.n(g, "mallType");
                if (mall == 0 || !Db.str(g, "supplierCode").equals(r.s("supplierCode")) || !Db.holds(g, "storeUuids", store)) continue;
                if (r.has("mallType") && mall != r.i("mallType", 1)) continue;
                if (!r.s("parentTitleUuid").isEmpty() && !Db.str(g, "parentTitleUuid").equals(r.s("parentTitleUuid"))) continue;
                if (!Db.str(g, "name").contains(r.s("name").trim())) continue;
                out.add(goodsView(g));
            }
            JsonObject page = Paging.page(out, r);
            return o("goodsList", page.get("list"));
        });
        Routes.get("goods/findById/*", r -> {
            JsonObject g = Db.get().one("goods", "uuid", r.seg[2]);
            if (g == null) throw new Refused(1, "商品不存在或已下架");
            JsonObject d = goodsView(g);
            d.addProperty("hasGift", gifts(g).size() > 0 ? 1 : 0);
            d.addProperty("isGift", gifts(g).size() > 0);
            d.addProperty("price", Db.str(g, "sellPrice"));
            d.add("sowingPicturePath", g.has("sowingPicturePath") ? g.get("sowingPicturePath") : new JsonArray());
            return d;
        });
        Routes.post("marketing-server/customerCoupon/getReduceCouponForAppWithUuid", r -> Paging.page(usable(r), r));
        Routes.post("marketing-server/customerCoupon/getCountReduceCouponForAppWithUuid", r -> String.valueOf(usable(r).size()));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal price(JsonObject goods) {
        String p = Db.str(goods, "sellPrice");
        return p.isEmpty() ? BigDecimal.ZERO : new BigDecimal(p);
    }

    static JsonArray gifts(JsonObject goods) {
        return goods.has("gifts") ? goods.getAsJsonArray("gifts") : new JsonArray();
    }

    private static JsonObject goodsView(JsonObject g) {
        JsonArray promotion = new JsonArray();
        List<String> names = new ArrayList<>();
        if (gifts(g).size() > 0) {
            promotion.add(o("seePath", Db.str(g, "coverPicturePath"), "giftList", gifts(g)));
            for (JsonElement e : gifts(g)) names.add(Db.str(e.getAsJsonObject(), "name"));
        }
        return o("uuid", Db.str(g, "uuid"), "key", Db.str(g, "uuid"), "name", Db.str(g, "name"), "details", Db.str(g, "details"),
                "remark", Db.str(g, "remark"), "sellPrice", Db.str(g, "sellPrice"), "originalPrice", Db.str(g, "originalPrice"),
                "preferentialPrice", Db.str(g, "preferentialPrice"), "coverPicturePath", Db.str(g, "coverPicturePath"),
                "rotatePicture", Db.str(g, "coverPicturePath"), "rotatePictureList", Db.str(g, "coverPicturePath"),
                "downTime", 0, "hasGift", gifts(g).size() > 0 ? 1 : 0, "giftName", String.join("、", names),
                "activityType", OperationHandlers.n(g, "activityType"), "productType", OperationHandlers.n(g, "mallType"),
                "isUseCoupon", OperationHandlers.n(g, "isUseCoupon"), "isPreferential", OperationHandlers.n(g, "activityType") == 1 ? 1 : 0,
                "promotionInfo", promotion, "select", false, "goodNum", 0);
    }

    /** The amount of the cart ("uuids": goods uuid and number) that coupons may apply to. */
    static BigDecimal couponBase(JsonElement cart, String numberKey) throws Refused {
        BigDecimal sum = BigDecimal.ZERO;
        if (cart == null || !cart.isJsonArray()) return sum;
        for (JsonElement e : cart.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = Db.get().one("goods", "uuid", Db.str(line, line.has("productUuid") ? "productUuid" : "uuid"));
            if (g == null) throw new Refused(1, "商品不存在或已下架");
            if (OperationHandlers.n(g, "isUseCoupon") == 1) sum = sum.add(price(g).multiply(new BigDecimal(Math.max(1, OperationHandlers.n(line, numberKey)))));
        }
        return sum;
    }

    /** Unused, unexpired coupons of the customer in the store whose threshold the amount reaches. */
    static List<JsonObject> coupons(String customerUuid, String storeUuid, BigDecimal amount) {
        List<JsonObject> out = new ArrayList<>();
        if (amount.signum() <= 0) return out;
        for (JsonObject c : Db.get().where("coupons", "customerUuid", customerUuid)) {
            if (c.get("used").getAsBoolean() || Db.str(c, "end").compareTo(Db.get().today()) < 0) continue;
            if (!Db.str(c, "storeUuid").equals(storeUuid)) continue;
            if (new BigDecimal(Db.str(c, "consumePrice")).compareTo(amount) > 0) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("select", false);
            out.add(v);
        }
        return out;
    }

    private static List<JsonObject> usable(Req r) throws Refused {
        String store = r.s("storeUuid").isEmpty() ? r.storeUuid : r.s("storeUuid");
        return coupons(r.s("customerUuid"), store, couponBase(r.p.get("uuids"), "number"));
    }
}
