/*
 * Robolectric tests that drive the in-store customer screens through clicks and check both what
 * the screens show and what the in-memory records in stubserver.Db hold afterwards. Most tests
 * start from inStore(), which signs in with one staff phone number, opens the customer hub and
 * waits for the in-store list. Per-customer actions are reached through actions(), which opens a
 * row's action dialog. Several flows pass the current customer between screens through static
 * fields on the activity classes, such as CurrentCustomerActivity.CurrentCustomerId. Some tests
 * set these fields before launching a screen directly; others read them after navigating.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.WheelView;
import com.zalnomex.xmind.ui.activity.workbench.ConsultationActivity;
import com.zalnomex.xmind.ui.activity.workbench.CreateConsultionActivity2;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditCurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingPlatformActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewConsultationActivity;
import com.zalnomex.xmind.ui.activity.workbench.NurseTableActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;
import com.zalnomex.xmind.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Customers in store, edit a profile, assign a head nurse, consultation history, new sheet. */
public class CustomersInStoreTest extends AppTestBase {


    /**
     * Reaches the list the way a user does: it clicks the customer card on the hub, then follows
     * the intent the hub started. It returns only after the row for 张晓雯 is shown, so callers can
     * look up rows at once instead of racing the list's load.
     */
    private static CurrentCustomerActivity inStore() throws Exception {
        signIn("13800000001");
        MyCustomerActivity hub = launch(MyCustomerActivity.class);
        click(hub.findViewById(R.id.activity_my_customer_customer_cardview));
        CurrentCustomerActivity list = follow(next(hub));
        waitUntil(() -> shows(list.findViewById(R.id.recycler), "张晓雯"));
        return list;
    }

    /**
     * Clicking a named row is expected to open an action dialog. The latest dialog is asserted to
     * be showing, so a row that opens nothing fails here and not at a later click.
     */
    private static Dialog actions(CurrentCustomerActivity list, String name) {
        click(row(list.findViewById(R.id.recycler), name));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * A RecyclerView only creates and binds its row views during layout, so the list is measured
     * and laid out before its text is read; without this, rows that were just loaded can be
     * missing. The width is exactly 720 and the height is measured up to 4000, but the layout
     * height is never below 1280. For example, a measured height of 300 is laid out at 1280, and
     * one of 2000 keeps 2000.
     */
    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1280));
        return texts(list).contains(text);
    }

    /**
     * Reads the record again on each call, so assertions see the changes the screens have just
     * written.
     */
    private static JsonObject customer(String uuid) {
        return Db.get().one("customers", "uuid", uuid);
    }

    @Test
    public void inStoreListThenCheckOut() throws Exception {
        CurrentCustomerActivity list = inStore();
        String shown = texts(list.findViewById(R.id.recycler));
        // The list holds cu2 by name and a name-only customer by phone number, and must not hold
        // 陈思琪.
        assertTrue(shown.contains("刘美华") && shown.contains("13900000003") && !shown.contains("陈思琪"));
        Dialog d = actions(list, "张晓雯");
        assertNotNull(withText(d.getWindow().getDecorView(), "张晓雯"));
        // The leave action is followed by a wait until the row disappears, and only then is cu1's
        // onSite flag checked.
        click(d.findViewById(R.id.dialog_customer_layout_leave_tv));
        waitUntil(() -> !shows(list.findViewById(R.id.recycler), "张晓雯"));
        assertFalse(customer("cu1").get("onSite").getAsBoolean());
    }

    /**
     * 刘美华 (cu2) has an unpaid order, so leaving first opens a confirmation dialog. Cancelling must
     * leave her on site; confirming must remove her.
     */
    @Test
    public void checkOutWithUnpaidOrderAsksFirst() throws Exception {
        CurrentCustomerActivity list = inStore();
        Dialog d = actions(list, "刘美华");
        click(d.findViewById(R.id.dialog_customer_layout_leave_tv));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(withText(ask.getWindow().getDecorView(), "该用户有未支付订单，确认离店？"));
        click(ask.findViewById(R.id.dialog_cancel));
        // Lets any pending work run before the check, so a write made after the cancel would still
        // be caught.
        settle();
        assertTrue(customer("cu2").get("onSite").getAsBoolean());
        // The action dialog d is reused after the cancel, so it must still accept the leave click.
        click(d.findViewById(R.id.dialog_customer_layout_leave_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitUntil(() -> !shows(list.findViewById(R.id.recycler), "刘美华"));
        assertFalse(customer("cu2").get("onSite").getAsBoolean());
    }

    /**
     * Every customer is marked off site in the Db before the list is launched directly, so the
     * list has no rows and shows its no-data text.
     */
    @Test
    public void noCustomerInStoreShowsNoData() {
        signIn("13800000001");
        for (JsonObject c : Db.get().all("customers")) {
            c.addProperty("onSite", false);
        }
        CurrentCustomerActivity list = launch(CurrentCustomerActivity.class);
        assertTrue(shows(list.findViewById(R.id.recycler), "暂无数据"));
    }

    /**
     * Flips cu1 off site in the Db after the action dialog is already open, so the leave request
     * is made for a customer who is no longer on site. The test expects the dialog to stay open
     * and the row to remain.
     */
    @Test
    public void refusedCheckOutKeepsDialogOpen() throws Exception {
        CurrentCustomerActivity list = inStore();
        Dialog d = actions(list, "张晓雯");
        customer("cu1").addProperty("onSite", false);
        click(d.findViewById(R.id.dialog_customer_layout_leave_tv));
        settle();
        assertTrue(d.isShowing());
        assertTrue(shows(list.findViewById(R.id.recycler), "张晓雯"));
    }

    /**
     * Covers the birthday wheel and the three-level region picker on the edit screen, then saving
     * the profile.
     */
    @Test
    public void editProfileBirthdayAndRegion() throws Exception {
        CurrentCustomerActivity list = inStore();
        click(actions(list, "张晓雯").findViewById(R.id.dialog_customer_layout_edit_tv));
        EditCurrentCustomerActivity edit = follow(next(list));
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("13900000001"));
        click(edit.findViewById(R.id.act_edit_current_customer_birthday_ll));
        PopupWindow pop = shadowOf(edit.getApplication()).getLatestPopupWindow();
        WheelView year = pop.getContentView().findViewById(R.id.popwindow_change_date_year);
        // The year is found by its displayed label, so the test does not depend on which year the
        // wheel starts from; indexOf gives -1 if the label is missing.
        year.setCurrentItem(java.util.Arrays.asList(year.getDisplayedValues()).indexOf("1991年"));
        ((WheelView) pop.getContentView().findViewById(R.id.popwindow_change_date_month)).setCurrentItem(1);
        ((WheelView) pop.getContentView().findViewById(R.id.popwindow_change_date_day)).setCurrentItem(4);
        // Month index 1 and day index 4 are the second month and the fifth day, which the next
        // assertion expects to see as 1991-02-05.
        click(pop.getContentView().findViewById(R.id.popwindow_sure_tv));
        assertNotNull(withText(edit.getWindow().getDecorView(), "1991-02-05"));
        click(edit.findViewById(R.id.act_edit_current_customer_address_ll));
        Activity address = follow(next(edit));
        click(address.findViewById(R.id.act_edit_name_address_ll));
        // The region dialog opens asynchronously, so the test waits until it contains a
        // NumberPicker before picking. The three pick calls choose province, city and district in
        // that order, which is why 上海 appears twice.
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        pick("上海");
        pick("上海");
        pick("浦东");
        type(address, R.id.act_edit_name_detailed_address_et, "世纪大道1号");
        click(address.findViewById(R.id.act_edit_name_submit_tv));
        // The edit screen shows the region levels joined with the detailed address and no
        // separators.
        assertTrue(texts(edit.getWindow().getDecorView()).contains("上海上海浦东世纪大道1号"));
        click(edit.findViewById(R.id.act_edit_current_customer_save_tv));
        // Saving starts ShoppingResultActivity. The stored record keeps only the last region level
        // in areaName and the detail text in address.
        assertEquals(ShoppingResultActivity.class.getName(), next(edit).getComponent().getClassName());
        JsonObject c = customer("cu1");
        assertEquals("1991-02-05", c.get("birthday").getAsString());
        assertEquals("浦东", c.get("areaName").getAsString());
        assertEquals("世纪大道1号", c.get("address").getAsString());
    }

    /**
     * The customer with no name (cu3) is found by phone number. The test checks the rules for the
     * name and address sub-screens before saving.
     */
    @Test
    public void nameOnlyCustomerIsNamedBeforeSaving() throws Exception {
        CurrentCustomerActivity list = inStore();
        View row = row(list.findViewById(R.id.recycler), "13900000003");
        Dialog before = ShadowDialog.getLatestDialog();
        click(row);
        // Compares the dialogs by identity: clicking this row must not open an action dialog, so
        // editing has to go through the row's own edit button.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        click(row.findViewById(R.id.adapter_current_customew_layout_edit_tv));
        EditCurrentCustomerActivity edit = follow(next(list));
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("13900000003"));
        click(edit.findViewById(R.id.act_edit_current_customer_save_tv));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请填写顾客姓名"));
        ShadowDialog.getLatestDialog().dismiss();
        click(edit.findViewById(R.id.act_edit_current_customer_name_ll));
        Activity name = follow(next(edit));
        click(name.findViewById(R.id.act_edit_name_submit_tv));
        // Submitting an empty name is refused with a toast and the name screen stays open; the
        // name typed next is carried back to the edit screen.
        assertEquals("请输入用户姓名", toast());
        type(name, R.id.act_edit_name_name_et, "林小雨");
        click(name.findViewById(R.id.act_edit_name_submit_tv));
        assertNotNull(withText(edit.getWindow().getDecorView(), "林小雨"));
        click(edit.findViewById(R.id.act_edit_current_customer_address_ll));
        Activity address = follow(next(edit));
        assertNotNull(withText(address.getWindow().getDecorView(), "所在地区"));
        click(address.findViewById(R.id.act_edit_name_submit_tv));
        // The address screen refuses an empty submit, yet the profile still saves without an
        // address. So only the name is required, and it reaches cu3's record.
        assertEquals("请输入地址", toast());
        click(edit.findViewById(R.id.act_edit_current_customer_save_tv));
        assertNotNull(next(edit));
        assertEquals("林小雨", customer("cu3").get("name").getAsString());
    }

    /**
     * The head-nurse list holds 赵敏 and 王丽 but not 李娜, and the button refuses while no row is
     * selected.
     */
    @Test
    public void assignHeadNurseThenOnHerDesk() throws Exception {
        CurrentCustomerActivity list = inStore();
        click(actions(list, "刘美华").findViewById(R.id.dialog_customer_layout_zcure_tv));
        Activity nurses = follow(next(list));
        RecyclerView rows = nurses.findViewById(R.id.activity_selection_of_head_nurses_recyclerview);
        waitUntil(() -> shows(rows, "赵敏"));
        assertTrue(texts(rows).contains("王丽") && !texts(rows).contains("李娜"));
        click(nurses.findViewById(R.id.activity_selection_of_head_nurses_btn));
        assertEquals("请选择护士长", toast());
        click(row(rows, "王丽"));
        click(nurses.findViewById(R.id.activity_selection_of_head_nurses_btn));
        // Choosing 王丽 stores sf1 as cu2's nurseUuid. The nurse desk, opened by the same signed-in
        // staff member, must then list cu2.
        assertEquals(ShoppingResultActivity.class.getName(), next(nurses).getComponent().getClassName());
        assertEquals("sf1", customer("cu2").get("nurseUuid").getAsString());
        NurseTableActivity desk = launch(NurseTableActivity.class);
        waitUntil(() -> shows(desk.findViewById(R.id.recycler), "刘美华"));
    }

    /**
     * cu1 has two consultation sheets, so the list has two rows and the create area is shown.
     */
    @Test
    public void consultationHistoryAndSheetDetail() throws Exception {
        CurrentCustomerActivity list = inStore();
        click(actions(list, "张晓雯").findViewById(R.id.dialog_customer_layout_consultation_tv));
        ConsultationActivity history = follow(next(list));
        RecyclerView rows = history.findViewById(R.id.recycler);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, history.findViewById(R.id.act_consultation_establish_history_ll).getVisibility());
        // The row is located by the createDate stored for cs1, so the test does not hard-code how
        // dates are formatted in the Db.
        String date = Db.get().one("consultSheets", "uuid", "cs1").get("createDate").getAsString();
        click(row(rows, date).findViewById(R.id.adapter_history_consultation_layout_ll));
        Activity sheet = follow(next(history));
        RecyclerView detail = sheet.findViewById(R.id.recycler);
        waitUntil(() -> shows(detail, "氨基酸洁面乳"));
        String shown = texts(detail);
        // The sheet detail must show the customer's name, the complaint values, the wish text and
        // both products.
        assertTrue(shown, shown.contains("张晓雯") && shown.contains("干燥、色斑") && shown.contains("希望改善肤色"));
        assertTrue(shown.contains("玻尿酸精华液"));
        // The static isEtid flag is cleared before the profile opens. In that state the profile
        // must hide its save button, and tapping the address row must start nothing.
        EditCurrentCustomerActivity.isEtid = false;
        click(sheet.findViewById(R.id.header_history_consultation_layout_user_data_ll));
        EditCurrentCustomerActivity profile = follow(next(sheet));
        waitUntil(() -> texts(profile.getWindow().getDecorView()).contains("13900000001"));
        assertEquals(View.GONE, profile.findViewById(R.id.act_edit_current_customer_save_tv).getVisibility());
        click(profile.findViewById(R.id.act_edit_current_customer_address_ll));
        assertNull(next(profile));
    }

    /**
     * NewConsultationActivity takes the customer from the intent extras: cu1 lists the sheet dated
     * like cs2, and cu2 shows the no-data text.
     */
    @Test
    public void archiveConsultationsAndEmptyHistory() {
        signIn("13800000001");
        NewConsultationActivity withSheets = launch(NewConsultationActivity.class,
                new Intent().putExtra("id", "cu1").putExtra("name", "张晓雯").putExtra("seePath", ""));
        String date = Db.get().one("consultSheets", "uuid", "cs2").get("createDate").getAsString();
        waitUntil(() -> shows(withSheets.findViewById(R.id.recycler), date));
        NewConsultationActivity none = launch(NewConsultationActivity.class,
                new Intent().putExtra("id", "cu2").putExtra("name", "刘美华").putExtra("seePath", ""));
        assertTrue(shows(none.findViewById(R.id.recycler), "暂无数据"));
        // ConsultationActivity is launched without extras, so the customer is set through the
        // static CurrentCustomerId first. With no sheets for cu2, the create area is hidden.
        CurrentCustomerActivity.CurrentCustomerId = "cu2";
        ConsultationActivity empty = launch(ConsultationActivity.class);
        waitUntil(() -> ((RecyclerView) empty.findViewById(R.id.recycler)).getAdapter() != null);
        assertEquals(View.GONE, empty.findViewById(R.id.act_consultation_establish_history_ll).getVisibility());
    }

    @Test
    public void assignTypeOneOffersTreatmentAndShopping() throws Exception {
        CurrentCustomerActivity list = inStore();
        // Writing assignType 1 into SpUtil before the dialog opens makes the dialog hide the
        // head-nurse action and offer treatment instead.
        SpUtil.getInstance(list).putIntValue("assignType", 1);
        Dialog d = actions(list, "张晓雯");
        assertEquals(View.GONE, d.findViewById(R.id.dialog_customer_layout_zcure_tv).getVisibility());
        click(d.findViewById(R.id.dialog_customer_layout_cure_tv));
        Intent cure = next(list);
        assertEquals(MatchingPlatformActivity.class.getName(), cure.getComponent().getClassName());
        // The treatment intent carries the customer inside a bundle extra; both the bundle and the
        // serializable use the key CustomerBasicInfoData.
        assertEquals("cu1", ((CustomerBasicInfoData) cure.getBundleExtra("CustomerBasicInfoData").getSerializable("CustomerBasicInfoData")).getUuid());
        click(actions(list, "刘美华").findViewById(R.id.dialog_customer_layout_shopping_tv));
        assertEquals(ShoppingTageActivity.class.getName(), next(list).getComponent().getClassName());
        // The shopping action does not pass the customer in the intent. Instead it sets the static
        // cart label and the current customer id, which the mall screens read.
        assertEquals("立即下单", ShoppingCartActivity.ShoppingCarName);
        assertEquals("cu2", ShoppingActivity.CurrentCustomerId);
    }

    /**
     * Builds a new sheet for cu2 from the history screen: one chosen complaint option plus a typed
     * family-history text.
     */
    @Test
    public void createConsultationSheet() throws Exception {
        CurrentCustomerActivity list = inStore();
        click(actions(list, "刘美华").findViewById(R.id.dialog_customer_layout_consultation_tv));
        ConsultationActivity history = follow(next(list));
        click(history.findViewById(R.id.act_consultation_establish_tv));
        Activity create = follow(next(history));
        RecyclerView items = create.findViewById(R.id.act_create_consultion_recyclerView);
        waitUntil(() -> items.getAdapter() != null);
        // The 客户主诉 section holds its own nested list of fields, so the 皮肤问题 row is looked up
        // inside that inner recycler.
        View complaints = row(items, "客户主诉");
        click(row(complaints.findViewById(R.id.act_create_consultion_user_data_recycler), "皮肤问题")
                .findViewById(R.id.adapter_consultation_functionlist_layout_ll));
        Activity choose = follow(next(create));
        RecyclerView options = choose.findViewById(R.id.act_choose_function_recycler);
        click(row(options, "色斑").findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
        ((EditText) row(items, "家族病史").findViewById(R.id.layout_text_write_et)).setText("母亲有过敏史");
        assertTrue(texts(items).contains("色斑"));
        click(create.findViewById(R.id.act_create_consultion_save_tv));
        Activity result = follow(next(create));
        assertNotNull(withText(result.getWindow().getDecorView(), "保存成功"));
        click(withText(result.getWindow().getDecorView(), "配置方案"));
        assertEquals(ShoppingTageActivity.class.getName(), next(result).getComponent().getClassName());
        assertEquals("cu2", ShoppingActivity.CurrentCustomerId);
        JsonObject sheet = Db.get().where("consultSheets", "custUuid", "cu2").get(0);
        // The saved sheet's uuid must equal the static CurrentCustomerConsultationID. Its itemList
        // must contain the typed text and the id co2 for the chosen option.
        assertEquals(CurrentCustomerActivity.CurrentCustomerConsultationID, sheet.get("uuid").getAsString());
        assertTrue(sheet.get("itemList").toString().contains("母亲有过敏史"));
        assertTrue(sheet.get("itemList").toString().contains("co2"));
        // Launched without extras, this reads the customer from the static id left by the flow
        // (cu2), and it must now find exactly one sheet.
        ConsultationActivity again = launch(ConsultationActivity.class);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter() != null
                && ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    }

    /**
     * CreateConsultionActivity2 takes the customer only from the static id and name fields, so
     * these are set before launch.
     */
    @Test
    public void alternativeSheetFormByIntent() throws Exception {
        signIn("13800000001");
        CurrentCustomerActivity.CurrentCustomerId = "cu2";
        CurrentCustomerActivity.CurrentCustomerNmae = "刘美华";
        CreateConsultionActivity2 form = launch(CreateConsultionActivity2.class);
        RecyclerView complaints = form.findViewById(R.id.act_create_consultion_user_data_recycler);
        waitUntil(() -> shows(complaints, "皮肤问题"));
        click(row(complaints, "皮肤问题").findViewById(R.id.adapter_consultation_functionlist_layout_ll));
        Activity skin = follow(next(form));
        RecyclerView skinOptions = skin.findViewById(R.id.act_choose_function_recycler);
        waitUntil(() -> shows(skinOptions, "色斑"));
        click(row(skinOptions, "色斑").findViewById(R.id.adapter_choose_function_layout_ll));
        click(skin.findViewById(R.id.act_choose_function_finish_tv));
        click(form.findViewById(R.id.act_create_consultion_cure_ll));
        Activity choose = follow(next(form));
        RecyclerView options = choose.findViewById(R.id.act_choose_function_recycler);
        waitUntil(() -> shows(options, "水光针"));
        click(row(options, "水光针").findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
        assertTrue(texts(form.getWindow().getDecorView()).contains("水光针"));
        // The text field is found by position, as the second-to-last child of the parent of the
        // treatment row. Any change to the order of that layout moves this lookup.
        ViewGroup body = (ViewGroup) form.findViewById(R.id.act_create_consultion_cure_ll).getParent();
        ((EditText) body.getChildAt(body.getChildCount() - 2)).setText("无");
        click(form.findViewById(R.id.act_create_consultion_save_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        String items = Db.get().where("consultSheets", "custUuid", "cu2").get(0).get("itemList").toString();
        // The saved itemList must hold the option ids co2 and co10 and the item id ci3.
        assertTrue(items, items.contains("co2") && items.contains("co10") && items.contains("ci3"));
    }
}
