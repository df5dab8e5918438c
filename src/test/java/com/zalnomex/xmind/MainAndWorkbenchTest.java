/*
 * Robolectric tests for what MainActivity shows at startup and for its workbench tab. Before
 * main() launches the screen, each test first shapes the in-memory stubserver.Db: the app version
 * record, an operation sheet's state, or the staff member's menu list. The tests then check which
 * startup dialog appears. When a newer version exists, the update offer is shown. With version 1.0
 * stored, the work-order check tip appears instead. An unfinished operation sheet started by the
 * signed-in staff member (sf1) replaces the check tip. Dialogs are found by their text through
 * dialog(), and started screens are checked through the intents the main activity started.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.activity.UserDateActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingNewProcessOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationParameterActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Main tabs and resume reminders, workbench home and menu grid, today's pending visits and appointments. */
public class MainAndWorkbenchTest extends AppTestBase {


    /**
     * The launch is what triggers the startup dialogs, so any Db changes a test needs must be made
     * before this call.
     */
    private static MainActivity main() {
        signIn("13800000001");
        return launch(MainActivity.class);
    }

    /**
     * Sets the first appVersion record to 1.0, after which main shows no update offer; the second
     * test asserts exactly that.
     */
    private static void noNewerVersion() {
        Db.get().all("appVersion").get(0).addProperty("version", "1.0");
    }

    /** The decor view of the showing dialog that shows this text, or null. */
    private static View dialog(String text) {
        // Scans every shown dialog rather than only the latest, because startup can leave several
        // dialogs open at once. The first one still showing with a matching text wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Class name of the next intent the main activity started.
     */
    private static String started(MainActivity main) {
        return next(main).getComponent().getClassName();
    }

    @Test
    public void mainOffersUpdateDownloadsItAndSwitchesTabs() {
        MainActivity main = main();
        View update = dialog("立即更新");
        assertNotNull(update);
        click(withText(update, "立即更新"));
        Intent install = next(main);
        // When the app requests runtime permissions, the request is recorded as an intent with
        // this action ahead of the install intent, so it is skipped.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(install.getAction())) {
            install = next(main);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download must have written a non-empty APK file under the external storage
        // directory.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "staff-app-1.1.apk").length() > 0);
        ViewPager pager = main.findViewById(R.id.act_main_viewpager);
        // The pager opens on page 1, the workbench. Tab labels are clicked through their parent
        // views, which carry the click handler; index 0 is the message tab and index 2 is the
        // report tab.
        assertEquals(1, pager.getCurrentItem());
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "消息").getParent());
        assertEquals(0, pager.getCurrentItem());
        RecyclerView messages = main.findViewById(R.id.recycler);
        waitUntil(() -> messages.getAdapter().getItemCount() == 5);
        assertNotNull(row(messages, "门店例会今晚19:00召开"));
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "报表").getParent());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void withoutUpdateYesterdaysUncheckedFormsLeadToCheck() {
        noNewerVersion();
        MainActivity main = main();
        assertNull(dialog("立即更新"));
        View tip = dialog("请先完成工单核对");
        assertNotNull(tip);
        click(withText(tip, "确定"));
        Intent check = next(main);
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
        // The check screen receives yesterday's date as yyyy-MM-dd. Calendar.add rolls across
        // month ends, so on the first of a month this gives the last day of the previous month.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), check.getStringExtra("time"));
    }

    @Test
    public void unfinishedOperationSheetIsOfferedBeforeTheCheck() {
        noNewerVersion();
        // Marking os6 as started by sf1 makes it count as the signed-in user's unfinished sheet,
        // which replaces the check tip.
        Db.get().one("operationSheets", "uuid", "os6").addProperty("startStaffUuid", "sf1");
        MainActivity main = main();
        assertNull(dialog("请先完成工单核对"));
        click(withText(dialog("当前有未完成的操作单"), "继续操作"));
        Intent go = next(main);
        assertEquals(MatchingNewProcessOperationActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("os6", go.getStringExtra("operationSheetUuid"));
        // After os6 is given state 3 and an end time, a fresh launch shows the same dialog without
        // the continue button, and its done button leads to NewOperationParameterActivity.
        Db.get().one("operationSheets", "uuid", "os6").addProperty("state", 3);
        Db.get().one("operationSheets", "uuid", "os6").addProperty("endTime", Db.get().now());
        main = launch(MainActivity.class);
        View tip = dialog("当前有未完成的操作单");
        assertNull(withText(tip, "继续操作"));
        click(withText(tip, "已完成"));
        assertEquals(NewOperationParameterActivity.class.getName(), started(main));
    }

    @Test
    public void workbenchShowsStaffAndTilesOpenTheirAreas() {
        MainActivity main = main();
        assertEquals("王丽", ((TextView) main.findViewById(R.id.act_main_name_tv)).getText().toString());
        assertEquals("店长", ((TextView) main.findViewById(R.id.act_main_position_tv)).getText().toString());
        assertEquals("一号门店", ((TextView) main.findViewById(R.id.act_main_shop_tv)).getText().toString());
        android.widget.ImageView head = main.findViewById(R.id.act_main_img_head);
        // The stand-in's pictures are grey C8C8C8 all over; the default picture is not.
        waitUntil(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap().getPixel(4, 4) == 0xFFC8C8C8);
        RecyclerView grid = main.findViewById(R.id.frag_workbench_recycler);
        // With the default staff record, the grid holds nine tiles.
        assertEquals(9, grid.getAdapter().getItemCount());
        click(row(grid, "预约"));
        assertEquals(AppointmentActivity.class.getName(), started(main));
        click(row(grid, "商城"));
        assertEquals(ShoppingTageActivity.class.getName(), started(main));
        // Opening the mall from the workbench sets the current customer id to the staff member's
        // own uuid, sf1.
        assertEquals("sf1", ShoppingActivity.CurrentCustomerId);
        click(main.findViewById(R.id.act_main_img_head_rl));
        assertEquals(UserDateActivity.class.getName(), started(main));
    }

    @Test
    public void gridHoldsOnlyTheStaffMembersMenus() {
        // Replacing the staff record's menus with a single code leaves one tile, which opens the
        // work-order check.
        Db.get().one("staff", "uuid", "sf1").add("menus", new com.google.gson.Gson().toJsonTree(new String[]{"APP_BILL"}));
        MainActivity main = main();
        RecyclerView grid = main.findViewById(R.id.frag_workbench_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(row(grid, "工单核对"));
        assertEquals(CheckActivity.class.getName(), started(main));
    }

    @Test
    public void todayDialogListsVisitsAndBookingsAndOpensEditors() throws Exception {
        MainActivity main = main();
        View today = dialog("今日不再提醒");
        assertNotNull(today);
        // The visit tab's label carries the count, two, which must match the rows loaded below.
        // Rows are named by customer name plus a masked phone number.
        assertNotNull(withText(today, "待回访(2)"));
        RecyclerView visits = today.findViewById(R.id.recycler);
        waitUntil(() -> visits.getAdapter().getItemCount() == 2);
        click(row(visits, "张晓雯/139****0001").findViewById(R.id.layout_to_day_show_frag_list_btn));
        Intent edit = next(main);
        assertEquals(EditVisitActivity.class.getName(), edit.getComponent().getClassName());
        // The visit editor gets the row as a serializable extra keyed ReturnVisitAndBespeakVO, and
        // after following the intent the editor shows the customer's name.
        assertEquals("cu1", ((ReturnVisitAndBespeakVO) edit.getSerializableExtra("ReturnVisitAndBespeakVO")).getCustomerUuid());
        assertTrue(texts(follow(edit).getWindow().getDecorView()).contains("张晓雯"));
        // Opening an editor closes the today dialog; the workbench icon reopens it.
        assertNull(dialog("今日不再提醒"));
        click(main.findViewById(R.id.frag_workbench_today_iv));
        today = dialog("今日不再提醒");
        click((View) withText(today, "待预约(2)").getParent());
        RecyclerView bookings = today.findViewById(R.id.recycler2);
        waitUntil(() -> bookings.getAdapter().getItemCount() == 2);
        click(row(bookings, "陈思琪/139****0004").findViewById(R.id.layout_to_day_show_frag_list_btn));
        Intent book = next(main);
        assertEquals(EditAppointmentActivity.class.getName(), book.getComponent().getClassName());
        // For bookings, the appointment is nested in a bundle extra, with both keys set to
        // Appointment, and the static isEdit flag must be set to true.
        AppointmentListData appointment = (AppointmentListData) book.getBundleExtra("Appointment").getSerializable("Appointment");
        assertEquals("cu4", appointment.getCustomerUuid());
        assertTrue(EditAppointmentActivity.isEdit);
        assertTrue(texts(follow(book).getWindow().getDecorView()).contains("陈思琪"));
    }

    @Test
    public void mutedTodayDialogStaysClosedButIconStillOpensIt() {
        MainActivity main = main();
        View today = dialog("今日不再提醒");
        // Ticking the mute option and then closing keeps the dialog from returning when the user
        // switches tabs, but the icon stays visible and still opens it on demand.
        click(today.findViewById(R.id.dialog_taday_layout_ll));
        click(withText(today, "关闭"));
        assertNull(dialog("今日不再提醒"));
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "消息").getParent());
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "工作台").getParent());
        settle();
        assertNull(dialog("今日不再提醒"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_workbench_today_iv).getVisibility());
        click(main.findViewById(R.id.frag_workbench_today_iv));
        assertNotNull(dialog("今日不再提醒"));
    }
}
