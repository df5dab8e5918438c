/*
 * Covers the matching operation flow from the pending list through preparation, step skipping,
 * collaborator choice and start, and also the newer process screen's step run and photo upload.
 * Each test signs in, launches a screen, clicks views by id or by row text, and follows the
 * Intents the screens fire. Results are checked on the stub server's operationSheets and files
 * records in Db. Helpers wait for lists to fill, close picker screens, confirm the latest dialog
 * and find a sheet's unit by template uuid.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.activity.workbench.MatchingNewProcessOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewProcessOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChooseCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationParameterActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationPhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Pending operations, prepare and start, steps and finish, photos, parameters, supplement. */
public class OperationsTest extends AppTestBase {


    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static View rowOf(Activity a, int listId, String text) {
        // The row search waits until the list has an adapter with at least one item, since the
        // list is filled after a server reply.
        waitUntil(() -> list(a, listId).getAdapter() != null && list(a, listId).getAdapter().getItemCount() > 0);
        return row(list(a, listId), text);
    }

    /**
     * Closes a picker screen with its title's right text and asserts it finishes; the start screen
     * then shows what was picked.
     */
    private static void done(Activity a) {
        click(((MyTitleView) a.findViewById(R.id.act_title)).getTvRight());
        assertTrue(a.isFinishing());
    }

    private static void confirm() {
        // Uses the latest dialog, so it must follow directly after the action that opens the
        // dialog to be confirmed.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.dialog_submit));
    }

    private static JsonObject sheet(String uuid) {
        return Db.get().one("operationSheets", "uuid", uuid);
    }

    /**
     * Searches the sheet's units one by one for a matching templateUuid and returns null if none
     * matches; a unit with no templateUuid makes getAsString throw NullPointerException.
     */
    private static JsonObject unit(String sheet, String template) {
        for (JsonElement e : sheet(sheet).getAsJsonArray("units")) {
            if (e.getAsJsonObject().get("templateUuid").getAsString().equals(template)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void pendingOperationsListCancelAndStart() throws Exception {
        signIn("13800000001");
        OperationChooseCustomerActivity pending = launch(OperationChooseCustomerActivity.class);
        View row = rowOf(pending, R.id.recycler, "张晓雯");
        assertTrue(texts(row).contains("深层清洁"));
        click(row.findViewById(R.id.adapter_operation_customew_layout_cardview));
        // The card opens the matching start screen; the delete control then shows a second delete
        // control that cancels the sheet.
        assertEquals(MatchingOperationStartActivity.class.getName(), next(pending).getComponent().getClassName());
        click(row.findViewById(R.id.adapter_operation_customew_layout_del_ll));
        click(row.findViewById(R.id.adapter_operation_customew_layout_del_bg_del_ll));
        // Reads the activity's list field directly; after cancelling, the pending list empties and
        // os1 is stored with state 6.
        waitUntil(pending.mCurrentCustomerLists::isEmpty);
        assertEquals(6, sheet("os1").get("state").getAsInt());
    }

    @Test
    public void prepareSkipStepsAddCollaboratorAndStart() throws Exception {
        signIn("13800000001");
        OperationChooseCustomerActivity pending = launch(OperationChooseCustomerActivity.class);
        click(rowOf(pending, R.id.recycler, "张晓雯").findViewById(R.id.adapter_operation_customew_layout_cardview));
        MatchingOperationStartActivity start = follow(next(pending));
        click(start.findViewById(R.id.activity_new_operation_start_add1_tv));
        Activity prepare = follow(next(start));
        rowOf(prepare, R.id.activity_product_instrument_preparation_product_recyclerView, "玻尿酸原液");
        click(prepare.findViewById(R.id.activity_product_instrument_preparation_product_tv));
        click(prepare.findViewById(R.id.activity_product_instrument_preparation_instrument_tv));
        done(prepare);
        // Picking both products and instruments makes the start screen count two prepared
        // products.
        assertTrue(texts(start.getWindow().getDecorView()).contains("产品准备 2种"));
        click(start.findViewById(R.id.activity_new_operation_start_add2_tv));
        Activity steps = follow(next(start));
        click(rowOf(steps, R.id.frag_shopping_recycler, "卸妆"));
        // Choosing the first step and pressing the button twice ends with the step screen
        // finishing; the start screen then reports one skipped step.
        click(steps.findViewById(R.id.activity_matching_step_operation_tv));
        click(steps.findViewById(R.id.activity_matching_step_operation_tv));
        assertTrue(steps.isFinishing());
        click(start.findViewById(R.id.activity_new_operation_start_add3_tv));
        Activity helpers = follow(next(start));
        click(rowOf(helpers, R.id.activity_collaborators_operation_recyclerview, "赵敏"));
        done(helpers);
        assertTrue(texts(start.getWindow().getDecorView()).contains("已跳过1步"));
        // Saving asks for confirmation, then starts the matching process screen; by then os1 has
        // state 2, the chosen collaborator in cooperationer, and unit ou1 has ifSkip 1.
        click(start.findViewById(R.id.act_operation_save_tv));
        confirm();
        Intent process = next(start);
        assertEquals(MatchingNewProcessOperationActivity.class.getName(), process.getComponent().getClassName());
        assertEquals(2, sheet("os1").get("state").getAsInt());
        assertEquals("赵敏", sheet("os1").get("cooperationer").getAsString());
        assertEquals(1, unit("os1", "ou1").get("ifSkip").getAsInt());
        MatchingNewProcessOperationActivity cards = follow(process);
        // Back on the card screen asks whether to end the flow; cancelling keeps it open so a card
        // can still be opened.
        click(cards.findViewById(R.id.layout_mytitle_back_iv));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("是否结束流程\n"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        click(rowOf(cards, R.id.act_operation_process_recyclerview, "深层清洁"));
        Activity details = follow(next(cards));
        // The detail list numbers the steps and marks the first one as skipped.
        assertTrue(texts(rowOf(details, R.id.act_operation_process_recyclerview, "1.卸妆")).contains("已跳过"));
    }

    @Test
    public void runStepsAndFinish() throws Exception {
        signIn("13800000001");
        NewProcessOperationActivity process = launch(NewProcessOperationActivity.class, new Intent().putExtra("operationSheetUuid", "os6"));
        // The second step's row shows its energy parameter; the total-time text must match a
        // minute count followed by the newline that texts returns.
        assertTrue(texts(rowOf(process, R.id.act_operation_process_recyclerview, "2.光子照射")).contains("能量14J"));
        assertTrue(texts(process.findViewById(R.id.act_operation_process_time_tv)).matches("共需 \\d+分钟\n"));
        // The second button finishes the steps, fires the photo screen's Intent and moves os6 to
        // state 3.
        click(process.findViewById(R.id.act_operation_process_btn2_tv));
        assertEquals(OperationPhotoActivity.class.getName(), next(process).getComponent().getClassName());
        assertEquals(3, sheet("os6").get("state").getAsInt());
    }

    @Test
    public void photosUploadedAndLinkedToSheet() throws Exception {
        signIn("13800000001");
        NewProcessOperationActivity process = launch(NewProcessOperationActivity.class, new Intent().putExtra("operationSheetUuid", "os6"));
        rowOf(process, R.id.act_operation_process_recyclerview, "1.涂冷凝胶");
        click(process.findViewById(R.id.act_operation_process_btn2_tv));
        OperationPhotoActivity photos = follow(next(process));
        // Grants storage and camera permissions on the shadow application before any photo button
        // is pressed.
        shadowOf(photos.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(photos.findViewById(R.id.act_operation_photo_take_photo1));
        // The first photo uses the dialog's first option and the second photo its second option;
        // each wait lasts until the upload toast appears.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_text));
        waitUntil(() -> "上传成功".equals(toast()));
        // Clearing the shadow toasts removes the first upload toast, so the next wait needs a new
        // one.
        ShadowToast.reset();
        click(photos.findViewById(R.id.act_operation_photo_take_photo2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_text2));
        waitUntil(() -> "上传成功".equals(toast()));
        click(photos.findViewById(R.id.act_operation_photo_finish_tv));
        assertEquals(OperationParameterActivity.class.getName(), next(photos).getComponent().getClassName());
        // The before photo is stored as a files record whose staffUuid is sf1, and the sheet also
        // gets an after-photo field.
        String before = sheet("os6").get("comparePhotoBefore").getAsString();
        assertEquals("sf1", Db.get().one("files", "uuid", before).get("staffUuid").getAsString());
        assertTrue(sheet("os6").has("comparePhotoLater"));
    }
}
