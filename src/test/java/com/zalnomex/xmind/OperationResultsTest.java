/*
 * Drives the later operation screens through Robolectric against the stub server's Db: parameter
 * entry after the photo step, the supplement order, and the older start, timer, abort and
 * step-choice screens. Each test signs in with the same staff phone, launches a screen, clicks
 * views found by id or by row text, and follows the Intent each screen fires using next and
 * follow. Assertions read the operationSheets and orders records back from Db, so they see what
 * the app sent to the stub server. photos and skipPhotos chain several screens from sheet os6 and
 * need signIn to have run first.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.activity.workbench.ChooseCurrentServiceActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationParameterActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewProcessOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChooseCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChoicestepActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationParameterActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationSupplementActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Consumable parameters, supplement order, and the older operation screens nothing starts. */
public class OperationResultsTest extends AppTestBase {

    /**
     * The generic findViewById return lets the result be used as a RecyclerView without a cast.
     */
    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static View rowOf(Activity a, int listId, String text) {
        // The adapter is set and filled only after a server reply, so the row search runs only
        // once the list has an adapter holding at least one item.
        waitUntil(() -> list(a, listId).getAdapter() != null && list(a, listId).getAdapter().getItemCount() > 0);
        return row(list(a, listId), text);
    }

    /**
     * Presses submit on the most recently shown dialog, so it must come right after the action
     * that opens that dialog; with no dialog shown, d is null and findViewById throws
     * NullPointerException.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.dialog_submit));
    }

    /**
     * Returns the operationSheets record with this uuid as the stub server holds it, so later
     * reads see what the app wrote.
     */
    private static JsonObject sheet(String uuid) {
        return Db.get().one("operationSheets", "uuid", uuid);
    }

    /**
     * Reads paramValue from the first parameter of the first consumable; if either array is empty,
     * Gson's get(0) throws.
     */
    private static int consumable(String sheet) {
        return sheet(sheet).getAsJsonArray("consumables").get(0).getAsJsonObject().getAsJsonArray("paramList")
                .get(0).getAsJsonObject().get("paramValue").getAsInt();
    }

    /** Finishes the steps of os6 and opens the photo screen, as the process screen does. */
    private static Activity photos() throws Exception {
        // The process screen loads sheet os6 from the operationSheetUuid extra.
        NewProcessOperationActivity process = launch(NewProcessOperationActivity.class, new Intent().putExtra("operationSheetUuid", "os6"));
        // Waiting for the first step row makes sure the steps have loaded before the finish button
        // is pressed.
        rowOf(process, R.id.act_operation_process_recyclerview, "1.涂冷凝胶");
        // The second button ends the steps; runStepsAndFinish shows this moves os6 to state 3 and
        // fires the photo screen's Intent.
        click(process.findViewById(R.id.act_operation_process_btn2_tv));
        // follow starts the Activity named by the fired Intent, so the caller gets the live photo
        // screen.
        return follow(next(process));
    }

    private static NewOperationParameterActivity skipPhotos() throws Exception {
        Activity photos = photos();
        // Skipping photos leads to NewOperationParameterActivity, while the back-key path in
        // parametersAfterPhotosTypedThenSupplement reaches OperationParameterActivity.
        click(photos.findViewById(R.id.act_operation_photo_skip));
        return follow(next(photos));
    }

    @Test
    public void skipPhotosAdjustParametersAndEnd() throws Exception {
        signIn("13800000001");
        NewOperationParameterActivity params = skipPhotos();
        View row = rowOf(params, R.id.act_operation_parameter_recycler, "冷凝胶");
        // One tap on the add control makes the row show 21, so the value loaded for os6 was 20.
        click(row.findViewById(R.id.adapter_operation_parameter_list_layout_car_add_rl));
        assertTrue(texts(row).contains("21"));
        // Ending saves the parameters: the sheet reaches state 5 and the stored consumable value
        // becomes 21.
        click(params.findViewById(R.id.act_operation_parameter_end_tv));
        Intent result = next(params);
        assertEquals(ShoppingResultActivity.class.getName(), result.getComponent().getClassName());
        // SHOPPINGRESULTFLAG is a static the sending screen sets before the result screen starts:
        // 9 after ending parameters, 8 after a supplement order.
        assertEquals(9, ShoppingResultActivity.SHOPPINGRESULTFLAG);
        assertEquals(5, sheet("os6").get("state").getAsInt());
        assertEquals(21, consumable("os6"));
    }

    @Test
    public void refusedParametersShowTheServersMessage() throws Exception {
        signIn("13800000001");
        NewOperationParameterActivity params = skipPhotos();
        rowOf(params, R.id.act_operation_parameter_recycler, "冷凝胶");
        // Sets the stored sheet back to state 2 before ending, so the end request meets a sheet
        // that is not finished.
        sheet("os6").addProperty("state", 2);
        click(params.findViewById(R.id.act_operation_parameter_end_tv));
        // Even when refused, the screen still starts the result screen; the next assert expects
        // the server's message as a toast.
        assertEquals(ShoppingResultActivity.class.getName(), next(params).getComponent().getClassName());
        assertEquals("操作未结束，不能填写参数", toast());
    }

    @Test
    public void parametersAfterPhotosTypedThenSupplement() throws Exception {
        signIn("13800000001");
        Activity photos = photos();
        // Back on the photo screen opens a confirm dialog instead of leaving at once; confirming
        // leads to the older parameter screen.
        photos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm();
        OperationParameterActivity params = follow(next(photos));
        View row = rowOf(params, R.id.act_operation_parameter_recycler, "冷凝胶");
        // The older parameter screen shows the sheet's customer name in its window.
        assertTrue(texts(params.getWindow().getDecorView()).contains("孙丽娟"));
        ((EditText) row.findViewById(R.id.adapter_operation_parameter_list_layout_num_et)).setText(".");
        ((EditText) row.findViewById(R.id.adapter_operation_parameter_list_layout_num_et)).setText("15");
        // The two setText calls above feed the quantity field a lone dot and then 15; the
        // supplement button saves 15 to the sheet before opening the supplement screen.
        click(params.findViewById(R.id.act_operation_parameter_supplement_tv));
        assertEquals(OperationSupplementActivity.class.getName(), next(params).getComponent().getClassName());
        assertEquals(15, consumable("os6"));
        // The parameter screen stays open behind the supplement screen.
        assertTrue(!params.isFinishing());
    }

    @Test
    public void supplementOrderAfterParameters() throws Exception {
        signIn("13800000001");
        NewOperationParameterActivity params = skipPhotos();
        rowOf(params, R.id.act_operation_parameter_recycler, "冷凝胶");
        click(params.findViewById(R.id.act_operation_parameter_supplement_tv));
        OperationSupplementActivity supplement = follow(next(params));
        // The submit bar is hidden before any supplement item has been chosen.
        assertEquals(View.GONE, supplement.findViewById(R.id.act_operation_supplement_submit_ll).getVisibility());
        // The card opens the item chooser; tapping rows and then finish hands the chosen items
        // back to the supplement screen.
        click(supplement.findViewById(R.id.act_operation_supplement_cardview));
        Activity choose = follow(next(supplement));
        click(rowOf(choose, R.id.act_choose_function_recycler, "补水面膜（追加）(片)").findViewById(R.id.adapter_choose_function_layout_ll));
        click(row(list(choose, R.id.act_choose_function_recycler), "修复精华（追加）(支)").findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
        View serum = rowOf(supplement, R.id.act_operation_supplement_recycler, "修复精华（追加）(支)");
        // With one serum and one mask the total is 158.00.
        assertTrue(texts(supplement.getWindow().getDecorView()).contains("¥158.00"));
        click(serum.findViewById(R.id.adapter_operation_parameter_list_layout_car_add_rl));
        // One more serum brings the total to 278.00, so a serum costs 278.00 − 158.00 = 120.00 and
        // the mask 38.00.
        assertTrue(texts(supplement.getWindow().getDecorView()).contains("¥278.00"));
        click(serum.findViewById(R.id.adapter_operation_parameter_list_layout_car_minuse_rl));
        click(serum.findViewById(R.id.adapter_operation_parameter_list_layout_car_minuse_rl));
        // The second minus at quantity one is refused with a toast, and the total stays 158.00.
        assertEquals("不能再少啦~", toast());
        assertTrue(texts(supplement.getWindow().getDecorView()).contains("¥158.00"));
        click(supplement.findViewById(R.id.act_operation_supplement_cardview));
        choose = follow(next(supplement));
        // Tapping the mask row again in a fresh chooser takes the mask off: the final 360.00 is
        // three serums at 120.00, not 398.00 with the mask.
        click(rowOf(choose, R.id.act_choose_function_recycler, "补水面膜（追加）(片)").findViewById(R.id.adapter_choose_function_layout_ll));
        click(choose.findViewById(R.id.act_choose_function_finish_tv));
        RecyclerView rows = list(supplement, R.id.act_operation_supplement_recycler);
        // The serum row is looked up again by text for each tap instead of reusing the earlier
        // serum view.
        click(row(rows, "修复精华（追加）(支)").findViewById(R.id.adapter_operation_parameter_list_layout_car_add_rl));
        click(row(rows, "修复精华（追加）(支)").findViewById(R.id.adapter_operation_parameter_list_layout_car_add_rl));
        assertTrue(texts(supplement.getWindow().getDecorView()).contains("¥360.00"));
        // Submitting creates an order linked by bizUuid os6 for customer cu7 with amount 360.00
        // and sets the result flag to 8.
        click(supplement.findViewById(R.id.act_operation_supplement_submit_tv));
        assertEquals(ShoppingResultActivity.class.getName(), next(supplement).getComponent().getClassName());
        assertEquals(8, ShoppingResultActivity.SHOPPINGRESULTFLAG);
        JsonObject order = Db.get().one("orders", "bizUuid", "os6");
        assertEquals("cu7", order.get("custUuid").getAsString());
        assertEquals("360.00", order.get("orderAmount").getAsString());
    }

    /** The pending sheet os2 (刘美华, 深层清洁) as the operation screens hand it on. */
    private static Intent os2() {
        // The same object goes into the Intent's bundle and into NewOperationStartActivity's
        // static field, so both places carry one record.
        OperationCustomerData vo = new OperationCustomerData();
        vo.setUuid("os2");
        vo.setCustomerName("刘美华");
        vo.setServerItemUuid("sv1");
        vo.setServerItemName("水光补水");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerBasicInfoData", vo);
        NewOperationStartActivity.customerBasicInfoData = vo;
        return new Intent().putExtra("CustomerBasicInfoData", bundle);
    }

    @Test
    public void chooseSubServicePrepareAndStart() throws Exception {
        signIn("13800000001");
        ChooseCurrentServiceActivity services = launch(ChooseCurrentServiceActivity.class, os2());
        // Picking the sub-service row opens the start screen, which shows the parent and chosen
        // service names joined by a slash.
        click(rowOf(services, R.id.activity_choose_current_service_recyclerView, "深层清洁"));
        NewOperationStartActivity start = follow(next(services));
        assertTrue(texts(start.getWindow().getDecorView()).contains("水光补水/深层清洁"));
        // Saving before any preparation moves os2 to state 1.
        click(start.findViewById(R.id.act_operation_save_tv));
        assertEquals(1, sheet("os2").get("state").getAsInt());
        click(start.findViewById(R.id.activity_new_operation_start_add1_tv));
        Activity prepare = follow(next(start));
        rowOf(prepare, R.id.activity_product_instrument_preparation_product_recyclerView, "氨基酸洁面乳");
        // Tapping the product and instrument controls and then the title's right text returns to
        // the start screen, which then counts one prepared product.
        click(prepare.findViewById(R.id.activity_product_instrument_preparation_product_tv));
        click(prepare.findViewById(R.id.activity_product_instrument_preparation_instrument_tv));
        click(((MyTitleView) prepare.findViewById(R.id.act_title)).getTvRight());
        assertTrue(texts(start.getWindow().getDecorView()).contains("产品准备 1种"));
        // A second save asks for confirmation, then starts the process screen for os2 and moves
        // the sheet to state 2.
        click(start.findViewById(R.id.act_operation_save_tv));
        confirm();
        Intent process = next(start);
        assertEquals(NewProcessOperationActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("os2", process.getStringExtra("operationSheetUuid"));
        assertEquals(2, sheet("os2").get("state").getAsInt());
    }

    @Test
    public void olderTimerFlowRunsAStepThenAbortsWithReason() throws Exception {
        signIn("13800000001");
        // The older prepare screen takes the same customer data as the newer start screen.
        OperationActivity prepare = launch(OperationActivity.class, os2());
        click(rowOf(prepare, R.id.act_operation_recyclerview, "仪器准备"));
        // With only one of the two preparation rows ticked, save is not clickable; ticking the
        // second row enables it.
        assertFalse(prepare.findViewById(R.id.act_operation_save_tv).isClickable());
        click(row(list(prepare, R.id.act_operation_recyclerview), "产品准备"));
        click(prepare.findViewById(R.id.act_operation_save_tv));
        Activity process = follow(next(prepare));
        assertEquals(2, sheet("os2").get("state").getAsInt());
        rowOf(process, R.id.act_operation_processn_recyclerview, "卸妆: ");
        // Moves the main looper's clock five minutes ahead so the timed first step can complete;
        // the stub then records that unit's mystate as 2.
        idleFor(5);
        waitUntil(() -> sheet("os2").getAsJsonArray("units").get(0).getAsJsonObject().get("mystate").getAsInt() == 2);
        // These two button presses, followed by the confirm dialog, open the abort-reason screen.
        click(process.findViewById(R.id.act_operation_process_btn2_tv));
        click(process.findViewById(R.id.act_operation_process_btn1_tv));
        confirm();
        Activity reason = follow(next(process));
        click(reason.findViewById(R.id.act_operation_reason_finish_tv));
        // Finishing with an empty reason is refused with a toast; once a reason is typed,
        // finishing returns to the pending list, sets state 4 and stores the text as stopReason.
        assertEquals("请填写终止原因", toast());
        type(reason, R.id.layout_text_write_et, "顾客不适");
        click(reason.findViewById(R.id.act_operation_reason_finish_tv));
        assertEquals(OperationChooseCustomerActivity.class.getName(), next(reason).getComponent().getClassName());
        assertEquals(4, sheet("os2").get("state").getAsInt());
        assertEquals("顾客不适", sheet("os2").get("stopReason").getAsString());
    }

    private static void idleFor(int minutes) {
        // Runs every main-looper task that falls due within the given minutes, moving
        // Robolectric's clock forward by that span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void chooseStepOpensProcessAtThatStep() throws Exception {
        signIn("13800000001");
        OperationChoicestepActivity steps = launch(OperationChoicestepActivity.class, new Intent().putExtra("operationSheetUuid", "os6"));
        rowOf(steps, R.id.recycler, "涂冷凝胶");
        // The second step row maps to position 1, which is passed on as currentPosition together
        // with the sheet uuid; the choice screen then finishes itself.
        click(row(list(steps, R.id.recycler), "光子照射").findViewById(R.id.adapter_history_consultation_layout_ll));
        Intent process = next(steps);
        assertEquals(NewProcessOperationActivity.class.getName(), process.getComponent().getClassName());
        assertEquals(1, process.getIntExtra("currentPosition", -1));
        assertEquals("os6", process.getStringExtra("operationSheetUuid"));
        assertTrue(steps.isFinishing());
        // The static customer data that os2() sets is expected to be null after this flow.
        assertNull(NewOperationStartActivity.customerBasicInfoData);
    }
}
