/*
 * Exercises the return-visit screens end to end under Robolectric, against the stub server whose
 * returnVisits table the tests read and sometimes alter directly. Small helpers lay out a list so
 * its rows exist, wait for a given tab's row to arrive, and step from one screen to the next by
 * tapping a view and following the activity it starts. The calendar, day tabs, follow-up form,
 * manual form and older store hub are all reached this way. Each test checks what the screens show
 * and, where a save happens, what the stub table holds afterwards.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.activity.workbench.ChooseFunctionActivity;
import com.zalnomex.xmind.ui.activity.workbench.CreateReturnVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditReturnVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity;
import com.zalnomex.xmind.ui.activity.workbench.ReturnVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.ReturnVisitListActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectCustomersActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.VisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.VisitListActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Visit calendar and day tabs, follow-up visit, manual visit, the older store flow that nothing starts. */
public class ReturnVisitsTest extends AppTestBase {

    /**
     * Runs before every test, so every screen below is opened by this signed-in staff account.
     */
    @Before
    public void staff() {
        signIn("13800000001");
    }


    /**
     * Reads the stored row with this uuid straight from the stub server's returnVisits table, so
     * assertions see what a save actually wrote rather than what a screen displays.
     */
    private static JsonObject visit(String uuid) {
        return Db.get().one("returnVisits", "uuid", uuid);
    }

    /**
     * Opens one day's visit list directly, skipping the calendar: the date goes in as "time"
     * inside a Bundle carried under the "visit" extra, not as a top-level extra.
     */
    private static VisitListActivity day(String date) {
        Bundle b = new Bundle();
        b.putString("time", date);
        return launch(VisitListActivity.class, new Intent().putExtra("visit", b));
    }

    /** The list of the i-th tab of a tabbed screen. */
    private static RecyclerView tab(FragmentActivity a, int i) {
        // Tab fragments attach after launch, so this waits until there are more than i fragments
        // and the i-th has a view; the index follows the fragment manager's order, which these
        // tests treat as tab order.
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        waitUntil(() -> f.size() > i && f.get(i).getView() != null);
        return f.get(i).getView().findViewById(R.id.recycler);
    }

    private static String listed(RecyclerView list) {
        // A RecyclerView creates row views only during layout, so it is measured 720 wide and up
        // to 4000 tall, then laid out at least 1280 tall; a list measuring 300 still gets 1280.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1280));
        return texts(list);
    }

    /** The row of the i-th tab that shows this text, once it has arrived. */
    private static View rowIn(FragmentActivity a, int i, String text) {
        // Re-fetches and re-lays the tab on every check, so rows bound after a late server reply
        // are seen; the row holding the text is then looked up once more and returned.
        waitUntil(() -> listed(tab(a, i)).contains(text));
        return row(tab(a, i), text);
    }

    /** Pulls the list down, as a person refreshing it would. */
    private static void pull(RecyclerView list) {
        // The drag goes to the list's parent, which handles the pull gesture: down at y 10, moved
        // and lifted at y 600, a 590 pixel pull at x 100; idle then lets the reload run before the
        // caller checks.
        View layout = (View) list.getParent();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        idle();
    }

    /**
     * Taps the view, then takes the next activity started from the source screen and brings it up;
     * the caller's variable type fixes T, so the tap must start exactly that screen.
     */
    private static <T extends Activity> T open(Activity from, View tap) throws Exception {
        click(tap);
        return follow(next(from));
    }

    /**
     * Waits for the matter picker's adapter to hold items before tapping, then the finish button
     * hands the chosen matter back to the form.
     */
    private static void chooseMatter(Activity form, int rowId, String matter) throws Exception {
        ChooseFunctionActivity choose = open(form, form.findViewById(rowId));
        RecyclerView list = choose.findViewById(R.id.act_choose_function_recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, matter).findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
    }

    /**
     * The result row is found by the name followed by the masked phone, for example "孙丽娟
     * 139****0007".
     */
    private static void chooseCustomer(Activity form, int rowId, String name, String shown) throws Exception {
        SelectCustomersActivity select = open(form, form.findViewById(rowId));
        type(select, R.id.act_select_customers_et, name);
        click(select.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView list = select.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, shown));
    }

    @Test
    public void calendarShowsCountsAndDayOpensItsTabs() throws Exception {
        VisitActivity visit = launch(VisitActivity.class);
        RecyclerView grid = visit.findViewById(R.id.activity_new_appointment_list_recycler);
        // A loaded month grid is whole weeks, at least four of them, so a count divisible by 7 and
        // above 27 means the month is in, for example 35 cells for five weeks.
        waitUntil(() -> grid.getAdapter().getItemCount() % 7 == 0 && grid.getAdapter().getItemCount() > 27);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        View cell = row(grid, today);
        // Today's cell shows the day number and then the counts 2, 1 and 1, which match the day
        // tabs checked below: two rows in tab 0, one in tab 1, one in tab 2.
        assertEquals(today + "\n2\n1\n1\n", texts(cell));
        // Takes a padding cell with no text, the first cell if empty, else the last, and checks
        // that tapping it starts nothing.
        View blank = texts(grid.getChildAt(0)).trim().isEmpty() ? grid.getChildAt(0) : grid.getChildAt(grid.getChildCount() - 1);
        click(blank);
        assertNull(shadowOf(visit).getNextStartedActivity());
        VisitListActivity list = open(visit, cell);
        assertTrue(texts(list.getWindow().getDecorView()).contains(Db.get().today()));
        rowIn(list, 0, "张晓雯");
        rowIn(list, 0, "刘美华");
        assertEquals(2, tab(list, 0).getAdapter().getItemCount());
        rowIn(list, 1, "陈思琪");
        rowIn(list, 2, "赵欣然");
    }

    @Test
    public void fillInFollowUpVisitMovesItToVisited() throws Exception {
        VisitListActivity list = day(Db.get().today());
        View row = rowIn(list, 0, "张晓雯");
        EditVisitActivity form = open(list, row.findViewById(R.id.adapter_visit_list_layout_edit_tv));
        assertTrue(texts(form.getWindow().getDecorView()).contains("面部护理/补水护理"));
        chooseMatter(form, R.id.act_edit_return_visit_flowlayout_ll, "护理效果");
        // The picker writes the matter back followed by two spaces.
        assertEquals("护理效果  ", ((android.widget.TextView) form.findViewById(R.id.act_edit_return_visit_flowlayout)).getText().toString());
        type(form, R.id.layout_text_write_et, "效果很好");
        click(form.findViewById(R.id.act_edit_return_visit_save_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        // After the save, stub row rv1, which is 张晓雯's visit, holds state 2, the typed feedback
        // and the signed-in staff name as finisher.
        assertEquals(2, visit("rv1").get("state").getAsInt());
        assertEquals("效果很好", visit("rv1").get("customerFeedback").getAsString());
        assertEquals("王丽", visit("rv1").get("finishedUser").getAsString());
        VisitListActivity again = day(Db.get().today());
        // Reopened, 张晓雯 now sits in tab 1 and tab 0 keeps only 刘美华, one row instead of two.
        rowIn(again, 1, "张晓雯");
        rowIn(again, 0, "刘美华");
        assertEquals(1, tab(again, 0).getAdapter().getItemCount());
    }

    @Test
    public void filledInVisitIsRefusedWithServerMessage() throws Exception {
        VisitListActivity list = day(Db.get().today());
        EditVisitActivity form = open(list, rowIn(list, 0, "刘美华").findViewById(R.id.adapter_visit_list_layout_edit_tv));
        // Marks rv2 done on the server after the form has loaded, so the form still offers a save;
        // the server refuses it, its message shows as a toast and the form stays open.
        visit("rv2").addProperty("state", 2);
        type(form, R.id.layout_text_write_et, "已联系");
        click(form.findViewById(R.id.act_edit_return_visit_save_tv));
        waitUntil(() -> "该回访已完成".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void viewOpensReadOnlyFormByTab() throws Exception {
        VisitListActivity list = day(Db.get().today());
        View done = rowIn(list, 1, "陈思琪");
        // Rows in the finished tab hide the confirm area and offer only viewing; a tab 2 row opens
        // the manual form instead, also without save.
        assertEquals(View.GONE, done.findViewById(R.id.adapter_visit_list_layout_sure_ll).getVisibility());
        EditVisitActivity seen = open(list, done.findViewById(R.id.adapter_visit_list_layout_see_tv));
        waitUntil(() -> texts(seen.getWindow().getDecorView()).contains("皮肤状态良好"));
        assertTrue(texts(seen.getWindow().getDecorView()).contains("护理效果"));
        assertEquals(View.GONE, seen.findViewById(R.id.act_edit_return_visit_save_ll).getVisibility());
        NewVisitEditActivity manual = open(list, rowIn(list, 2, "赵欣然").findViewById(R.id.adapter_visit_list_layout_see_tv));
        waitUntil(() -> texts(manual.getWindow().getDecorView()).contains("近期较忙"));
        assertTrue(texts(manual.getWindow().getDecorView()).contains("服务满意度"));
        assertEquals(View.GONE, manual.findViewById(R.id.act_edit_return_visit_save_ll).getVisibility());
    }

    @Test
    public void createManualVisitShowsUnderManual() throws Exception {
        VisitActivity visit = launch(VisitActivity.class);
        // The title bar's search icon opens a new manual visit form.
        NewVisitEditActivity form = open(visit, ((MyTitleView) visit.findViewById(R.id.act_title)).getSearchIv());
        chooseCustomer(form, R.id.activity_new_visit_edit_name_ll, "孙丽娟", "孙丽娟 139****0007");
        assertTrue(texts(form.getWindow().getDecorView()).contains("孙丽娟"));
        chooseMatter(form, R.id.act_edit_return_visit_flowlayout_ll, "下次到店时间");
        type(form, R.id.layout_text_write_et, "周末到店");
        click(form.findViewById(R.id.act_create_return_visit_time_ll));
        // Confirms the date popup unchanged, which fills in today's date, as the next assertion
        // checks.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_sure_tv));
        assertTrue(texts(form.getWindow().getDecorView()).contains(Db.get().today()));
        click(form.findViewById(R.id.act_edit_return_visit_save_ll));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        VisitListActivity list = day(Db.get().today());
        // The new manual visit is listed both in tab 2 and in tab 0.
        rowIn(list, 2, "孙丽娟");
        rowIn(list, 0, "孙丽娟");
    }

    @Test
    public void manualVisitChecksFeedbackDatesAndCustomer() throws Exception {
        // isEdit is a static flag, so it is set before launch and stays set for later tests in the
        // same run.
        NewVisitEditActivity.isEdit = true;
        NewVisitEditActivity form = launch(NewVisitEditActivity.class);
        // Save checks feedback first, then a date once the repair toggle is on; toggling it off
        // again lets the request go out, and with no customer chosen the server refuses it without
        // adding a row.
        click(form.findViewById(R.id.act_edit_return_visit_save_ll));
        assertEquals("请填写客户反馈", toast());
        type(form, R.id.layout_text_write_et, "暂无");
        click(form.findViewById(R.id.activity_new_visit_edit_repair_iv));
        click(form.findViewById(R.id.act_edit_return_visit_save_ll));
        assertEquals("选择补填回访单日期", toast());
        click(form.findViewById(R.id.activity_new_visit_edit_repair_iv));
        int before = Db.get().all("returnVisits").size();
        click(form.findViewById(R.id.act_edit_return_visit_save_ll));
        waitUntil(() -> "顾客不存在".equals(toast()));
        assertEquals(before, Db.get().all("returnVisits").size());
    }

    @Test
    public void oldStoreFlowFillsInPendingVisit() throws Exception {
        ReturnVisitActivity hub = launch(ReturnVisitActivity.class);
        // The hub's store card shows the pending count, two here, once loaded.
        waitUntil(() -> texts(hub.getWindow().getDecorView()).contains("门店回访(2)"));
        ReturnVisitListActivity tabs = open(hub, hub.findViewById(R.id.act_return_visit_cardview));
        waitUntil(() -> texts(tabs.getWindow().getDecorView()).contains("待回访(2)"));
        View row = rowIn(tabs, 0, "张晓雯");
        rowIn(tabs, 0, "王雅婷");
        EditReturnVisitActivity form = open(tabs, row.findViewById(R.id.adapter_return_visit_list_layout_edit_ll));
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains("陈静"));
        // The old form joins the visit's projects as category-item pairs separated by 、.
        assertTrue(texts(form.getWindow().getDecorView()).contains("面部护理-补水护理、面部护理-深层清洁"));
        chooseMatter(form, R.id.act_edit_return_visit_flowlayout_ll, "术后反应");
        type(form, R.id.layout_text_write_et, "无不适");
        click(form.findViewById(R.id.act_edit_return_visit_save_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals("术后反应  ", visit("rv1").get("communicationMatter").getAsString());
        // Pulling tab 0 reloads it: the pending count drops to one and 张晓雯 leaves the list.
        pull(tab(tabs, 0));
        waitUntil(() -> texts(tabs.getWindow().getDecorView()).contains("待回访(1)"));
        waitUntil(() -> listed(tab(tabs, 0)).contains("刘美华") && !listed(tab(tabs, 0)).contains("张晓雯"));
        ReturnVisitListActivity again = launch(ReturnVisitListActivity.class);
        // A fresh launch shows the finished visit in tab 1, found by its project text, and opening
        // it is read-only.
        View done = rowIn(again, 1, "面部护理-补水护理、面部护理-深层清洁");
        assertTrue(texts(done).contains("张晓雯"));
        EditReturnVisitActivity seen = open(again, done.findViewById(R.id.adapter_return_visit_list_layout_edit_ll));
        waitUntil(() -> texts(seen.getWindow().getDecorView()).contains("无不适"));
        assertEquals(View.GONE, seen.findViewById(R.id.act_edit_return_visit_save_ll).getVisibility());
    }

    @Test
    public void oldStoreFlowCreatesVisit() throws Exception {
        ReturnVisitActivity hub = launch(ReturnVisitActivity.class);
        CreateReturnVisitActivity form = open(hub, hub.findViewById(R.id.act_return_visit_add_cardview));
        assertTrue(texts(form.getWindow().getDecorView()).contains("王丽"));
        // Save checks reason, then matter, then feedback, each with its own toast, before any
        // customer has been picked.
        click(form.findViewById(R.id.act_create_return_visit_save_tv));
        assertEquals("请填写回访原因", toast());
        type(form, R.id.act_create_return_visit_write_et1, "新品推荐");
        click(form.findViewById(R.id.act_create_return_visit_save_tv));
        assertEquals("请填写沟通事项", toast());
        type(form, R.id.act_create_return_visit_write_et2, "新品体验");
        click(form.findViewById(R.id.act_create_return_visit_save_tv));
        assertEquals("请填写客户反馈", toast());
        chooseCustomer(form, R.id.act_create_return_visit_user_data_ll, "王雅婷", "王雅婷 139****0005");
        type(form, R.id.act_create_return_visit_write_et3, "有兴趣");
        click(form.findViewById(R.id.act_create_return_visit_save_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        // The new row is the last one stored for customer cu5, the one picked as 王雅婷.
        List<JsonObject> rows = Db.get().where("returnVisits", "customerUuid", "cu5");
        JsonObject made = rows.get(rows.size() - 1);
        assertEquals("新品推荐", made.get("returnReason").getAsString());
        assertEquals("有兴趣", made.get("customerFeedback").getAsString());
        ReturnVisitListActivity tabs = launch(ReturnVisitListActivity.class);
        assertTrue(texts(rowIn(tabs, 1, "王雅婷")).contains("手工回访单"));
    }
}
