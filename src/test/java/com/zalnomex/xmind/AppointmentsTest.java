/*
 * Drives the staff app's appointment screens under Robolectric against the stubserver Db, and
 * checks both what the screens show and which records they leave in Db. Every test signs in with
 * the same phone number, launches one activity and taps through it with the AppTestBase helpers,
 * using next and follow to move on to whichever activity was started. At the bottom, fill and
 * pickTime drive an already launched EditAppointmentActivity and keep tapping it after each
 * chooser screen. popup reads the newest popup window, and tab fetches a pager tab's list.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.WheelView;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentSeeListActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.ExperAppointmentListDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Appointment menu, editor, store lists, calendar, expert visits and their bookings. */
public class AppointmentsTest extends AppTestBase {


    /**
     * Reduces the activity started from `from` to its bare class name. The short class name is
     * taken from the started intent's component, and everything up to the last dot is removed, so
     * ".ui.activity.workbench.EditAppointmentActivity" becomes "EditAppointmentActivity".
     */
    private static String opened(Activity from) {
        return next(from).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void menuShowsCountAndOpensEachEntry() {
        signIn("13800000001");
        AppointmentActivity menu = launch(AppointmentActivity.class);
        RecyclerView grid = menu.findViewById(R.id.act_appointment_appointment_recyclerVieww);
        // The grid fills asynchronously, so all four entries tapped below must be present before
        // row can find them.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        // The store-appointment entry carries the count of store bookings in its label. The grid's
        // texts serve as the assertion message, so a failure shows what was rendered.
        assertTrue(texts(grid), texts(menu.getWindow().getDecorView()).contains("门店预约(1)"));
        // Each tap is checked only by the class name of the activity it started. The menu stays
        // the current activity, so every following tap still hits the same grid.
        click(row(grid, "创建预约"));
        assertEquals("EditAppointmentActivity", opened(menu));
        click(row(grid, "门店预约(1)"));
        assertEquals("AppointmentListActivity", opened(menu));
        click(row(grid, "专家预约"));
        assertEquals("ExpertAppointmentListActivity", opened(menu));
        click(row(grid, "预约管理"));
        assertEquals("NewAppointmentListActivity", opened(menu));
    }

    @Test
    public void createAppointmentWithPickers() throws Exception {
        signIn("13800000001");
        // isEdit is static, so its value survives from any earlier test in the same JVM. It is
        // reset here so that the editor opens in create mode.
        EditAppointmentActivity.isEdit = false;
        EditAppointmentActivity edit = launch(EditAppointmentActivity.class);
        // Books customer cu1 at 20:30 today. fill also picks the store project and the adviser,
        // and the saved record is compared against those choices below.
        fill(edit, "张晓雯 139****0001", 20, 30);
        click(edit.findViewById(R.id.act_edit_appointment_save));
        // Saving starts a result screen. Following it and reading its texts confirms success
        // without naming the result activity's class.
        Activity result = follow(next(edit));
        assertTrue(texts(result.getWindow().getDecorView()).contains("预约成功"));
        JsonObject saved = null;
        // Picks the 20:30 booking out of every booking Db holds for cu1. If none matches, saved
        // stays null and the final assertion fails.
        for (JsonObject b : Db.get().where("bespeaks", "customerUuid", "cu1")) {
            if ("20:30".equals(Db.str(b, "time"))) saved = b;
        }
        // Checks project name, adviser uuid and date in one string, so a mismatch shows all three;
        // sf2 is the adviser chosen by name in fill.
        assertEquals("光子嫩肤 sf2 " + Db.get().today(), Db.str(saved, "relationName") + " " + Db.str(saved, "storeStaffUuid") + " " + Db.str(saved, "date"));
    }

    @Test
    public void editorChecksCustomerAndShowsRefusal() throws Exception {
        signIn("13800000001");
        EditAppointmentActivity.isEdit = false;
        EditAppointmentActivity edit = launch(EditAppointmentActivity.class);
        // While no customer is chosen, both the time row and save are refused with the same toast.
        click(edit.findViewById(R.id.act_edit_appointment_time_ll));
        assertEquals("请选择顾客", toast());
        click(edit.findViewById(R.id.act_edit_appointment_save));
        assertEquals("请选择顾客", toast());
        // At 10:00 today this customer already has a booking, so the server refuses the save and
        // no activity is started.
        fill(edit, "张晓雯 139****0001", 10, 0);
        click(edit.findViewById(R.id.act_edit_appointment_save));
        waitUntil(() -> "该顾客在此时间已有预约".equals(toast()));
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void storeListConfirmMovesTabAndCancelRemoves() {
        signIn("13800000001");
        AppointmentListActivity list = launch(AppointmentListActivity.class);
        View root = list.getWindow().getDecorView();
        // The tab titles carry per-tab counts. Waiting on all three together ensures the lists are
        // loaded before they are read.
        waitUntil(() -> texts(root).contains("未到店(1)\n待确认(2)\n已到店(1)"));
        // All three tab lists are taken up front. tab reads them from the pager's fragments, so
        // off-screen tabs can be checked without switching pages.
        RecyclerView notArrived = tab(list, R.id.act_appointment_list_viewPager, 0);
        RecyclerView toConfirm = tab(list, R.id.act_appointment_list_viewPager, 1);
        RecyclerView arrived = tab(list, R.id.act_appointment_list_viewPager, 2);
        // row serves only as a presence check for the arrived tab.
        row(arrived, "王雅婷");
        // On this to-confirm row the confirm control is GONE, while the next row in the same tab
        // shows it.
        assertEquals(View.GONE, row(toConfirm, "赵欣然").findViewById(R.id.adapter_appointment_list_layout_sure_tv).getVisibility());
        click(row(toConfirm, "刘美华").findViewById(R.id.adapter_appointment_list_layout_sure_tv));
        // Confirming moves the booking from to-confirm to not-arrived: both title counts shift by
        // one, and the not-arrived list grows to two rows.
        waitUntil(() -> texts(root).contains("未到店(2)\n待确认(1)") && notArrived.getAdapter().getItemCount() == 2);
        row(notArrived, "刘美华");
        // Confirming leaves state "3" on bk2 in Db.
        assertEquals("3", Db.str(Db.get().one("bespeaks", "uuid", "bk2"), "state"));
        // Cancelling takes two taps in the same row: first the delete control, then the second
        // control of its delete area. Only after both does the row leave the list, and bk3 then
        // holds state "5".
        click(row(toConfirm, "赵欣然").findViewById(R.id.adapter_appointment_list_layout_del_ll));
        click(row(toConfirm, "赵欣然").findViewById(R.id.adapter_appointment_list_layout_mdels_ll));
        waitUntil(() -> toConfirm.getAdapter().getItemCount() == 0);
        assertEquals("5", Db.str(Db.get().one("bespeaks", "uuid", "bk3"), "state"));
    }

    @Test
    public void editFromStoreListMovesTimeAndState() throws Exception {
        signIn("13800000001");
        AppointmentListActivity list = launch(AppointmentListActivity.class);
        RecyclerView notArrived = tab(list, R.id.act_appointment_list_viewPager, 0);
        // bk1 is the only not-arrived booking, so one row means the list has loaded.
        waitUntil(() -> notArrived.getAdapter().getItemCount() == 1);
        click(row(notArrived, "张晓雯").findViewById(R.id.adapter_appointment_list_layout_edit_tv));
        // The editor opens with the booking already filled in, including its adviser.
        EditAppointmentActivity edit = follow(next(list));
        assertEquals("王丽", ((TextView) edit.findViewById(R.id.act_edit_appointment_adviser_tv)).getText().toString());
        // In edit mode, tapping the adviser row starts nothing, so the adviser cannot be changed
        // from this screen.
        click(edit.findViewById(R.id.act_edit_appointment_adviser_ll));
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        // Only the time changes. Saving an edit finishes the editor instead of opening a result
        // screen.
        pickTime(edit, 21, 15);
        click(edit.findViewById(R.id.act_edit_appointment_save));
        waitUntil(edit::isFinishing);
        JsonObject b = Db.get().one("bespeaks", "uuid", "bk1");
        // The new time is stored and the state becomes "1", and the booking then leaves the
        // not-arrived list.
        assertEquals("21:15 1", Db.str(b, "time") + " " + Db.str(b, "state"));
        waitUntil(() -> notArrived.getAdapter().getItemCount() == 0);
    }

    @Test
    public void calendarDayTabsConfirmAndCancel() throws Exception {
        signIn("13800000001");
        NewAppointmentListActivity month = launch(NewAppointmentListActivity.class);
        RecyclerView grid = month.findViewById(R.id.activity_new_appointment_list_recycler);
        // A month has at least 28 days, so at least that many cells means the current month's
        // calendar is drawn.
        waitUntil(() -> grid.getAdapter().getItemCount() >= 28);
        // The cell is found by today's day-of-month text, for example "7" on the seventh. It must
        // show that number followed by four per-state counts of 1.
        String day = String.valueOf(java.time.LocalDate.now().getDayOfMonth());
        View cell = row(grid, day);
        assertTrue(texts(cell), texts(cell).startsWith(day + "\n1\n1\n1\n1"));
        // A day opens four state tabs. The order of the titles in the wait below fixes which pager
        // index is which.
        click(cell);
        Activity details = follow(next(month));
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("待客户确认(1)\n待顾问确认(1)\n未到店(1)\n已到店(1)"));
        // Index 1 is the awaiting-adviser tab. Confirming there moves the booking into
        // not-arrived, so that count rises to 2 and this one drops to 0.
        RecyclerView byAdviser = tab(details, R.id.act_appointment_list_viewPager, 1);
        click(row(byAdviser, "刘美华").findViewById(R.id.adapter_appointment_list_layout_sure_tv));
        waitUntil(() -> texts(root).contains("待顾问确认(0)\n未到店(2)"));
        RecyclerView byCustomer = tab(details, R.id.act_appointment_list_viewPager, 0);
        // Index 0 is the awaiting-customer tab. The same two-tap cancel as in the store list
        // empties it and leaves bk3 in state "5".
        click(row(byCustomer, "赵欣然").findViewById(R.id.adapter_appointment_list_layout_del_ll));
        click(row(byCustomer, "赵欣然").findViewById(R.id.adapter_appointment_list_layout_mdels_ll));
        waitUntil(() -> texts(root).contains("待客户确认(0)"));
        assertEquals("5", Db.str(Db.get().one("bespeaks", "uuid", "bk3"), "state"));
    }

    @Test
    public void expiredAppointmentsOpenReadOnly() throws Exception {
        signIn("13800000001");
        NewAppointmentListActivity month = launch(NewAppointmentListActivity.class);
        // The expired entry opens a details screen for a past period.
        click(month.findViewById(R.id.activity_new_appointment_list_tv_invalid));
        Activity expired = follow(next(month));
        // The expired booking the test looks for is dated two days before today.
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(2);
        // NewAppointmentListDetailsActivity.time is a static field holding the period the screen
        // shows. When the ISO date two days back does not start with it, as early in a month, the
        // period is changed through the date popup.
        if (!day.toString().startsWith(NewAppointmentListDetailsActivity.time)) {
            click(expired.findViewById(R.id.act_appointment_list_time_ll));
            // The year wheel is set to 10 minus the number of years back, treating index 10 as the
            // current year: the same year gives 10 and the previous year gives 9. The month wheel
            // takes the zero-based month, so March is 2.
            View pop = popup();
            ((WheelView) pop.findViewById(R.id.popwindow_change_date_year)).setCurrentItem(10 - (java.time.LocalDate.now().getYear() - day.getYear()));
            ((WheelView) pop.findViewById(R.id.popwindow_change_date_month)).setCurrentItem(day.getMonthValue() - 1);
            click(pop.findViewById(R.id.popwindow_sure_tv));
        }
        View root = expired.getWindow().getDecorView();
        // In the expired screen both unconfirmed tabs are empty, and index 2, not arrived, holds
        // one booking.
        waitUntil(() -> texts(root).contains("客户未确认(0)\n顾问未确认(0)\n未到店(1)"));
        RecyclerView notArrived = tab(expired, R.id.act_appointment_list_viewPager, 2);
        // The see control opens the booking read-only: its date with 09:30 is shown and the save
        // button is GONE.
        click(row(notArrived, "张晓雯").findViewById(R.id.adapter_appointment_list_layout_see_tv));
        Activity one = follow(next(expired));
        assertTrue(texts(one.getWindow().getDecorView()).contains(day + " 09:30"));
        assertEquals(View.GONE, one.findViewById(R.id.act_edit_appointment_save).getVisibility());
    }

    @Test
    public void bookExpertMorningSlot() throws Exception {
        signIn("13800000001");
        ExpertAppointmentListActivity experts = launch(ExpertAppointmentListActivity.class);
        View root = experts.getWindow().getDecorView();
        // Both experts' names must be rendered before the visit list is read.
        waitUntil(() -> texts(root).contains("张教授") && texts(root).contains("李主任"));
        RecyclerView visits = tab(experts, R.id.activity_expert_appointment_list_viewPager, 0);
        waitUntil(() -> visits.getAdapter().getItemCount() == 2);
        // The first button in the store's visit row starts a customer search for that visit.
        click(row(visits, "一号门店").findViewById(R.id.adatper_expert_appointment_list_layout_btn1_llayout));
        Activity search = follow(next(experts));
        // Searching with an empty box only shows a prompt toast.
        click(search.findViewById(R.id.act_select_customers_search_iv));
        assertEquals("请输入顾客手机号码/姓名", toast());
        type(search, R.id.act_select_customers_et, "陈思琪");
        click(search.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView found = search.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // Result rows read as the name, a space, then the masked phone.
        click(row(found, "陈思琪 139****0004"));
        Activity book = follow(next(search));
        RecyclerView days = book.findViewById(R.id.act_edit_appointment_recyclerview);
        // The booking screen lists three days of the visit. Today's row, found by Db's date, shows
        // two remaining slots.
        waitUntil(() -> days.getAdapter().getItemCount() == 3);
        View todayRow = row(days, Db.get().today());
        assertTrue(texts(todayRow).contains("(剩余2)"));
        // Booking today's first slot goes straight to ShoppingResultActivity. Db then holds
        // exactly one specialist booking for cu4 on sps1.
        click(todayRow.findViewById(R.id.adatper_expert_appointment_layout_btn1_tv));
        assertEquals("ShoppingResultActivity", opened(book));
        assertEquals(1, Db.get().where("specialistBespeaks", "custUuid", "cu4").stream()
                .filter(b -> "sps1".equals(Db.str(b, "specialistVisitSonUuid"))).count());
    }

    @Test
    public void fullExpertSlotIsRefused() {
        signIn("13800000001");
        // The booking screen is started directly with the extras it reads: visit spv3, customer
        // cu5 and a display name. The key spellings, including the capital C, are passed exactly
        // as written.
        ExpertAppointmentActivity book = launch(ExpertAppointmentActivity.class, new Intent()
                .putExtra("specialistVisitUuid", "spv3").putExtra("CustUuid", "cu5").putExtra("CustName", "王雅婷"));
        RecyclerView days = book.findViewById(R.id.act_edit_appointment_recyclerview);
        waitUntil(() -> days.getAdapter().getItemCount() == 2);
        // The row with zero remaining slots is tapped. The server refuses with a full-slot toast,
        // and no booking is saved for cu5.
        click(row(days, "(剩余0)").findViewById(R.id.adatper_expert_appointment_layout_btn1_tv));
        waitUntil(() -> "该时段已约满".equals(toast()));
        assertEquals(0, Db.get().where("specialistBespeaks", "custUuid", "cu5").size());
    }

    @Test
    public void expertBookingsListDetailsAndDelete() throws Exception {
        signIn("13800000001");
        // spv1 has two bookings, and the list is awaited until both load.
        ExperAppointmentListDetailsActivity list = launch(ExperAppointmentListDetailsActivity.class,
                new Intent().putExtra("specialistVisitUuid", "spv1"));
        RecyclerView booked = list.findViewById(R.id.recycler);
        waitUntil(() -> booked.getAdapter().getItemCount() == 2);
        // In this list the sure control opens a booking's details rather than confirming it.
        click(row(booked, "张晓雯").findViewById(R.id.adapter_appointment_list_layout_sure_tv));
        Activity one = follow(next(list));
        View root = one.getWindow().getDecorView();
        // Once loaded, the details show the visit title, the store and the adviser.
        waitUntil(() -> texts(root).contains("张教授专家门诊"));
        assertTrue(texts(root), texts(root).contains("一号门店") && texts(root).contains("王丽"));
        // Deleting from the details finishes that screen, and the list behind it drops to one row.
        click(one.findViewById(R.id.act_edit_appointment_adviser_del_tv));
        waitUntil(one::isFinishing);
        waitUntil(() -> booked.getAdapter().getItemCount() == 1);
        // The last booking goes through the two-tap cancel. Afterwards Db holds no specialist
        // bookings for spv1.
        click(row(booked, "刘美华").findViewById(R.id.adapter_appointment_list_layout_del_ll));
        click(row(booked, "刘美华").findViewById(R.id.adapter_appointment_list_layout_mdels_ll));
        waitUntil(() -> booked.getAdapter().getItemCount() == 0);
        assertEquals(0, Db.get().where("specialistBespeaks", "specialistVisitUuid", "spv1").size());
    }

    @Test
    public void managerViewListsStoreTabs() {
        signIn("13800000001");
        AppointmentSeeListActivity list = launch(AppointmentSeeListActivity.class);
        View root = list.getWindow().getDecorView();
        // This view's titles count two not-arrived bookings and one to-confirm booking.
        waitUntil(() -> texts(root).contains("未到店(2)\n待确认(1)\n已到店(1)"));
        RecyclerView notArrived = tab(list, R.id.act_appointment_list_viewPager, 0);
        waitUntil(() -> notArrived.getAdapter().getItemCount() == 2);
        // Both not-arrived customers must be listed; row serves as the presence check.
        row(notArrived, "张晓雯");
        row(notArrived, "刘美华");
        assertEquals(1, tab(list, R.id.act_appointment_list_viewPager, 1).getAdapter().getItemCount());
    }

    /** Picks customer, time, a store project and an adviser in the editor, as a user would. */
    private static void fill(EditAppointmentActivity edit, String customer, int hour, int minute) throws Exception {
        // Customer selection runs in its own activity. Once a row is chosen, fill goes on tapping
        // the editor.
        click(edit.findViewById(R.id.act_edit_appointment_name_ll));
        Activity select = follow(next(edit));
        // The search uses the first three characters of the row text, which for "张晓雯 139****0001"
        // is the name alone. The full text then picks the matching row.
        type(select, R.id.act_select_customers_et, customer.substring(0, 3));
        click(select.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView customers = select.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> customers.getAdapter().getItemCount() > 0);
        click(row(customers, customer));
        pickTime(edit, hour, minute);
        // Project choice shows three groups. The store-project group expands when its header is
        // tapped, and its nested list is then read from that same row.
        click(edit.findViewById(R.id.act_edit_appointment_project_ll));
        Activity project = follow(next(edit));
        RecyclerView groups = project.findViewById(R.id.recycler);
        waitUntil(() -> groups.getAdapter().getItemCount() == 3);
        click(row(groups, "门店项目").findViewById(R.id.adapter_project_choose_layout_project_ll));
        RecyclerView store = row(groups, "门店项目").findViewById(R.id.adapter_project_choose_layout_project_recyclerview);
        click(row(store, "光子嫩肤").findViewById(R.id.adapter_choose_layout_ll));
        // The adviser list loads asynchronously. 李娜 is picked by tapping her row's layout, and
        // createAppointmentWithPickers expects this choice to save as sf2.
        click(edit.findViewById(R.id.act_edit_appointment_adviser_ll));
        Activity adviser = follow(next(edit));
        RecyclerView advisers = adviser.findViewById(R.id.act_choose_adviser_recyclerview);
        waitUntil(() -> advisers.getAdapter().getItemCount() > 0);
        click(row(advisers, "李娜").findViewById(R.id.adapter_consultation_functionlist_layout_ll));
    }

    /** Today's date (as the picker opens) at the given time, through ChooseAppointmentTimeActivity. */
    private static void pickTime(EditAppointmentActivity edit, int hour, int minute) throws Exception {
        // Time selection has its own activity with a date popup and a time popup.
        click(edit.findViewById(R.id.act_edit_appointment_time_ll));
        Activity time = follow(next(edit));
        click(time.findViewById(R.id.act_choose_appointment_time_data_ll));
        // The date popup is confirmed without turning its wheels, so the date stays as the popup
        // opened it.
        click(popup().findViewById(R.id.popwindow_sure_tv));
        click(time.findViewById(R.id.act_choose_appointment_time_time_ll));
        // Wheel indexes are used as the values themselves: hour 20 and minute 30 are saved as
        // "20:30" in createAppointmentWithPickers.
        View pop = popup();
        ((WheelView) pop.findViewById(R.id.popwindow_change_time_hour)).setCurrentItem(hour);
        ((WheelView) pop.findViewById(R.id.popwindow_change_time_minute)).setCurrentItem(minute);
        click(pop.findViewById(R.id.popwindow_sure_tv));
        // Time selection is ended only after both popups are confirmed.
        click(time.findViewById(R.id.act_choose_appointment_time_finish_tv));
    }

    private static View popup() {
        // Robolectric's application shadow keeps the PopupWindow shown last, so this sees only the
        // most recent popup's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list of a pager's tab, whether or not it is on screen. */
    private static RecyclerView tab(Activity activity, int pagerId, int index) {
        // Asks the pager's adapter for the fragment at index and returns the list with id recycler
        // from its view. Every tab list these tests read uses that id.
        ViewPager pager = activity.findViewById(pagerId);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recycler);
    }
}
