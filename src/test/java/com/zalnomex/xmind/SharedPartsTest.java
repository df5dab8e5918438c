/*
 * Checks parts several screens share: the result page driven by a static flag, the customer and
 * item pickers reached from forms, a few standalone views, and the helper package's start screen
 * and photo loader. Result-page cases come from a table whose rows give the flag, the texts
 * expected and the screens its two buttons start. Picker tests open a picker by tapping a form
 * row, act in it, and check what the form shows once the picker finishes. The photo loader reads
 * from a small content provider registered under the media store authority and filled with image
 * rows before the loader is created.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrilio.helper.activity.StartActivity;
import com.fenrilio.helper.album.AlbumHelper;
import com.fenrilio.helper.album.entity.Photo;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.customview.PopupDismissListener;
import com.zalnomex.xmind.customview.TitleView;
import com.zalnomex.xmind.customview.ViewPagerSlide;
import com.zalnomex.xmind.customview.WheelView;
import com.zalnomex.xmind.ui.TestActivity;
import com.zalnomex.xmind.ui.activity.workbench.ChooseFunctionActivity;
import com.zalnomex.xmind.ui.activity.workbench.CreateConsultionActivity;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesNursingActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyAppylySponsorActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChooseCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationSupplementActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectCustomersActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;
import com.zalnomex.xmind.ui.activity.workbench.VisitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Result page, customer picker, list picker, common parts and the helper package. */
public class SharedPartsTest extends AppTestBase {
    /**
     * One row per result flag: flag, title, message, first button, second button or null when
     * hidden, then the screens the first and second buttons start, null meaning none. Flag 3, for
     * instance, expects 返回顾客列表 to start CurrentCustomerActivity and 填写咨询单 to start
     * CreateConsultionActivity.
     */
    private static final Object[][] PAGES = {
            {1, "关联结果", "关联成功", "返回工作台", null, null, null},
            {2, "下单结果", "下单成功", "返回工作台", "返回顾客列表", null, CurrentCustomerActivity.class},
            {3, "保存结果", "保存成功", "返回顾客列表", "填写咨询单", CurrentCustomerActivity.class, CreateConsultionActivity.class},
            {4, "保存结果", "保存成功", "返回顾客列表", "配置方案", CurrentCustomerActivity.class, ShoppingTageActivity.class},
            {5, "保存结果", "预约成功", "返回预约", null, NewAppointmentListActivity.class, null},
            {6, "保存结果", "保存成功", "返回工作台", "返回待回访", null, VisitActivity.class},
            {7, "保存结果", "保存成功", "返回工作台", null, null, null},
            {8, "补单结果", "提交成功", "返回工作台", "返回操作列表", null, OperationChooseCustomerActivity.class},
            {9, "保存结果", "提交成功", "返回工作台", "返回操作列表", null, OperationChooseCustomerActivity.class},
            {10, "关联结果", "提交成功", "返回工作台", "返回我发起的", null, MyAppylySponsorActivity.class},
            {11, "保存结果", "预约成功", "返回工作台", null, null, null},
            {12, "预约单", "预约成功", "返回工作台", "返回顾客档案", null, null},
            {13, "分配", "分配成功", "返回工作台", "顾客列表", null, null},
            {14, "保存结果", "保存成功", "返回工作台", null, null, null}};

    /**
     * Gives null for a view that is not visible, so a hidden button joins the expected string as
     * "null", as in flag 1's "关联结果 关联成功 返回工作台 null".
     */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private static Object started(Activity a) {
        // Robolectric removes the intent it hands back, so each call sees only activities started
        // since the previous call.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Turns a table class into its name while keeping null, so it compares directly with started.
     */
    private static Object name(Object cls) {
        return cls == null ? null : ((Class<?>) cls).getName();
    }

    private static <T extends Activity> T open(Activity from, View tap) throws Exception {
        click(tap);
        return follow(next(from));
    }

    /**
     * Checks the picker's title, runs a search and waits until either results arrive or the
     * no-results panel shows, so callers can test both outcomes.
     */
    private static SelectCustomersActivity search(Activity form, int rowId, String text) throws Exception {
        SelectCustomersActivity select = open(form, form.findViewById(rowId));
        assertEquals("搜索客户", text(select, R.id.layout_mytitle_title));
        type(select, R.id.act_select_customers_et, text);
        click(select.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView list = select.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || select.findViewById(R.id.act_select_customers_nosearch_ll).getVisibility() == View.VISIBLE);
        return select;
    }

    @Test
    public void j65ResultPageShowsEachFlagAndItsButtonsLeadOn() {
        for (Object[] p : PAGES) {
            // The page reads its flag from this static field, so it is set before every launch.
            ShoppingResultActivity.SHOPPINGRESULTFLAG = (Integer) p[0];
            ShoppingResultActivity page = launch(ShoppingResultActivity.class);
            assertEquals(p[1] + " " + p[2] + " " + p[3] + " " + p[4], text(page, R.id.act_shopping_result_title) + " "
                    + text(page, R.id.act_shopping_result_name_tv) + " " + text(page, R.id.act_shopping_result_back_work_tv)
                    + " " + text(page, R.id.act_shopping_result_back_customer_list_tv));
            // The second button is tried first, while the page is still open; the first button is
            // then clicked on the same, already finishing page.
            if (p[4] != null) {
                click(page.findViewById(R.id.act_shopping_result_back_customer_list_tv));
                // The flag number labels any failure so the failing table row can be told apart.
                assertEquals("flag " + p[0], name(p[6]), started(page));
                assertTrue(page.isFinishing());
            }
            click(page.findViewById(R.id.act_shopping_result_back_work_tv));
            assertEquals("flag " + p[0], name(p[5]), started(page));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void j65BackKeyClosesOnlyThePageForFlag3AndTheStackOtherwise() {
        // This screen sits beneath the result page, so the reach of the back key can be seen on
        // it.
        SelectCustomersActivity behind = launch(SelectCustomersActivity.class);
        ShoppingResultActivity.SHOPPINGRESULTFLAG = 3;
        ShoppingResultActivity page = launch(ShoppingResultActivity.class);
        // With flag 3 the back key finishes only the result page; with flag 7 it also finishes the
        // screen beneath.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertFalse(behind.isFinishing());
        ShoppingResultActivity.SHOPPINGRESULTFLAG = 7;
        ShoppingResultActivity other = launch(ShoppingResultActivity.class);
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing() && behind.isFinishing());
    }

    @Test
    public void j65BookingFromCardFlowReturnsToArchiveWithoutTheCarePlanScreen() throws Exception {
        signIn("13800000001");
        // Clears the static archive screen reference, leaving none over from an earlier test.
        CustomerArchivesNursingActivity.customerArchivesNursingActivity = null;
        AppointmentListData bean = new AppointmentListData();
        bean.setBespeakType("1");
        bean.setCustomerUuid("cu1");
        bean.setCustomerName("张晓雯");
        bean.setStoreStaffName("王丽");
        bean.setStoreUuid("st1");
        bean.setStoreName("一号门店");
        bean.setStoreStaffUuid("sf1");
        bean.setRelationUuid("sv1");
        bean.setRelationName("水光补水");
        // Empty date and time leave both choices to the time screen opened below.
        bean.setDate("");
        bean.setTime("");
        EditAppointmentActivity.isEdit = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("Appointment", bean);
        EditAppointmentActivity edit = launch(EditAppointmentActivity.class, new Intent().putExtra("Appointment", bundle));
        Activity time = open(edit, edit.findViewById(R.id.act_edit_appointment_time_ll));
        // Confirms the date popup unchanged, which the saved row later shows as today.
        click(time.findViewById(R.id.act_choose_appointment_time_data_ll));
        click(popup().findViewById(R.id.popwindow_sure_tv));
        // Hour wheel index 21 and minute index 0 come out as 21:00 in the saved row, as the final
        // assertion shows.
        click(time.findViewById(R.id.act_choose_appointment_time_time_ll));
        ((WheelView) popup().findViewById(R.id.popwindow_change_time_hour)).setCurrentItem(21);
        ((WheelView) popup().findViewById(R.id.popwindow_change_time_minute)).setCurrentItem(0);
        click(popup().findViewById(R.id.popwindow_sure_tv));
        click(time.findViewById(R.id.act_choose_appointment_time_finish_tv));
        click(edit.findViewById(R.id.act_edit_appointment_save));
        ShoppingResultActivity page = follow(next(edit));
        // Saving from this edit flow sets flag 12, whose second button reads 返回顾客档案 and, as its
        // table row says, starts nothing and only finishes the page.
        assertEquals(12, ShoppingResultActivity.SHOPPINGRESULTFLAG);
        click(withText(page.getWindow().getDecorView(), "返回顾客档案"));
        assertTrue(page.isFinishing());
        // The newest bespeaks row holds today's date, 21:00 and the service uuid sv1 from the
        // bean.
        List<com.google.gson.JsonObject> saved = Db.get().all("bespeaks");
        assertEquals(Db.get().today() + " 21:00 sv1", Db.str(saved.get(saved.size() - 1), "date") + " "
                + Db.str(saved.get(saved.size() - 1), "time") + " " + Db.str(saved.get(saved.size() - 1), "relationUuid"));
    }

    private static View popup() {
        // Content view of the most recently shown popup window, where the confirm button and the
        // time wheels are found.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void j66PickerFindsByPhoneAndHandsTheCustomerBack() throws Exception {
        signIn("13800000001");
        EditAppointmentActivity.isEdit = false;
        EditAppointmentActivity edit = launch(EditAppointmentActivity.class);
        // Searching by full phone number finds the customer, listed with the middle digits masked.
        SelectCustomersActivity select = search(edit, R.id.act_edit_appointment_name_ll, "13900000003");
        click(row(select.findViewById(R.id.act_select_customers_recyclerview), "139****0003"));
        // Tapping the row closes the picker and fills the form's name field with the masked phone.
        assertTrue(select.isFinishing());
        assertEquals("139****0003", text(edit, R.id.act_edit_appointment_name_tv));
    }

    @Test
    public void j66FlagPicksStoreOrSupplierSearchAndEmptyInputIsRefused() throws Exception {
        signIn("13800000001");
        EditAppointmentActivity.isEdit = false;
        EditAppointmentActivity edit = launch(EditAppointmentActivity.class);
        // Opened from the appointment form, the search for 周敏 finds nothing.
        SelectCustomersActivity inStore = search(edit, R.id.act_edit_appointment_name_ll, "周敏");
        assertNotNull(withText(inStore.getWindow().getDecorView(), "没有找到该顾客"));
        // A single space counts as empty and is refused with a toast before any search runs.
        type(inStore, R.id.act_select_customers_et, " ");
        click(inStore.findViewById(R.id.act_select_customers_search_iv));
        assertEquals("请输入顾客手机号码/姓名", toast());
        click(inStore.findViewById(R.id.layout_mytitle_back_iv));
        assertTrue(inStore.isFinishing());
        // Opened from the manual visit form, the same name is found, so which customers are
        // searched depends on the calling screen.
        NewVisitEditActivity.isEdit = true;
        NewVisitEditActivity visit = launch(NewVisitEditActivity.class);
        SelectCustomersActivity all = search(visit, R.id.activity_new_visit_edit_name_ll, "周敏");
        click(row(all.findViewById(R.id.act_select_customers_recyclerview), "周敏 139****0008"));
        assertTrue(texts(visit.getWindow().getDecorView()).contains("周敏"));
    }

    @Test
    public void j67ProductPickerTitledByCallerHandsBackTheSelection() throws Exception {
        signIn("13800000001");
        // The supplement form takes its customer from this static field, here with two sub-service
        // uuids and an empty path.
        OperationCustomerData customer = new OperationCustomerData();
        customer.setCustomerName("张晓雯");
        customer.setSeePath("");
        customer.setSubServerUuid("ss1,ss2");
        NewOperationStartActivity.customerBasicInfoData = customer;
        OperationSupplementActivity form = launch(OperationSupplementActivity.class);
        ChooseFunctionActivity choose = open(form, form.findViewById(R.id.act_operation_supplement_cardview));
        // The caller sets the picker's title and heading, here 添加产品 and 产品列表.
        assertEquals("添加产品 产品列表", text(choose, R.id.act_choose_function_title_tv) + " " + text(choose, R.id.act_choose_function_name_tv));
        RecyclerView list = choose.findViewById(R.id.act_choose_function_recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(row(list, "补水面膜（追加）(片)").findViewById(R.id.adapter_choose_function_layout_ll));
        click(row(list, "修复精华（追加）(支)").findViewById(R.id.adapter_choose_function_layout_ll));
        // Tapping 补水面膜 a second time deselects it, so only 修复精华 goes back to the form, shown with
        // its price ¥120.00.
        click(row(list, "补水面膜（追加）(片)").findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
        assertTrue(choose.isFinishing());
        String shown = texts(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("修复精华（追加）(支)") && !shown.contains("补水面膜") && shown.contains("¥120.00"));
        // Reopening still lists both products, and finishing without any taps keeps the same
        // single selection on the form.
        ChooseFunctionActivity again = open(form, form.findViewById(R.id.act_operation_supplement_cardview));
        RecyclerView kept = again.findViewById(R.id.act_choose_function_recycler);
        assertEquals(2, kept.getAdapter().getItemCount());
        click(again.findViewById(R.id.act_choose_function_finish_tv));
        shown = texts(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("修复精华（追加）(支)") && !shown.contains("补水面膜"));
    }

    @Test
    public void j68HelperStartStaysOnAnEmptyStackAndReopensTheTopOtherwise() {
        // On an empty stack the start screen stays open and starts nothing.
        StartActivity first = launch(StartActivity.class);
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        // With one already open, a second launch finishes itself and starts the screen again with
        // SINGLE_TOP as its only flag.
        StartActivity second = launch(StartActivity.class);
        assertTrue(second.isFinishing());
        Intent reopen = shadowOf(second).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, reopen.getFlags());
    }

    /** Stand-in for the device's media store: rows inserted through the ContentResolver, queried back by column. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Rows per Uri in insertion order, kept for the provider's lifetime; nothing is ever
         * removed, since delete and update do nothing.
         */
        private final Map<Uri, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the Uri it was given, not one naming the new row.
            rows.computeIfAbsent(uri, k -> new ArrayList<>()).add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns are exactly the requested projection; selection, arguments and sort order
            // are ignored, and a column a stored row lacks reads as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues v : rows.getOrDefault(uri, new ArrayList<>())) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = v.get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Adds one image row whose display name is the part after the last slash, so
     * "/sdcard/DCIM/a.jpg" is named "a.jpg".
     */
    private static void image(String id, String path) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media._ID, id);
        v.put(MediaStore.Images.Media.DATA, path);
        v.put(MediaStore.Images.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Test
    public void j68AlbumHelperLoadsMediaStorePhotosThenServesThemFromItsCache() {
        // Registers the provider under the media store authority, so the app's ContentResolver
        // sends image and thumbnail queries here.
        Robolectric.buildContentProvider(MediaStoreRows.class).create(MediaStore.AUTHORITY);
        image("11", "/sdcard/DCIM/a.jpg");
        image("12", "/sdcard/DCIM/b.jpg");
        ContentValues thumb = new ContentValues();
        // Only image 11 gets a thumbnail, so image 12's thumbnail path comes back null in the
        // expected list.
        thumb.put(MediaStore.Images.Thumbnails._ID, 1);
        thumb.put(MediaStore.Images.Thumbnails.IMAGE_ID, 11);
        thumb.put(MediaStore.Images.Thumbnails.DATA, "/sdcard/thumbs/a.jpg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumb);
        List<String> got = new ArrayList<>();
        new AlbumHelper(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(List<Photo> photos) {
                for (Photo p : photos) {
                    got.add(p.id + " " + p.path + " " + p.thumbnail_path);
                }
            }
        };
        waitUntil(() -> !got.isEmpty());
        assertEquals("[11 /sdcard/DCIM/a.jpg /sdcard/thumbs/a.jpg, 12 /sdcard/DCIM/b.jpg null]", got.toString());
        // A third image is added after the first load, yet the second helper reports 2 of 2 and
        // two photos; no wait precedes the assertion, so its callbacks have already run by then.
        image("13", "/sdcard/DCIM/c.jpg");
        List<String> cached = new ArrayList<>();
        new AlbumHelper(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onProgress(int total, int current) {
                cached.add(total + "/" + current);
            }

            @Override
            protected void onSuccess(List<Photo> photos) {
                cached.add(String.valueOf(photos.size()));
            }
        };
        assertEquals("[2/2, 2]", cached.toString());
    }

    @Test
    public void j68TestScreenTakesE3OnlyAfterANonZeroE1() {
        TestActivity test = launch(TestActivity.class);
        EditText e1 = test.findViewById(R.id.e1);
        EditText e3 = test.findViewById(R.id.e3);
        // e3 takes no text while e1 is empty or 0; e1 drops the leading zero of 05, and with 5 in
        // e1, e3 keeps 12.
        e3.setText("12");
        assertEquals("", e3.getText().toString());
        e1.setText("0");
        e3.setText("12");
        assertEquals("", e3.getText().toString());
        e1.setText("05");
        assertEquals("5", e1.getText().toString());
        e3.setText("12");
        assertEquals("12", e3.getText().toString());
    }

    @Test
    public void j68UnusedTitleBarPagerAndPopupListenerWorkInAScreen() {
        TestActivity host = launch(TestActivity.class);
        TitleView bar = new TitleView(host);
        // TitleView shows its title in the centre text view.
        bar.setTitle("标题");
        assertEquals("标题", ((TextView) bar.findViewById(R.id.tv_title_center)).getText().toString());
        List<String> taps = new ArrayList<>();
        // A custom left listener replaces the default action, so the tap leaves the host screen
        // open.
        bar.setLeftClickListener(v -> taps.add("left"));
        click(bar.findViewById(R.id.iv_title_left));
        assertEquals("[left]", taps.toString());
        assertFalse(host.isFinishing());
        ViewPagerSlide pager = new ViewPagerSlide(host);
        // The pager intercepts touches only after setSlide(true); a null event is enough for this
        // check.
        assertFalse(pager.onInterceptTouchEvent(null));
        pager.setSlide(true);
        assertTrue(pager.onInterceptTouchEvent(null));
        // Dims the window to half alpha so the dismiss listener's effect shows: onDismiss sets it
        // back to 1.
        android.view.WindowManager.LayoutParams dim = host.getWindow().getAttributes();
        dim.alpha = 0.5f;
        host.getWindow().setAttributes(dim);
        new PopupDismissListener(host).onDismiss();
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0f);
        // With no listener set, the left icon finishes the hosting screen.
        bar.setLeftClickListener(null);
        click(bar.findViewById(R.id.iv_title_left));
        assertTrue(host.isFinishing());
    }
}
