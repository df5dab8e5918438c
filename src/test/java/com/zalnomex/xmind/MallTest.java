/*
 * Robolectric tests for the goods mall and the point-card mall: browsing, search, details, cart
 * edits and placing orders against the in-memory stubserver.Db. Carts live in ACache as GoodsBean
 * objects keyed by customer id, with a dk suffix for point-card carts (sf1, sf1dk, cu2dk), and
 * cart() reads them back. The mall screens take the current customer, the cart button label and
 * the consultation mode from static fields on the activity classes, rather than from intents.
 * openMallFromWorkbench sets these fields before each test, and some tests overwrite them.
 * orderAll() runs the usual chain: select all, relate to a customer, confirm, then land on the
 * order page.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.RelationCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.SearchResultShopActivity;
import com.zalnomex.xmind.ui.activity.workbench.SearchResultShopDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.SearchShopActivity;
import com.zalnomex.xmind.ui.activity.workbench.SearchShopDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopCouponActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderNewDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingPointCardActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.ShoppingFragment;
import com.zalnomex.xmind.utils.ACache;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Db;

/** Choose mall type, browse/search goods, details and share, cart and order, point-card mall. */
public class MallTest extends AppTestBase {

    /**
     * Sets the state a mall opened from the workbench starts with: the signed-in staff member
     * (sf1) as the current customer, the relate-customer button label, and no consultation. Tests
     * for a specific customer overwrite these fields at their start.
     */
    @Before
    public void openMallFromWorkbench() {
        signIn("13800000001");
        ShoppingActivity.CurrentCustomerId = "sf1";
        ShoppingCartActivity.ShoppingCarName = "关联顾客";
        CurrentCustomerActivity.IsCurrentCustomerConsultation = 0;
    }


    /**
     * Returns null when nothing is stored under the key. The tests use that null both after an
     * order clears the cart and when a cart is kept under another key.
     */
    private static GoodsBean cart(String key) {
        return (GoodsBean) ACache.get(MyApplication.getApplication()).getAsObject(key);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    @Test
    public void chooseMallTypeOpensGoodsOrPointCardMall() {
        ShoppingTageActivity tage = launch(ShoppingTageActivity.class);
        click(tage.findViewById(R.id.activity_shopping_tage_shopping));
        Intent mall = next(tage);
        assertEquals(ShoppingActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("商城", mall.getStringExtra("title"));
        click(tage.findViewById(R.id.activity_shopping_tage_activity));
        Intent dk = next(tage);
        assertEquals(ShoppingPointCardActivity.class.getName(), dk.getComponent().getClassName());
        assertEquals("点卡商城", dk.getStringExtra("title"));
    }

    @Test
    public void browseTabsAddToCartAndSearch() throws Exception {
        ShoppingTageActivity tage = launch(ShoppingTageActivity.class);
        click(tage.findViewById(R.id.activity_shopping_tage_shopping));
        ShoppingActivity mall = follow(next(tage));
        String shown = texts(mall.getWindow().getDecorView());
        assertTrue(shown, shown.contains("护肤品") && shown.contains("彩妆"));
        ShoppingFragment first = page(mall, 0);
        // The first tab loads ten goods. Loading more adds one, to eleven.
        assertEquals(10, first.shoppingLists.size());
        ((SmartRefreshLayout) first.getView().findViewById(R.id.frag_shopping_refreshLayout)).autoLoadMore();
        waitUntil(() -> first.shoppingLists.size() == 11);
        add(mall, "玻尿酸精华液");
        assertEquals("加入购物车成功", toast());
        assertEquals("1", text(mall, R.id.act_shopping_num_tv).getText().toString());
        click((View) withText(mall.findViewById(R.id.act_shopping_tabLayout), "彩妆").getParent());
        assertEquals(1, ((ViewPager) mall.findViewById(R.id.act_shopping_viewPager)).getCurrentItem());
        RecyclerView makeup = (RecyclerView) page(mall, 1).getView().findViewById(R.id.frag_shopping_recycler);
        row(makeup, "轻薄气垫粉底");
        // The makeup tab lists 轻薄气垫粉底 but not 丝绒口红.
        assertTrue(!texts(makeup).contains("丝绒口红"));
        click(mall.findViewById(R.id.tv_top_title));
        SearchShopActivity search = follow(next(mall));
        type(search, R.id.tv_top_title, "面霜");
        enter(search);
        SearchResultShopActivity result = follow(next(search));
        RecyclerView found = list(result, R.id.frag_shopping_recycler);
        click(row(found, "修护面霜").findViewById(R.id.adapter_shopping_list_layout_add_iv));
        // Adding from the search results goes into the same sf1 cart, so the cart grows to two
        // lines and the badge shows 2.
        assertEquals(2, cart("sf1").getGoodsList().size());
        assertEquals("2", text(result, R.id.act_shopping_num_tv).getText().toString());
    }

    /**
     * Takes the fragment at tab index i from the pager's adapter. The tests read its shoppingLists
     * field as the goods loaded so far.
     */
    private static ShoppingFragment page(ShoppingActivity mall, int i) {
        return (ShoppingFragment) ((TablayoutFragmentAdapter) ((ViewPager) mall.findViewById(R.id.act_shopping_viewPager)).getAdapter()).getItem(i);
    }

    /**
     * Only a key-down event is sent, and the search screen reacts to it by itself.
     */
    private static void enter(Activity search) {
        search.findViewById(R.id.tv_top_title).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Returns the row, so callers can also check texts on it, such as the point price.
     */
    private static View add(Activity a, String goods) {
        View line = row(list(a, R.id.frag_shopping_recycler), goods);
        click(line.findViewById(R.id.adapter_shopping_list_layout_add_iv));
        return line;
    }

    /** Selects the whole cart, relates it to the customer and confirms, as both carts do. */
    private static <T extends Activity> T orderAll(Activity cart, String customer) throws Exception {
        click(cart.findViewById(R.id.act_shopping_car_all_select_tv));
        click(cart.findViewById(R.id.act_shopping_car_shopping_tv));
        Activity relate = follow(next(cart));
        click(row(list(relate, R.id.recycler), customer));
        confirmDialog();
        return follow(next(relate));
    }

    private static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /**
     * Presses submit on the most recent dialog, which must be the confirmation that relate opens.
     */
    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
    }

    @Test
    public void detailsShowGiftsAndCouponFlagAddToCartAndShare() throws Exception {
        ShoppingActivity mall = launch(ShoppingActivity.class, new Intent().putExtra("title", "商城"));
        click(row(list(mall, R.id.frag_shopping_recycler), "修护面霜").findViewById(R.id.adapter_shopping_list_layout_cardview));
        ShoppingDetailsActivity details = follow(next(mall));
        waitUntil(() -> text(details, R.id.act_shopping_details_name_tv).getText().length() > 0);
        assertEquals("修护面霜", text(details, R.id.act_shopping_details_name_tv).getText().toString().trim());
        // The details page shows the price with two decimals, and its gift list is visible while
        // the condition row is hidden.
        assertEquals("188.00", text(details, R.id.act_shopping_details_price_tv).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.act_shopping_details_gifts_rlayout).getVisibility());
        row(list(details, R.id.act_shopping_details_gifts_recyclerview), "面膜小样");
        assertEquals(View.GONE, details.findViewById(R.id.act_shopping_details_condition_llayout).getVisibility());
        click(details.findViewById(R.id.act_shopping_details_shopping_tv));
        assertEquals("加入购物车成功", toast());
        assertEquals("188.00", cart("sf1").getGoodsList().get(0).getSellPrice());
        assertEquals("1", text(details, R.id.act_shopping_details_shoppingnum_tv).getText().toString());
        click(details.findViewById(R.id.act_shopping_details_share_tv));
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog prefixes the price with ¥. Sharing to Weixin shows a toast and closes
        // the dialog.
        assertEquals("¥188.00", ((TextView) share.findViewById(R.id.dialog_sharet_price_tv)).getText().toString());
        click(share.findViewById(R.id.btn_shareWeixin));
        assertEquals("分享成功", toast());
        assertTrue(!share.isShowing());
    }

    @Test
    public void cartLinkCustomerPickCouponAndOrder() throws Exception {
        ShoppingActivity mall = launch(ShoppingActivity.class, new Intent().putExtra("title", "商城"));
        add(mall, "玻尿酸精华液");
        click(mall.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartActivity cart = follow(next(mall));
        View line = row(list(cart, R.id.recycler), "玻尿酸精华液");
        click(line.findViewById(R.id.adapter_shopping_car_add_rl));
        // Pressing plus on the single line raises its quantity to 2, and the cart in ACache
        // changes straight away.
        assertEquals(2, cart("sf1").getGoodsList().get(0).getGoodNum());
        click(cart.findViewById(R.id.act_shopping_car_all_select_tv));
        assertEquals("关联顾客", text(cart, R.id.act_shopping_car_shopping_tv).getText().toString());
        click(cart.findViewById(R.id.act_shopping_car_shopping_tv));
        RelationCustomerActivity relate = follow(next(cart));
        click(row(list(relate, R.id.recycler), "张晓雯"));
        confirmDialog();
        ShopPlaceOrderActivity order = follow(next(relate));
        waitUntil(() -> text(order, R.id.act_shop_place_order_coupon_tv).getText().length() > 0);
        assertEquals("张晓雯", text(order, R.id.act_shop_place_order_name_tv).getText().toString());
        // Two units give 596.00, so each unit costs 298.00. The 满500减50 coupon then brings the
        // total to 596.00 - 50 = 546.00.
        assertEquals("¥596.00", text(order, R.id.act_shop_place_order_all_price_tv).getText().toString());
        assertEquals("2张优惠券可用", text(order, R.id.act_shop_place_order_coupon_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_ll_coupon));
        ShopCouponActivity coupons = follow(next(order));
        click(row(list(coupons, R.id.act_shop_coupon_recycler), "满500减50").findViewById(R.id.adapter_shop_coupon_layout_cardview));
        assertEquals("¥546.00", text(order, R.id.act_shop_place_order_actual_price_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_submit_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(order).getComponent().getClassName());
        JsonObject saved = Db.get().all("orders").get(Db.get().all("orders").size() - 1);
        assertEquals("cu1", saved.get("custUuid").getAsString());
        assertEquals("546.00", saved.get("paymentAmount").getAsString());
        // The stored order carries the reduced amount, coupon cp1 is marked used, and the sf1 cart
        // is removed.
        assertTrue(Db.get().one("coupons", "uuid", "cp1").get("used").getAsBoolean());
        assertNull(cart("sf1"));
    }

    @Test
    public void pointCardMallBrowseSearchCartAndOrder() throws Exception {
        ShoppingPointCardActivity mall = launch(ShoppingPointCardActivity.class, new Intent().putExtra("title", "点卡商城"));
        assertNotNull(withText(add(mall, "深层补水护理（点卡）"), "100.00点"));
        assertEquals("1", text(mall, R.id.act_shopping_num_tv).getText().toString());
        // Point-card goods go into the sf1dk cart, so the plain sf1 cart stays empty.
        assertNull(cart("sf1"));
        click(mall.findViewById(R.id.tv_top_title));
        SearchShopDKActivity search = follow(next(mall));
        type(search, R.id.tv_top_title, "补水");
        enter(search);
        SearchResultShopDKActivity found = follow(next(search));
        row(list(found, R.id.frag_shopping_recycler), "深层补水护理（点卡）");
        click(found.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartDKActivity cart = follow(next(found));
        ShopPlaceOrderNewDKActivity order = orderAll(cart, "张晓雯");
        assertEquals("100.00点", text(order, R.id.act_shop_place_order_actual_price_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_submit_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(order).getComponent().getClassName());
        // Account ac2 is left with 200.00 after the 100.00-point order.
        // singlePointCardItemOrderByIntent leaves 240.00 after a 60.00 order; both fit the same
        // starting balance of 300.00.
        assertEquals("200.00", Db.get().one("accounts", "uuid", "ac2").get("balance").getAsString());
        JsonObject saved = Db.get().all("orders").get(Db.get().all("orders").size() - 1);
        // The stored order has type 6, and the sf1dk cart is cleared.
        assertEquals(6, saved.get("orderType").getAsInt());
        assertNull(cart("sf1dk"));
    }

    @Test
    public void cartNeedsSelectionKeepsOneAndDeletes() throws Exception {
        ShoppingActivity mall = launch(ShoppingActivity.class, new Intent().putExtra("title", "商城"));
        add(mall, "玻尿酸精华液");
        add(mall, "氨基酸洁面乳");
        click(mall.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartActivity cart = follow(next(mall));
        RecyclerView lines = list(cart, R.id.recycler);
        // The cart title shows the number of lines. 氨基酸洁面乳 carries the no-coupon mark, and buying
        // with nothing selected is refused.
        assertTrue(texts(cart.getWindow().getDecorView()).contains("购物车（2）"));
        assertNotNull(withText(row(lines, "氨基酸洁面乳"), "不可使用优惠券"));
        assertNull(withText(row(lines, "玻尿酸精华液"), "不可使用优惠券"));
        click(cart.findViewById(R.id.act_shopping_car_shopping_tv));
        assertEquals("请选择商品", toast());
        click(row(lines, "玻尿酸精华液").findViewById(R.id.adapter_shopping_car_minuse_rl));
        assertEquals("不能再少啦~", toast());
        // 氨基酸洁面乳 was added last but sits at index 0, so the newest line comes first. Index 1 is
        // therefore 玻尿酸精华液, which the minus press at quantity 1 left at 1.
        assertEquals(1, cart("sf1").getGoodsList().get(1).getGoodNum());
        click(row(lines, "玻尿酸精华液").findViewById(R.id.adapter_shopping_car_del_tv));
        assertEquals("氨基酸洁面乳", cart("sf1").getGoodsList().get(0).getName());
        assertTrue(texts(cart.getWindow().getDecorView()).contains("购物车（1）"));
        click(row(lines, "氨基酸洁面乳").findViewById(R.id.adapter_shopping_car_del_tv));
        // Deleting the last line leaves an empty list and shows the no-data area. Tapping its text
        // finishes the cart without starting anything.
        assertEquals(0, cart("sf1").getGoodsList().size());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.act_shopping_car_shopping_nodata_ll).getVisibility());
        assertNull(shadowOf(cart).getNextStartedActivity());
        click(cart.findViewById(R.id.act_shopping_car_shopping_nodata_tv));
        assertTrue(cart.isFinishing());
    }

    /**
     * 玻尿酸精华液 goes from 1 to 3 units before 氨基酸洁面乳 is deleted. The order total of 3 × 298.00 +
     * 188.00 = 1082.00 shows that the delete left the other lines' quantities as they were.
     */
    @Test
    public void deletingACartLineKeepsTheOtherLinesQuantities() throws Exception {
        ShoppingActivity mall = launch(ShoppingActivity.class, new Intent().putExtra("title", "商城"));
        add(mall, "玻尿酸精华液");
        add(mall, "修护面霜");
        add(mall, "氨基酸洁面乳");
        click(mall.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartActivity cart = follow(next(mall));
        RecyclerView lines = list(cart, R.id.recycler);
        for (int i = 0; i < 2; i++) click(row(lines, "玻尿酸精华液").findViewById(R.id.adapter_shopping_car_add_rl));
        click(row(lines, "氨基酸洁面乳").findViewById(R.id.adapter_shopping_car_del_tv));
        ShopPlaceOrderActivity order = orderAll(cart, "张晓雯");
        assertEquals("¥1082.00", text(order, R.id.act_shop_place_order_all_price_tv).getText().toString());
    }

    @Test
    public void searchNeedsTextAndShowsWhenNothingFound() throws Exception {
        SearchShopActivity search = launch(SearchShopActivity.class);
        // Searching with empty text is refused with a toast and opens no result screen. A search
        // with no matches opens the result screen with its no-data area visible.
        enter(search);
        assertEquals("请输入商品名称", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
        type(search, R.id.tv_top_title, "口红");
        enter(search);
        SearchResultShopActivity result = follow(next(search));
        assertEquals(View.VISIBLE, result.findViewById(R.id.no_data_ll).getVisibility());
    }

    /**
     * These statics put the mall into consultation mode for cu1 with sheet cs1 and the 立即下单 label.
     * In this mode the cart button goes straight to the order page, with no relate step.
     */
    @Test
    public void consultedCustomerOrdersDirectlyWithoutCoupon() throws Exception {
        ShoppingActivity.CurrentCustomerId = "cu1";
        ShoppingCartActivity.ShoppingCarName = "立即下单";
        CurrentCustomerActivity.CurrentCustomerId = "cu1";
        CurrentCustomerActivity.CurrentCustomerNmae = "张晓雯";
        CurrentCustomerActivity.IsCurrentCustomerConsultation = 1;
        CurrentCustomerActivity.CurrentCustomerConsultationID = "cs1";
        ShoppingActivity mall = launch(ShoppingActivity.class, new Intent().putExtra("title", "商城"));
        add(mall, "玻尿酸精华液");
        add(mall, "氨基酸洁面乳");
        // The cart follows ShoppingActivity.CurrentCustomerId, so it is kept under cu1 and the sf1
        // key stays empty; the cu2dk key in pointCardOrderRefusedWithoutAccountKeepsCart follows
        // the same pattern.
        assertNull(cart("sf1"));
        click(mall.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartActivity cart = follow(next(mall));
        click(cart.findViewById(R.id.act_shopping_car_all_select_tv));
        click(cart.findViewById(R.id.act_shopping_car_shopping_tv));
        Intent direct = next(cart);
        assertEquals(ShopPlaceOrderActivity.class.getName(), direct.getComponent().getClassName());
        ShopPlaceOrderActivity order = follow(direct);
        waitUntil(() -> text(order, R.id.act_shop_place_order_coupon_tv).getText().length() > 0);
        assertEquals("1张优惠券可用", text(order, R.id.act_shop_place_order_coupon_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_user_ll));
        // The customer row on this order page is fixed, so tapping it must not leave the page.
        assertTrue(!order.isFinishing());
        click(order.findViewById(R.id.act_shop_place_order_ll_coupon));
        ShopCouponActivity coupons = follow(next(order));
        row(list(coupons, R.id.act_shop_coupon_recycler), "新客立减20");
        click(coupons.findViewById(R.id.act_shop_coupon_no_use_ll));
        assertEquals("不使用优惠券", text(order, R.id.act_shop_place_order_coupon_tv).getText().toString());
        // With no coupon applied, the total 386.50 is 298.00 for the serum plus 88.50 for the
        // cleanser.
        assertEquals("¥386.50", text(order, R.id.act_shop_place_order_actual_price_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_submit_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(order).getComponent().getClassName());
        JsonObject saved = Db.get().all("orders").get(Db.get().all("orders").size() - 1);
        // The order is tied to the consultation through bizUuid cs1 and has no discount. The
        // result flag is set to 2.
        assertEquals("cs1", saved.get("bizUuid").getAsString());
        assertEquals("0.00", saved.get("discountAmount").getAsString());
        assertEquals(2, ShoppingResultActivity.SHOPPINGRESULTFLAG);
    }

    @Test
    public void pointCardOrderRefusedWithoutAccountKeepsCart() throws Exception {
        ShoppingActivity.CurrentCustomerId = "cu2";
        ShoppingCartActivity.ShoppingCarName = "立即下单";
        CurrentCustomerActivity.CurrentCustomerId = "cu2";
        CurrentCustomerActivity.CurrentCustomerNmae = "刘美华";
        ShoppingPointCardActivity mall = launch(ShoppingPointCardActivity.class, new Intent().putExtra("title", "点卡商城"));
        add(mall, "深层补水护理（点卡）");
        click(mall.findViewById(R.id.act_shopping_car_ll));
        ShoppingCartDKActivity cart = follow(next(mall));
        click(cart.findViewById(R.id.act_shopping_car_all_select_tv));
        click(cart.findViewById(R.id.act_shopping_car_shopping_tv));
        ShopPlaceOrderNewDKActivity order = follow(next(cart));
        // Point-card orders hide the coupon row.
        assertEquals(View.GONE, order.findViewById(R.id.act_shop_place_order_ll_coupon).getVisibility());
        // The order count is taken before submit so the refusal can be shown to store nothing.
        int orders = Db.get().all("orders").size();
        click(order.findViewById(R.id.act_shop_place_order_submit_tv));
        waitUntil(() -> "该顾客没有点卡账户".equals(toast()));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(orders, Db.get().all("orders").size());
        // After the refusal, cu2's point-card cart still holds its one line.
        assertEquals(1, cart("cu2dk").getGoodsList().size());
    }

    @Test
    public void singlePointCardItemOrderByIntent() throws Exception {
        CurrentCustomerActivity.CurrentCustomerId = "cu1";
        CurrentCustomerActivity.CurrentCustomerNmae = "张晓雯";
        // Builds the order by hand. The intent extra OrderModel holds a Bundle that carries the
        // model under OrderModel and the goods list under mGoodsListBeanList.
        GoodsListBean item = new GoodsListBean();
        item.setUuid("gd7");
        item.setName("面膜礼盒（点卡）");
        item.setSellPrice("60.00");
        item.setGoodNum(1);
        ProductVOList line = new ProductVOList();
        line.setProductUuid("gd7");
        line.setNum("1");
        OrderModel model = new OrderModel();
        model.setmProductVOList(new ArrayList<>(Collections.singletonList(line)));
        Bundle b = new Bundle();
        b.putSerializable("OrderModel", model);
        b.putSerializable("mGoodsListBeanList", new ArrayList<>(Collections.singletonList(item)));
        ShopPlaceOrderDKActivity order = launch(ShopPlaceOrderDKActivity.class, new Intent().putExtra("OrderModel", b));
        // One unit at 60.00 is shown as 60.00点. Submitting leaves ac2 at 240.00.
        assertEquals("60.00点", text(order, R.id.act_shop_place_order_actual_price_tv).getText().toString());
        click(order.findViewById(R.id.act_shop_place_order_submit_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(order).getComponent().getClassName());
        assertEquals("240.00", Db.get().one("accounts", "uuid", "ac2").get("balance").getAsString());
    }
}
