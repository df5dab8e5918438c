/*
 * Drives the staff app's main screen, message list, profile, store switch, help and feedback
 * screens under Robolectric against the stub server's Db, asserting both what the screens show and
 * which rows Db holds afterwards. Each test first seeds or edits Db rows, then signs in or walks
 * the login flow, launches an activity and follows the intents it starts. The private helpers open
 * the messages tab, force a layout pass so every row's text can be read, and find a showing dialog
 * by its text. A wait is used wherever a result appears only after a request completes.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.ui.activity.ChooseShopActivity;
import com.zalnomex.xmind.ui.activity.FeedbackActivity;
import com.zalnomex.xmind.ui.activity.HelpCenterActivity;
import com.zalnomex.xmind.ui.activity.LoginActivity;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.activity.UserDateActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.ContactCustomerServiceActivity;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.DistributionCureActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListDetailsActivity;
import com.zalnomex.xmind.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Staff messages, profile, store switch and log out, help and feedback. */
public class MessagesAndProfileTest extends AppTestBase {


    /** Main as a user who has the current version finds it. */
    private static MainActivity main() {
        // Runs before launch so Main reads 1.0 as the stored version; the feedback test shows the
        // app reporting its own version as V1.0.
        Db.get().all("appVersion").get(0).addProperty("version", "1.0");
        signIn("13800000001");
        return launch(MainActivity.class);
    }

    /** The messages tab, opened and loaded. */
    private static RecyclerView messages(MainActivity main, int count) {
        // The tab is found by its label inside the bottom bar, and the click goes to the label's
        // parent, the whole tab item.
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "消息").getParent());
        RecyclerView list = main.findViewById(R.id.recycler);
        // Waiting for an exact count both waits for the load and checks it: messages(main, 5)
        // returns only once the adapter holds five rows.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * A RecyclerView binds only rows that fit, so measuring at 720 wide and up to 4000 tall, then
     * laying out at 720x1280, binds the adapter's current rows before reading their text.
     */
    private static String laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        // Each call lays the list out again, so the repeated waits below see rows that were just
        // removed from the adapter.
        return texts(list);
    }

    /**
     * Returns the decor view of the first showing dialog that contains the text, or null, which
     * lets a test wait for a dialog to appear or to close.
     */
    private static View dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list can still hold dialogs that were dismissed, so isShowing
            // filters them out.
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Class name of the next activity that from started.
     */
    private static String opened(android.app.Activity from) {
        return next(from).getComponent().getClassName();
    }

    @Test
    public void messagesOpenTheirScreensAndDeleteOneThenAll() {
        MainActivity main = main();
        // The seed gives this staff member five messages, and each tapped row below opens a
        // different screen depending on its type.
        RecyclerView list = messages(main, 5);
        click(row(list, "顾客刘美华待分配治疗"));
        Intent cure = next(main);
        assertEquals(DistributionCureActivity.class.getName(), cure.getComponent().getClassName());
        // The cure screen gets customer cu2 twice: as a serialized bean inside a bundle and
        // through the static CurrentCustomerActivity.CurrentCustomerId. NurseDeskTest.fromMessage
        // sets both in the same way.
        assertEquals("cu2", ((CustomerBasicInfoData) cure.getBundleExtra("CustomerBasicInfoData").getSerializable("CustomerBasicInfoData")).getUuid());
        assertEquals("cu2", CurrentCustomerActivity.CurrentCustomerId);
        click(row(list, "昨日有工单待核对"));
        Intent check = next(main);
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
        // The expected time is read from message ms3's bizParams date in Db, not written into the
        // test.
        assertEquals(Db.get().one("messages", "uuid", "ms3").getAsJsonObject("bizParams").get("date").getAsString(), check.getStringExtra("time"));
        click(row(list, "顾客张晓雯预约今天14:00到店"));
        assertEquals(CurrentCustomerActivity.class.getName(), opened(main));
        click(row(list, "有新的服务单待确认"));
        Intent details = next(main);
        assertEquals(NewAppointmentListDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives tab 1 inside the appointment bundle.
        assertEquals(1, details.getBundleExtra("appointment").getInt("tab"));
        // The action label shows on rows that have an action; the next test checks that a reminder
        // for another store hides it.
        assertNotNull(withText(row(list, "顾客刘美华待分配治疗"), "分配治疗"));
        click(row(list, "门店例会今晚19:00召开").findViewById(R.id.adapter_message_list_layout_del_btn));
        // The message must leave Db first, then its row must leave the list.
        waitUntil(() -> Db.get().one("messages", "uuid", "ms4") == null);
        // Both conditions are required, so the check shows that one row went away while the rest
        // of the list stayed.
        waitUntil(() -> !laidOut(list).contains("门店例会今晚19:00召开") && laidOut(list).contains("顾客刘美华待分配治疗"));
        // This view acts as the delete-all trigger, and it asks for confirmation in a dialog.
        click(main.findViewById(R.id.fragment_homepage_empty_tv));
        click(withText(dialog("确定删除全部消息？"), "确定"));
        // Only rows with staffUuid sf1 are removed; the count at the end shows the two messages of
        // other staff remain.
        waitUntil(() -> Db.get().where("messages", "staffUuid", "sf1").isEmpty());
        waitUntil(() -> !laidOut(list).contains("顾客刘美华待分配治疗"));
        // Once the list is empty the trigger becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_homepage_empty_tv).getVisibility());
        assertEquals(2, Db.get().all("messages").size());
    }

    @Test
    public void otherStoresReminderHasNoActionAndListPagesByTen() {
        // Moving ms1 to store st2 makes it a reminder from a store other than the signed-in one
        // (st1).
        Db.get().one("messages", "uuid", "ms1").getAsJsonObject("bizParams").addProperty("storeUuid", "st2");
        // Seven copies of ms4 without its uuid bring this staff member to 5 + 7 = 12 messages: the
        // first page holds 10 and loading more adds the last 2.
        for (int i = 0; i < 7; i++) {
            JsonObject m = Db.get().one("messages", "uuid", "ms4").deepCopy();
            m.remove("uuid");
            m.addProperty("content", "通知" + i);
            Db.get().insert("messages", m);
        }
        MainActivity main = main();
        RecyclerView list = messages(main, 10);
        View reminder = row(list, "顾客张晓雯预约今天14:00到店");
        assertEquals(View.GONE, reminder.findViewById(R.id.adapter_message_list_layout_action_tv).getVisibility());
        click(reminder);
        settle();
        // Null means tapping the other store's reminder started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void profileShowsStaffAndLogoutRevokesTheToken() {
        signIn("13800000001");
        // The token is read before log out so that its revocation can be checked afterwards.
        String token = SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", "");
        UserDateActivity profile = launch(UserDateActivity.class);
        assertEquals("王丽", ((TextView) profile.findViewById(R.id.act_user_date_name_tv)).getText().toString());
        assertEquals("店长/护士长", ((TextView) profile.findViewById(R.id.act_user_date_position_tv)).getText().toString());
        assertEquals("一号门店", ((TextView) profile.findViewById(R.id.act_user_date_shop_tv)).getText().toString());
        // Switching store is hidden for this user; the switch test signs in as 13800000002, whose
        // profile shows it.
        assertEquals(View.GONE, profile.findViewById(R.id.act_user_date_store_tv).getVisibility());
        click(profile.findViewById(R.id.act_user_date_logout_tv));
        assertEquals(LoginActivity.class.getName(), opened(profile));
        // A null staffOf means the server no longer accepts the token, and log out also clears
        // ClientId.
        assertNull(Db.get().staffOf(token));
        assertEquals("", SpUtil.getInstance(profile).getSpString("ClientId", ""));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void expiredTokenSendsBackToLogin() {
        MainActivity main = main();
        // Revoking the token after Main has opened makes the next request, loading messages, fail
        // as expired.
        Db.get().revoke(SpUtil.getInstance(main).getSpString("Authorization", ""));
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "消息").getParent());
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录过期请重新登录", toast());
        // Being sent back to login also clears the saved store.
        assertEquals("", SpUtil.getInstance(main).getSpString("storeuuid", ""));
    }

    @Test
    public void switchStoreAsksCodeThenOpensMainForThatStore() throws Exception {
        Db.get().all("appVersion").get(0).addProperty("version", "1.0");
        // With isStart set, the login flow is phone, send code, read the code from Db through
        // smsCode, then submit.
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("isStart", true));
        type(login, R.id.et_phone, "13800000002");
        click(login.findViewById(R.id.send_code));
        waitUntil(() -> smsCode("13800000002") != null);
        type(login, R.id.et_code, smsCode("13800000002"));
        click(login.findViewById(R.id.bt_reguser));
        ChooseShopActivity choose = follow(next(login));
        // After login, ChooseShop lists the stores; picking 一号门店 and following opens Main for it.
        click(row(choose.findViewById(R.id.recycler), "一号门店").findViewById(R.id.adapter_choose_shop_layout_ll));
        follow(next(choose));
        UserDateActivity profile = launch(UserDateActivity.class);
        assertEquals("一号门店", ((TextView) profile.findViewById(R.id.act_user_date_shop_tv)).getText().toString());
        click(profile.findViewById(R.id.act_user_date_store_tv));
        Intent switching = next(profile);
        // The switch screen is opened with the same isStart flag that login uses.
        assertTrue(switching.getBooleanExtra("isStart", false));
        // Keeping the first code lets the wait tell when a fresh code has been sent for the
        // switch.
        String before = smsCode("13800000002");
        ChooseShopActivity again = follow(switching);
        // Opening ChooseShop for a switch sends a new code and shows the SMS dialog, so the wait
        // needs both.
        waitUntil(() -> !smsCode("13800000002").equals(before) && dialog("切换门店需验证手机号") != null);
        View sms = dialog("切换门店需验证手机号");
        ((TextView) sms.findViewById(R.id.dialog_content)).setText(smsCode("13800000002").equals("000000") ? "111111" : "000000");
        click(sms.findViewById(R.id.dialog_submit));
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the dialog open for another try.
        assertNotNull(dialog("切换门店需验证手机号"));
        ((TextView) sms.findViewById(R.id.dialog_content)).setText(smsCode("13800000002"));
        click(sms.findViewById(R.id.dialog_submit));
        waitUntil(() -> dialog("切换门店需验证手机号") == null);
        click(row(again.findViewById(R.id.recycler), "二号门店").findViewById(R.id.adapter_choose_shop_layout_ll));
        MainActivity main = follow(next(again));
        assertEquals("st2", SpUtil.getInstance(main).getSpString("storeuuid", ""));
        assertEquals("二号门店", ((TextView) main.findViewById(R.id.act_main_shop_tv)).getText().toString());
        // The server's record of the token has moved to st2 as well as the saved storeuuid.
        assertEquals("st2", Db.get().storeOf(SpUtil.getInstance(main).getSpString("Authorization", "")));
    }

    @Test
    public void cancellingTheSmsCodeLeavesTheStoreSwitch() {
        signIn("13800000001");
        // ChooseShop is launched directly with isStart, so the SMS dialog appears without going
        // through login.
        ChooseShopActivity choose = launch(ChooseShopActivity.class, new Intent().putExtra("isStart", true));
        waitUntil(() -> dialog("切换门店需验证手机号") != null);
        View sms = dialog("切换门店需验证手机号");
        click(sms.findViewById(R.id.dialog_submit));
        // Submitting an empty code is refused with a toast and sends nothing.
        assertEquals("请输入验证码", toast());
        click(sms.findViewById(R.id.dialog_cancel));
        assertTrue(choose.isFinishing());
        // Cancelling closes the switch and keeps the saved store st1.
        assertEquals("st1", SpUtil.getInstance(choose).getSpString("storeuuid", ""));
    }

    @Test
    public void helpScreensOpenAndFeedbackIsKept() throws Exception {
        signIn("13800000001");
        UserDateActivity profile = launch(UserDateActivity.class);
        click(profile.findViewById(R.id.act_user_date_contact_tv));
        ContactCustomerServiceActivity contact = follow(next(profile));
        // Only checks that a phone number is shown, whatever its value.
        assertFalse(((TextView) contact.findViewById(R.id.activity_contact_customer_service_phone)).getText().toString().isEmpty());
        click(profile.findViewById(R.id.act_user_date_help_tv));
        HelpCenterActivity help = follow(next(profile));
        // The help screen loads AppConstant.RequestPath.HELPURL into its WebView.
        assertEquals(AppConstant.RequestPath.HELPURL, shadowOf((WebView) help.findViewById(R.id.act_help_center_webview)).getLastLoadedUrl());
        click(profile.findViewById(R.id.act_user_date_feedback_tv));
        FeedbackActivity feedback = follow(next(profile));
        click(feedback.findViewById(R.id.activity_feedback_subimt_tv));
        assertEquals("请输入您的问题", toast());
        // An empty question is refused before anything reaches Db.
        assertTrue(Db.get().all("feedback").isEmpty());
        type(feedback, R.id.activity_feedback_com_et, "预约列表打不开");
        click(feedback.findViewById(R.id.activity_feedback_subimt_tv));
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // The stored feedback carries the signed-in staff sf1, store st1 and the app version as
        // V1.0.
        JsonObject kept = Db.get().all("feedback").get(0);
        assertEquals("预约列表打不开", kept.get("remarks").getAsString());
        assertEquals("sf1", kept.get("staffUuid").getAsString());
        assertEquals("st1", kept.get("storeUuid").getAsString());
        assertEquals("V1.0", kept.get("version").getAsString());
    }
}
