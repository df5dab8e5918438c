/*
 * Robolectric UI tests that sign in as a staff account, walk through the customer archive screens
 * and check what they show against records in the stub server's Db. Most steps tap a view, take
 * the intent that tap started with next and open it with follow, so each screen is reached the way
 * a user reaches it. waitUntil guards the first read of data loaded for a screen, and later checks
 * on that screen assert directly. Tabs and pages are found by fragment arguments, not by position.
 * Expected dates are read from Db rather than written into the test.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.workbench.ArchivesDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesAccountActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesCardFlowActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesCouponActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesFlowActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesTreatmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesNursingActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesReturnvisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditCurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewCustomerArchivesTreatmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.TreatmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.TreatmentOperationDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectArchivesCustomersActivity;

import org.junit.Test;

import stubserver.Db;

/** Customer archives, accounts and flows, coupons, care plan, treatment and return-visit records. */
public class CustomerArchivesTest extends AppTestBase {

    /**
     * Looks up a list by view id; the cast throws ClassCastException if the id belongs to a view
     * that is not a RecyclerView.
     */
    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Returns the list of the CustomerArchivesActivity tab whose fragment was built with the given
     * "flag" argument, so tests name tabs "1" to "5" instead of pager indexes. Only fragments
     * already attached to the manager are searched, and each of them must carry arguments, since
     * getArguments() may return null.
     */
    private static RecyclerView tab(CustomerArchivesActivity a, String flag) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (flag.equals(f.getArguments().getString("flag"))) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler);
            }
        }
        // Raising an assertion makes a missing tab fail the test with the flag in the message
        // rather than as a null dereference later.
        throw new AssertionError("no tab " + flag);
    }

    /**
     * Forces a measure and layout pass so the RecyclerView creates and binds child rows before
     * their text is read; a freshly filled list has no children until it is laid out.
     */
    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is at least 1280: a list measured at 600 is laid out 1280 tall, one measured
        // at 3000 keeps 3000, so up to that much content gets rows.
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1280));
        // A substring test on the joined text of the laid-out rows, so "5次" also matches inside a
        // longer line.
        return texts(list).contains(text);
    }

    /** The archive of 张晓雯 (cu1), opened as a tap on her row in the 活跃会员 tab does. */
    private static ArchivesDetailsActivity archive() throws Exception {
        signIn("13800000001");
        CustomerArchivesActivity a = launch(CustomerArchivesActivity.class);
        // The tab fills after its data arrives, so row lookup must wait until the name is on
        // screen.
        waitUntil(() -> shows(tab(a, "1"), "张晓雯"));
        // The archive opens from the row's btn1 button, not from a tap on the row itself.
        click(row(tab(a, "1"), "张晓雯").findViewById(R.id.adapter_customer_archives_list_layout_btn1));
        return follow(next(a));
    }

    /**
     * Covers the header count, which customers each tab lists, switching tabs by title, and the
     * dial and edit actions on the archive page.
     */
    @Test
    public void j15BrowseTabsAndOpenArchive() throws Exception {
        signIn("13800000001");
        CustomerArchivesActivity a = launch(CustomerArchivesActivity.class);
        View count = a.findViewById(R.id.activity_customer_archives_num_people);
        // An exact comparison, so the trailing line break that texts produces is part of the
        // expected value.
        waitUntil(() -> texts(count).equals("7人\n"));
        // Waiting on tab 5 alone; the assertions below do not wait and rely on the other tabs
        // having loaded by then.
        waitUntil(() -> shows(tab(a, "5"), "赵欣然"));
        // Each tab filters differently: 陈思琪 is missing from tab 1 but present in tabs 2 and 3, and
        // 赵欣然 is in tab 5 but not tab 4.
        assertTrue(shows(tab(a, "1"), "张晓雯") && shows(tab(a, "1"), "孙丽娟") && !shows(tab(a, "1"), "陈思琪"));
        assertTrue(shows(tab(a, "2"), "陈思琪") && !shows(tab(a, "2"), "刘美华"));
        assertTrue(shows(tab(a, "3"), "陈思琪") && shows(tab(a, "4"), "王雅婷") && !shows(tab(a, "4"), "赵欣然"));
        // The title text's parent takes the click; M3会员 is the fourth title, so the pager moves to
        // index 3.
        click((View) withText(a.getWindow().getDecorView(), "M3会员").getParent());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.activity_customer_archives_viewPager)).getCurrentItem());
        View r = row(tab(a, "1"), "张晓雯");
        assertNotNull(withText(r, "139****0001"));
        click(r.findViewById(R.id.adapter_customer_archives_list_layout_btn1));
        ArchivesDetailsActivity d = follow(next(a));
        // The header joins name and masked phone with two spaces, unlike the single space used in
        // search results.
        assertNotNull(withText(d.getWindow().getDecorView(), "张晓雯  139****0001"));
        click(d.findViewById(R.id.activity_archives_details_phone_iv));
        Intent dial = next(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the full number while every screen shows the masked 139****0001.
        assertEquals("tel:13900000001", dial.getDataString());
        click(d.findViewById(R.id.activity_archives_details_more_ll));
        // Only the target class is checked; the edit screen is never opened.
        assertEquals(EditCurrentCustomerActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void j15SearchByPhoneOrNameOpensArchive() throws Exception {
        signIn("13800000001");
        CustomerArchivesActivity a = launch(CustomerArchivesActivity.class);
        click(((com.zalnomex.xmind.customview.MyTitleView) a.findViewById(R.id.act_title)).getSearchIv());
        SelectArchivesCustomersActivity s = follow(next(a));
        // The digits "0004" match the end of 陈思琪's phone, so search covers phone fragments as well
        // as names.
        type(s, R.id.act_select_customers_et, "0004");
        click(s.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView results = list(s, R.id.act_select_customers_recyclerview);
        waitUntil(() -> shows(results, "陈思琪 139****0004"));
        click(row(results, "陈思琪 139****0004"));
        Intent open = next(s);
        // The archive is opened by customer uuid passed as the "id" extra.
        assertEquals("cu4", open.getStringExtra("id"));
        ArchivesDetailsActivity d = follow(open);
        assertNotNull(withText(d.getWindow().getDecorView(), "陈思琪  139****0004"));
    }

    @Test
    public void j15SearchRefusesBlankAndShowsNoMatch() throws Exception {
        signIn("13800000001");
        SelectArchivesCustomersActivity s = launch(SelectArchivesCustomersActivity.class);
        // Input of spaces only counts as blank and is refused with a toast before any search runs.
        type(s, R.id.act_select_customers_et, "  ");
        click(s.findViewById(R.id.act_select_customers_search_iv));
        assertEquals("请输入顾客手机号码/姓名", toast());
        // A name with no matching customer: the empty-result layout appears and the list is
        // hidden.
        type(s, R.id.act_select_customers_et, "周敏");
        click(s.findViewById(R.id.act_select_customers_search_iv));
        View none = s.findViewById(R.id.act_select_customers_nosearch_ll);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.act_select_customers_recyclerview).getVisibility());
    }

    /**
     * Like tab but for any argument key; equals is type-sensitive, so the Integer 4 matches an int
     * argument while the String "4" would not.
     */
    private static RecyclerView page(androidx.fragment.app.FragmentActivity a, String key, Object value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (value.equals(f.getArguments().get(key))) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no page " + value);
    }

    /**
     * The account screen opens from the account card on an archive page and inherits that page's
     * customer.
     */
    private static CustomerArchivesAccountActivity account(ArchivesDetailsActivity d) throws Exception {
        click(d.findViewById(R.id.activity_my_customer_archives_account_cardview));
        return follow(next(d));
    }

    @Test
    public void j16AccountSectionsAndCardFlows() throws Exception {
        CustomerArchivesAccountActivity acc = account(archive());
        RecyclerView equity = list(acc, R.id.activity_customer_archives_account_recyclerview1);
        RecyclerView remainder = list(acc, R.id.activity_customer_archives_account_recyclerview3);
        RecyclerView cards = list(acc, R.id.activity_customer_archives_account_recyclerview4);
        // Three of the four account sections are waited on; the fourth is checked directly after.
        waitUntil(() -> shows(cards, "年度护理卡") && shows(remainder, "光子嫩肤") && shows(equity, "余额 1280.00"));
        assertTrue(shows(list(acc, R.id.activity_customer_archives_account_recyclerview2), "余额 300点"));
        // The remainder list starts collapsed: 5次 of 光子嫩肤 is visible but 玻尿酸填充 only appears once
        // more_ll3 expands it into recyclerview33.
        assertTrue(shows(cards, "有效期内不限次数") && shows(cards, "年卡") && shows(remainder, "5次") && !shows(remainder, "玻尿酸填充"));
        click(acc.findViewById(R.id.activity_customer_archives_account_more_ll3));
        assertTrue(shows(list(acc, R.id.activity_customer_archives_account_recyclerview33), "玻尿酸填充"));
        // Expanding switches the toggle label to 收起列表.
        assertNotNull(withText(acc.getWindow().getDecorView(), "收起列表"));
        click(row(equity, "权益金账户"));
        CustomerArchivesCardFlowActivity flow = follow(next(acc));
        RecyclerView flows = list(flow, R.id.recycler);
        // The flow lists both the top-up and the spend, signed and with two decimals.
        waitUntil(() -> shows(flows, "+1500.00") && shows(flows, "-220.00"));
        click(row(list(acc, R.id.activity_customer_archives_account_recyclerview2), "点卡账户"));
        CustomerArchivesCardFlowActivity points = follow(next(acc));
        waitUntil(() -> shows(list(points, R.id.recycler), "-100点"));
        assertNotNull(withText(points.getWindow().getDecorView(), "余额 300点"));
        // A card's flow screen splits into pages keyed by an Integer flag: page 4 shows the 购买
        // entry and page 5 the -2次 use, and neither shows the other's entries.
        click(row(cards, "年度护理卡"));
        CustomerArchivesCardFlowActivity card = follow(next(acc));
        waitUntil(() -> shows(page(card, "flag", 4), "购买") && shows(page(card, "flag", 5), "-2次"));
        assertTrue(!shows(page(card, "flag", 5), "购买") && !shows(page(card, "flag", 4), "水光补水"));
        click(row(remainder, "水光补水"));
        CustomerArchivesCardFlowActivity item = follow(next(acc));
        waitUntil(() -> shows(list(item, R.id.recycler), "+10次"));
        assertNotNull(withText(item.getWindow().getDecorView(), "余项  5次"));
        // 预约 on an item flow opens the appointment form already filled with the item and the
        // customer.
        click(withText(item.getWindow().getDecorView(), "预约"));
        EditAppointmentActivity edit = follow(next(item));
        assertTrue(texts(edit.getWindow().getDecorView()).contains("水光补水"));
        assertTrue(texts(edit.getWindow().getDecorView()).contains("张晓雯"));
    }

    @Test
    public void j16CustomerWithoutAccountsShowsNoData() throws Exception {
        signIn("13800000001");
        // Launched directly for cu3 with empty name and seePath extras, skipping the archive page.
        CustomerArchivesAccountActivity acc = launch(CustomerArchivesAccountActivity.class, new Intent()
                .putExtra("id", "cu3").putExtra("name", "").putExtra("phone", "13900000003").putExtra("seePath", ""));
        View num = acc.findViewById(R.id.activity_customer_archives_account_num_tv);
        waitUntil(() -> texts(num).equals("0张 >\n"));
        // settle lets pending work finish so the no-data placeholders have their final visibility
        // before the loop reads them.
        settle();
        for (int id : new int[]{R.id.activity_customer_archives_no_data_tv1, R.id.activity_customer_archives_no_data_tv2,
                R.id.activity_customer_archives_no_data_tv3, R.id.activity_customer_archives_no_data_tv4}) {
            assertEquals(View.VISIBLE, acc.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, acc.findViewById(R.id.activity_customer_archives_account_more_ll).getVisibility());
    }

    @Test
    public void j17CouponsOfTheCustomerInThisStore() throws Exception {
        // A copy of coupon cp4 keeps all its other fields but gets the new uuid cp9 and owner cu1;
        // it is inserted before the archive opens so the screen's load sees it.
        com.google.gson.JsonObject elsewhere = Db.get().one("coupons", "uuid", "cp4").deepCopy();
        elsewhere.addProperty("uuid", "cp9");
        elsewhere.addProperty("customerUuid", "cu1");
        Db.get().insert("coupons", elsewhere);
        CustomerArchivesAccountActivity acc = account(archive());
        View num = acc.findViewById(R.id.activity_customer_archives_account_num_tv);
        waitUntil(() -> texts(num).equals("2张 >\n"));
        click(acc.findViewById(R.id.activity_customer_archives_account_coupon_cardview));
        CustomerArchivesCouponActivity c = follow(next(acc));
        RecyclerView coupons = list(c, R.id.recycler);
        waitUntil(() -> shows(coupons, "满500减50") && shows(coupons, "新客立减20"));
        View r = row(coupons, "满500减50");
        assertNotNull(withText(r, "满500元可用"));
        // The expiry label is built from cp1's stored end date followed by 到期.
        assertNotNull(withText(r, Db.get().one("coupons", "uuid", "cp1").get("end").getAsString() + "到期"));
        assertTrue(!shows(coupons, "满300减30"));
    }

    /**
     * Plan rows are found by this label, built from the stored planDate of the plan with the given
     * uuid.
     */
    private static String planDate(String uuid) {
        return "建议护理时间 " + Db.get().one("operationPlans", "uuid", uuid).get("planDate").getAsString();
    }

    private static EditAppointmentActivity bookFromPlan(String plan) throws Exception {
        ArchivesDetailsActivity d = archive();
        click(d.findViewById(R.id.activity_my_customer_archives_nursing_cardview));
        CustomerArchivesNursingActivity n = follow(next(d));
        RecyclerView plans = list(n, R.id.recycler);
        waitUntil(() -> shows(plans, planDate("pl2")));
        // Plan pl2's row has no 预约 button, so every caller also checks that.
        assertNull(withText(row(plans, planDate("pl2")), "预约"));
        click(withText(row(plans, planDate(plan)), "预约"));
        return follow(next(n));
    }

    @Test
    public void j18CarePlanBooksAppointment() throws Exception {
        // pl1 is a bookable plan; the form should carry its date with a default start time of
        // 09:00.
        EditAppointmentActivity edit = bookFromPlan("pl1");
        String due = Db.get().one("operationPlans", "uuid", "pl1").get("planDate").getAsString();
        String shown = texts(edit.getWindow().getDecorView());
        assertTrue(shown.contains("张晓雯") && shown.contains("水光补水") && shown.contains(due + " 09:00"));
        // The record count before saving gives the index at which the new appointment appears,
        // assuming it is appended.
        int before = Db.get().all("bespeaks").size();
        click(edit.findViewById(R.id.act_edit_appointment_save));
        Intent result = next(edit);
        // The current toast is the failure message, so a refused save reports why no screen
        // started.
        assertNotNull(toast(), result);
        assertEquals(ShoppingResultActivity.class.getName(), result.getComponent().getClassName());
        com.google.gson.JsonObject b = Db.get().all("bespeaks").get(before);
        // The three fields are joined with spaces into one string, e.g. "cu1 sv1 " plus the plan
        // date, so a single comparison covers customer, service and date.
        assertEquals("cu1 sv1 " + due, b.get("customerUuid").getAsString() + " " + b.get("relationUuid").getAsString() + " " + b.get("date").getAsString());
        ShoppingResultActivity done = follow(result);
        click(withText(done.getWindow().getDecorView(), "返回顾客档案"));
        // The nursing screen is reached through its static field; 返回顾客档案 finishes it along with
        // the result screen.
        assertTrue(done.isFinishing() && CustomerArchivesNursingActivity.customerArchivesNursingActivity.isFinishing());
    }

    @Test
    public void j18OverduePlanDateIsRefused() throws Exception {
        EditAppointmentActivity edit = bookFromPlan("pl3");
        int before = Db.get().all("bespeaks").size();
        click(edit.findViewById(R.id.act_edit_appointment_save));
        // pl3's date lies before today, so saving is refused with a toast.
        waitUntil(() -> "预约日期不能早于今天".equals(toast()));
        assertEquals(before, Db.get().all("bespeaks").size());
        // Nothing was written and no further screen started.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void j19TreatmentSheetsDetailsAndSteps() throws Exception {
        ArchivesDetailsActivity d = archive();
        click(d.findViewById(R.id.activity_my_customer_customer_archives_treatment_cardview));
        TreatmentListActivity t = follow(next(d));
        RecyclerView sheets = list(t, R.id.recycler);
        waitUntil(() -> shows(sheets, "待操作"));
        View open = row(sheets, "待操作");
        // A sheet still 待操作 has no 操作详情 button.
        assertNull(withText(open, "操作详情"));
        // Finished sheet os3 is found by its stored createTime in the 治疗时间 label.
        View done = row(sheets, "治疗时间 " + Db.get().one("operationSheets", "uuid", "os3").get("createTime").getAsString());
        assertNotNull(withText(done, "协作人 赵敏"));
        click(withText(done, "操作详情"));
        TreatmentOperationDetailsActivity details = follow(next(t));
        waitUntil(() -> shows(list(details, R.id.act_check_operation_details_recyclerview), "氨基酸洁面乳"));
        assertNotNull(withText(details.getWindow().getDecorView(), "139****0001"));
        // The same row view is reused after the details screen opened, and next(t) then returns
        // the intent this second tap started.
        click(withText(done, "治疗过程"));
        NewCustomerArchivesTreatmentActivity steps = follow(next(t));
        waitUntil(() -> texts(steps.getWindow().getDecorView()).contains("洁面"));
    }

    @Test
    public void j19AbortedSheetShowsStopReasonAndUnknownSheetIsRefused() throws Exception {
        signIn("13800000001");
        // Opened directly on sheet os4, which carries a stop reason.
        CustomerArchivesTreatmentActivity old = launch(CustomerArchivesTreatmentActivity.class, new Intent().putExtra("id", "os4")
                .putExtra("ServerNameShow", "光子嫩肤").putExtra("name", "张晓雯").putExtra("phone", "13900000001").putExtra("seePath", ""));
        waitUntil(() -> withText(old.getWindow().getDecorView(), "顾客皮肤过敏，暂停操作") != null);
        assertTrue(shows(list(old, R.id.act_check_operation_details_recyclerview), "光子照射"));
        // An unknown sheet id gives a toast and an empty step list.
        TreatmentOperationDetailsActivity none = launch(TreatmentOperationDetailsActivity.class, new Intent().putExtra("id", "os99"));
        waitUntil(() -> "操作单不存在".equals(toast()));
        assertEquals(0, list(none, R.id.act_check_operation_details_recyclerview).getAdapter().getItemCount());
        // These two screens are only checked to launch with a content view.
        assertNotNull(launch(CustomerArchivesOperationActivity.class).findViewById(android.R.id.content));
        assertNotNull(launch(CustomerArchivesFlowActivity.class).findViewById(android.R.id.content));
    }

    @Test
    public void j20ReturnVisitRecordsOpenReadOnly() throws Exception {
        ArchivesDetailsActivity d = archive();
        click(d.findViewById(R.id.activity_my_customer_archives_returnvisit_cardview));
        CustomerArchivesReturnvisitActivity v = follow(next(d));
        assertNotNull(withText(v.getWindow().getDecorView(), "张晓雯 139****0001"));
        RecyclerView visits = list(v, R.id.recycler);
        waitUntil(() -> shows(visits, "自主回访"));
        // 面部护理-补水护理 must not be in cu1's list.
        assertTrue(!shows(visits, "面部护理-补水护理"));
        click(withText(row(visits, "自主回访"), "查看"));
        Intent open = next(v);
        assertEquals(NewVisitEditActivity.class.getName(), open.getComponent().getClassName());
        // A 自主回访 record opens NewVisitEditActivity by record uuid, and the form shows its saved
        // text.
        assertEquals("rv6", open.getStringExtra("returnVisitRecordUuid"));
        NewVisitEditActivity form = follow(open);
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains("下周到店"));
    }

    @Test
    public void j20FollowUpVisitOpensFollowUpForm() throws Exception {
        signIn("13800000001");
        CustomerArchivesReturnvisitActivity v = launch(CustomerArchivesReturnvisitActivity.class, new Intent()
                .putExtra("id", "cu4").putExtra("name", "陈思琪 139****0004").putExtra("seePath", ""));
        RecyclerView visits = list(v, R.id.recycler);
        waitUntil(() -> shows(visits, "光电项目-光子嫩肤"));
        click(withText(row(visits, "光电项目-光子嫩肤"), "查看"));
        Intent open = next(v);
        // A visit tied to a project opens EditVisitActivity instead of NewVisitEditActivity.
        assertEquals(EditVisitActivity.class.getName(), open.getComponent().getClassName());
        EditVisitActivity form = follow(open);
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains("护理效果"));
    }
}
