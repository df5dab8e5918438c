/*
 * Drives the start and login screens under Robolectric and checks where each one routes and what
 * it saves in SpUtil preferences. Each test launches an activity through the AppTestBase helpers
 * and acts on its views. It waits for asynchronous results with waitUntil, then inspects the next
 * started intent and the stored keys. requestCode is the shared first step of every login test: it
 * opens LoginActivity with the isStart extra, types a phone number and taps the send-code button.
 * The issued SMS code is read back through smsCode rather than written into the test.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.ChooseShopActivity;
import com.zalnomex.xmind.ui.activity.LoginActivity;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.activity.StartActivity;
import com.zalnomex.xmind.utils.SpUtil;

import org.junit.Test;

/** Start and routing, log in by phone and SMS code, choose a store. */
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void startWithoutSavedLoginGoesToLogin() {
        // No ClientId or storeuuid is saved in this test, and the expected route for that case is
        // LoginActivity.
        StartActivity start = launch(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void startWithSavedStaffAndStoreGoesToMain() {
        SpUtil sp = SpUtil.getInstance(MyApplication.getApplication());
        // A staff id under ClientId together with a store id under storeuuid is the remembered
        // session this test sets up. With both present, StartActivity is expected to go straight
        // to MainActivity.
        sp.saveSpString("ClientId", "sf1");
        sp.saveSpString("storeuuid", "st1");
        StartActivity start = launch(StartActivity.class);
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
    }

    private LoginActivity requestCode(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("isStart", true));
        type(login, R.id.et_phone, phone);
        click(login.findViewById(R.id.send_code));
        return login;
    }

    @Test
    public void unknownPhoneIsRefused() {
        requestCode("13911112222");
        waitUntil(() -> toast() != null);
        // The toast is awaited first because the refusal arrives asynchronously after the
        // send-code tap.
        assertEquals("用户不存在", toast());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = requestCode("13800000001");
        waitUntil(() -> smsCode("13800000001") != null);
        // Builds a code that can never match the issued one: if the issued code is 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = smsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(login, R.id.et_code, wrong);
        click(login.findViewById(R.id.bt_reguser));
        waitUntil(() -> toast() != null);
        // settle is called after the toast so the checks below are not made while other work may
        // still be pending. They then confirm that nothing was started and no Authorization value
        // was stored.
        settle();
        assertEquals(null, shadowNext(login));
        assertTrue(SpUtil.getInstance(login).getSpString("Authorization", "").isEmpty());
    }

    @Test
    public void rightCodeWithOneStoreOpensMain() {
        LoginActivity login = requestCode("13800000001");
        waitUntil(() -> smsCode("13800000001") != null);
        type(login, R.id.et_code, smsCode("13800000001"));
        click(login.findViewById(R.id.bt_reguser));
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SpUtil sp = SpUtil.getInstance(login);
        // Phone 13800000001 is expected to resolve to a single store. Login therefore stores staff
        // sf1 and store st1 itself and opens MainActivity without the store chooser.
        assertEquals("sf1", sp.getSpString("ClientId", ""));
        assertEquals("st1", sp.getSpString("storeuuid", ""));
        assertTrue(!sp.getSpString("Authorization", "").isEmpty());
    }

    @Test
    public void twoStoresChooseOneThenMain() throws Exception {
        LoginActivity login = requestCode("13800000002");
        waitUntil(() -> smsCode("13800000002") != null);
        type(login, R.id.et_code, smsCode("13800000002"));
        click(login.findViewById(R.id.bt_reguser));
        // Phone 13800000002 is expected to have two stores, so login starts ChooseShopActivity
        // instead of MainActivity. follow turns that intent into the running chooser.
        ChooseShopActivity choose = follow(next(login));
        RecyclerView list = choose.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand at 720 by 1280 so its rows exist as child
        // views that withText and row can search. measure(0, 0) passes unspecified measure specs.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertNotNull(withText(list, "二号门店"));
        click(row(list, "二号门店").findViewById(R.id.adapter_choose_shop_layout_ll));
        Intent main = next(choose);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Choosing the second row saves both its id st2 and its display name, which MainActivity
        // then works with.
        assertEquals("st2", SpUtil.getInstance(choose).getSpString("storeuuid", ""));
        assertEquals("二号门店", SpUtil.getInstance(choose).getSpString("storename", ""));
    }

    /**
     * Reads the next started intent directly from the Robolectric shadow. It returns null when
     * nothing was started, and the wrong-code test asserts exactly that.
     */
    private static Intent shadowNext(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
