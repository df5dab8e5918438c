// Server stand-in: orders (from the cart, point-card and operation supplements), store order lists and details, refunds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.OperationHandlers.n;
import static stubserver.OperationHandlers.o;

public final class OrderHandlers {
    /** Order states as the lists show them: 0 to pay, 1 paid, 4 refunding, 5 refunded, 6 refund refused. */
    public static void register() {
        Routes.post("order-server/order/saveOrder", r -> save(r, false));
        Routes.post("order-server/order/savePointCardOrder", r -> save(r, true));
        Routes.get("order-server/order/queryStoreOrderPage", r -> {
            List<JsonObject> rows = Db.get().where("orders", "storeUuid", r.storeUuid);
            rows.sort(Comparator.comparing((JsonObject x) -> Db.str(x, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows) {
                if (!r.s("custUuid").isEmpty() && !Db.str(x, "custUuid").equals(r.s("custUuid"))) continue;
                if (!Db.str(x, "createTime").startsWith(r.s("createDate"))) continue;
                JsonObject v = info(x);
                v.addProperty("uuid", Db.str(x, "uuid"));
                out.add(v);
            }
            return Paging.page(out, r);
        });
        Routes.get("order-server/order/queryStoreOrderDetail/*", r -> {
            JsonObject x = order(r.seg[3]);
            JsonObject refund = refundOf(x);
            JsonObject info = new JsonObject();
            JsonArray approvals = new JsonArray();
            if (refund != null) {
                info = o("createTime", Db.str(refund, "createTime"), "descr", Db.str(refund, "descr"),
                        "refundAmount", Db.str(refund, "refundAmount"), "refundTime", refund.get("refundTime"));
                JsonObject store = Db.get().one("stores", "uuid", Db.str(x, "storeUuid"));
                for (JsonElement e : refund.getAsJsonArray("records")) {
                    JsonObject rec = e.getAsJsonObject();
                    JsonObject staff = Db.get().one("staff", "uuid", Db.str(rec, "staffUuid"));
                    approvals.add(o("approvalState", n(rec, "approvalState"), "applyName", Db.str(staff, "name"),
                            "seePath", Db.str(staff, "seePath"), "storeName", Db.str(store, "name"),
                            "createDate", Db.str(rec, "createDate"), "descr", Db.str(rec, "descr")));
                }
            }
            info.addProperty("maxRefundAmount", ShopHandlers.money(refundable(x)));
            return o("orderInfo", info(x), "refundInfo", info, "approvalList", approvals);
        });
        Routes.post("order-server/order/saveRefundApply", r -> {
            JsonObject x = order(r.s("subOrderUuid"));
            int state = state(x);
            if (state == 0 || state == 10 || state == 11) throw new Refused(1, "订单未支付，不能退款");
            if (state == 4) throw new Refused(1, "该订单已在退款中");
            if (state == 5) throw new Refused(1, "该订单已退款");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.s("refundAmount").trim());
            } catch (NumberFormatException e) {
                throw new Refused(1, "请输入退款金额");
            }
            if (amount.signum() <= 0 || amount.compareTo(refundable(x)) > 0) throw new Refused(1, "退款金额超出可退金额");
            if (r.s("descr").trim().isEmpty()) throw new Refused(1, "请填写退款原因");
            List<JsonObject> managers = LoginHandlers.staffRows(Db.str(x, "storeUuid"), "jt1");
            String approver = managers.isEmpty() ? "" : Db.str(managers.get(0), "staffUuid");
            JsonArray records = new JsonArray();
            String now = Db.get().now();
            records.add(o("approvalState", 0, "staffUuid", Db.str(r.staff, "uuid"), "createDate", now, "descr", r.s("descr")));
            records.add(o("approvalState", 1, "staffUuid", approver, "createDate", now, "descr", ""));
            Db.get().insert("refunds", o("subOrderUuid", Db.str(x, "uuid"), "refundAmount", ShopHandlers.money(amount),
                    "descr", r.s("descr"), "createTime", now, "refundTime", null, "state", 1,
                    "applyStaffUuid", Db.str(r.staff, "uuid"), "approverUuid", approver,
                    "records", records));
            return null;
        });
        Routes.get("order-server/order/getWorkOrder/*", r -> {
            JsonObject x = order(r.seg[3]);
            JsonObject c = OperationHandlers.cust(Db.str(x, "custUuid"));
            JsonObject i = info(x);
            for (JsonElement p : i.getAsJsonArray("productList")) p.getAsJsonObject().addProperty("select", true);
            return o("customerHead", Db.str(c, "seePath"), "customerName", Db.str(c, "name"), "customerPhone", Db.str(c, "phone"),
                    "discountAmount", i.get("discountAmount"), "payTime", i.get("payTime"), "payTypeStr", i.get("payTypeStr"),
                    "paymentAmount", i.get("paymentAmount"), "productList", i.get("productList"));
        });
        Routes.get("order-server/order/findBizOrderProductList/1/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : Db.get().where("orders", "bizUuid", r.seg[4])) {
                if (n(x, "bizType") != 1) continue;
                for (JsonElement e : x.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    out.add(o("productName", Db.str(p, "productName"), "seePath", Db.str(p, "seePath")));
                }
            }
            return out;
        });
    }

    private static Object save(Req r, boolean pointCard) throws Refused {
        JsonObject c = Db.get().one("customers", "uuid", r.s("custUuid"));
        if (c == null) throw new Refused(1, "请选择顾客");
        JsonElement lines = r.p.get("productVOList");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) throw new Refused(1, "请选择商品");
        JsonArray products = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = Db.get().one("goods", "uuid", Db.str(line, "productUuid"));
            if (g == null) throw new Refused(1, "商品不存在或已下架");
            if (pointCard != (n(g, "mallType") == 2)) throw new Refused(1, pointCard ? "非点卡商品不能用点卡下单" : "点卡商品请在点卡商城下单");
            int num = n(line, "num");
            if (num < 1) throw new Refused(1, "商品数量不能小于1");
            BigDecimal sum = ShopHandlers.price(g).multiply(new BigDecimal(num));
            total = total.add(sum);
            products.add(o("productUuid", Db.str(g, "uuid"), "productName", Db.str(g, "name"), "seePath", Db.str(g, "coverPicturePath"),
                    "num", num, "unitPrice", Db.str(g, "sellPrice"), "actualPrice", ShopHandlers.money(sum), "gift", false));
            for (JsonElement x : ShopHandlers.gifts(g)) {
                JsonObject gift = x.getAsJsonObject();
                products.add(o("productUuid", "", "productName", Db.str(gift, "name"), "seePath", Db.str(g, "coverPicturePath"),
                        "num", n(gift, "number") * num, "unitPrice", "0.00", "actualPrice", "0.00", "gift", true));
            }
        }
        BigDecimal discount = BigDecimal.ZERO;
        if (!r.s("discountCouponUuid").isEmpty()) {
            String store = r.s("storeUuid").isEmpty() ? r.storeUuid : r.s("storeUuid");
            JsonObject coupon = null;
            BigDecimal base = ShopHandlers.couponBase(lines, "num");
            for (JsonObject k : ShopHandlers.coupons(Db.str(c, "uuid"), store, base)) {
                if (Db.str(k, "uuid").equals(r.s("discountCouponUuid"))) coupon = Db.get().one("coupons", "uuid", Db.str(k, "uuid"));
            }
            if (coupon == null) throw new Refused(1, "优惠券不可用");
            discount = new BigDecimal(Db.str(coupon, "discountPrice")).min(base);
            coupon.addProperty("used", true);
        }
        String now = Db.get().now();
        JsonObject x = o("orderNo", "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (Db.get().all("orders").size() + 1),
                "custUuid", Db.str(c, "uuid"), "staffUuid", r.s("staffUuid").isEmpty() ? Db.str(r.staff, "uuid") : r.s("staffUuid"),
                "storeUuid", r.s("storeUuid").isEmpty() ? r.storeUuid : r.s("storeUuid"), "supplierCode", r.s("supplierCode"),
                "bizType", r.i("bizType", 0), "bizUuid", r.s("bizUuid"), "source", r.s("source"), "discountCouponUuid", r.s("discountCouponUuid"),
                "orderType", pointCard ? 6 : 1, "orderAmount", ShopHandlers.money(total), "discountAmount", ShopHandlers.money(discount),
                "storeDiscountAmount", "0.00", "paymentAmount", ShopHandlers.money(total.subtract(discount)), "createTime", now,
                "products", products);
        if (pointCard) {
            JsonObject account = null;
            for (JsonObject a : Db.get().where("accounts", "custUuid", Db.str(c, "uuid"))) if (Db.str(a, "type").equals("prepaid")) account = a;
            if (account == null) throw new Refused(1, "该顾客没有点卡账户");
            BigDecimal balance = new BigDecimal(Db.str(account, "balance"));
            if (balance.compareTo(total) < 0) throw new Refused(1, "点卡余额不足");
            account.addProperty("balance", ShopHandlers.money(balance.subtract(total)));
            Db.get().insert("accountFlows", o("accountUuid", Db.str(account, "uuid"), "flowDate", now, "tradeAmount", ShopHandlers.money(total),
                    "tradeDirection", 2, "desc", "点卡商城下单", "storeName", Db.str(Db.get().one("stores", "uuid", Db.str(x, "storeUuid")), "name")));
            x.addProperty("orderState", 1);
            x.addProperty("payType", "100102");
            x.addProperty("payTypeStr", "点卡支付");
            x.addProperty("payTime", now);
        } else {
            x.addProperty("orderState", 0);
            x.addProperty("payType", "");
            x.addProperty("payTypeStr", "待支付");
            x.add("payTime", null);
        }
        return Db.get().insert("orders", x).get("uuid").getAsString();
    }

    private static JsonObject order(String uuid) throws Refused {
        JsonObject x = Db.get().one("orders", "uuid", uuid);
        if (x == null) throw new Refused(1, "订单不存在");
        return x;
    }

    /** The latest refund application of an order, if any. */
    private static JsonObject refundOf(JsonObject x) {
        JsonObject last = null;
        for (JsonObject f : Db.get().where("refunds", "subOrderUuid", Db.str(x, "uuid"))) last = f;
        return last;
    }

    /** The stored state, or the one a refund application brings (1 waiting, 2 refused, 3 approved). */
    private static int state(JsonObject x) {
        JsonObject f = refundOf(x);
        if (f == null) return n(x, "orderState");
        return new int[]{n(x, "orderState"), 4, 6, 5}[n(f, "state")];
    }

    private static BigDecimal refundable(JsonObject x) {
        BigDecimal paid = new BigDecimal(Db.str(x, "paymentAmount"));
        for (JsonObject f : Db.get().where("refunds", "subOrderUuid", Db.str(x, "uuid"))) {
            if (n(f, "state") == 3) paid = paid.subtract(new BigDecimal(Db.str(f, "refundAmount")));
        }
        return state(x) == 0 ? BigDecimal.ZERO : paid.max(BigDecimal.ZERO);
    }

    private static JsonObject info(JsonObject x) {
        JsonObject c = OperationHandlers.cust(Db.str(x, "custUuid"));
        int state = state(x);
        int productState = state == 4 ? 2 : state == 5 ? 3 : state == 6 ? 4 : 1;
        JsonArray products = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("productState", productState);
            p.addProperty("orderType", n(x, "orderType"));
            p.addProperty("select", false);
            p.add("consumeList", new JsonArray());
            products.add(p);
        }
        return o("orderNo", Db.str(x, "orderNo"), "createTime", Db.str(x, "createTime"), "orderState", state,
                "orderType", n(x, "orderType"), "payType", Db.str(x, "payType"), "payTypeStr", Db.str(x, "payTypeStr"),
                "payTime", x.get("payTime"), "orderAmount", Db.str(x, "orderAmount"), "discountAmount", Db.str(x, "discountAmount"),
                "storeDiscountAmount", Db.str(x, "storeDiscountAmount"), "paymentAmount", Db.str(x, "paymentAmount"),
                "custInfo", o("custName", Db.str(c, "name"), "phone", Db.str(c, "phone"), "seePath", Db.str(c, "seePath")),
                "productList", products);
    }
}
