/*
 * Exercises the daily work-order check: the overview of unchecked counts per form type for a date,
 * the list of forms of one type, and the detail screens reached from that list. Setup signs in as
 * the store manager and formats yesterday's date, and the tests pass it as the time extra because
 * their expected forms are dated then. tile finds a type's cell inside the nested group lists,
 * pickInPopup drives the three date wheels, and forms opens the list for a numeric type flag with
 * its display name. Confirmations are checked both on screen and in the workforms and
 * workformChecks rows of the stubserver Db.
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
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.WheelView;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckConsumptionDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckInterestsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckOperationDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckRefundDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationSupplementActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Daily work-order check, forms of one type, form details. */
public class WorkOrderCheckTest extends AppTestBase {
    private String yesterday;

    @Before
    public void signInAsStoreManager() {
        signIn("13800000001");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        // Locale.US keeps the digits ASCII whatever the default locale is. The yyyy-MM-dd form is
        // what the tests compare against the shown date and what they send as the time extra.
        yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }


    private static View tile(Activity check, String name) {
        RecyclerView groups = check.findViewById(R.id.act_check_recyclerview);
        // The overview is expected to hold four groups. Waiting for the name as well ensures the
        // cells are bound before the group row and then its inner tile are looked up.
        waitUntil(() -> groups.getAdapter().getItemCount() == 4 && texts(groups).contains(name));
        View group = row(groups, name);
        return row((RecyclerView) group.findViewById(R.id.act_check_home_recyclerview), name);
    }

    private static void choose(View popup, int id, String text) {
        WheelView wheel = popup.findViewById(id);
        // Selects a wheel entry by the index of its displayed label, so the label must be one of
        // the wheel's displayed values.
        wheel.setCurrentItem(Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
    }

    private static void pickInPopup(Calendar c) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose(popup, R.id.popwindow_change_date_year, c.get(Calendar.YEAR) + "年");
        // Calendar months are zero-based, hence the +1, and the labels are zero-padded: March
        // becomes "03月" and the 5th becomes "05日".
        choose(popup, R.id.popwindow_change_date_month, String.format(Locale.US, "%02d月", c.get(Calendar.MONTH) + 1));
        choose(popup, R.id.popwindow_change_date_day, String.format(Locale.US, "%02d日", c.get(Calendar.DAY_OF_MONTH)));
        click(popup.findViewById(R.id.popwindow_sure_tv));
    }

    private CheckInterestsActivity forms(int type, String name) {
        // Each test pairs a type flag with its display name, for example 0 with the top-up type, 2
        // with cash consumption and 9 with cash refund.
        return launch(CheckInterestsActivity.class, new Intent().putExtra("flag", type).putExtra("time", yesterday).putExtra("name", name));
    }

    private static View formRow(CheckInterestsActivity list, String text) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Rows load asynchronously, so the text is awaited before the row holding it is returned.
        waitUntil(() -> texts(rows).contains(text));
        return row(rows, text);
    }

    @Test
    public void overviewShowsUncheckedCountsPerTypeForThePickedDate() {
        CheckActivity check = launch(CheckActivity.class);
        View cash = tile(check, "现金消费");
        assertTrue(texts(cash), texts(cash).contains("¥0.00"));
        // For the default date the cash tile shows ¥0.00 and no count badge of "0".
        assertNull(withText(cash, "0"));
        click(check.findViewById(R.id.act_check_time_ll));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        pickInPopup(c);
        // The picked date is written back into the time field as yyyy-MM-dd.
        assertEquals(yesterday, ((android.widget.TextView) check.findViewById(R.id.act_check_time_tv)).getText().toString());
        waitUntil(() -> texts(check.findViewById(R.id.act_check_recyclerview)).contains("¥475.00"));
        cash = tile(check, "现金消费");
        // For yesterday the cash tile shows ¥475.00 and a count badge of 1, the other tiles show
        // one operation item and 20 points, so counts and amounts refresh together.
        assertTrue(texts(cash), withText(cash, "1") != null);
        assertTrue(texts(tile(check, "操作单")).contains("1项"));
        assertTrue(texts(tile(check, "点卡退款")).contains("20点"));
        click(cash);
        Intent opened = next(check);
        assertEquals(CheckInterestsActivity.class.getName(), opened.getComponent().getClassName());
        // The cash tile forwards flag 2, the picked date and its display name.
        assertEquals(2, opened.getIntExtra("flag", -1));
        assertEquals(yesterday, opened.getStringExtra("time"));
        assertEquals("现金消费", opened.getStringExtra("name"));
    }

    @Test
    public void confirmingAFormTakesItOutOfTheUncheckedCount() {
        CheckInterestsActivity list = forms(0, "权益金充值");
        View form = formRow(list, "孙丽娟");
        assertTrue(texts(form), texts(form).contains("权益金账户 充值 5000.00元"));
        click(form.findViewById(R.id.adapter_check_interests_sconfirm_tv));
        // Confirming from the row sets form wk6 to state 1 in the Db. The row then hides its
        // action area, and a fresh overview for yesterday no longer shows the count 1.
        waitUntil(() -> Db.get().one("workforms", "uuid", "wk6").get("state").getAsInt() == 1);
        waitUntil(() -> formRow(list, "孙丽娟").findViewById(R.id.adapter_check_interests_operation_ll).getVisibility() == View.GONE);
        CheckActivity check = launch(CheckActivity.class, new Intent().putExtra("time", yesterday));
        View tile = tile(check, "权益金充值");
        assertNull(texts(tile), withText(tile, "1"));
    }

    @Test
    public void consumptionFormShowsItsOrderAndConfirmsIt() throws Exception {
        CheckInterestsActivity list = forms(2, "现金消费");
        click(formRow(list, "张晓雯").findViewById(R.id.adapter_check_interests_rl));
        CheckConsumptionDetailsActivity details = follow(next(list));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("玻尿酸精华液"));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, withText(details.getWindow().getDecorView(), "¥298.00") != null && shown.contains("共2件商品") && shown.contains("¥475.00") && shown.contains("微信支付"));
        click(details.findViewById(R.id.act_check_consumption_details_sure_tv));
        waitUntil(() -> details.findViewById(R.id.act_check_consumption_details_ll).getVisibility() == View.GONE);
        // The expected check id wf-2-or1 combines the type flag with the order the form belongs
        // to.
        assertEquals(1, Db.get().one("workformChecks", "uuid", "wf-2-or1").get("state").getAsInt());
        assertEquals(View.GONE, formRow(list, "张晓雯").findViewById(R.id.adapter_check_interests_operation_ll).getVisibility());
    }

    @Test
    public void refundFormShowsDetailsAndAConfirmedOneCannotBeConfirmedAgain() throws Exception {
        CheckInterestsActivity list = forms(9, "现金退款");
        View form = formRow(list, "刘美华");
        assertTrue(texts(form), texts(form).contains("退款 ¥88.00") && texts(form).contains("退款方式 现金"));
        click(form.findViewById(R.id.adapter_check_interests_rl));
        CheckRefundDetailsActivity details = follow(next(list));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("88.00元"));
        assertTrue(texts(details.getWindow().getDecorView()).contains("商品差价退款"));
        // The form is marked checked directly in the Db behind the open screen. The confirm tap is
        // then refused with the already-checked toast, and the confirm area stays visible.
        Db.get().one("workforms", "uuid", "wk10").addProperty("state", 1);
        click(details.findViewById(R.id.act_check_refund_details_sure_tv));
        waitUntil(() -> "该工单已核对".equals(toast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.act_check_refund_details_ll).getVisibility());
    }

    @Test
    public void checkedFormOpensWithoutConfirmAndUnlinkedTypesOpenNothing() throws Exception {
        CheckInterestsActivity list = forms(4, "权益金退款");
        View form = formRow(list, "孙丽娟");
        assertEquals(View.GONE, form.findViewById(R.id.adapter_check_interests_operation_ll).getVisibility());
        click(form.findViewById(R.id.adapter_check_interests_rl));
        Intent opened = next(list);
        // getBooleanExtra defaults to true here, so the assertion only passes if isEdit is
        // explicitly sent as false for an already-checked form.
        assertFalse(opened.getBooleanExtra("isEdit", true));
        CheckRefundDetailsActivity details = follow(opened);
        assertEquals(View.GONE, details.findViewById(R.id.act_check_refund_details_ll).getVisibility());
        CheckInterestsActivity topUps = forms(0, "权益金充值");
        click(formRow(topUps, "孙丽娟").findViewById(R.id.adapter_check_interests_rl));
        // Top-up rows start no activity when tapped.
        assertNull(shadowOf(topUps).getNextStartedActivity());
    }

    @Test
    public void operationFormShowsTheSheetAndLeadsToASupplementOrder() throws Exception {
        CheckInterestsActivity list = forms(5, "操作单");
        View form = formRow(list, "张晓雯");
        assertTrue(texts(form), texts(form).contains("消耗一次 [水光补水] 服务"));
        click(form.findViewById(R.id.adapter_check_interests_rl));
        CheckOperationDetailsActivity details = follow(next(list));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("13900000001"));
        click(details.findViewById(R.id.act_check_operation_details_wrong_ll));
        Intent supplement = next(details);
        assertEquals(OperationSupplementActivity.class.getName(), supplement.getComponent().getClassName());
        // Reporting an error fills the static customer data with operation sheet os3 and customer
        // cu1 before OperationSupplementActivity reads it.
        assertEquals("os3", NewOperationStartActivity.customerBasicInfoData.getUuid());
        assertEquals("cu1", NewOperationStartActivity.customerBasicInfoData.getCustomerId());
        click(details.findViewById(R.id.act_check_operation_details_sure_tv));
        // Confirming the sheet is expected to create the check row wf-5-os3.
        waitUntil(() -> Db.get().one("workformChecks", "uuid", "wf-5-os3") != null);
    }
}
