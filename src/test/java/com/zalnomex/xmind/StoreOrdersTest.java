/*
 * Covers the store order list, order details and the refund flow, signed in before each test with
 * the manager phone 13800000001. Tests read whole screens as text and wait on marker strings so
 * that asynchronous loads have finished. They then assert on visible text, started intents and the
 * refunds rows kept in the stubserver Db. The details and refundForm helpers open their activity
 * by subOrderUuid and block until the loaded data shows. Fixed expectations are attached to order
 * ids: or1 and or2 paid, or3 refunding, or4 unpaid, or5 paid with a point card, and or6 an
 * approved refund.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.workbench.ExpertSearchCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyOrderActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyOrderDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundActivity;
import com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Store orders, order details, refunds. */
public class StoreOrdersTest extends AppTestBase {

    @Before
    public void signInAsStoreManager() {
        // Every test in this class runs as the store manager, so all lists and details load for
        // that manager's store.
        signIn("13800000001");
    }


    private static String screen(Activity a) {
        // Gathers the text of the whole window from its decor view, so one assertion can check
        // labels and data anywhere on the screen.
        return texts(a.getWindow().getDecorView());
    }

    private static RecyclerView orders(OrderListActivity list) {
        return list.findViewById(R.id.recycler);
    }

    private static MyOrderDetailsActivity details(String subOrderUuid) {
        MyOrderDetailsActivity details = launch(MyOrderDetailsActivity.class, new Intent().putExtra("subOrderUuid", subOrderUuid));
        // The product-count line ending in 件商品 appears only once order data is bound, so waiting
        // for it gates every details assertion.
        waitUntil(() -> screen(details).contains("件商品"));
        return details;
    }

    private static OrderApplyRefundActivity refundForm(String subOrderUuid) {
        OrderApplyRefundActivity form = launch(OrderApplyRefundActivity.class, new Intent().putExtra("subOrderUuid", subOrderUuid));
        // The maximum-refund label starting with 最多可退款 is only filled in after the order loads, so
        // the form is ready for input once it shows.
        waitUntil(() -> screen(form).contains("最多可退款"));
        return form;
    }

    @Test
    public void orderListShowsStateProductsAndAmountAndFiltersByCustomerAndDate() throws Exception {
        OrderListActivity list = launch(OrderListActivity.class);
        // Without a filter the list is expected to hold all six orders.
        waitUntil(() -> orders(list).getAdapter().getItemCount() == 6);
        // List rows show the customer name and the masked phone separated by two spaces, and row
        // finds the row by that exact text.
        View paid = row(orders(list), "张晓雯  139****0001");
        String shown = texts(paid);
        assertTrue(shown, shown.contains("¥475.00") && shown.contains("支付成功") && shown.contains("玻尿酸精华液") && shown.contains("微信支付"));
        // The same unfiltered list shows the point-card order with its amount in points and the
        // refunding order with its state.
        assertTrue(texts(orders(list)), texts(orders(list)).contains("100.00点") && texts(orders(list)).contains("退款中"));
        click(list.findViewById(R.id.activity_order_list_guke_llayout));
        // Tapping the customer filter opens ExpertSearchCustomerActivity.
        ExpertSearchCustomerActivity search = follow(next(list));
        type(search, R.id.act_select_customers_et, "刘美华");
        click(search.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView found = search.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // A name with no match must empty the results and show the no-result view. The search that
        // follows checks that the list recovers to one match.
        type(search, R.id.act_select_customers_et, "无此人");
        click(search.findViewById(R.id.act_select_customers_search_iv));
        waitUntil(() -> search.findViewById(R.id.act_select_customers_nosearch_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, found.getAdapter().getItemCount());
        type(search, R.id.act_select_customers_et, "刘美华");
        click(search.findViewById(R.id.act_select_customers_search_iv));
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, "刘美华 139****0002"));
        // Picking the customer filters the order list to her single order, identified here by its
        // product name.
        waitUntil(() -> orders(list).getAdapter().getItemCount() == 1 && texts(orders(list)).contains("修护面霜"));
        assertTrue(screen(list).contains("刘美华"));
        // The icon clears the customer filter, and the list returns to all six orders.
        click(list.findViewById(R.id.activity_order_list_guke_iv));
        waitUntil(() -> orders(list).getAdapter().getItemCount() == 6);
        click(list.findViewById(R.id.activity_order_list_data_llayout));
        // The date popup is confirmed without changing the wheels. The test expects only the
        // unpaid order or4 to fall in that default range.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_sure_tv));
        waitUntil(() -> orders(list).getAdapter().getItemCount() == 1 && texts(orders(list)).contains("待支付"));
        click(row(orders(list), "待支付"));
        Intent opened = next(list);
        assertEquals(MyOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the unpaid row opens the details screen for or4.
        assertEquals("or4", opened.getStringExtra("subOrderUuid"));
    }

    @Test
    public void orderDetailsShowNumberPaymentAndProductsWithPrices() throws Exception {
        MyOrderDetailsActivity details = details("or1");
        String shown = screen(details);
        // The total ¥475.00 and the line price ¥88.50 with quantity X2 are checked separately, so
        // both the order amount and each product line must be visible.
        assertTrue(shown, shown.contains("SO000000001") && shown.contains("微信支付") && shown.contains("订单金额 ¥475.00")
                && shown.contains("共2件商品") && shown.contains("¥88.50") && shown.contains("X2") && shown.contains("139****0001"));
        assertTrue(shown, shown.contains("申请退款"));
        click(details.findViewById(R.id.activity_my_order_details_order_btn_tv));
        Intent opened = next(details);
        assertEquals(OrderApplyRefundActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("or1", opened.getStringExtra("subOrderUuid"));
        // MyOrderActivity is only checked to open without finishing at once.
        MyOrderActivity mine = launch(MyOrderActivity.class);
        assertFalse(mine.isFinishing());
    }

    @Test
    public void refundButtonFollowsTheOrderState() throws Exception {
        // The unpaid order or4 hides the whole button area, so it offers no refund action.
        assertEquals(View.GONE, details("or4").findViewById(R.id.activity_my_order_details_order_btn_llayout).getVisibility());
        MyOrderDetailsActivity refunding = details("or3");
        assertTrue(screen(refunding).contains("退款中"));
        // For the refunding order or3, the same button opens OrderApplyRefundDetailsActivity
        // instead of the refund form.
        click(refunding.findViewById(R.id.activity_my_order_details_order_btn_tv));
        assertEquals(OrderApplyRefundDetailsActivity.class.getName(), next(refunding).getComponent().getClassName());
        MyOrderDetailsActivity pointCard = details("or5");
        // A point-card order shows its amount with the 点 suffix instead of ¥.
        assertTrue(screen(pointCard), screen(pointCard).contains("订单金额 100.00点"));
    }

    @Test
    public void refundRequestReachesTheStandInAndShowsItsApprovalTrail() throws Exception {
        MyOrderDetailsActivity details = details("or1");
        click(details.findViewById(R.id.activity_my_order_details_order_btn_tv));
        OrderApplyRefundActivity form = follow(next(details));
        // The maximum refundable amount for or1 equals its full order amount of ¥475.00.
        waitUntil(() -> screen(form).contains("最多可退款¥475.00"));
        assertTrue(screen(form), screen(form).contains("玻尿酸精华液"));
        type(form, R.id.activity_order_apply_refund_price_et, "100");
        type(form, R.id.activity_order_apply_refund_remarks_et, "质量问题");
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        waitUntil(form::isFinishing);
        JsonObject refund = Db.get().where("refunds", "subOrderUuid", "or1").get(0);
        // The typed amount "100" is expected to be stored formatted as 100.00, together with the
        // typed reason.
        assertEquals("100.00", refund.get("refundAmount").getAsString());
        assertEquals("质量问题", refund.get("descr").getAsString());
        // The details screen still open underneath must now label its button as viewing the
        // refund, without being relaunched.
        assertTrue(screen(details).contains("查看退款"));
        click(details.findViewById(R.id.activity_my_order_details_order_btn_tv));
        OrderApplyRefundDetailsActivity trail = follow(next(details));
        waitUntil(() -> screen(trail).contains("发起审批"));
        String shown = screen(trail);
        // The trail for the new refund shows the amount, the reason, the approver's name and a
        // pending state.
        assertTrue(shown, shown.contains("¥100.00") && shown.contains("质量问题") && shown.contains("王丽") && shown.contains("待审批"));
    }

    @Test
    public void refundFromTheListMarksTheRowAsRefunding() throws Exception {
        OrderListActivity list = launch(OrderListActivity.class);
        waitUntil(() -> orders(list).getAdapter().getItemCount() == 6);
        View paid = row(orders(list), "刘美华  139****0002");
        click(withText(paid, "申请退款"));
        OrderApplyRefundActivity form = follow(next(list));
        // No amount is typed here, so the submitted value is the one the form fills in for or2.
        // The stored refundAmount of 188.00 below matches its maximum of ¥188.00.
        waitUntil(() -> screen(form).contains("最多可退款¥188.00"));
        type(form, R.id.activity_order_apply_refund_remarks_et, "重复购买");
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        waitUntil(form::isFinishing);
        paid = row(orders(list), "刘美华  139****0002");
        // After the form finishes, the same list row loses its apply-refund button and shows the
        // refunding state.
        assertNull(texts(paid), withText(paid, "申请退款"));
        assertTrue(texts(paid), texts(paid).contains("退款中"));
        assertEquals("188.00", Db.get().where("refunds", "subOrderUuid", "or2").get(0).get("refundAmount").getAsString());
    }

    @Test
    public void refundFormChecksAmountAndReasonAndShowsTheStandInsRefusal() {
        OrderApplyRefundActivity form = refundForm("or2");
        // Validation is checked step by step. With the amount still filled in and the reason
        // empty, the reason message appears.
        type(form, R.id.activity_order_apply_refund_remarks_et, "");
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        assertEquals("请输入退款原因", toast());
        type(form, R.id.activity_order_apply_refund_price_et, "");
        // With both fields empty the amount message appears, so the amount is checked before the
        // reason.
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        assertEquals("请输入退款金额", toast());
        type(form, R.id.activity_order_apply_refund_price_et, "188.01");
        type(form, R.id.activity_order_apply_refund_remarks_et, "重复购买");
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        // 188.01 is one cent above or2's maximum of 188.00, which gives the over-maximum message.
        assertEquals("退款不能超过最大可退金额", toast());
        // A second form for the same order submits first, so the first form's later valid submit
        // is refused because the order is already refunding. The first form stays open and only
        // one refunds row exists for or2.
        OrderApplyRefundActivity other = refundForm("or2");
        type(other, R.id.activity_order_apply_refund_remarks_et, "重复购买");
        click(other.findViewById(R.id.activity_order_apply_refund_btn_tv));
        waitUntil(other::isFinishing);
        type(form, R.id.activity_order_apply_refund_price_et, "188");
        click(form.findViewById(R.id.activity_order_apply_refund_btn_tv));
        waitUntil(() -> "该订单已在退款中".equals(toast()));
        assertFalse(form.isFinishing());
        assertEquals(1, Db.get().where("refunds", "subOrderUuid", "or2").size());
    }

    @Test
    public void approvedRefundShowsItsTimeAndPassedTrail() {
        OrderApplyRefundDetailsActivity trail = launch(OrderApplyRefundDetailsActivity.class, new Intent().putExtra("subOrderUuid", "or6"));
        waitUntil(() -> screen(trail).contains("已通过"));
        String shown = screen(trail);
        // The spacing inside the amount label must match the screen text exactly.
        assertTrue(shown, shown.contains("退款金额        ¥128.00") && shown.contains("过敏") && shown.contains("李娜"));
        // The refund-time line must carry a value, and no view may show the literal text "null"
        // for a missing field.
        assertFalse(shown, shown.contains("退款时间        \n"));
        assertNull(withText(trail.getWindow().getDecorView(), "null"));
    }
}
