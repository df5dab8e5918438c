/*
 * Exercises the approval screens under Robolectric against the stubserver Db: reviewing
 * applications, listing the user's own ones, and filling each application form until it is saved.
 * Each test launches a screen directly or through the type list (form), then taps through choosers
 * with open, chooseCustomer and choose. Results are read from the window texts, from toasts, or
 * from the newest record in Db's approvals table. submitted ends most form tests by requiring
 * exactly one new approval and returning it, and fields flattens chosen keys of that record into
 * one string for a single assertion.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.workbench.ApplyBalanceAdjustmenActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyIndemnifyActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyMembershipActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyPostponeActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectCustomersActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyTypeActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppylActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyApplyActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyAppylySponsorActivity;
import com.zalnomex.xmind.ui.activity.workbench.RefundApplyDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.RetreatPointCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Approvals: review, my applications, application types and the application forms (project and card refunds, project adjustment included). */
public class ApprovalsTest extends AppTestBase {

    /**
     * Every test runs as the same signed-in user, whose pending approvals and own applications are
     * the ones counted below.
     */
    @Before
    public void signInAsStoreManager() {
        signIn("13800000001");
    }

    /**
     * Returns all visible text of the window as one string, used both for checks and as assertion
     * messages.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static JsonObject approval(String uuid) {
        return Db.get().one("approvals", "uuid", uuid);
    }

    /**
     * Rows in the approval lists are found by their creation-time text, read from the Db record so
     * it is not written into the test.
     */
    private static String created(String uuid) {
        return approval(uuid).get("createTime").getAsString();
    }

    /**
     * Takes a tab's list from the support fragment manager by position. As the tests use them,
     * index 0 holds approvals still waiting for the user and index 1 the finished ones.
     */
    private static RecyclerView tab(MyApplyActivity a, int i) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        return f.getView().findViewById(R.id.recycler);
    }

    /**
     * Taps the row showing text, then waits until the details have loaded both the approval-flow
     * section and the initiator section, so callers can read any field at once. T is inferred from
     * the caller's variable.
     */
    private static <T extends Activity> T details(Activity from, RecyclerView list, String text) throws Exception {
        click(row(list, text));
        T details = follow(next(from));
        waitUntil(() -> screen(details).contains("审批流程") && screen(details).contains("发起审批"));
        return details;
    }

    /**
     * Taps the view with the given id and returns the activity it started.
     */
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return follow(next(from));
    }

    /**
     * Builds the row text from name and phoneEnd: "刘美华" with 2 gives "刘美华 139****0002", so
     * phoneEnd must be a single digit. settle lets the form take in the chosen customer before the
     * caller goes on.
     */
    private static void chooseCustomer(Activity form, int rowId, String name, int phoneEnd) throws Exception {
        SelectCustomersActivity select = open(form, rowId);
        type(select, R.id.act_select_customers_et, name);
        click(select.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView list = select.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, name + " 139****000" + phoneEnd));
        settle();
    }

    /**
     * Opens the chooser behind rowId and waits until its list is non-empty and contains text. It
     * then taps the clickId view inside that row, not the row itself.
     */
    private static void choose(Activity form, int rowId, int listId, String text, int clickId) throws Exception {
        Activity choose = open(form, rowId);
        RecyclerView list = choose.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && texts(list).contains(text));
        click(row(list, text).findViewById(clickId));
        settle();
    }

    /**
     * Opens the application-type list and taps the name layout of the named type's row, returning
     * the form it starts. Right after launch the adapter may still be null, so the wait checks
     * that first.
     */
    private static <T extends Activity> T form(String type) throws Exception {
        ApplyTypeActivity types = launch(ApplyTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.act_apply_type_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, type).findViewById(R.id.adapter_apply_type_layout_name_ll));
        return follow(next(types));
    }

    /** Taps submit, then lets the form's 500 ms double-tap guard pass before the next tap. */
    private static void tapSubmit(Activity form, int submitId) {
        // Waits on wall-clock time for 600 ms, a margin over the 500 ms guard. Nothing is asserted
        // here; callers check a toast or the approval count.
        long tapped = System.currentTimeMillis();
        click(form.findViewById(submitId));
        waitUntil(() -> System.currentTimeMillis() - tapped > 600);
    }

    /**
     * Records the approval count, submits, and requires both a started ShoppingResultActivity and
     * exactly one extra record. The new record is read at the old size: with 10 approvals it
     * returns get(10), which relies on all keeping insertion order.
     */
    private static JsonObject submitted(Activity form, int submitId) throws Exception {
        int before = Db.get().all("approvals").size();
        click(form.findViewById(submitId));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(before + 1, Db.get().all("approvals").size());
        return Db.get().all("approvals").get(before);
    }

    private static String fields(JsonObject saved, String... keys) {
        StringBuilder sb = new StringBuilder();
        // Joins the values with single spaces and writes "-" for any key the record lacks. With
        // customerUuid present and custCardUuid absent, the result is "cu5 -".
        for (String k : keys) sb.append(sb.length() == 0 ? "" : " ").append(saved.has(k) ? saved.get(k).getAsString() : "-");
        return sb.toString();
    }

    @Test
    public void approverSeesPendingCountApprovesAndTheApplicationMovesToDone() throws Exception {
        AppylActivity hub = launch(AppylActivity.class);
        // The hub's card labels count six approvals waiting for this user and one application the
        // user started.
        waitUntil(() -> screen(hub).contains("我的审批(6)"));
        assertTrue(screen(hub).contains("我发起的(1)"));
        click(hub.findViewById(R.id.act_apply_apply_cardview));
        MyApplyActivity mine = follow(next(hub));
        // Tab 0 holds the six pending approvals, while tab 1 already holds a finished balance
        // adjustment.
        waitUntil(() -> tab(mine, 0).getAdapter().getItemCount() == 6);
        assertTrue(texts(tab(mine, 1)), texts(tab(mine, 1)).contains("余额调整申请"));
        // ap1's row is found by its creation time. Its details must show the project-refund title,
        // the applicant, the customer, the amount, the reason and the pending state.
        ApplyDetailsActivity details = details(mine, tab(mine, 0), created("ap1"));
        String shown = screen(details);
        assertTrue(shown, shown.contains("待审批项目退款申请") && shown.contains("李娜") && shown.contains("张晓雯")
                && shown.contains("¥680.00") && shown.contains("顾客搬家，剩余次数退一次") && shown.contains("待审批"));
        // Passing shows a success toast and sets ap1's state in Db to 1.
        click(details.findViewById(R.id.act_apply_details_pass_tv));
        waitUntil(() -> "审批成功".equals(toast()));
        assertEquals(1, approval("ap1").get("state").getAsInt());
        // After approval the details start a fresh MyApplyActivity, where ap1 has moved out of tab
        // 0, now five rows, into tab 1.
        MyApplyActivity again = follow(next(details));
        waitUntil(() -> tab(again, 0).getAdapter().getItemCount() == 5 && texts(tab(again, 1)).contains(created("ap1")));
    }

    @Test
    public void rejectingNeedsAReasonAndAnExpiredServiceCannotPass() throws Exception {
        // Opened directly with the extras the screen reads: flag 0, an application type and the
        // approval uuid.
        ApplyDetailsActivity details = launch(ApplyDetailsActivity.class,
                new Intent().putExtra("flag", 0).putExtra("type", 1).putExtra("uuid", "ap2"));
        waitUntil(() -> screen(details).contains("顾客出差三个月"));
        click(details.findViewById(R.id.act_apply_details_reject_tv));
        // The reject dialog is the latest Dialog shown. Its root view is reached through the
        // submit button so that both of its fields can be found.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).getRootView();
        // Submitting without a reason is refused with a toast.
        click(dialog.findViewById(R.id.dialog_submit));
        assertEquals("请输入原因", toast());
        ((android.widget.EditText) dialog.findViewById(R.id.dialog_content)).setText("到期日不对");
        click(dialog.findViewById(R.id.dialog_submit));
        // With a reason, ap2 goes to state 2 and the reason text appears in its record.
        waitUntil(() -> approval("ap2").get("state").getAsInt() == 2);
        assertTrue(approval("ap2").toString().contains("到期日不对"));
        // ap5 concerns a service past its validity. Passing it raises a dialog saying so, and its
        // state stays 0.
        ApplyDetailsActivity expired = launch(ApplyDetailsActivity.class,
                new Intent().putExtra("flag", 0).putExtra("type", 3).putExtra("uuid", "ap5"));
        waitUntil(() -> screen(expired).contains("顾客要求退回剩余次数"));
        click(expired.findViewById(R.id.act_apply_details_pass_tv));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该服务已超过有效期"));
        assertEquals(0, approval("ap5").get("state").getAsInt());
    }

    @Test
    public void orderRefundApplicationIsApprovedFromItsOwnDetails() throws Exception {
        // Order refunds open RefundApplyDetailsActivity. Passing one here sets rf1 in the refunds
        // table to state 3.
        MyApplyActivity mine = launch(MyApplyActivity.class);
        waitUntil(() -> tab(mine, 0).getAdapter().getItemCount() == 6);
        click(row(tab(mine, 0), "订单退款申请"));
        RefundApplyDetailsActivity details = follow(next(mine));
        waitUntil(() -> screen(details).contains("顾客不喜欢色号"));
        assertTrue(screen(details), screen(details).contains("¥260.00") && screen(details).contains("王丽退款申请"));
        click(details.findViewById(R.id.act_apply_details_pass_tv));
        waitUntil(() -> "审批成功".equals(toast()));
        assertEquals(3, Db.get().one("refunds", "uuid", "rf1").get("state").getAsInt());
    }

    @Test
    public void myRejectedApplicationIsResubmittedAndWaitsForTheApprover() throws Exception {
        MyAppylySponsorActivity mine = launch(MyAppylySponsorActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler);
        // The user's own applications list two rows, one rejected and one pending.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list), texts(list).contains("已拒绝") && texts(list).contains("待审批"));
        ApplyDetailsActivity details = details(mine, list, "会员卡转店申请");
        // The user's own rejected application shows the rejection reason and a resubmit action,
        // and no reject button.
        assertTrue(screen(details), screen(details).contains("请先结清欠款") && screen(details).contains("重新发起"));
        assertNull(withText(details.getWindow().getDecorView(), "驳回"));
        // Here the pass button is the resubmit action. It opens the membership-transfer form
        // prefilled with the earlier customer, target store and adviser.
        click(details.findViewById(R.id.act_apply_details_pass_tv));
        ApplyMembershipActivity form = follow(next(details));
        assertTrue(screen(form), screen(form).contains("刘美华") && screen(form).contains("二号门店") && screen(form).contains("刘洋"));
        // Submitting at once saves a new approval without going through submitted. Db grows from
        // 10 to 11 records, and the new one is at index 10.
        click(form.findViewById(R.id.act_apply_membership_submit_tv));
        waitUntil(() -> Db.get().all("approvals").size() == 11);
        JsonObject saved = Db.get().all("approvals").get(10);
        assertEquals("st2", saved.get("inStoreUuid").getAsString());
        // The new record starts at state 0, and its flow holds an entry for staff sf3 with action
        // 1. This is checked as a raw JSON fragment, so key order matters.
        assertTrue(saved.toString(), saved.get("state").getAsInt() == 0 && saved.toString().contains("\"staffUuid\":\"sf3\",\"action\":1"));
    }

    @Test
    public void applicationTypesListAllButOrderRefundsAndEachOpensItsForm() throws Exception {
        ApplyTypeActivity types = launch(ApplyTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.act_apply_type_recyclerview);
        // Eight application types are listed, and the order-refund type is not among them.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        assertTrue(!texts(list).contains("订单退款"));
        // Each tap is checked by the started activity's class. The type list stays current, so the
        // second tap works on the same list.
        click(row(list, "项目顺延"));
        assertEquals(com.zalnomex.xmind.ui.activity.workbench.ApplyPostponeActivity.class.getName(), next(types).getComponent().getClassName());
        click(row(list, "点卡退款"));
        assertEquals(com.zalnomex.xmind.ui.activity.workbench.RetreatPointCardActivity.class.getName(), next(types).getComponent().getClassName());
    }

    @Test
    public void membershipTransferPicksCustomerStoreAndAdviser() throws Exception {
        ApplyMembershipActivity form = launch(ApplyMembershipActivity.class);
        // The adviser row needs a store first; tapping it before one is chosen only shows a toast.
        click(form.findViewById(R.id.act_apply_membership_ascription_ll));
        assertEquals("请选择门店", toast());
        // Choosing the customer also shows her current store, which is saved as outStoreUuid st1.
        chooseCustomer(form, R.id.act_apply_membership_name_ll, "刘美华", 2);
        assertTrue(screen(form), screen(form).contains("刘美华") && screen(form).contains("一号门店"));
        // Target store and adviser come from choosers with the same list id, tapping different
        // rows.
        choose(form, R.id.act_apply_membership_store_ll, R.id.act_choose_project_recycler, "二号门店", R.id.adapter_consultation_functionlist_layout_ll);
        choose(form, R.id.act_apply_membership_ascription_ll, R.id.act_choose_project_recycler, "刘洋", R.id.adapter_consultation_functionlist_layout_ll);
        type(form, R.id.layout_text_write_et, "顾客搬家");
        JsonObject saved = submitted(form, R.id.act_apply_membership_submit_tv);
        // One string compares customer, outgoing and incoming store, new adviser and reason.
        assertEquals("cu2 st1 st2 sf5 顾客搬家", saved.get("customerUuid").getAsString() + " " + saved.get("outStoreUuid").getAsString() + " "
                + saved.get("inStoreUuid").getAsString() + " " + saved.get("inStaffUuid").getAsString() + " " + saved.get("applyReason").getAsString());
    }

    @Test
    public void postponePicksAnOpenedItemAndANewEndDate() throws Exception {
        ApplyPostponeActivity form = launch(ApplyPostponeActivity.class);
        // The item chooser asks for a customer first.
        click(form.findViewById(R.id.act_apply_postpone_project_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_postpone_name_ll, "刘美华", 2);
        // 水光补水 is picked from the customer's items and saved as csi5 with service sv1.
        choose(form, R.id.act_apply_postpone_project_ll, R.id.act_choose_project_recycler, "水光补水", R.id.adapter_choose_layout_ll);
        click(form.findViewById(R.id.act_apply_postpone_time_ll));
        // The end-date popup is confirmed as it opens, so only the presence of both dates is
        // checked below, not their values.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_sure_tv));
        type(form, R.id.layout_text_write_et, "顾客住院");
        JsonObject saved = submitted(form, R.id.act_apply_postpone_submit);
        assertEquals("1 csi5 sv1", saved.get("type").getAsString() + " " + saved.get("custServerItemUuid").getAsString() + " " + saved.get("serverUuid").getAsString());
        assertTrue(saved.toString(), saved.has("delayDateAfter") && saved.has("delayDateBefore"));
    }

    @Test
    public void compensationInEquityIsRefusedWithoutReasonThenSaved() throws Exception {
        ApplyIndemnifyActivity form = launch(ApplyIndemnifyActivity.class);
        chooseCustomer(form, R.id.act_apply_indemnify_name_ll, "张晓雯", 1);
        choose(form, R.id.act_apply_indemnify_project_ll, R.id.act_choose_project_recycler, "光子嫩肤", R.id.adapter_choose_layout_ll);
        click(form.findViewById(R.id.act_apply_indemnify_method_ll));
        pick("权益金");
        // Choosing the equity method shows the equity account section.
        assertEquals(View.VISIBLE, form.findViewById(R.id.act_apply_indemnify_quanyijin_root_ll).getVisibility());
        type(form, R.id.act_apply_indemnify_price_et, "150");
        // Without a reason the submit is refused with a toast, and submitted later finds exactly
        // one new record.
        click(form.findViewById(R.id.act_apply_indemnify_submit));
        waitUntil(() -> "请填写申请理由".equals(toast()));
        type(form, R.id.layout_text_write_et, "操作后红肿");
        JsonObject saved = submitted(form, R.id.act_apply_indemnify_submit);
        // Saved as type 2 with pay type 2, the amount 150, and a card uuid for the account.
        assertEquals("2 cu1 sv2 2 150", saved.get("type").getAsString() + " " + saved.get("customerUuid").getAsString() + " "
                + saved.get("serverUuid").getAsString() + " " + saved.get("payType").getAsString() + " " + saved.get("payAmount").getAsString());
        assertTrue(saved.toString(), saved.has("custCardUuid"));
    }

    @Test
    public void balanceAdjustmentTakesTheCustomersEquityAccount() throws Exception {
        ApplyBalanceAdjustmenActivity form = launch(ApplyBalanceAdjustmenActivity.class);
        click(form.findViewById(R.id.act_apply_balance_adjustmen_associator_ll));
        // The account row asks for a customer first.
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_balance_adjustmen_name_ll, "张晓雯", 1);
        // The customer's equity account is looked up after selection, and the test waits for its
        // label before typing.
        waitUntil(() -> !((android.widget.TextView) form.findViewById(R.id.act_apply_balance_adjustmen_associator_tv)).getText().toString().isEmpty());
        type(form, R.id.act_apply_indemnify_price_et, "-50");
        type(form, R.id.act_apply_balance_adjustmen_write_et, "重复充值");
        // A negative amount is saved as typed, under type 6 with the customer's card uuid.
        JsonObject saved = submitted(form, R.id.act_apply_balance_adjustmen_submit);
        assertEquals("6 cu1 -50 重复充值", saved.get("type").getAsString() + " " + saved.get("customerUuid").getAsString() + " "
                + saved.get("payAmount").getAsString() + " " + saved.get("applyReason").getAsString());
        assertTrue(saved.toString(), saved.has("custCardUuid"));
    }

    @Test
    public void balanceAdjustmentForAnotherCustomerDropsTheFirstCustomersAccount() throws Exception {
        ApplyBalanceAdjustmenActivity form = launch(ApplyBalanceAdjustmenActivity.class);
        chooseCustomer(form, R.id.act_apply_balance_adjustmen_name_ll, "张晓雯", 1);
        waitUntil(() -> !((TextView) form.findViewById(R.id.act_apply_balance_adjustmen_associator_tv)).getText().toString().isEmpty());
        // A second customer is chosen after the first one's account has been shown. The saved
        // record has cu5 and no custCardUuid, so the first account is not carried over.
        chooseCustomer(form, R.id.act_apply_balance_adjustmen_name_ll, "王雅婷", 5);
        type(form, R.id.act_apply_indemnify_price_et, "-50");
        type(form, R.id.act_apply_balance_adjustmen_write_et, "重复充值");
        assertEquals("cu5 -", fields(submitted(form, R.id.act_apply_balance_adjustmen_submit), "customerUuid", "custCardUuid"));
    }

    @Test
    public void pointCardRefundInEquityIsSentWhenTheCustomerIsChosenLast() throws Exception {
        RetreatPointCardActivity form = launch(RetreatPointCardActivity.class);
        // Method, amount and reason are set before the customer. The customer's refundable 150.00
        // loads last and is awaited before submitting.
        click(form.findViewById(R.id.act_apply_indemnify_method_ll));
        pick("权益金");
        type(form, R.id.act_apply_indemnify_price_et, "100");
        type(form, R.id.layout_text_write_et, "不再使用");
        chooseCustomer(form, R.id.act_apply_indemnify_name_ll, "张晓雯", 1);
        waitUntil(() -> screen(form).contains("150.00"));
        // Type 8 with pay type 2 is saved even though the customer was chosen last.
        assertEquals("8 cu1 100 2", fields(submitted(form, R.id.act_apply_indemnify_submit), "type", "customerUuid", "payAmount", "payType"));
    }

    @Test
    public void pointCardRefundShowsWhatIsRefundableAndRefusesMore() throws Exception {
        RetreatPointCardActivity form = launch(RetreatPointCardActivity.class);
        chooseCustomer(form, R.id.act_apply_indemnify_name_ll, "陈思琪", 4);
        // For cu4 the refundable amount is 60.00, and 120 points are shown.
        waitUntil(() -> screen(form).contains("60.00"));
        assertTrue(screen(form), screen(form).contains("120"));
        type(form, R.id.act_apply_indemnify_price_et, "80");
        type(form, R.id.layout_text_write_et, "不再使用");
        // 80 exceeds 60.00, so submit is refused with a toast. 60 then saves, and the refundable
        // amount and points are copied into the record.
        click(form.findViewById(R.id.act_apply_indemnify_submit));
        assertEquals("退款金额不可大于可退金额", toast());
        type(form, R.id.act_apply_indemnify_price_et, "60");
        JsonObject saved = submitted(form, R.id.act_apply_indemnify_submit);
        assertEquals("8 cu4 60 60.00 120", saved.get("type").getAsString() + " " + saved.get("customerUuid").getAsString() + " "
                + saved.get("payAmount").getAsString() + " " + saved.get("refundableAmount").getAsString() + " " + saved.get("returnablePoint").getAsString());
    }

    @Test
    public void projectRefundShowsTheRefundableAmountRefusesMoreAndSavesInEquity() throws Exception {
        // Reached through the type list, so the form's class is never named.
        Activity form = form("项目退款");
        click(form.findViewById(R.id.act_apply_retreat_project_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_retreat_name_ll, "张晓雯", 1);
        choose(form, R.id.act_apply_retreat_project_ll, R.id.act_choose_project_recycler, "水光补水", R.id.adapter_choose_layout_ll);
        // Choosing the item loads a refundable amount of ¥3400.00. With the equity method, the
        // account label and a remaining count of 5 are shown.
        waitUntil(() -> screen(form).contains("¥3400.00"));
        click(form.findViewById(R.id.act_apply_indemnify_method_ll));
        pick("权益金");
        assertEquals("权益金账户 5", ((TextView) form.findViewById(R.id.act_apply_indemnify_quanyijin_tv)).getText() + " "
                + ((TextView) form.findViewById(R.id.act_apply_retreat_num_tv)).getText());
        // 3400.01 is one cent over the refundable amount and is refused. tapSubmit spaces the taps
        // so that the later valid submit is not dropped.
        type(form, R.id.act_apply_retreat_balance_ev, "3400.01");
        type(form, R.id.layout_text_write_et, "顾客搬家");
        tapSubmit(form, R.id.act_apply_retreat_submit);
        assertEquals("退款金额不可大于可退金额", toast());
        type(form, R.id.act_apply_retreat_balance_ev, "680");
        JsonObject saved = submitted(form, R.id.act_apply_retreat_submit);
        // The record holds serverNum 5, refundable 3400.00, 680 paid, pay type 2 and account ac1.
        assertEquals("3 cu1 sv1 5 3400.00 680 2 ac1 顾客搬家", fields(saved, "type", "customerUuid", "serverUuid", "serverNum",
                "refundableAmount", "payAmount", "payType", "custCardUuid", "applyReason"));
    }

    @Test
    public void cardRefundTakesTheCardBalanceAsRefundableAndRefusesMore() throws Exception {
        Activity form = form("退定金");
        // The account row again asks for a customer first.
        click(form.findViewById(R.id.act_apply_balance_adjustmen_associator_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_retreat_car_name_ll, "刘美华", 2);
        // For cu2 the card balance of ¥500.00 is the refundable amount, so 600 is refused.
        waitUntil(() -> screen(form).contains("¥500.00"));
        type(form, R.id.act_apply_retreat_balance_ev, "600");
        type(form, R.id.layout_text_write_et, "不再到店");
        tapSubmit(form, R.id.act_apply_retreat_car_submit);
        assertEquals("退款金额不可大于可退金额", toast());
        type(form, R.id.act_apply_retreat_balance_ev, "");
        tapSubmit(form, R.id.act_apply_retreat_car_submit);
        click(form.findViewById(R.id.act_apply_balance_adjustmen_associator_ll));
        // Picking the equity-account method on this form saves pay type 0 with account ac3, while
        // the indemnity and point-card forms saved 2.
        pick("权益金账户");
        type(form, R.id.act_apply_retreat_balance_ev, "500");
        type(form, R.id.layout_text_write_et, "不再到店");
        JsonObject saved = submitted(form, R.id.act_apply_retreat_car_submit);
        assertEquals("4 cu2 500 500.00 0 ac3 不再到店", fields(saved, "type", "customerUuid", "payAmount", "refundableAmount",
                "payType", "custCardUuid", "applyReason"));
    }

    @Test
    public void cardRefundIsRefusedForACustomerWithoutACard() throws Exception {
        Activity form = form("退定金");
        chooseCustomer(form, R.id.act_apply_retreat_car_name_ll, "陈思琪", 4);
        // cu4 has no card, so the balance shows ¥0.00. Submit is refused with a toast, and the
        // approval count stays at 10.
        waitUntil(() -> screen(form).contains("¥0.00"));
        type(form, R.id.act_apply_retreat_balance_ev, "10");
        type(form, R.id.layout_text_write_et, "不再到店");
        tapSubmit(form, R.id.act_apply_retreat_car_submit);
        assertEquals("用户没有会员卡", toast());
        assertEquals(10, Db.get().all("approvals").size());
    }

    @Test
    public void projectAdjustmentNeedsAnItemThenSavesAOneTimeDecrease() throws Exception {
        Activity form = form("项目调整");
        click(form.findViewById(R.id.act_apply_project_adjustment_project_ll));
        // Project choice asks for a customer first.
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_project_adjustment_name_ll, "张晓雯", 1);
        type(form, R.id.act_apply_project_adjustment_write_et, "多扣了一次");
        tapSubmit(form, R.id.act_apply_project_adjustment_submit);
        // Submitting without an item adds nothing, so the count stays 10.
        assertEquals(10, Db.get().all("approvals").size());
        choose(form, R.id.act_apply_project_adjustment_project_ll, R.id.act_choose_project_recycler, "光子嫩肤", R.id.adapter_choose_layout_ll);
        click(form.findViewById(R.id.act_apply_project_adjustment_num_ll));
        // The decrease option saves serverNum -1 for the chosen item, service sv2.
        pick("减少一次");
        assertTrue(screen(form), screen(form).contains("光子嫩肤") && screen(form).contains("减少一次"));
        JsonObject saved = submitted(form, R.id.act_apply_project_adjustment_submit);
        assertEquals("5 cu1 sv2 -1 多扣了一次", fields(saved, "type", "customerUuid", "serverUuid", "serverNum", "applyReason"));
    }
}
